#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run in generate-sources:
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar-files
#     (classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml) to target/aar/<name>/
#  2. pour the AAR classes into target/classes (emptied at each build's start), so that
#     kotlinc, javac and surefire see them (Maven puts no AAR on a class path)
#  3. aapt (Debian) -> target/generated-sources/r/**/R.java for the app package
#     and for every AAR package, plus target/robolectric/resources.ap_
#  4. target/test-classes/com/android/tools/test_config.properties, which tells
#     Robolectric where the manifest and the binary resources are
# usage: android-resources.sh <basedir> <app package>
set -euo pipefail
base=$1; pkg=$2
app_extra=("${@:3}")   # further packages that get an R of the app's resources
target=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

classes=$target/classes
mkdir -p "$target/aar" "$classes"
for f in "$target"/aar-files/*.aar; do
  d=$target/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")           # the JDK's jar: no unzip needed
    # AARs are built with aapt2; Debian's aapt (v1) needs three aapt2-isms undone:
    # <id name="x"/> -> <item type="id" name="x"/>, and no format= on android: attrs
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # ...and aapt v1 rejects a forward @id/x in a layout: make it @+id/x
      find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
done

# the build empties target/classes at each start, so the AAR classes are poured in anew
if [ ! -f "$classes/.aar-classes" ]; then
  for j in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  touch "$classes/.aar-classes"
fi

resargs=(-S "$base/src/main/res")    # first -S wins over later ones
extra=("${app_extra[@]}")
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  # an AAR whose R.txt is not empty has code that reads its own R class
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && extra+=("$p")
  fi
done
gen=$target/generated-sources/r
out=$target/robolectric
rm -rf "$gen"; mkdir -p "$gen" "$out"
extras=$(IFS=:; echo "${extra[*]}")
assets=; [ -d "$base/src/main/assets" ] && assets=$base/src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I "$framework" -J "$gen" ${extras:+--extra-packages "$extras"} \
  ${assets:+-A "$assets"} -F "$out/resources.ap_"

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
P
echo "android-resources: R for $pkg + ${#extra[@]} AAR packages, $(( ${#resargs[@]} / 2 )) res dirs"
