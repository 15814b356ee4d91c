#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET_DIR/aars beside it, then generates R for the app's package and for each unpacked AAR's package with Debian's aapt, the
# resource package that Robolectric's binary resource mode loads, and the test_config.properties
# that tells Robolectric where they are.  Usage: aapt.sh TARGET_DIR [OUT_DIR]
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
out=${2:-$target}
framework=/usr/share/android-framework-res/framework-res.apk
for aar in $(find "$target/aars" -name '*.aar'); do
    [ -d "${aar%.aar}" ] || python3 -m zipfile -e "$aar" "${aar%.aar}"
done
res=(-S "$root/src/main/res")
packages=()
while read -r manifest; do
    dir=$(dirname "$manifest")
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done < <(find "$target/aars" -name AndroidManifest.xml | sort)
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.welvitor.zsmart.datamall.libyana
PROPS
