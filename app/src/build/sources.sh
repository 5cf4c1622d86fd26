#!/usr/bin/env bash
# The one place that decides which first-commit files compile: every file under src/main/java except
# those named (file or folder prefix, relative to src/main/java) in excluded-sources.txt
# (or the list given as the third argument) is linked into
# target/generated-sources/app, which the Kotlin and Java compilers read.
set -euo pipefail
SRC=$1/src/main/java; LIST=${3:-$(dirname "$0")/excluded-sources.txt}; OUT=$2/generated-sources/app
rm -rf "$OUT"; mkdir -p "$OUT"
mapfile -t ex < <(sed 's/#.*//; s/[[:space:]]*$//' "$LIST" | grep -v '^$')
cd "$SRC"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | while IFS= read -r f; do
  for e in "${ex[@]}"; do [[ $f == "$e" || $f == "$e"/* ]] && continue 2; done
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) files linked, ${#ex[@]} exclusions"
