#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:list wrote target/aars/aars.txt (every AAR of
# the resolved dependency set, with scope and path in the local repository).
# Output: AAR classes in target/classes (compile+runtime scope) and target/test-classes (test scope), R.java for
# the app package, the extra packages and every library package in target/generated-sources/r, the linked
# resources in target/app.ap_ (read by Robolectric through test_config.properties).
# Needs: bash, unzip, java (for build/Sanitize.java), aapt + android-framework-res (Debian).
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
rm -rf "$T/sources"  # refilled by maven-resources-plugin right after this script
AAPT="${AAPT:-aapt}"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_EXTRA_PACKAGES="lib:res:resources:cloudsync"
MIN_SDK=21; TARGET_SDK=34
# Android's package parser wants a '.' in the package name: src/main/AndroidManifest.xml says package="app" (R is
# app.R), the packaged manifest and resource table get this application id (= Context.getPackageName()).
APPLICATION_ID="${APPLICATION_ID:-app.app}"
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. unzip each AAR named in target/aars/aars.txt (written by dependency:list) to aars/<scope set>/<g>+<a>+<v>/;
#    only the AARs listed this run are used, so a changed version leaves no stale copy in the build
rm -f "$T/aars/main.lst" "$T/aars/test.lst"; mkdir -p "$T/aars/x"
while IFS= read -r line; do
  line="${line#"${line%%[![:space:]]*}"}"; line="${line%% -- *}"
  IFS=: read -r g a type v scope path <<< "$line"
  [ "$type" = aar ] && [ -f "$path" ] || continue
  case "$scope" in compile|runtime|provided) set=main;; *) set=test;; esac
  d="$T/aars/x/$g+$a+$v"
  [ -d "$d" ] || { rm -rf "$d.tmp"; unzip -qo "$path" -d "$d.tmp"; mv "$d.tmp" "$d"; }
  echo "$d" >> "$T/aars/$set.lst"
done < "$T/aars/aars.txt"
touch "$T/aars/main.lst" "$T/aars/test.lst"

# 1. classes.jar (+ libs/*.jar) of each AAR -> output dirs, which Maven puts first on compile and test class paths
unpack_classes() { # $1 list of unpacked AAR dirs, $2 output dir
  local stamp="$2/.aar-classes.stamp" sum
  sum="$(md5sum < "$1")"
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && return 0
  mkdir -p "$2"
  for d in $(cat "$1"); do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  echo "$sum" > "$stamp"
}
unpack_classes "$T/aars/main.lst" "$T/classes"
unpack_classes "$T/aars/test.lst" "$T/test-classes"

# Steps 2-4 are skipped when no input changed, so that R.java keeps its timestamps and javac (which would
# otherwise recompile ~70 large R classes, ~15 s) has nothing to do.
INPUTS_SUM="$( { cat "$T/aars/main.lst"; find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$B/build" \
  $( [ -d "$B/src/main/assets" ] && echo "$B/src/main/assets" ) -type f -print0 | sort -z | xargs -0 md5sum; } | md5sum)"
if [ -f "$T/aapt/inputs.md5" ] && [ "$(cat "$T/aapt/inputs.md5")" = "$INPUTS_SUM" ] && [ -f "$T/app.ap_" ] \
   && [ -d "$T/generated-sources/r" ]; then
  echo "aapt: inputs unchanged"; exit 0
fi

# 2. library resources: copy, then rewrite for aapt v1 + API 29 framework (rules in build/Sanitize.java)
R="$T/aapt"; rm -rf "$R/libres" "$R/libres-extra"; mkdir -p "$R/libres"
RES_ARGS=(); PKGS="$APP_EXTRA_PACKAGES"
for d in $(cat "$T/aars/main.lst"); do
  n="$(basename "$d")"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$R/libres/$n"
  RES_ARGS+=(-S "$R/libres/$n")
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
java "$B/build/Sanitize.java" "$R/libres"
RES_ARGS+=(-S "$R/libres-extra")

# 3. manifest: package = application id (Android's parser wants a '.'), R stays in "app" (--custom-package);
#    relative class names (".X") are expanded against the source package first
SRC_PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)"
sed -e "s/package=\"$SRC_PKG\"/package=\"$APPLICATION_ID\"/" -e "s/android:name=\"\./android:name=\"$SRC_PKG./g" \
  "$B/src/main/AndroidManifest.xml" > "$R/AndroidManifest.xml"

# 4. aapt: one resource table (app res first = highest priority), R.java for app + extra + library packages
GEN="$T/generated-sources/r"; NEW="$R/r-new"; rm -rf "$NEW"; mkdir -p "$NEW" "$GEN"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
  -M "$R/AndroidManifest.xml" -I "$FW" --custom-package "$SRC_PKG" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$NEW" --extra-packages "$PKGS" \
  -F "$T/app.ap_"
# copy only changed R.java files (unchanged ones keep their timestamps); drop R classes no longer generated
(cd "$NEW" && find . -name R.java) | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done
echo "$INPUTS_SUM" > "$R/inputs.md5"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $T/app.ap_"
