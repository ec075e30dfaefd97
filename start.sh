#!/usr/bin/env bash
# The start command: runs the stand-in servers (stubs/) on 127.0.0.1, then the app itself under
# Robolectric pointed at them (AppTour): it visits the five tabs, saves app/target/tour/*.png and
# prints each tab's texts. The servers stop when it ends.
set -euo pipefail
cd "$(dirname "$0")"
python3 stubs/gateway.py 18080 &
gateway=$!
python3 stubs/chat_completions.py 18081 &
chat=$!
trap 'kill $gateway $chat' EXIT
mvn -B test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false \
  -Dgateway.url=http://127.0.0.1:18080/ -Dzhipu.url=http://127.0.0.1:18081/ "$@" | grep -v '^\[INFO\]'
