#!/bin/bash
# Run by Maven (exec-maven-plugin) from the project root, as `aars.sh main` or `aars.sh test`.
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/<kind>: their classes go into
# target/classes (or target/test-classes). For main, aapt then links src/main/res with every AAR's
# res against Debian's framework-res.apk into target/resources.ap_ and writes the R classes of the
# app package, of com.sydedex and of each library that has resources to target/generated-sources/r.
set -euo pipefail
kind=$1
out=target/classes
[ "$kind" = test ] && out=target/test-classes
mkdir -p "$out"
shopt -s nullglob
for aar in target/aars/"$kind"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -d "$out"
  done
done
[ "$kind" = main ] || exit 0
res=()
pkgs=(com.sydedex)
for dir in target/aars/main/*/; do
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects <id name="x"/> in values: write it in the older form.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
