#!/usr/bin/env bash
# Starts the app under Robolectric against the stub server and prints what the screen shows.
# Usage: bash start.sh [ActivityName]   (default: MainActivity)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.activity="${1:-MainActivity}"
