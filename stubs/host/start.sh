#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric (apphost.AppLauncher) with the
# server stand-in; commands come from standard input, typed or piped.
set -e
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 \
  -Dapp.screenshot=target/screenshots/app.png \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" apphost.AppLauncher
