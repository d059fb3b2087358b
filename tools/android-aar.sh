#!/usr/bin/env bash
# AARs and Android resources for a Maven-only build (no Gradle, no Android SDK). Called by exec-maven-plugin.
#
#   android-aar.sh classes   BUILD_DIR
#       (android-libs module) unzips every AAR that maven-dependency-plugin copied to BUILD_DIR/aar/main
#       and puts each one's classes.jar and libs/*.jar into BUILD_DIR/classes.
#
#   android-aar.sh resources BUILD_DIR SRC_MAIN R_PACKAGE
#       (app module) runs aapt (v1) over SRC_MAIN/res and the res/ of every AAR in BUILD_DIR/aar/main:
#       R.java for R_PACKAGE and for the package of every AAR that has resources, into
#       BUILD_DIR/generated-sources/aapt; the resources APK BUILD_DIR/app.ap_; Robolectric's
#       com/android/tools/test_config.properties into BUILD_DIR/generated-test-resources/aapt.
#       Test-only AARs (BUILD_DIR/aar/test, e.g. androidx.test:monitor) go into BUILD_DIR/test-classes.
#
# Needs: bash, sed, the JDK's jar, and Debian's aapt + android-framework-res.
set -euo pipefail

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

# unzip_aars SCOPE: BUILD_DIR/aar/SCOPE/*.aar -> BUILD_DIR/aar-unpacked/SCOPE/<name>/ (fresh each run)
unzip_aars() {
  local scope=$1 aar dir
  rm -rf "$target/aar-unpacked/$scope"
  mkdir -p "$target/aar-unpacked/$scope"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
  done
}

# extract_classes SCOPE DEST: every unpacked AAR's classes.jar and libs/*.jar into DEST
extract_classes() {
  local scope=$1 dest=$2 dir jar
  mkdir -p "$dest"
  for dir in "$target/aar-unpacked/$scope"/*/; do
    [ -d "$dir" ] || continue
    for jar in "${dir}classes.jar" "${dir}"libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$dest" && jar xf "$jar"); fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# aapt v1 reads the AARs' res/ (written for aapt2) with these fixes, made on the unpacked copies:
#  - aapt2's <id name="x"/> is unknown to aapt v1: write <item type="id" name="x"/>;
#  - framework-res.apk is API 29 and lacks android:lStar (API 31), which androidx.core >= 1.7 names in
#    <declare-styleable name="ColorStateListItem">: declare a local attr android_lStar instead; its field
#    R.styleable.ColorStateListItem_android_lStar, which core's classes read, keeps its name;
#  - folders for API 30 and up (values-v31, drawable-night-v33, ...) may name framework attributes
#    that API 29 lacks: drop them (the lower-API variants remain).
fix_res_for_aapt1() {
  local res=$1
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9]|[1-9][0-9]{2,})$' -printf 'aapt: dropped %p (API > 29)\n' -exec rm -rf {} +
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
}

manifest_package() {
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

cmd=${1:?usage: android-aar.sh classes BUILD_DIR | resources BUILD_DIR SRC_MAIN R_PACKAGE}
target=${2:?BUILD_DIR}

case $cmd in
classes)
  unzip_aars main
  rm -rf "$target/classes"
  extract_classes main "$target/classes"
  ;;

resources)
  src=${3:?SRC_MAIN}
  rpkg=${4:?R_PACKAGE}
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

  unzip_aars main
  unzip_aars test
  extract_classes test "$target/test-classes"

  # the app's res first (it wins), then each AAR's res as an overlay
  res_args=(-S "$src/res")
  packages=()
  for dir in "$target/aar-unpacked/main"/*/; do
    [ -d "$dir" ] || continue
    if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
      fix_res_for_aapt1 "${dir}res"
      res_args+=(-S "${dir}res")
    fi
    # an AAR whose R.txt lists resources has classes that read its own R class: generate that R too
    if [ -s "${dir}R.txt" ]; then
      pkg=$(manifest_package "${dir}AndroidManifest.xml")
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
  extra=$(IFS=:; echo "${packages[*]}")

  gen=$target/generated-sources/aapt
  testres=$target/generated-test-resources/aapt/com/android/tools
  rm -rf "$gen"
  mkdir -p "$gen" "$testres"
  assets=()
  [ -d "$src/assets" ] && assets=(-A "$src/assets")

  aapt package -f -m --auto-add-overlay \
    -M "$src/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${res_args[@]}" ${assets[@]+"${assets[@]}"} \
    -J "$gen" \
    --custom-package "$rpkg" \
    ${extra:+--extra-packages "$extra"} \
    -F "$target/app.ap_"

  # Robolectric finds the app's manifest and resources through this file on the test class path
  {
    echo "android_merged_manifest=$src/AndroidManifest.xml"
    echo "android_resource_apk=$target/app.ap_"
    echo "android_custom_package=$(manifest_package "$src/AndroidManifest.xml")"
  } > "$testres/test_config.properties"
  echo "aapt: R for $rpkg and ${#packages[@]} AAR packages, $target/app.ap_"
  ;;

*)
  echo "unknown command: $cmd" >&2
  exit 2
  ;;
esac
