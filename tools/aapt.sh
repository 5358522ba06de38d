#!/bin/bash
# Links src/main/res with the AARs' patched res/ (aapt 1) into T/resources.ap_ and writes the R classes to
# T/generated-sources/aapt: com.teltenia.mcs, the packages given, and the package of every AAR that has resources.
# usage: aapt.sh BASEDIR T FRAMEWORK_APK EXTRA_PACKAGES
set -euo pipefail
base=$1; t=$2; framework=$3; extra=$4
rm -rf "$t/aar-res"
bash "$base/tools/patchres.sh" "$t/aar-res" "$t"/aar/* > "$t/aar-res.txt"
libs=()
while read -r d; do libs+=(-S "$d/res"); done < "$t/aar-res.txt"
pkgs=$extra
for m in "$t"/aar/*/AndroidManifest.xml; do
  [ -s "$(dirname "$m")/R.txt" ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
done
mkdir -p "$t/generated-sources/aapt" "$t/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libs[@]}" -A "$t/assets" \
  -I "$framework" -J "$t/generated-sources/aapt" --extra-packages "$pkgs" -F "$t/resources.ap_"
