#!/bin/bash
# Build step (generate-sources): the AARs' classes on the class path, the resources linked by Debian's aapt,
# R for every package that the code names, R2 (ButterKnife) made from R, and Robolectric's test config.
set -euo pipefail
T=${1:-target}
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/aapt $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aars/$n
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for d in $T/aars/*/; do
  n=$(basename "$d")
  dest=$T/classes
  case $n in androidx.test.*) dest=$T/test-classes;; esac
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ]; then
    unzip -qo "$d/classes.jar" -d $dest
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest; done
    touch "$d/.unzipped"
  fi
done
# packages whose R the code uses: the list, and each AAR's own
pkgs=$(grep -v '^#' build/r-packages.txt | tr -d ' ' | grep . || true)
res=(-S src/main/res)
for d in $T/aars/*/; do
  case $(basename "$d") in androidx.test.*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs"$'\n'"$p"
done
extra=$(echo "$pkgs" | grep . | sort -u | grep -vx com.dallevex.magics | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/aapt/resources.ap_ \
  --extra-packages "$extra"
# R2: the same class under another name
for p in $(grep -v '^#' build/r2-packages.txt | tr -d ' ' | grep .); do
  d=$T/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dallevex.magics
PROPS
