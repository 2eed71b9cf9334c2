#!/usr/bin/env bash
# Quick javac check of a worktree without Maven: compiles every folder the pom does not exclude,
# plus the folders named after the output dir, plus stubs/ and the generated R.
# usage: build/shell-integration/jc.sh <worktree> <outdir> [extra/folder ...]
# Needs one `mvn -B -q -o generate-sources` in the worktree first (unpacks AARs, makes R).
wt=$1; out=$2; shift 2
cd "$wt" || exit 1
[ -f /tmp/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt >/dev/null
ex=$(grep -o '<exclude>[^<]*</exclude>' pom.xml | sed 's/<[^>]*>//g; s|/\*\.java||')
files=$(find src/main/java -name '*.java' | while read f; do d=$(dirname "${f#src/main/java/}"); echo "$ex" | grep -qxF "$d" || echo "$f"; done)
for d in "$@"; do files="$files $(ls src/main/java/$d/*.java)"; done
[ -d stubs ] && files="$files $(find stubs -name '*.java')"
files="$files $(find target/generated-sources/r -name '*.java')"
mkdir -p "$out"
javac -proc:none -Xmaxerrs 2000 -nowarn -encoding UTF-8 -d "$out" -cp "target/classes:$(cat /tmp/cp.txt)" -sourcepath /nonexistent $files 2>&1
