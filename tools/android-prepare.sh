#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): copies the sources less the pom's excludes into the
# build directory, unpacks the AARs (classes into the class folder), links the resources with
# Debian's aapt (R for the app and its libraries, resources.ap_) and writes Robolectric's test config.
# Usage: android-prepare.sh <basedir> <build dir> <excludes, one path under src/main/java a line>
set -euo pipefail
base=$1; out=$2; excludes=$3
fw=/usr/share/android-framework-res/framework-res.apk

# Sources: src/main/java less the excludes and the string-decoder leftovers (the files importing the
# obfuscator's missing decoder helper: they would need a decoder, and none is written).
src=$out/src-main
rm -rf "$src"; mkdir -p "$src"; cp -a "$base/src/main/java/." "$src/"
while read -r p; do if [ -n "$p" ]; then rm -rf "${src:?}/$p"; fi; done <<< "$(echo "$excludes" | tr -s ' \t' '\n\n')"
grep -rlZ --include='*.java' --include='*.kt' 'import dagger\.android\.internal\.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia' "$src" | xargs -0 -r rm -f || true

# AARs: classes into the class folder, res and package names for aapt.
aars=$out/aars; ex=$out/aar-x; mkdir -p "$out/classes" "$ex"
resdirs=(); pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$ex/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (e.g. fragment-ktx's commit {}) through its .kotlin_module.
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
    # aapt 1 rejects <id name="x"/> in values files.
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"

cfg=$out/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.evbebex.cleaner.booster
CFG
