#!/bin/sh
# Exit program of Unpack: records the page the tar program unpacked, beside the deployment's directory.
cp "$(dirname "$0")/pages/index.html" "$(dirname "$0")/../unpacked.txt"
