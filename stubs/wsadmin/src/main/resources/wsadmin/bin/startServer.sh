#!/bin/sh
# Stand-in for WebSphere's startServer (no WebSphere server can be had here): records the call in logs/wsadmin.traceout
# beside this bin folder and writes the server's pid file (logs/<server>/<server>.pid) with the process that started it,
# which stands for the running server while it runs.
logs="$(dirname "$0")/../logs"
mkdir -p "$logs/$1"
printf '%s\n' "startServer $*" >> "$logs/wsadmin.traceout"
echo "$PPID" > "$logs/$1/$1.pid"
exit 0
