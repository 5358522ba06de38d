#!/bin/bash
# Makes the stand-in server's key pair (stubs/server) before the tests run, so that javax.net.ssl.trustStore names
# an existing file for every test, also those that build the app's HTTP client before any stand-in starts.
# usage: standin-keystore.sh KEYSTORE SETTINGS_FILE
set -euo pipefail
ks=$1; settings=$2
[ -f "$ks" ] && exit 0
mkdir -p "$(dirname "$ks")"
prop() { sed -n "s/^$1=//p" "$settings" | tail -1; }
san=$(prop standin.hosts | tr ',' '\n' | sed '/^$/d; s/^/dns:/' | paste -sd,)
pass=$(prop javax.net.ssl.trustStorePassword)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$ks" -storepass "$pass" -keypass "$pass" >/dev/null
