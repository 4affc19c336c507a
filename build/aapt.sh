#!/usr/bin/env bash
# Called by the pom (generate-sources). Needs: bash, unzip, aapt, android-framework-res.
#  - unpacks every AAR listed by maven-dependency-plugin (target/aars/{main,test}.path)
#    into target/aars/{main,test}/<name>/
#  - their classes.jar and libs/*.jar -> target/classes (main) or target/test-classes (test)
#  - aapt: R.java for the app package and for every AAR package (--extra-packages),
#    target/resources.ap_ (linked against Debian's API-29 framework-res.apk)
#  - target/assets: src/main/assets plus each src/main/sql/<name>.sql made into <name>.db (sqlite3)
#  - target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
export LC_ALL=C
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
for tool in "$AAPT" unzip sqlite3; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip sqlite3" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Rewrite aapt2-only forms in an unpacked AAR's res/ into what aapt v1 accepts
normalize_res() {
  [ -d "$1/res" ] || return 0
  # qualifier folders for API > 29 (values-v31: @android:color/system_*, android:lStar, ...):
  # aapt v1 links against the API-29 framework only, and those folders only matter on API > 29 devices
  local q v
  if [ "${AAPT_STRIP:-1}" = 1 ]; then
    for q in "$1"/res/*-v[0-9]*; do
      v=${q##*-v}
      case "$v" in *[!0-9]*) continue ;; esac
      [ "$v" -gt 29 ] && rm -rf "$q"
    done
  fi
  # values: <dimen>30%</dimen> -> <item type="dimen" format="fraction">;
  #         short <id name="x"/> -> <item type="id" name="x"/>;
  #         <attr format=".." name="android:x"/> in a styleable -> <attr name="android:x"/>
  find "$1/res" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # framework attributes newer than the API-29 framework-res.apk (android:lStar of core >= 1.7):
  #   in a <declare-styleable>, <attr name="android:X"/> -> <attr name="android_X"/>, so that R still
  #   gets the field Styleable_android_X the library code reads; style items android:X are dropped
  local x
  for x in $(find "$1/res" -path '*/res/values*' -name '*.xml' -exec grep -hoE '(<attr name="android:|<item name="android:)[A-Za-z0-9_]+"' {} + |
             sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$FW_ATTRS"); do
    echo "aapt.sh: $(basename "$1"): framework attribute android:$x is newer than API 29, renamed/dropped" >&2
    find "$1/res" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$x\"[[:space:]]*/>#<attr name=\"android_$x\" format=\"float|integer|reference|color|dimension|boolean|string\"/>#g" \
      -e "/<item name=\"android:$x\">.*<\/item>/d" {} +
  done
  # <macro> (aapt2 only, material >= 1.8): expand @macro/x references, drop the definitions
  if grep -rqs '<macro ' "$1/res"; then
    find "$1/res" -name '*.xml' -print0 | xargs -0 perl -0777 -i -e '
      my %m;
      for my $f (@ARGV) { open(my $h, "<", $f) or die; local $/; my $s = <$h>;
        while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $m{$1} = $2 } }
      for my $f (@ARGV) { open(my $h, "<", $f) or die; local $/; my $s = <$h>; close $h; my $o = $s;
        $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}sg;
        for (1..10) { last unless $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "macro $1 undefined in $f\n"}ge }
        if ($s ne $o) { open(my $w, ">", $f) or die; print $w $s; close $w } }'
  fi
  # layouts etc.: forward references @id/x (aapt2 allows) -> @+id/x
  find "$1/res" -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# unpack: $1 = main|test, $2 = class output dir
unpack() {
  local kind=$1 classes=$2 list="$T/aars/$1.path" aar name dir stamp j
  mkdir -p "$classes" "$T/aars/$kind"
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do   # (nothing below may read stdin)
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aars/$kind/$name"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      normalize_res "$dir"
      touch "$dir/.unpacked"
    fi
    # classes: re-extracted when target/classes was cleaned or the AAR changed
    stamp="$classes/META-INF/aar-stamps/$name"
    if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$classes"
      done
      mkdir -p "${stamp%/*}"; touch "$stamp"
    fi
  done
}
shopt -s nullglob
mkdir -p "$T/aars"
FW_ATTRS="$T/aars/framework-attrs.txt"
if [ ! -s "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK" | grep -oE ' android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$FW_ATTRS"
fi
unpack main "$T/classes"
unpack test "$T/test-classes"

MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aars/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS_DIR="$T/assets"
rm -rf "$ASSETS_DIR"; mkdir -p "$ASSETS_DIR"
[ -d "$BASE/src/main/assets" ] && cp -R "$BASE/src/main/assets/." "$ASSETS_DIR/"
for sql in "$BASE"/src/main/sql/*.sql; do
  sqlite3 "$ASSETS_DIR/$(basename "$sql" .sql).db" < "$sql"
done
ASSETS=(-A "$ASSETS_DIR")
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}"
  -I "$FRAMEWORK" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"}
  -F "$T/resources.ap_")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"
"${CMD[@]}"

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS_DIR
android_custom_package=$APP_PKG
PROPS
