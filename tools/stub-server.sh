#!/usr/bin/env bash
# Starts the stub server (stubs/server: the shop's back end and sign-in stand-in) on 127.0.0.1, port $1 or 8099.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -o -q test-compile
gson=$(sed -n 's:.*<artifactId>gson</artifactId><version>\([^<]*\)<.*:\1:p' pom.xml)
exec java -cp "target/test-classes:${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/$gson/gson-$gson.jar" \
  stubs.server.StubServer "$@"
