#!/bin/sh
# Writes the definitions of an Informix database with dbschema, added to the end of a file:
#   unixDbschema.sh <INFORMIXDIR> <INFORMIXSERVER> <INFORMIXSQLHOSTS> <file> -d <database> [-t <table>]
export INFORMIXDIR=$1
export INFORMIXSERVER=$2
export INFORMIXSQLHOSTS=$3
ddl=$4
shift 4
rm -f "$ddl.part"
"$INFORMIXDIR/bin/dbschema" "$@" "$ddl.part" || exit $?
cat "$ddl.part" >> "$ddl"
rm -f "$ddl.part"
