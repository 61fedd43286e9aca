#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res (rewritten for Debian's aapt) beside the app's res; then aapt
# makes the R classes and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
PACKAGES=()
RES=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$T/classes/.unpacked-$name" ] || [ "$aar" -nt "$T/classes/.unpacked-$name" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # A library still on the support library is rewritten to AndroidX first, as Android's build does.
    if ! unzip -l "$dir/classes.jar" | grep -q " androidx/" && unzip -p "$dir/classes.jar" | grep -qa "android/support/"; then
      java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$T/aar/$name-jetified.aar"
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$T/aar/$name-jetified.aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      rm -rf "$T/aar-res/$name" && cp -r "$dir/res" "$T/aar-res/$name"
      python3 build/rewrite_res.py "$T/aar-res/$name"
    fi
    touch "$T/classes/.unpacked-$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -d "$T/aar-res/$name" ] && RES+=(-S "$T/aar-res/$name") && PACKAGES+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
STUB_RES=()
[ -d stubs/res ] && [ -n "$(ls -A stubs/res)" ] && STUB_RES=(-S stubs/res)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${STUB_RES[@]}" "${RES[@]}" --extra-packages "$EXTRA:com.tencent.qcloud.tuichat:com.tencent.qcloud.tuikit.tuicallkit:com.tencent.qcloud.tuikit.tuicallengine" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garrotix.doctor
PROPS
# The committed R.java files stay out of the build; these come from aapt.
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
