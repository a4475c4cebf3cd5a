#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to $1/aars into $1/aar/<name>/ (res, R.txt, manifest for the
# resource link) and merges its classes.jar and libs/*.jar into $1/classes. Uses the JDK's jar tool only.
set -euo pipefail
target=$(cd "$1" && pwd)
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  touch "$dir/.done"
done
