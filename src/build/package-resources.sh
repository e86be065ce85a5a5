#!/usr/bin/env bash
# Packages the resources behind R.java's ids. R.java is the ids' only source: each `name = number;`
# of it, initialiser or static-block assignment, becomes a public id of the type whose class it stands
# in, and each drawable gets a blank placeholder (a transparent colour), as its art is missing.
# aapt then packages the manifest, src/main/res and those ids into target/resources.ap_.
set -eu
cd "$(dirname "$0")/../.."
mkdir -p target/generated-res/values
awk '
    /static final class [a-z]+ \{/ { type = $(NF - 1) }
    NF > 2 && $(NF - 1) == "=" {
        name = $(NF - 2); id = $NF; sub(/;$/, "", id)
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id
        if (type == "drawable") printf "    <drawable name=\"%s\">#00000000</drawable>\n", name
    }
    BEGIN { print "<resources>" }
    END { print "</resources>" }
' src/main/java/android/support/v7/e/R.java > target/generated-res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/generated-res \
    -F target/resources.ap_
