#!/bin/bash
# Android build steps for plain Maven; run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR dependency to target/aars/*.aar.
#   1. unzip each AAR to target/aars/<name>/, its classes.jar (+ libs/*.jar) into target/classes
#   2. compile-only shim: android-all's Context/ContextWrapper with the hidden getUser() renamed,
#      into target/classes (first on javac's class path; Robolectric loads android.* from its own
#      SDK jar, so the shim is never used at run time)
#   3. aapt: app res + every AAR's res -> R.java for the app package, for the packages in $2 and for
#      every AAR that has an R.txt (target/generated-sources/r), and target/resources.apk
# Usage: bash android.sh <android-all.jar> [extra.pkg1:extra.pkg2]
set -euo pipefail
ANDROID_ALL=$1; PKGS=${2:-}
FW=/usr/share/android-framework-res/framework-res.apk
T=target; AARS=$T/aars; GEN=$T/generated-sources/r; APK=$T/resources.apk
mkdir -p $T/classes/android/content

RES=(-S src/main/res)
for f in $AARS/*.aar; do
  d=${f%.aar}
  if [ ! -d $d ] || [ $f -nt $d ]; then                  # new or changed AAR
    rm -rf $d; unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -qo $j -d $T/classes; fi
    done
    touch $d
  fi
  if [ -d $d/res ]; then RES+=(-S $d/res); fi
  if [ -s $d/R.txt ]; then                               # library code uses its own R
    PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  fi
done

for c in Context ContextWrapper; do                      # static App.getUser() vs hidden getUser()
  s=$T/classes/android/content/$c.class
  if [ ! $s -nt $ANDROID_ALL ]; then
    unzip -p $ANDROID_ALL android/content/$c.class | perl -0777 -pe 's/\x01\x00\x07getUser/\x01\x00\x07getUse_/g' > $s
  fi
done

ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
if [ -f $APK ] && [ -d $GEN ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml ${ASSETS[1]:-} \
      pom.xml "$0" $AARS/*.aar -newer $APK | head -1)" ]; then
  echo "aapt: $APK up to date"; exit 0
fi
rm -rf $GEN; mkdir -p $GEN
PKGS=${PKGS#:}
echo "aapt: $(( ${#RES[@]} / 2 )) res dirs; R.java for the manifest package and ${PKGS//:/ } -> $APK"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I $FW "${RES[@]}" "${ASSETS[@]}" \
  -J $GEN ${PKGS:+--extra-packages $PKGS} -F $APK
