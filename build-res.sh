#!/usr/bin/env bash
# The Android part of the Maven build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied the AARs to target/aars/{main,test}/ and unpacked
# resources.arsc + AndroidManifest.xml of android-all 14 to target/android-res/.
#  1. every AAR's classes.jar (+ libs/*.jar) -> target/classes (test-scope AARs: target/test-classes)
#  2. aapt2 links app res + every AAR's res -> target/resources.ap_, giving each resource that the
#     committed R classes (com.jaltevel.main.R, and com.hjq.permissions.R and com.luck.picture.lib2.R,
#     whose ids lie in the same table) name exactly the id written there
#  3. an R class for every library package (the app's own R classes are the committed ones) -> target/classes
#  4. com/android/tools/test_config.properties tells Robolectric where the manifest and resources are
# Needs: aapt2, zip, unzip (Debian: apt-get install aapt zip unzip), javac.
set -euo pipefail
cd "$(dirname "$0")"
for tool in aapt2 zip unzip javac; do
  command -v $tool > /dev/null || { echo "build-res: $tool not found (Debian: apt-get install -y aapt zip unzip)"; exit 1; }
done
T=$(realpath -m "${1:-target}")
MANIFEST=src/main/AndroidManifest.xml
APP_R="src/main/java/com/jaltevel/main/R.java src/main/java/com/hjq/permissions/R.java src/main/java/com/luck/picture/lib2/R.java"
STAMP=$T/build-res.stamp

mkdir -p $T/classes $T/test-classes
if [ -f $STAMP ] && [ -z "$(find pom.xml "$0" $MANIFEST $APP_R src/main/res src/main/assets $T/aars \
                                -newer $STAMP -print -quit 2>/dev/null)" ]; then
  echo "build-res: resources up to date"
else
  rm -f $STAMP
fi

# 0. The parcelize compiler plugin on Maven Central is built for the embeddable compiler, whose IntelliJ classes
#    are relocated to org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain compiler. Map them back
#    (with the compiler's own ASM), or the plugin fails as soon as it reports a diagnostic.
if [ ! -f $T/kotlin-plugins/kotlin-parcelize-compiler-unshaded.jar ]; then
cat > $T/kotlin-plugins/Unshade.java <<'JAVA'
import java.io.*;
import java.util.zip.*;
import org.jetbrains.org.objectweb.asm.*;
import org.jetbrains.org.objectweb.asm.commons.*;

public class Unshade {
    public static void main(String[] args) throws IOException {
        Remapper map = new Remapper() {
            @Override public String map(String name) {
                return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring(21) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(b).accept(new ClassRemapper(w, map), 0);
                    b = w.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }
}
JAVA
java -cp $T/kotlin-plugins/kotlin-compiler.jar $T/kotlin-plugins/Unshade.java \
  $T/kotlin-plugins/kotlin-parcelize-compiler.jar $T/kotlin-plugins/kotlin-parcelize-compiler-unshaded.jar
fi

# 1. AARs: unpack; classes where javac, kotlinc and surefire look. The pom empties target/classes before each
#    build (no class of a removed or excluded source stays behind), so the classes are laid out every time.
if [ ! -f $STAMP ]; then
  rm -rf $T/aapt2 $T/generated-sources/aapt $T/r-classes && mkdir -p $T/aapt2 $T/generated-sources/aapt $T/r-classes
  # rxlifecycle 2.x names the pre-AndroidX support library (android.support.*): jetify it first.
  cat > $T/jetifier/Jetify.java <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, null, null);
        for (String aar : args) {
            File out = new File(aar + ".jetified");
            p.transform(Set.of(new FileMapping(new File(aar), out)), false);
            out.renameTo(new File(aar));
        }
    }
}
JAVA
  java -cp "$(ls $T/jetifier/*.jar | paste -sd:)" $T/jetifier/Jetify.java $T/aars/main/rxlifecycle-*.aar 2> /dev/null
  for aar in $T/aars/*/*.aar; do rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; done
fi
for jar in $T/aars/main/*/classes.jar $T/aars/main/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
done
for jar in $T/aars/test/*/classes.jar $T/aars/test/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/test-classes; fi
done
if [ -f $STAMP ]; then cp -r $T/r-classes/. $T/classes/; exit 0; fi

# 2. Compile resources. Debian's aapt2 (2.19) predates <macro>: inline each @macro/NAME first.
LIB_RES=$(for d in $T/aars/main/*/res; do if [ -n "$(ls -A "$d")" ]; then echo "$d"; fi; done)
if grep -rq '<macro ' $LIB_RES /dev/null; then
  cat $(find $LIB_RES -path '*/values*' -name '*.xml') |
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\b\|\2\|g|p' > $T/aapt2/macros.sed
  (grep -rl '@macro/' $LIB_RES || true) | xargs -r sed -i -f $T/aapt2/macros.sed
  grep -rl '<macro ' $LIB_RES | xargs -r sed -i '/<macro /d'
