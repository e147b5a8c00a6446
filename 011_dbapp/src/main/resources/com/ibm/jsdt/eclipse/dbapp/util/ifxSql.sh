#!/bin/sh
# Runs an SQL file on an Informix database with dbaccess ("-" as the database: none, to create one):
#   ifxSql.sh <INFORMIXDIR> <INFORMIXSERVER> <INFORMIXSQLHOSTS> <database> <file>
export INFORMIXDIR=$1
export INFORMIXSERVER=$2
if [ -n "$3" ]; then export INFORMIXSQLHOSTS=$3; fi
"$INFORMIXDIR/bin/dbaccess" "$4" "$5"
