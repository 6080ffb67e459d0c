#!/bin/sh
# Puts each aar's classes on the classpath and makes the R classes with Debian's aapt (shared/BUILD.md).
set -e
T=target
rm -rf $T/aar $T/r
mkdir -p $T/aar $T/r $T/classes
RES=""
PKGS=""
for aar in $(tr ':' ' ' < $T/aars.txt); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    if [ -d "$d/res" ]; then
        # Debian's aapt reads an older syntax than some of these files use.
        find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -J $T/r -F $T/app.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
