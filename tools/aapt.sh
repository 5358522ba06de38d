#!/bin/bash
# Links with Debian's aapt2: aapt 1 cannot give attr a type id other than 0x01 ("First type is not attr!"), so the
# ids of com/teltenia/libs/uikit/R.java (attr 0x7f04...) can only be pinned by aapt2, which honours res/values/public.xml.
# Links src/main/res with the AARs' patched res/ into T/resources.ap_ and writes the R classes to
# T/generated-sources/aapt: com.teltenia.mcs, the packages given, and the package of every AAR that has resources.
# usage: aapt.sh BASEDIR T FRAMEWORK_APK EXTRA_PACKAGES
set -euo pipefail
base=$1; t=$2; framework=$3; extra=$4
rm -rf "$t/aar-res"
bash "$base/tools/patchres.sh" "$t/aar-res" "$t"/aar/* > "$t/aar-res.txt"
mkdir -p "$t/aapt2"
libs=()
while read -r d; do
  z="$t/aapt2/$(basename "$d").zip"
  [ -s "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
  libs+=(-R "$z")
done < "$t/aar-res.txt"
pkgs=$extra
for m in "$t"/aar/*/AndroidManifest.xml; do
  [ -s "$(dirname "$m")/R.txt" ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
done
rm -f "$t/aapt2/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/aapt2/app.zip"
mkdir -p "$t/generated-sources/aapt" "$t/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
aapt2 link --auto-add-overlay --no-version-vectors --no-auto-version \
  --manifest "$base/src/main/AndroidManifest.xml" -A "$t/assets" -I "$framework" \
  --java "$t/generated-sources/aapt" --extra-packages "$pkgs" -o "$t/resources.ap_" \
  "${libs[@]}" -R "$t/aapt2/app.zip"
