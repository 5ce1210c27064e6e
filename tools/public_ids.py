#!/usr/bin/env python3
"""Writes target/generated-res/values/public.xml, so that every resource that src/main/res
declares keeps the id that ResourceIds.java (the app's resource table) gives it, and ids.xml
beside it, which declares the view ids that layouts and menus make with @+id/ so that those
ids can be fixed too. The build runs it before aapt, from the project's root."""
import glob, os, re, sys
import xml.etree.ElementTree as ET

RES = "src/main/res"
OUT = (sys.argv[1] if len(sys.argv) > 1 else "target/generated-res") + "/values"
TABLE = "src/main/java/com/galledex/hackbuteer/ResourceIds.java"
TYPES = {1: "attr", 2: "drawable", 3: "mipmap", 4: "layout", 5: "anim", 6: "xml", 7: "raw",
         8: "array", 9: "dimen", 10: "string", 11: "style", 12: "color", 13: "integer",
         14: "menu", 15: "id"}

table = {}
for name, value in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(TABLE).read()):
    value = int(value, 0)
    if value >> 24 == 0x7f:
        table[(TYPES[(value >> 16) & 0xff], name)] = value

declared, ids = set(), set()
for path in sorted(glob.glob(RES + "/*/*")):
    folder, file = path.split("/")[-2:]
    kind = folder.split("-")[0]
    if kind == "values":
        for el in ET.parse(path).getroot():
            tag = el.get("type") if el.tag == "item" else el.tag
            tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
            if tag == "declare-styleable":
                declared.update(("attr", a.get("name")) for a in el if a.tag == "attr" and ":" not in a.get("name"))
            elif el.get("name"):
                declared.add((tag, el.get("name")))
    else:
        declared.add((kind, file.split(".")[0]))
        if file.endswith(".xml"):
            ids.update(re.findall(r'"@\+id/(\w+)"', open(path).read()))

os.makedirs(OUT, exist_ok=True)
with open(OUT + "/ids.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines('    <item type="id" name="%s" />\n' % i for i in sorted(ids))
    out.write("</resources>\n")
declared.update(("id", i) for i in ids)

with open(OUT + "/public.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(declared):
        value = table.get((kind, name.replace(".", "_")))
        if value is not None:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
    out.write("</resources>\n")
