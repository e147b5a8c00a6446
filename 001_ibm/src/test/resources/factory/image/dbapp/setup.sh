#!/bin/sh
# sets up the example database: $1 name, $2 port
echo "database $1 on port $2"
