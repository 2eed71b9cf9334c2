#!/bin/bash
# Finds the largest set of excluded folders that compiles together with the build (greedy removal of failing ones).
cd .
S=$(grep -o '<exclude>[^<]*' pom.xml | sed 's/<exclude>//; s|/\*.java||' | while read d; do ls src/main/java/$d/*.java >/dev/null 2>&1 && echo $d; done)
for i in 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15; do
  rm -rf /tmp/jc-greedy
  build/shell-integration/jc.sh . /tmp/jc-greedy $S > /tmp/jc-greedy.log 2>&1
  BAD=$(grep 'error:' /tmp/jc-greedy.log | grep -v 'PinningTrustManager' | sed 's/:[0-9]*: error.*//; s|src/main/java/||; s|/[^/]*$||' | sort -u)
  n=$(grep -c 'error:' /tmp/jc-greedy.log)
  echo "round $i: $(echo $S | wc -w) folders, $n errors, failing: $(echo $BAD | wc -w)" >&2
  [ -z "$BAD" ] && break
  S=$(for d in $S; do echo "$BAD" | grep -qxF "$d" || echo $d; done)
done
echo $S
