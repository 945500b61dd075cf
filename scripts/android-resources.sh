#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), runs Debian's aapt
# to make R and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools" "$T/aar"

unpack() { # $1 aar, $2 where its classes go; prints its package
  local aar=$1 dest=$2 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    # aapt v1 rejects the <id name="x"/> shorthand.
    [ -d "$dir/res" ] && { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1
}

res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  [ -f "$aar" ] || continue
  packages+=("$(unpack "$aar" "$T/classes")")
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-aar-classes" >/dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --custom-package com.welbevex.collagephotomixer --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welbevex.collagephotomixer
PROPS
