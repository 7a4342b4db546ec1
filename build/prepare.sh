#!/usr/bin/env bash
# Runs before the compile (build/app, phase generate-sources), with the module's target folder as $1:
#  1. stages src/main/java and stubs/ into $1/staged, less the files in build/excluded-sources.txt;
#  2. compiles src/main/res and the AARs' res with aapt2, links them with the manifest and assets
#     into $1/aapt/resources.ap_ (the app's res last, so its values win over the libraries'),
#     and writes R for the app, the code's other R packages and the libraries into the staged tree;
#  3. writes Robolectric's test_config.properties, which points it at that apk, manifest and assets.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
staged=$out/staged
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$staged"; mkdir -p "$staged"
grep -v '^\s*#' "$root/build/excluded-sources.txt" | sed '/^\s*$/d' | sort -u > "$out/excluded.txt"
( cd "$root" && find src/main/java $(ls -d stubs 2>/dev/null) -type f \( -name "*.java" -o -name "*.kt" \) ) | sort \
  | comm -23 - "$out/excluded.txt" > "$out/sources.txt"
while read -r f; do
  case $f in src/main/java/*) rel=${f#src/main/java/} ;; *) rel=${f#stubs/} ;; esac
  mkdir -p "$staged/$(dirname "$rel")"
  cp -p "$root/$f" "$staged/$rel"
done < "$out/sources.txt"

aapt=$out/aapt; mkdir -p "$aapt/lib"
libres=$root/build/libs/target/aar-res
overlays=(); packages=com.jalnevia.func:com.melvetro.login:com.lanlelin.container:com.lanlelin.widget:com.login.base
for d in "$libres"/*; do
  pkg=$(basename "$d")
  [ -f "$aapt/lib/$pkg.zip" ] || aapt2 compile --dir "$d" -o "$aapt/lib/$pkg.zip"
  overlays+=(-R "$aapt/lib/$pkg.zip"); packages=$packages:$pkg
done
rm -f "$aapt/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$aapt/app.zip"
rm -rf "$aapt/r"; mkdir -p "$aapt/r"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  -A "$root/src/main/assets" -o "$aapt/resources.ap_" --java "$aapt/r" \
  --extra-packages "$packages" --auto-add-overlay "${overlays[@]}" -R "$aapt/app.zip"
cp -r "$aapt/r/." "$staged/"

mkdir -p "$out/robolectric/com/android/tools"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$aapt/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.ralredex.dietplan
PROPS
