#!/bin/bash
# Developer tool: brings back into the build every listed file under the given path prefixes (none: all), then
# compiles and puts back on out-of-build.txt each file that fails, until the build compiles.
#   bash tools/out-of-build.sh [PREFIX ...]      e.g. bash tools/out-of-build.sh app/api/ com/alnolia/ssa/domain/
set -uo pipefail
cd "$(dirname "$0")/.."
for p in "$@"; do grep -v "^${p//./\\.}" out-of-build.txt > out-of-build.tmp; mv out-of-build.tmp out-of-build.txt; done
[ $# -gt 0 ] || sed -i '/^[^#]/d' out-of-build.txt
log=target/out-of-build.log; mkdir -p target
for i in $(seq 1 60); do
  mvn -B -o compile > $log 2>&1 && { echo "compiles; $(grep -c '^[^#]' out-of-build.txt) files out"; exit 0; }
  new=$(grep -oE '^\[ERROR\] [^ ]*/target/app-src/[^:]*\.(kt|java)' $log | sed 's#.*/target/app-src/##' | sort -u)
  [ -n "$new" ] || { echo "fails outside the sources: see $log"; exit 1; }
  echo "round $i: $(echo "$new" | wc -l) files out"
  { grep '^#' out-of-build.txt; { grep -v '^#' out-of-build.txt; echo "$new"; } | sort -u; } > out-of-build.tmp
  mv out-of-build.tmp out-of-build.txt
done
