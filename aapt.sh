#!/bin/bash
# Build step run by Maven: unpacks the AAR dependencies that target/aar holds, puts their classes in
# target/classes and runs aapt on the app's and their resources. aapt writes the libraries' R
# classes into target/gen and the resource table target/app.ap_ that Robolectric loads; the app's
# own R is the committed one, so aapt's copy of it is dropped.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x gen
mkdir -p aar-x gen classes
res=()
packages=()
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "aar-x/$name"
    (cd "aar-x/$name" && jar xf "../../$aar")
    if [ -f "aar-x/$name/classes.jar" ]; then
        (cd classes && jar xf "../aar-x/$name/classes.jar")
    fi
    if [ -d "aar-x/$name/res" ]; then
        # aapt 1 expects <item type="id" .../> where newer tools write <id .../>.
        find "aar-x/$name/res" -path '*values*' -name '*.xml' \
            -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "aar-x/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm gen/com/lanvalin/kimflix3/R.java
