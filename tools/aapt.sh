#!/bin/bash
# Reference (proven here): run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# the AARs to target/aars (compile/runtime scope) and target/test-aars (test scope). It
#  1. unzips every AAR and puts its classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes),
#  2. compiles app res + every AAR's res with aapt2 and links them against Debian's framework-res.apk
#     into target/resources.ap_ and the app's R.java (public.xml pins fixed ids),
#  3. writes, for every AAR package, a small R.java whose fields point at the app R's constants.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar" "$T/generated-sources/r" "$T/flat"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/flat"
RES=(); LIBS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ] && LIBS+=("$pkg=$d/R.txt")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    RES+=(-R "$T/flat/$n.zip")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$T/aar/test-classes.jar"
  unzip -qo "$T/aar/test-classes.jar" -x 'META-INF/*' -d "$T/test-classes"
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link --auto-add-overlay -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${RES[@]}" -R "$T/flat/app.zip" "${ASSETS[@]}" --java "$T/generated-sources/r" --output-text-symbols "$T/aar/R.txt"
for lib in "${LIBS[@]}"; do
  pkg=${lib%%=*}
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" -v app="$APP_PKG" '
    FNR == NR { have[$2 " " $3] = 1; next }
    have[$2 " " $3] && !seen[$2 " " $3]++ {
      f[$2] = f[$2] sprintf("        public static final %s %s = %s.R.%s.%s;\n", $1, $3, app, $2, $3) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in f) printf "    public static final class %s {\n%s    }\n", t, f[t]
          print "}" }' "$T/aar/R.txt" "${lib#*=}" > "$T/generated-sources/r/${pkg//.//}/R.java"
done
rm -rf "$T/aars" "$T/test-aars"
