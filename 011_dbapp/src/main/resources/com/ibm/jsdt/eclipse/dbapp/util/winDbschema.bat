@echo off
rem Writes the definitions of an Informix database with dbschema, added to the end of a file:
rem   winDbschema.bat "<INFORMIXDIR>" <INFORMIXSERVER>.cmd <file> -d <database> [-t <table>]
call "%~1\%~2"
set DDLFILE=%~3
set ARGS=
:next
if "%~4"=="" goto run
set ARGS=%ARGS% %4
shift /4
goto next
:run
if exist "%DDLFILE%.part" del "%DDLFILE%.part"
"%~1\bin\dbschema" %ARGS% "%DDLFILE%.part"
if errorlevel 1 exit /b 1
type "%DDLFILE%.part" >> "%DDLFILE%"
del "%DDLFILE%.part"
