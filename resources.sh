# Unpacks the AARs listed in target/aars.txt and runs Debian's aapt over the app's and the
# libraries' resources: R for each package into target/generated-sources/r, and target/app.ap_
# (resources and assets) for Robolectric.
set -e
cd "$(dirname "$0")"
T=target; R=$T/generated-sources/r
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
rm -rf $T/aar $R; mkdir -p $R $T/aar $T/classes
RES=; LIBS=
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes
  [ ! -s "$d/R.txt" ] || LIBS="$LIBS $(pkg "$d/AndroidManifest.xml")"
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  # aapt2-only syntax that aapt v1 rejects: <id> tags, format= on android: attrs, forward @id/ refs
  find "$d/res" -name '*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/app.ap_ \
  --extra-packages "$(echo $LIBS | tr ' ' :)"
