#!/bin/sh
# The visit counter's set-up program: $1 the counter's name, $2 its port. It records both in
# counter-<name>.txt beside the directory the deployment unpacked it into.
echo "counter $1 on port $2" > "$(dirname "$0")/../counter-$1.txt"
