#!/usr/bin/env bash
# Starts the app on the device stand-in (standin.device.Device, Robolectric as the host) with the
# carrier's server stand-in in the same process. Commands on standard input, one a line
# (tap <id>, type <id> <text>, item <list id> <position>, swipe <id> <dx> <dy>, back, wait <seconds>,
# shot <file.png>, pick <image file>, scan <text>, contact <number> [<number> ...],
# location <lat> <lon>, launch, quit; <id>#<n> is the n-th view with that id, from 0); the screen is
# printed after each.
# Usage: scripts/start.sh [-o]   (-o: build offline)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never "$@" compile >&2
aars=$(find target/aars -name classes.jar -o -path '*/libs/*.jar' | tr '\n' ':')
jars=$(tr ':' '\n' < target/classpath.txt | grep -v '\.aar$' | tr '\n' ':')
exec java -cp "target/classes:target/test-classes:${aars}${jars}" \
    -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true \
    --add-opens java.base/java.io=ALL-UNNAMED \
    standin.device.Device
