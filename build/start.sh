#!/usr/bin/env bash
# Starts the program on the device stand-in (stubs/device: MainActivity under Robolectric) and plays the
# steps of the script file given, or of standard input; a second argument names the server stand-in's seed file.
set -euo pipefail
script=${1:+$(realpath "$1")}
seed=$(realpath "${2:-$(dirname "$0")/../stubs/server/seed.json}")
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Dscript="$script" -Dseed="$seed" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" device.Launcher
