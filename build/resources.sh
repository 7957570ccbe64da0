#!/bin/bash
# Puts the unpacked AARs' classes on the class path and links all resources with Debian's aapt,
# which writes R for the app and for each AAR package; Robolectric finds the result through
# com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
ROOT="$(pwd)"
OUT="${1:-$ROOT/target}"
mkdir -p "$OUT/classes/com/android/tools" "$OUT/generated-sources/r" "$OUT/aars"
for file in "$OUT"/aar-files/*.aar; do
    dir="$OUT/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
res_args=()
packages=()
for aar in "$OUT"/aars/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$OUT/classes" > /dev/null 2>&1
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$OUT/classes" > /dev/null 2>&1; done
    if [ -d "$aar/res" ]; then
        # aapt 1 refuses <id name="x"/>
        find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res_args+=(-S "$aar/res")
    fi
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/generated-sources/r" \
    --extra-packages "$extra" -F "$OUT/resources.ap_"
cat > "$OUT/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.melnevio.shareapp
PROPS
