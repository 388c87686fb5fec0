"""Writes the R classes from aapt's full R: the full R (private package), a short R per library
package whose nested classes extend it, and checks the committed app R against the compiled table."""
import os, re, sys

full_dir, gen, full_pkg, committed = sys.argv[1:5]
packages = sorted(set(sys.argv[5:]))
src = open(os.path.join(full_dir, *full_pkg.split('.'), 'R.java')).read()

# ColorStateListItem_android_lStar: aapt1 drops android:lStar; core reads the index of lStar under that name
m = re.search(r'public static int ColorStateListItem_lStar\s*=\s*(\d+);', src)
if m and 'ColorStateListItem_android_lStar' not in src:
    src = src.replace(m.group(0), m.group(0) + '\n        public static int ColorStateListItem_android_lStar = %s;' % m.group(1))
src = src.replace('public static final class', 'public static class')  # the short R classes extend these
out = os.path.join(gen, *full_pkg.split('.'))
os.makedirs(out, exist_ok=True)
open(os.path.join(out, 'R.java'), 'w').write(src)

types = re.findall(r'public static class (\w+) \{', src)
for pkg in packages:
    if pkg == 'com.evlevel.za':
        continue
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join('  public static final class %s extends %s.R.%s {}\n' % (t, full_pkg, t) for t in types)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))

values = {}
for t, block in re.findall(r'public static class (\w+) \{(.*?)\n    \}', src, re.S):
    for name, v in re.findall(r'public static int (\w+)=(0x[0-9a-f]+);', block):
        values[(t, name)] = int(v, 16)
bad = []
kept = open(committed).read()
for t, block in re.findall(r'public static final class (\w+) \{(.*?)private \w+\(\) \{\}', kept, re.S):
    for name, v in re.findall(r'public static int (\w+) = (0x[0-9a-fA-F]+);', block):
        if values.get((t, name)) != int(v, 16):
            bad.append('%s.%s: committed %s, compiled %s' % (t, name, v, hex(values[(t, name)]) if (t, name) in values else 'missing'))
if bad:
    sys.exit('R.java differs from the compiled resources:\n  ' + '\n  '.join(bad))
