#!/bin/sh
# Stand-in for the launchpad's Unix start (launchpad.sh at the root of the disk; the launcher image export renames it
# unixLaunchpadStarter.sh and writes a launchpad.sh that sets LaunchPadLocale and starts it from the disk's root).
# Shows the launchpad's menu in the terminal from launchpad/content (content.properties: the items; global.properties:
# the read-me, the documentation and the languages), in the language LaunchPadLocale names if the launchpad offers it,
# else in the first it offers. The read-me and the documentation open from readme/<language> and info/<language>;
# the deploy item starts the solution launcher (LinuxSetup). The pictures and the splash screen are not shown.
cd "$(dirname "$0")" || exit 1
# the value of a key in a content file (its last line not commented out), without quotes
value() {
  sed -n "s/^$(printf '%s' "$1" | sed 's/[][]/\\&/g') *= *//p" "launchpad/content/$2" | tail -n 1 | tr -d '"'
}
open() {
  echo "$1"
  xdg-open "$1" 2>/dev/null || ${PAGER:-more} "$1"
}
locales=$(value validLocales global.properties | tr -d "[],'")
locale=${locales%% *}
for l in $locales; do
  [ "$l" = "$LaunchPadLocale" ] && locale=$l
done
default=$(value 'menu[default]' content.properties)
while :; do
  echo "Launchpad ($locale)"
  n=0
  items=
  for item in $(value menu content.properties); do
    [ "$(value "$item[prereq]" content.properties)" = false ] && continue
    label=$(value "$item[label]" content.properties)
    case $item in
      menu_readme|menu_product_documentation|menu_deploy_solution) ;;
      *) echo "  $label"; continue ;;
    esac
    n=$((n + 1))
    items="$items $item"
    mark=" "
    [ "$item" = "$default" ] && mark="*"
    echo "$mark $n. $label"
  done
  printf 'Choose an item (Enter: the one marked *, q: end): '
  read -r choice || exit 0
  case $choice in
    q) exit 0 ;;
    '') chosen=$default ;;
    *[!0-9]*) continue ;;
    *) chosen=$(echo $items | cut -d ' ' -f "$choice") ;;
  esac
  case $chosen in
    menu_readme) open "readme/$locale/$(value readmeFile global.properties)" ;;
    menu_product_documentation) open "info/$locale/$(value productDocumentation global.properties)" ;;
    menu_deploy_solution) exec ./LinuxSetup ;;
  esac
done
