#!/bin/sh
# Stand-in for AGP's resource steps; Maven runs it in generate-sources (exec-maven-plugin), after
# maven-dependency-plugin copied every resolved AAR to target/aar. $1 = Android source folder.
# Out: AAR classes -> target/classes, R.java -> target/generated-sources/r, target/resources.ap_,
#      and Robolectric's binary-resources config target/test-classes/com/android/tools/test_config.properties.
set -e
S=${1:-src/main}; T=target; G=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
rm -rf $T/aar/x $G; mkdir -p $T/classes $G $T/test-classes/com/android/tools
ARGS="-S $S/res"; LIBS="com.melrivel.pickmedialib" # the app's own media-picker library
if [ -d $S/assets ]; then ARGS="$ARGS -A $S/assets"; fi
for aar in $T/aar/*.aar; do
  d=$T/aar/x/$(basename $aar .aar); mkdir -p $d; unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $T/classes; fi; done
  if [ -d $d/res ]; then
    ARGS="$ARGS -S $d/res"
    # aapt (v1) rejects three things AAPT2 accepts: <id name=../>, format= on android: attrs, forward @id/ refs.
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  if [ -d $d/assets ]; then ARGS="$ARGS -A $d/assets"; fi
  if [ -s $d/R.txt ]; then LIBS="$LIBS $(pkg $d/AndroidManifest.xml)"; fi
done
rm -rf $T/classes/META-INF $T/classes/module-info.class
aapt package -f -m --auto-add-overlay -M $S/AndroidManifest.xml $ARGS -I $FW -J $G -F $T/resources.ap_
# One R for the app; each library's R subclasses it (the JVM resolves static fields through
# superclasses) instead of aapt --extra-packages writing a full copy per library (~15 s more javac).
APP=$(pkg $S/AndroidManifest.xml); R=$G/$(echo $APP | tr . /)/R.java
sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' $R
for p in $LIBS; do
  f=$G/$(echo $p | tr . /)/R.java; mkdir -p ${f%/R.java}
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \([a-z]*\) {/  public static final class \1 extends $APP.R.\1 {}/p" $R; echo "}"; } > $f
done
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/$S/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOP
