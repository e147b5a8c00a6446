@echo off
rem Runs an SQL file on an Informix database with dbaccess ("-" as the database: none, to create one):
rem   ifxSql.bat "<INFORMIXDIR>" <INFORMIXSERVER> <database> <file>
call "%~1\%~2.cmd"
"%~1\bin\dbaccess" %3 "%~4"
