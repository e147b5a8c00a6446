#!/bin/sh
# The pre-deployment checker of Refused: refuses, with its reason on the error stream.
echo "The site is not for this computer." >&2
exit 1
