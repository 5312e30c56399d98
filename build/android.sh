#!/usr/bin/env bash
# The Android steps of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. links the sources of src/main/java that not-built.txt leaves in under target/sources;
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aars, and its classes.jar into target/classes;
#  3. compiles src/main/res with every AAR's res/ through Debian's aapt into R.java (app and library packages)
#     and the resource package that Robolectric loads (target/app.ap_, named by test_config.properties).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/sources"
mkdir -p "$target/sources"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^\s*$' "$root/not-built.txt" || true) \
  | (cd "$root/src/main/java" && xargs -r cp --parents -l -t "$target/sources")

mkdir -p "$target/aar" "$target/classes" "$target/aar-res"
packages=()
res_dirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ]; then
      # Debian's aapt is older than these libraries: it wants ids as items, knows no android:lStar,
      # and no resource folders qualified -v30 and above or by locale.
      mkdir -p "$target/aar-res/$name"
      (cd "$dir/res" && shopt -s nullglob && for folder in *; do
        case "$folder" in
          *-v3[0-9]*|*-v[4-9][0-9]*|*-[a-z][a-z]|*-[a-z][a-z]-*|*-b+*|*-[a-z][a-z][a-z]) continue ;;
        esac
        cp -r "$folder" "$target/aar-res/$name/"
      done)
      find "$target/aar-res/$name" -path '*values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  fi
  [ -d "$target/aar-res/$name" ] && res_dirs+=(-S "$target/aar-res/$name")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

mkdir -p "$target/generated-sources/r" "$target/assets"
# The code imports its R as chat.stoat.R and as app.R.
extra=$(printf '%s\n' "${packages[@]}" app | sort -u | paste -sd: -)
aapt package -f -m -J "$target/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" -I "$framework" --auto-add-overlay \
  --extra-packages "$extra" -F "$target/app.ap_"

config="$target/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$config")"
cat > "$config" <<EOF
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
EOF
