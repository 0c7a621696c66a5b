#!/usr/bin/env bash
# Start command: starts the stub server on 127.0.0.1 (port $1, else 8099), then the app in Robolectric from the
# manifest's launcher intent (Application, then MainActivity), pointed at the stub by the smartshop.localServer
# setting. Prints the texts the screen shows and writes target/start.png. Build once first: bash tools/test.sh
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8099}
mvn -B -o -q test-compile
bash tools/stub-server.sh "$port" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 1 100); do (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.3; done
mvn -B -o -q surefire:test -Dtest=StartApp -Dsmartshop.localServer="http://127.0.0.1:$port/" \
  -DstartApp.png="$PWD/target/start.png" -DtrimStackTrace=false
