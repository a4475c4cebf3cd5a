#!/usr/bin/env bash
# Compiles all of src/main/java (profile -Pall) and prints the remaining compile errors by file, with a total.
# Run from the project root after one `mvn -q install -DskipTests` (or `mvn test`) has built the library modules.
set -uo pipefail
cd "$(dirname "$0")/app"
log=$(mktemp)
mvn -B -Pall compile > "$log" 2>&1
grep -E '^\[ERROR\] (file://)?/' "$log" | sed -E 's#^\[ERROR\] (file://)?##; s#^.*/src/main/java/##; s#[:\[].*##' \
  | sort | uniq -c | sort -rn
echo "total: $(grep -cE '^\[ERROR\] (file://)?/' "$log") errors in $(grep -E '^\[ERROR\] (file://)?/' "$log" | sed -E 's#^\[ERROR\] (file://)?##; s#[:\[].*##' | sort -u | wc -l) files"
rm -f "$log"
