#!/usr/bin/env bash
# Resource step (Debian aapt v1 + API-29 framework-res): app res + every AAR's res -> R.java for the app
# package and for every library package, a binary resources apk, and Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; GEN=$T/generated-sources/aapt; CFG=$T/generated-test-resources/robolectric/com/android/tools
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$CFG" "$T/aapt" "$AARS"
for aar in "$T"/aar-files/*.aar; do
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'assets/*' -d "$AARS/$(basename "$aar" .aar)" 2>/dev/null || true
done
aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's/.*attr\///' | sort -u > "$T/aapt/framework-attrs.txt"
python3 "$(dirname "$0")/fix-res.py" "$AARS" "$T/aapt/framework-attrs.txt" "$T/aapt/removed-attrs.txt"
res=(-S "$BASE/src/main/res"); assets=(); pkgs=()
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
# Library priority: dependents before dependencies (material overrides appcompat, ...), then the rest.
order() { ls -d "$AARS"/*/ | awk '{p=3} /material/{p=0} /appcompat-resources/{p=2} /appcompat-[0-9]/{p=1} /appcompat\//{p=1} {print p" "$0}' | sort | cut -d' ' -f2-; }
for d in $(order); do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pkgs+=("$pkg"); fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -J "$GEN" -F "$T/aapt/resources.ap_" \
  "${res[@]}" ${assets[@]+"${assets[@]}"} --extra-packages "$extra"
python3 "$(dirname "$0")/patch-r.py" "$GEN" "$T/aapt/removed-attrs.txt"
cp "$BASE/src/main/AndroidManifest.xml" "$T/aapt/AndroidManifest.xml"
pkg=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$T/aapt/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$pkg
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, ${#res[@]} -S args"
