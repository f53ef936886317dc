#!/bin/sh
# Unpacks each AAR that Maven copied to target/deps (res/ and manifest to target/aar/NAME, its
# classes.jar into target/classes) and runs aapt: the R sources of the app, of com.cylerio.common and
# of each AAR with resources, and the resource APK that Robolectric reads.
set -e
android=${1:-/usr/share/android-framework-res/framework-res.apk}
top=$(pwd)
deps=target/deps aar=target/aar gen=target/generated-sources/r out=target/classes
mkdir -p $aar $gen $out src/main/assets
extra=com.cylerio.common
res=""
for f in $deps/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar) d=$aar/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && unzip -qo "$top/$f"); }
  [ -f "$d/classes.jar" ] && (cd $out && unzip -qo "$top/$d/classes.jar" -x 'META-INF/*' || [ $? -eq 11 ])
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I "$android" -J $gen -F target/resources.ap_ --extra-packages "$extra"
