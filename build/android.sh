#!/bin/bash
# Android build step, run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
#     target/aar-classes, copied into target/classes, since Maven puts no AAR on a class path;
#  2. runs Debian's aapt over src/main/res and every AAR's res against framework-res.apk:
#     R.java for ru.melrovio.csis, ru.melrovio.sharedlibrary and each library package (except the
#     two R classes that stand in the tree), and the resource package that Robolectric loads.
set -e
BASE="$1"
TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R classes of these packages are in src/main/java: aapt writes no second copy.
IN_TREE="me.dm7.barcodescanner.zxing io.noties.markwon.image.picasso"

rm -rf "$TARGET/generated-sources/annotations"  # Glide writes GlideApp anew each compile
mkdir -p "$TARGET/aar" "$TARGET/aar-classes" "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"
RES_ARGS=()
PACKAGES="ru.melrovio.sharedlibrary"
for aar in "$TARGET"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$TARGET/aar/$name"
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
        done
        touch "$dir/.unpacked"
    fi
    # androidx.core's resources repeat support-compat's under the same names: its R gets those.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$name" != androidx.core.core-* ]]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$package" ] && [[ " $IN_TREE " != *" $package "* ]] && [[ ":$PACKAGES:" != *":$package:"* ]]; then
        PACKAGES="$PACKAGES:$package"
    fi
done

cp -r "$TARGET/aar-classes/." "$TARGET/classes/"

aapt package -f --auto-add-overlay --no-version-vectors -m \
    -J "$TARGET/generated-sources/r" \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
    $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
    -I "$FRAMEWORK" \
    --extra-packages "$PACKAGES" \
    -F "$TARGET/resources.ap_"

# The AARs' assets (libphonenumber's metadata for ccp) go into the resource package, where
# Robolectric reads them.
rm -rf "$TARGET/aar-assets" && mkdir -p "$TARGET/aar-assets/assets"
for d in "$TARGET"/aar/*/assets; do [ -d "$d" ] && cp -r "$d/." "$TARGET/aar-assets/assets/"; done
if [ -n "$(ls -A "$TARGET/aar-assets/assets")" ]; then
    (cd "$TARGET/aar-assets" && zip -q -r -0 "$TARGET/resources.ap_" assets)
fi

# Robolectric reads the app's manifest and binary resources from here.
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=ru.melrovio.csis
EOF
