#!/usr/bin/env bash
# Build step called by the pom: unpacks the AARs that maven-dependency-plugin copied (repository
# layout), puts their classes on the class path and, for the main build, makes R with aapt from
# src/main/res and the AARs' resources, every AAR package as an extra package.
set -euo pipefail
kind=$1 target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
if [ "$kind" = main ]; then aars=$target/aar classes=$target/classes; else aars=$target/aar-test classes=$target/test-classes; fi
mkdir -p "$classes"
[ -d "$aars" ] || exit 0
resdirs=() packages=()
while IFS= read -r aar; do
  dir=$(dirname "$aar")/unpacked
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x "META-INF/*" -d "$classes" || [ $? -eq 11 ]; }
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(find "$aars" -name '*.aar' -not -path '*/unpacked/*' | sort)
[ "$kind" = main ] || exit 0
out=$target/generated-sources/r
mkdir -p "$out"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$out" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/cqtravel.ap_"
