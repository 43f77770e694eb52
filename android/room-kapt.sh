#!/usr/bin/env bash
# Runs Room's annotation processor (room-compiler, through kapt) over the Room database's own files,
# copied to <target>/room-src, and puts the Java it generates beside the app's sources. A build of
# its own (android/room/pom.xml), so that no other source of the app is processed.
# Usage: room-kapt.sh <target dir> <source dir that receives the generated code> offline=<true|false>
set -euo pipefail
target=$1; gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
offline=(); [ "${3:-}" = offline=true ] && offline=(-o)
mvn -B -q "${offline[@]}" -f "$base/android/room/pom.xml" -Dmain.target="$target" generate-sources
cp -r "$target/room/generated-sources/kapt/compile/." "$gen/"
