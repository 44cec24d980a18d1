#!/bin/sh
# Builds the resources that R.java indexes, then checks that aapt gives them R.java's ids.
set -e
mkdir -p target/classes
for a in ads-lite-19.0.1 basement-17.0.0; do
  mvn -q dependency:copy -Dartifact=com.google.android.gms:play-services-${a%-*}:${a##*-}:aar -DoutputDirectory=target
  unzip -qo target/play-services-$a.aar 'res/*' -d target/$a
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ads-lite-19.0.1/res \
  -S target/basement-17.0.0/res -I /usr/share/android-framework-res/framework-res.apk -F target/res.ap_ -J target
R=src/main/java/com/braroro/stackpackages/R.java
javac -d target/classes $R
ids() { perl -0777 -pe 's{/\*.*?\*/}{}gs; s{//.*}{}g; s/[\s;]//g' "$1"; }
if [ "$(ids $R)" = "$(ids target/R.java)" ]; then echo "1 passed, 0 failed"; else echo "0 passed, 1 failed"; exit 1; fi
