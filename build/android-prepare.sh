#!/usr/bin/env bash
# Android build step for one module, run by Maven (generate-sources) after the AARs are copied into target/aar-files.
# lib: puts each AAR's classes.jar and libs/*.jar on the class path (unzipped into target/classes; the jar keeps only
#      the module's own packages).
# app: the same, then links the app's and the AARs' resources with Debian's aapt into R classes
#      (target/generated-sources/r) and target/resources.ap_, and writes the test_config.properties Robolectric reads.
set -euo pipefail
mod=$1; out=$2; kind=$3; own_extra=${4:-}   # out: the build directory; own_extra: further R packages of the app, ':'-joined
cd "$mod"
mkdir -p $out/classes $out/aars
for d in $out/aars/*/; do [ -e "$out/aar-files/$(basename "$d").aar" ] || rm -rf "$d"; done
for f in $out/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$out/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; unzip -qo "$f" -d "$d"
  # Debian's aapt (v1) reads neither <id> in values nor a format given again to a framework attribute.
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
done
stamp=$out/aars/.unzipped
if [ ! -f "$stamp" ] || [ -n "$(find $out/aars -mindepth 1 -maxdepth 1 -type d -newer "$stamp" 2>/dev/null)" ]; then
  for a in $out/aars/*/; do
    for j in "$a"classes.jar "$a"libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d $out/classes -x "META-INF/*" module-info.class >/dev/null 2>&1 || true
    done
  done
  touch "$stamp"
fi
[ "$kind" = app ] || exit 0

fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
res=(-S src/main/res); pkgs=()
for a in $out/aars/*/; do
  [ -d "${a}res" ] && [ -n "$(ls -A "${a}res")" ] && res+=(-S "${a}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${a}AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done
[ -n "$own_extra" ] && pkgs+=(${own_extra//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $out/generated-sources/r && mkdir -p $out/generated-sources/r $out/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$fw" -J $out/generated-sources/r -F $out/resources.ap_ ${extra:+--extra-packages "$extra"}
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets" >> $out/test-classes/com/android/tools/test_config.properties; fi
