#!/usr/bin/env bash
# Links the app's resources and the libraries' with Debian's aapt (v1), as the Android build would:
# unzips each AAR, adapts the few aapt2-era constructs aapt v1 can't read, writes the app's R and
# target/resources.ap_, and gives each library package an R whose classes extend the app's.
# usage: link-resources.sh BASEDIR TARGET_DIR FRAMEWORK_TABLE APP_PACKAGE
set -euo pipefail
base=$1; target=$2; table=$3; pkg=$4
aars=$target/aar; gen=$target/generated-sources/r
mkdir -p "$aars" "$gen"

for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  [ -d "$d/res" ] || continue
  # <id name="x"/> -> <item type="id" .../>; no format= on android: attrs; percent dimens as fractions
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#(<attr[^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  # a forward @id in a layout or drawable
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
  # <macro name="m">value</macro>: inline every @macro/m, then drop the macros
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" || true)
  if [ -n "$macros" ]; then
    script=$d/macros.sed
    echo "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g; s|>@macro/\1<|>\2<|g#' > "$script"
    find "$d/res" -name '*.xml' -exec sed -i -f "$script" {} +
    find "$d/res" -name '*.xml' -exec sed -i -E '/<macro name=/d' {} +
  fi
done

# The app's res first: with aapt v1 the first -S wins.
args=(-S "$base/src/main/res")
libs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "${d}res")
  [ -f "$d/AndroidManifest.xml" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$table" \
  "${args[@]}" -J "$gen" -F "$target/resources.ap_"

rfile=$gen/${pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$rfile"
kinds=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$rfile")
for p in $(printf '%s\n' "${libs[@]}" | sort -u); do
  [ "$p" = "$pkg" ] && continue
  dir=$gen/${p//.//}; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $pkg.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done
