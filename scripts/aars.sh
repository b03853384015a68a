#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes in target/aar-classes,
# and makes R and target/resources.ap_ with Debian's aapt from the app's and the libraries' resources and the app's assets.
set -e
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
# R packages that the code imports, beside the app's own and each library's
app_packages="com.welreno.dynamic com.welreno.consultant com.welreno.home com.obtenia.confide com.welreno.phonecall
 com.obtenia.m_live com.welreno.im com.welreno.ydlcommon com.welreno.course com.obtenia.ydlcommon com.obtenia.home_module
 com.welreno.user com.welreno.muse com.obtenia.audioim com.welreno.tests com.obtenia.webview com.welreno.av
 com.obtenia.ydl_map com.obtenia.base_module com.tencent.cloud.tuikit.roomkit"
mkdir -p "$target/aars" "$target/aar-classes" "$target/generated-sources/r"
for aar in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
    # aapt 1 wants an id declared (@+id) where a layout names it before the view that defines it
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
    values="$dir/res/values/values.xml"
    if [ -f "$values" ]; then
      sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' "$values"
    fi
done
# Kotlin finds the libraries' top-level functions (by viewModels, isVisible) through their .kotlin_module files
for jar in "$target"/aars/*/classes.jar; do unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/aar-classes" 2>/dev/null || true; done
res_args=(); packages=""
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
  # the old support library repeats androidx's resources: its R classes are made from those
  case "$(basename "$dir")" in com.android.support.*|android.arch.*) continue ;; esac
  res_args+=(-S "$dir/res")
done
for p in $app_packages; do packages="$packages:$p"; done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${packages#:}"