fi
for d in $LIB_RES; do n=${d%/res}; aapt2 compile --dir "$d" -o $T/aapt2/lib-${n##*/}.zip; done
aapt2 compile --dir src/main/res -o $T/aapt2/app.zip

# Framework resources to link against: android-all 14's (aapt2 2.19 cannot read 15's; Debian's
# framework-res.apk is API 29, too old for core 1.9 / material 1.9: android:lStar, system colors).
(cd $T/android-res && zip -q -0 ../aapt2/android-34.apk resources.arsc AndroidManifest.xml)

# 3. Ids from R.java, as aapt2 --stable-ids (pkg:type/name = 0x...). R.java writes '_' where a name
#    has '.', so link once to learn the real names. Ids of resources that do not exist (yet) are
#    listed too: aapt2 then keeps them free instead of giving them to a library resource.
LINK="aapt2 link --manifest $MANIFEST -I $T/aapt2/android-34.apk --auto-add-overlay \
  $(for z in $T/aapt2/lib-*.zip; do printf -- '-R %s ' $z; done) -R $T/aapt2/app.zip"
$LINK -o $T/aapt2/pass1.ap_ --emit-ids $T/aapt2/all-ids.txt
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
awk -v pkg=$APP_PKG '
  FNR == NR { name = $1; sub(/^[^:]*:/, "", name); key = name; gsub(/[.:-]/, "_", key); real[key] = name; next }
  match($0, /static final class [a-z]+/) { type = substr($0, RSTART + 19, RLENGTH - 19) }
  $1 == "public" && $3 == "int" && $5 == "=" && type != "styleable" {
    key = type "/" $4; sub(/;/, "", $6); id = ($6 ~ /^0x/ ? $6 : sprintf("0x%08x", $6))
    printf "%s:%s = %s\n", pkg, (key in real ? real[key] : key), id }' $T/aapt2/all-ids.txt $APP_R | sort -u > $T/stable-ids.txt
echo "build-res: $(wc -l < $T/stable-ids.txt) ids from R.java"

PKGS=$(for d in $T/aars/main/*/; do
         if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi
       done | sort -u | paste -sd:)
# nicedialog/ConformDialog reads its background from com.jzvd.R (a video-player build's R, not in the served
# jiaozi AAR, whose package is cn.jzvd): the app's drawable/bg_custom_dialog, under that R class too.
PKGS=$PKGS:com.jzvd
ASSETS=$(for d in src/main/assets $T/aars/main/*/assets; do if [ -n "$(ls -A "$d" 2>/dev/null)" ]; then printf -- '-A %s ' "$d"; fi; done)
$LINK -o $T/resources.ap_ --stable-ids $T/stable-ids.txt $ASSETS \
  --java $T/generated-sources/aapt --extra-packages "$PKGS" --output-text-symbols $T/R.txt

# 4. Library R classes. The R that aapt2 writes for the manifest's package is not used: the app's is R.java.
rm $T/generated-sources/aapt/${APP_PKG//.//}/R.java
javac -nowarn -encoding UTF-8 -d $T/r-classes $(find $T/generated-sources/aapt -name R.java)
cp -r $T/r-classes/. $T/classes/

# 5. Robolectric's build-system API (4.18.1 reads exactly these three keys).
mkdir -p $T/generated-test-resources/com/android/tools
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
touch $STAMP
