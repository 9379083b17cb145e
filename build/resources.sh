#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: each AAR's classes are unpacked into the class output;
# Debian's aapt makes R for the app and every library package
# and the resources apk that Robolectric reads; gcc builds the stand-in native-lib from stubs/native.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-config/com/android/tools" "$target/native"

# Maven copies each AAR to target/aar/NAME.aar; it is unpacked to target/aar/NAME
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ "$aar" -ot "$dir/.extracted" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.extracted"
done

res_args=()
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then
    # This aapt refuses <id name="x"/> in values files: write it as <item type="id" name="x"/>
    { grep -rl '<id name=' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.mh777.mhapp
PROPS

# Each AAR's classes go where javac and the tests find them (androidx.test:monitor's for the tests only)
for dir in "$aars"/*/; do
  dir=${dir%/}
  [ -f "$dir/classes.jar" ] || continue
  out=$target/classes
  [ "${dir##*/}" = monitor ] && out=$target/test-classes
  mkdir -p "$out"
  [ -f "$out/.${dir##*/}" ] || { unzip -qo "$dir/classes.jar" -d "$out"; touch "$out/.${dir##*/}"; }
done

# The stand-in native-lib (JNI) that NativeSecret loads
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative-lib.so" stubs/native/native_lib.c
