#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run in generate-sources after the AARs are copied:
# unpacks each AAR and puts its classes on the class path (target/classes), compiles the app's and the AARs'
# resources with Debian's aapt into R classes and a resource package, and tells Robolectric where
# they are.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
aars=$target/aars
res_dirs=()
packages=()

mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for file in "$aars"/*.aar; do
  name=$(basename "$file" .aar)
  aar=$aars/$name/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes"
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    rm -rf "$target/aar-res/$name"
    cp -r "$aar"res "$target/aar-res/$name"
    # aapt v1 knows ids only as <item type="id" .../>.
    find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$target/aar-res/$name")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$framework_res" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quararix.mk.manage
EOF
