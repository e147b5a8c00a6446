#!/bin/sh
# Stand-in for WebSphere's stopServer (no WebSphere server can be had here): records the call in logs/wsadmin.traceout
# beside this bin folder and removes the server's pid file (logs/<server>/<server>.pid), as a stopped server has none.
logs="$(dirname "$0")/../logs"
mkdir -p "$logs"
printf '%s\n' "stopServer $*" >> "$logs/wsadmin.traceout"
rm -f "$logs/$1/$1.pid"
exit 0
