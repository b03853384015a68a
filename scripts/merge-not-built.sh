#!/bin/bash
# git merge driver for not-built.txt (see .gitattributes): a line stays where both sides keep it,
# and a line that either side added stays too. Arguments: base, ours (result), theirs.
export LC_ALL=C
base=$(sort -u "$1"); ours=$(sort -u "$2"); theirs=$(sort -u "$3")
{ comm -12 <(echo "$ours") <(echo "$theirs")
  comm -23 <(echo "$ours") <(echo "$base")
  comm -23 <(echo "$theirs") <(echo "$base"); } | grep -v '^$' | sort -u > "$2.tmp" && mv "$2.tmp" "$2"
