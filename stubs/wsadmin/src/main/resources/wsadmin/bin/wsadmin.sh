#!/bin/sh
# Stand-in for WebSphere's wsadmin (no WebSphere server can be had here). It takes wsadmin's
# options, checks that the script and profile files it is given exist, and records the call in
# logs/wsadmin.traceout beside this bin folder instead of running the script in a WebSphere cell.
lang=jacl; conntype=SOAP; host=; port=; script=; profile=; command=
while [ $# -gt 0 ]; do
  case "$1" in
    -lang) lang=$2; shift 2 ;;
    -conntype) conntype=$2; shift 2 ;;
    -host) host=$2; shift 2 ;;
    -port) port=$2; shift 2 ;;
    -user|-password) shift 2 ;;
    -profile) profile=$2; shift 2 ;;
    -f) script=$2; shift 2 ;;
    -c) command=$2; shift 2 ;;
    *) break ;;
  esac
done
for f in "$profile" "$script"; do
  if [ -n "$f" ] && [ ! -f "$f" ]; then
    echo "wsadmin: file $f does not exist" >&2
    exit 105
  fi
done
logs="$(dirname "$0")/../logs"
mkdir -p "$logs"
printf '%s\n' "lang=$lang conntype=$conntype${host:+ host=$host}${port:+ port=$port}${profile:+ profile=$profile}${script:+ script=$script}${command:+ command=$command} args=$*" >> "$logs/wsadmin.traceout"
printf '%s\n' "wsadmin ($lang, $conntype): ${script:-$command} $*"
exit 0
