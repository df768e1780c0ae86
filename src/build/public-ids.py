#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines and that
the code names by number (app/di/ViewIds.java for ids, app/resources/Strings.java for strings) to
that number, so R and the numbers in the code agree. Run it from the project root after adding
resources."""
import glob, os, re

root = 'src/main'
holders = {'id': root + '/java/app/di/ViewIds.java', 'string': root + '/java/app/resources/Strings.java'}

def numbers(path):
    text = open(path).read()
    found = {}
    for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,})\s*;', text):
        found[name] = int(value, 16) if value.startswith('0x') else int(value)
    return found

defined = {'id': set(), 'string': set()}
items = set()
for path in glob.glob(root + '/res/**/*.xml', recursive=True):
    if path.endswith('public.xml'):
        continue
    text = open(path).read()
    defined['id'].update(re.findall(r'@\+id/(\w+)', text))
    items.update(re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"', text))
    items.update(re.findall(r'<item[^>]*name="(\w+)"[^>]*type="id"', text))
    defined['id'].update(items)
    defined['string'].update(re.findall(r'<string\s+name="(\w+)"', text))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by src/build/public-ids.py: the resources that the code names by number. -->',
         '<resources>']
for kind, path in holders.items():
    values = numbers(path)
    for name in sorted(defined[kind] & set(values)):
        if kind == 'id' and name not in items:
            # aapt takes a public id only when a values file defines it.
            lines.append('    <item type="id" name="%s" />' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, values[name]))
lines.append('</resources>')
open(root + '/res/values/public.xml', 'w').write('\n'.join(lines) + '\n')
print('\n'.join(lines))
