#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes), links the app's and the
# AARs' resources with aapt into R.java and a resource package, and writes the config through
# which Robolectric finds the manifest, the resources and the assets.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
main=$base/src/main
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/robolectric-config/com/android/tools"

res_args=()
packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    [ "$file" -nt "$aar" ] && rm -rf "$aar" && unzip -q -o "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$target/classes"
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
app=evergreen.girlfriend.photoeditor.com
packages+=("$app.photoeditor_splash" "$app.photoeditor_activity")
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" -A "$main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --custom-package "$app" --extra-packages "$extra"

cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$main/assets
android_custom_package=$app
PROPS
