#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks every AAR of the dependency tree
# (classes on the class path, res/ rewritten for Debian's aapt1), runs aapt once and writes the R
# classes and Robolectric's test_config.properties.
set -euo pipefail
B="$1"; FRAMEWORK="$2"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
APP_PACKAGE=com.evlevel.za
FULL_PACKAGE=com.evlevel.za.aapt
IN_TREE="com.ralnerel.ralnerel_notification com.ralnerel.ralnerel_review co.za.ralnerel.android_ralnerel_update"

# 1. AARs: classes into the class path, res/ into aapt
unpack() { # aar-list-file classes-dir
  local list="$1" dest="$2"
  mkdir -p "$dest"
  tr ":" "\n" < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local name; name="$(basename "$aar" .aar)"
    local dir="$B/aar/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      python3 "$ROOT/scripts/aar-res.py" "$dir/res"
      touch "$dir/.done"
    fi
    if [ ! -f "$dest/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
      done
      touch "$dest/.aar-$name"
    fi
  done
}
unpack "$B/aars-main.txt" "$B/classes"
tr ':' '\n' < "$B/aars-test.txt" | grep -v -x -F -f <(tr ':' '\n' < "$B/aars-main.txt") | paste -sd: > "$B/aars-test-only.txt" || true
unpack "$B/aars-test-only.txt" "$B/test-classes"

# 2. aapt: one full R in a private package, short R classes for each library package
RES_ARGS=(-S "$ROOT/src/main/res")
PACKAGES="$IN_TREE"
while read -r aar; do
  [ -n "$aar" ] || continue
  dir="$B/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && PACKAGES="$PACKAGES $pkg"
done < <(tr ":" "\n" < "$B/aars-main.txt"; echo)
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
GEN="$B/generated-sources/r"; rm -rf "$GEN" "$B/aapt"; mkdir -p "$GEN" "$B/aapt/full"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$B/aapt/full" --custom-package "$FULL_PACKAGE" \
  -F "$B/aapt/resources.ap_"
python3 "$ROOT/scripts/r-classes.py" "$B/aapt/full" "$GEN" "$FULL_PACKAGE" "$ROOT/src/main/java/com/evlevel/za/R.java" $PACKAGES

# 3. Robolectric reads these three keys
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/aapt/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS

# 4. the server stand-in's TLS key and the trust store naming every host of stubs/server/hosts
if [ ! -f "$B/stub-server.p12" ]; then
  SAN="$(grep -v '^#' "$ROOT/stubs/server/hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd,)"
  rm -f "$B/stub-truststore.p12" "$B/stub-server.crt"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
    -ext "san=$SAN,ip:127.0.0.1" -keystore "$B/stub-server.p12" -storetype PKCS12 -storepass changeit -noprompt
  keytool -exportcert -alias server -keystore "$B/stub-server.p12" -storepass changeit -file "$B/stub-server.crt"
  keytool -importcert -alias server -file "$B/stub-server.crt" -keystore "$B/stub-truststore.p12" \
    -storetype PKCS12 -storepass changeit -noprompt
fi
