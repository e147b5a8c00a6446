#!/bin/sh
# installs the sample application: copies its properties next to this script
cp "$1" ./installed.properties
