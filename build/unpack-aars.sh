#!/usr/bin/env bash
# Unpacks the AARs that build/libs copied into $1/aar: every classes.jar (and libs/*.jar) into
# one jar, $1/aar-classes.jar, and each res/ folder into $1/aar-res/<package>/.
set -euo pipefail
out=$1
rm -rf "$out/aar-classes" "$out/aar-res"
mkdir -p "$out/aar-classes" "$out/aar-res"
tmp=$(mktemp -d)
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$tmp/x"; mkdir -p "$tmp/x"
  unzip -q -o "$aar" -d "$tmp/x"
  for jar in "$tmp/x/classes.jar" "$tmp/x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/aar-classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  if [ -d "$tmp/x/res" ] && [ -n "$(ls -A "$tmp/x/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/x/AndroidManifest.xml" | head -1)
    cp -r "$tmp/x/res" "$out/aar-res/$pkg"
  fi
done
rm -rf "$tmp" "$out/aar-classes.jar"
(cd "$out/aar-classes" && jar cf "$out/aar-classes.jar" .)
