#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes in
# target/classes, and links the app's resources with theirs through Debian's aapt2 into
# target/resources.ap_ and the R classes in target/generated-sources/r. Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars-x" "$T/res-compiled" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
extra=()
libs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip"
    fi
  fi
  if [ -f "$T/res-compiled/$name.zip" ]; then
    libs+=(-R "$T/res-compiled/$name.zip")
    [ -f "$dir/R.txt" ] && extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the link-time stand-in for API 31+ framework resources (stubs/framework-res)
aapt2 compile --dir stubs/framework-res/res -o "$T/framework-stub.zip"
aapt2 link --manifest stubs/framework-res/AndroidManifest.xml -o "$T/framework-stub.apk" "$T/framework-stub.zip"
app=()
if [ -d src/main/res ]; then
  rm -f "$T/app-res.zip"
  aapt2 compile --dir src/main/res -o "$T/app-res.zip"
  app=(-R "$T/app-res.zip")
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$T/framework-stub.apk" \
  "${libs[@]}" "${app[@]}" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  --java "$T/generated-sources/r" -o "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brametro.melonticket
PROPS
