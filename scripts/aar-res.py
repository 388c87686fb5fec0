"""Rewrites an exploded AAR's res/ for Debian's aapt1: the app's own res is never touched."""
import os, re, shutil, sys

res = sys.argv[1]
if not os.path.isdir(res):
    sys.exit(0)
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

macros = {}
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
for f, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()
for f, t in texts.items():
    o = t
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
    else:
        t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)
