#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR's classes into target/classes and makes R.java
# and the resource package that Robolectric reads (target/resources.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
out=target
mkdir -p $out/classes $out/generated-sources/r
res=(-S src/main/res)
packages=com.JalriBex.xiapostickerview
for aar in $out/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out/classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then
        # aapt1 refuses <id>; the same entry as an item is accepted.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    # The R classes of cardview and recyclerview are committed with their ids.
    if [ -f "$dir/R.txt" ] && [ "$package" != androidx.cardview ] && [ "$package" != androidx.recyclerview ]; then
        packages=$packages:$package
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $out/generated-sources/r --extra-packages "$packages" -F $out/resources.ap_
