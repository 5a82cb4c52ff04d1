#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto target/classes, res to aapt),
# makes R for the app and each AAR package with aapt, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*.aar; do
    name=$(basename "$a" .aar); name=${name%-[0-9]*}
    d=$T/aar/$name
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
        # androidx.test:monitor is for the tests only: surefire adds its classes.jar.
        if [ "$name" != androidx.test.monitor ] && [ -f "$d/classes.jar" ]; then
            unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' || true
            for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $T/classes -x 'META-INF/*' || true; }; done
        fi
    fi
    [ "$name" = androidx.test.monitor ] && continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F $T/resources.ap_
here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$here/$T/resources.ap_
android_merged_manifest=$here/AndroidManifest.xml
android_custom_package=com.cyvatia.c2
EOP
