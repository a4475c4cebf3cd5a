#!/usr/bin/env bash
# Links src/main/AndroidManifest.xml and src/main/res, over the libraries' res, with Debian's aapt2 into
# target/resources.apk (what Robolectric reads), writes the R classes (com.garlenex, the packages the code imports R
# from, and each library package) and Robolectric's test_config.properties. Run by the app module from build/app.
# $1: the android-all jar whose framework table (re-encoded for aapt2 10) the link is made against.
set -euo pipefail
root=$(cd ../.. && pwd)
libs=$(cd ../android-libs/target && pwd)
work=target/res-link
gen=target/generated-sources/r
mkdir -p "$work/libs" "$gen"
work=$(cd "$work" && pwd)

fw="$work/android.apk"
[ -f "$fw" ] || java ../tools/FrameworkApk.java "$1" "$fw"

# Library res in dependency order (the order of build/android-libs/pom.xml), each compiled once.
overlays=()
aars=()
for path in $(tr ':' '\n' < "$libs/aar-order.txt"); do
  name=$(basename "$path" .aar)
  dir="$libs/aar/$name"
  aars+=("$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  zip="$work/libs/$name.zip"
  if [ ! -f "$zip" ]; then
    res="$dir/res"
    if grep -rqs '<macro ' "$res"; then   # aapt2 10 does not know <macro>: expand them in a staged copy
      rm -rf "$work/staged/$name"; java ../tools/FrameworkApk.java --expand-macros "$res" "$work/staged/$name"
      res="$work/staged/$name"
    fi
    aapt2 compile --dir "$res" -o "$zip"
  fi
  overlays+=(-R "$zip")
done

rm -f "$work/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
rm -rf "$gen"; mkdir -p "$gen"
# The assets, linked into the apk (Robolectric reads them there): the libraries' (libphonenumber's metadata...), then the app's.
assets=$(pwd)/target/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
for dir in "${aars[@]}" "$root/src/main"; do
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$assets/"; fi
done

aapt2 link -I "$fw" -A "$assets" --manifest "$root/src/main/AndroidManifest.xml" "${overlays[@]}" -R "$work/app.zip" \
  --auto-add-overlay --no-version-vectors -o target/resources.apk --java "$gen" \
  --extra-packages app:app.binding:com.garlenex.core_ui:com.garlenex.model:com.ixsafen.android.sdk.capture:com.ixsafen.android.sdk.capture.base:zendesk.chat:zendesk.classic.messaging \
  --output-text-symbols "$work/R.txt"
java ../tools/LibraryR.java "$work/R.txt" "$gen" com.garlenex "${aars[@]}"

config=target/generated-test-resources/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/target/resources.apk
android_merged_assets=$assets
android_custom_package=com.garlenex
PROPS
