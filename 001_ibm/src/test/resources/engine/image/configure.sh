#!/bin/sh
# The config program of Configure: -p "<properties file of the variables>" (quoted, as the deployer
# passes it); records greeting and port beside the deployment's directory.
while [ $# -gt 0 ]; do [ "$1" = "-p" ] && props=$(echo "$2" | tr -d '"'); shift; done
value() { sed -n "s/^$1=//p" "$props"; }
echo "config $(value greeting) on port $(value port)" > "$(dirname "$0")/../configured.txt"
