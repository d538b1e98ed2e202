#!/usr/bin/env bash
# Runs a command with the store stand-in up: installs its npm packages when they are missing,
# starts server.js with the given data and rules files, runs the command and stops the server.
# Usage: bash stubs/store/with-store.sh DATA.json RULES.json COMMAND...
set -e
here=$(cd "$(dirname "$0")" && pwd)
data=$1 rules=$2
shift 2
[ -d "$here/node_modules/firebase-server" ] || (cd "$here" && npm ci --no-audit --no-fund)
node "$here/server.js" "$data" "$rules" &
trap "kill $!" EXIT
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
  sleep 0.1
done
"$@"
