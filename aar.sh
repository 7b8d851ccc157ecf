#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the class path and links all resources with aapt.
# $1: the build directory (target by default).
set -e
t=${1:-target}
base=$(pwd)
cd $t/aar
for f in *.aar; do
  d=${f%.aar}; mkdir -p $d; (cd $d && jar xf ../$f)
  # aapt 1 knows no <id> tag
  if [ -d $d/res ]; then find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +; fi
  if [ -f $d/classes.jar ]; then (cd ../classes && jar xf ../aar/$d/classes.jar); fi
done
cd "$base"
mkdir -p $t/generated-sources/r
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
res=$(for r in $t/aar/*/res; do [ -d $r ] && printf -- ' -S %s' $r; done)
aapt package -f -m --auto-add-overlay --extra-packages $pkgs -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
