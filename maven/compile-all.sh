#!/bin/bash
# Local check, not run by CI: compiles the whole first-commit tree with stubs/ and a fresh R against the
# build's class path, and prints each file that has errors (javac's messages go to target/compile-all/).
#   maven/compile-all.sh             the whole tree at once: errors per file
#   maven/compile-all.sh --closed    also drops the files with errors, again and again, until the rest
#                                    compiles: prints the files that stay out (the exclusion list)
#   maven/compile-all.sh --update    as --closed, and writes that list into pom.xml
# Needs one `mvn -q generate-sources` first (it unpacks the AARs and lists the class path).
# OUT=dir sets the folder of this run's outputs (default target/compile-all), so that runs side by side keep apart.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${OUT:-target/compile-all}
mkdir -p "$out"
[ -f target/aapt-command.txt ] || mvn -q -B generate-sources
[ -f target/cp.txt ] && [ target/cp.txt -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
cp=$(cat target/cp.txt)
for j in target/aars/*/classes.jar target/aars/*/libs/*.jar; do [ -f "$j" ] && cp=$cp:$j; done

# R from the res/ as it is now, in a folder of this run's own
rm -rf "$out/r" && mkdir -p "$out/r"
eval "$(sed -e "s# -J [^ ]*# -J $out/r#" -e "s# -F [^ ]*# -F $out/res.ap_#" target/aapt-command.txt)" >/dev/null 2>"$out/aapt.log" \
  || { cat "$out/aapt.log"; exit 1; }

find src/main/java -name '*.java' ! -name '*.[0-9].java' | sort > "$out/all.txt"   # not the pieces (A.2.java)
find stubs "$out/r" -name '*.java' | sort > "$out/extra.txt"
cp "$out/all.txt" "$out/set.txt"
round=0
while :; do
  round=$((round + 1))
  rm -rf "$out/classes" && mkdir -p "$out/classes"
  cat "$out/set.txt" "$out/extra.txt" > "$out/files.txt"
  javac -J-Xmx4g --release 8 -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
    -cp "$cp" -d "$out/classes" @"$out/files.txt" > "$out/javac-$round.log" 2>&1 && break
  grep -oE '^(src/main/java|stubs)/[^:]+\.java' "$out/javac-$round.log" | sort -u > "$out/bad-$round.txt"
  echo "round $round: $(grep -cE '^[^ ].*: error:' "$out/javac-$round.log") errors in $(wc -l < "$out/bad-$round.txt") files" >&2
  if [ "${1-}" = "" ]; then cat "$out/bad-$round.txt"; exit 1; fi
  grep -q '^stubs/' "$out/bad-$round.txt" && { echo "stubs/ itself has errors: $out/javac-$round.log" >&2; exit 1; }
  comm -23 "$out/set.txt" "$out/bad-$round.txt" > "$out/set.new" && mv "$out/set.new" "$out/set.txt"
done
comm -23 "$out/all.txt" "$out/set.txt" | sed 's#^src/main/java/##' > "$out/excluded.txt"
echo "compiles: $(wc -l < "$out/set.txt") of $(wc -l < "$out/all.txt") files; out: $(wc -l < "$out/excluded.txt") ($out/excluded.txt)" >&2
if [ "${1-}" = "--update" ]; then
  python3 - "$out/excluded.txt" <<'PY'
import sys, re
ex = [l.strip() for l in open(sys.argv[1]) if l.strip()]
p = open('pom.xml').read()
a = p.index('<!-- begin exclusion list -->') + len('<!-- begin exclusion list -->')
b = p.index('            <!-- end exclusion list -->')
# Maven takes '$$' in a pom for an escaped '$': '??' matches the two characters of the $$ViewInjector names
p = p[:a] + '\n' + ''.join('            <exclude>%s</exclude>\n' % e.replace('$$', '??') for e in ex) + p[b:]
open('pom.xml', 'w').write(p)
PY
fi
