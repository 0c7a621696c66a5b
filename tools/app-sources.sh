#!/bin/bash
# Run by Maven (generate-sources): copies src/main/java to target/app-src, less every file or folder that
# out-of-build.txt names, plus stubs/android (paths relative to src/main/java; '#' starts a comment). Both compilers read target/app-src.
set -euo pipefail
T=$PWD/target/app-src
rm -rf "$T" && mkdir -p "$T" && cp -r src/main/java/. "$T"
[ ! -d stubs/android ] || cp -r stubs/android/. "$T"   # stand-ins for SDKs that no registry serves
sed 's/#.*//' out-of-build.txt | while read -r p; do
  [ -n "$p" ] || continue
  [ -e "$T/$p" ] || { echo "out-of-build.txt: no such path: $p" >&2; exit 1; }
  rm -rf "${T:?}/$p"
done
# the stub server (test sources), laid out by package as the Kotlin compiler wants Java sources
S=$PWD/target/stub-src/stubs/server; rm -rf "$PWD/target/stub-src" && mkdir -p "$S" && cp stubs/server/*.java "$S"
echo "app-sources: $(find "$T" -name '*.kt' -o -name '*.java' | wc -l) source files in the build"
