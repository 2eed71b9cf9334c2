# Unpacks the AARs that maven-dependency-plugin copied, puts their classes beside ours, and has
# Debian's aapt merge all resources into target/resources.ap_ and write R.java for each package.
set -e
mkdir -p target/classes target/generated-sources/r
S=""; P=""
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "../../../$f")
  (cd target/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] || continue
  # aapt v1 knows ids only as <item type="id" …/>, not the newer <id …/> tag
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "${P#:}:com.lanlazo.renbedex.barcode:com.lanlazo.creditcardcontroller"
