#!/bin/sh
# installs the example web application: $1 response file, $2 installation folder
mkdir -p "$2" && cp "$1" "$2/webapp.properties"
