#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

- unpacks the AARs Maven resolved (dependency:list output): classes.jar and libs/*.jar
  go to target/classes (test-scope AARs to target/test-classes);
- copies each AAR's res/ and patches what Debian's aapt v1 rejects;
- builds a tiny extra `android` package with the API-31+ names framework-res (API 29) lacks;
- pins the ids of src/main/java/<app>/R.java through a generated public.xml;
- runs one `aapt package` and checks the table against R.java;
- writes the library R classes (one full copy, the other packages extend it);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import argparse
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

p = argparse.ArgumentParser()
p.add_argument('--target', required=True)
p.add_argument('--deps', required=True, help='output of dependency:list with absolute file names')
p.add_argument('--manifest', required=True)
p.add_argument('--res', required=True)
p.add_argument('--assets', required=True)
p.add_argument('--rjava', required=True, help='the fixed R.java of the app')
p.add_argument('--package', required=True)
p.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
p.add_argument('--aapt', default='aapt')
p.add_argument('--javap', default='javap')
args = p.parse_args()

T = args.target
AAR_DIR = os.path.join(T, 'aar')
GEN_RES = os.path.join(T, 'generated-res')
MINI = os.path.join(T, 'android-mini')
RAW_R = os.path.join(T, 'generated-sources', 'r-raw')
R_OUT = os.path.join(T, 'generated-sources', 'r')
AP = os.path.join(T, 'resources.ap_')
CLASSES = os.path.join(T, 'classes')
TEST_CLASSES = os.path.join(T, 'test-classes')


def log(*a):
    print('[android-res]', *a, flush=True)


def fail(msg):
    print('[android-res] ERROR: ' + msg, file=sys.stderr, flush=True)
    sys.exit(1)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# ---------------------------------------------------------------- dependencies
deps = []  # (group, artifact, type, version, scope, path)
for line in read(args.deps).splitlines():
    line = line.strip().split(' -- ')[0].strip()
    m = re.match(r'^([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-]+):(compile|provided|runtime|test|system):(/.+)$', line)
    if m:
        deps.append(m.groups())
aars = [d for d in deps if d[2] == 'aar']
android_all = next((d[5] for d in deps if d[1] == 'android-all'), None)
if not aars:
    fail('no AAR in ' + args.deps)


def tree_stamp(paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            with open(top, 'rb') as f:
                h.update(top.encode() + hashlib.sha1(f.read()).digest())
            continue
        for root, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                fp = os.path.join(root, f)
                st = os.stat(fp)
                h.update(f'{fp}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


stamp_file = os.path.join(T, 'android-res.stamp')
stamp = tree_stamp([args.deps, args.manifest, args.res, args.assets, args.rjava, os.path.abspath(__file__)])
outputs = [AP, R_OUT, os.path.join(TEST_CLASSES, 'com/android/tools/test_config.properties')]
if os.path.exists(stamp_file) and read(stamp_file) == stamp and all(os.path.exists(o) for o in outputs) \
        and os.path.exists(os.path.join(CLASSES, '.aar-classes')) and os.path.exists(os.path.join(TEST_CLASSES, '.aar-classes')):
    log('resources up to date')
    sys.exit(0)
if os.path.exists(stamp_file):
    os.remove(stamp_file)


# ---------------------------------------------------------------- unpack AARs
def keep_class_entry(name):
    if name.endswith('/'):
        return False
    if name.startswith('META-INF/'):
        return name.endswith('.kotlin_module') or name.startswith('META-INF/services/')
    return not name.endswith('module-info.class')


def unzip_classes(jar_bytes_or_path, dest):
    import io
    src = io.BytesIO(jar_bytes_or_path) if isinstance(jar_bytes_or_path, bytes) else jar_bytes_or_path
    with zipfile.ZipFile(src) as z:
        for info in z.infolist():
            if keep_class_entry(info.filename):
                z.extract(info, dest)


libs = []  # dicts: key, group, artifact, version, res, package, pom
for g, a, _, v, scope, path in aars:
    dest_classes = TEST_CLASSES if scope == 'test' else CLASSES
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            unzip_classes(z.read('classes.jar'), dest_classes)
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unzip_classes(z.read(n), dest_classes)
        if scope == 'test':
            continue
        key = f'{g}.{a}-{v}'
        out = os.path.join(AAR_DIR, key)
        if os.path.exists(out):
            shutil.rmtree(out)
        os.makedirs(out)
        package = None
        if 'AndroidManifest.xml' in names:
            man = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', man, re.S).group(1)
        res_names = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in res_names:
            z.extract(n, out)
        libs.append({'key': key, 'group': g, 'artifact': a, 'version': v, 'package': package,
                     'res': os.path.join(out, 'res') if res_names else None,
                     'pom': os.path.splitext(path)[0] + '.pom'})
for d in (CLASSES, TEST_CLASSES):
    os.makedirs(d, exist_ok=True)
    write(os.path.join(d, '.aar-classes'), 'classes of the AARs are unpacked here by build/android_res.py\n')
log(f'unpacked {len(aars)} AARs')

# order: dependents first (the first -S wins in aapt v1)
by_ga = {(l['group'], l['artifact']): l for l in libs}
edges = {}
for l in libs:
    ds = []
    if os.path.exists(l['pom']):
        pom = read(l['pom'])
        for dm in re.finditer(r'<dependency>(.*?)</dependency>', pom, re.S):
            gm = re.search(r'<groupId>\s*([^<\s]+)', dm.group(1))
            am = re.search(r'<artifactId>\s*([^<\s]+)', dm.group(1))
            if gm and am and (gm.group(1), am.group(1)) in by_ga:
                ds.append((gm.group(1), am.group(1)))
    edges[(l['group'], l['artifact'])] = sorted(set(ds))
order, state = [], {}


def visit(ga):
    if state.get(ga) == 2:
        return
    if state.get(ga) == 1:
        return  # cycle: ignore
    state[ga] = 1
    for d in edges[ga]:
        visit(d)
    state[ga] = 2
    order.append(ga)


for ga in sorted(edges):
    visit(ga)
order.reverse()  # dependents before their dependencies
libs = [by_ga[ga] for ga in order]
res_libs = [l for l in libs if l['res']]


# ---------------------------------------------------------------- patch AAR res
def res_files(top):
    for root, dirs, files in os.walk(top):
        dirs.sort()
        for f in sorted(files):
            yield os.path.join(root, f)


macros = {}
for l in res_libs:
    for f in res_files(l['res']):
        if os.path.basename(os.path.dirname(f)).startswith('values') and f.endswith('.xml'):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', read(f), re.S):
                macros[m.group(1)] = m.group(2).strip()


def expand_macros(text):
    for _ in range(10):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_styleable(m):
    head, body, tail = m.group(1), m.group(2), m.group(3)
    seen = set()

    def one_attr(am):
        s = am.group(0)
        nm = re.search(r'\bname="([^"]+)"', s).group(1)
        if nm in seen:
            return ''
        seen.add(nm)
        if nm.startswith('android:'):
            s = re.sub(r'\s+format="[^"]*"', '', s)
        return s
    body = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', one_attr, body, flags=re.S)
    return head + body + tail


def patch_values(text):
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = expand_macros(text)
    text = re.sub(r'<id(\s[^>]*?)/>', r'<item type="id"\1/>', text)
    text = re.sub(r'<id(\s[^>]*?)>(.*?)</id>', r'<item type="id"\1>\2</item>', text, flags=re.S)
    text = re.sub(r'<dimen(\s[^>]*)>(\s*-?[\d.]+%p?\s*)</dimen>', r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    return text


for l in res_libs:
    for f in res_files(l['res']):
        if not f.endswith('.xml'):
            continue
        text = read(f)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = patch_values(text)
        else:
            new = expand_macros(text)
        if new != text:
            write(f, new)

res_dirs = [args.res] if os.path.isdir(args.res) else []
all_res = res_dirs + [l['res'] for l in res_libs]

# ---------------------------------------------------------------- index of names
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'fraction': 'fraction', 'plurals': 'plurals',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable',
              'declare-styleable': None, 'public': None, 'eat-comment': None, 'skip': None}
names = {}   # type -> set(real names)
ids_plus = set()
android_refs = set()  # (type, name)


def add_name(t, n):
    names.setdefault(t, set()).add(n)


for top in all_res:
    for f in res_files(top):
        d = os.path.basename(os.path.dirname(f))
        rtype = d.split('-')[0]
        if rtype == 'values':
            if not f.endswith('.xml'):
                continue
            text = read(f)
            for m in re.finditer(r'<([\w\-]+)\s([^>]*)>', text):
                tag, attrs = m.groups()
                nmm = re.search(r'\bname="([^"]+)"', attrs)
                if not nmm:
                    continue
                nm = nmm.group(1)
                if tag == 'item':
                    tm = re.search(r'\btype="([^"]+)"', attrs)
                    if tm:
                        add_name(tm.group(1), nm)
                elif tag in VALUE_TAGS:
                    if VALUE_TAGS[tag]:
                        if tag == 'attr' and nm.startswith('android:'):
                            continue
                        add_name(VALUE_TAGS[tag], nm)
        else:
            base = os.path.basename(f)
            if base.startswith('.'):
                continue
            base = base.split('.')[0]
            add_name(rtype, base)
            if not f.endswith('.xml'):
                continue
            text = read(f)
        ids_plus.update(re.findall(r'@\+id/([\w.]+)', text))
        for m in re.finditer(r'([@?])android:(?:(\w+)/)?([\w.]+)', text):
            kind, t, n = m.groups()
            android_refs.add((t or ('attr' if kind == '?' else 'unknown'), n))
        for n in re.findall(r'\sandroid:([\w]+)\s*=', text):
            android_refs.add(('attr', n))
        for n in re.findall(r'<(?:item|attr)\s+name="android:([\w]+)"', text):
            android_refs.add(('attr', n))
for i in ids_plus:
    add_name('id', i)

# ---------------------------------------------------------------- mini `android` package
fw_dump = subprocess.run([args.aapt, 'dump', 'resources', args.framework], capture_output=True, text=True).stdout
fw_names = set(re.findall(r'spec resource 0x01\w{6} android:(\w+)/([\w.]+):', fw_dump))


def android_all_ids(cls):
    if not android_all:
        return {}
    out = subprocess.run([args.javap, '-constants', '-cp', android_all, 'android.R$' + cls],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out)}


missing = sorted((t, n) for t, n in android_refs if t != 'unknown' and (t, n) not in fw_names)
mini_entries = []
if missing:
    ids_by_type = {}
    for t, n in missing:
        if t not in ids_by_type:
            ids_by_type[t] = android_all_ids(t)
        if n in ids_by_type[t]:
            mini_entries.append((t, n, ids_by_type[t][n]))
        else:
            log(f'warning: android:{t}/{n} is neither in framework-res nor in android-all')
ATTR_FORMATS = {'lStar': 'float'}
include_args = []
if mini_entries:
    if os.path.exists(MINI):
        shutil.rmtree(MINI)
    body = []
    for t, n, i in mini_entries:
        if t == 'attr':
            body.append(f'  <attr name="{n}" format="{ATTR_FORMATS.get(n, "reference|color|dimension|float|integer|boolean|string|fraction")}"/>')
        elif t == 'color':
            body.append(f'  <color name="{n}">#ff808080</color>')
        elif t == 'dimen':
            body.append(f'  <dimen name="{n}">0dp</dimen>')
        elif t == 'string':
            body.append(f'  <string name="{n}">{n}</string>')
        else:
            body.append(f'  <item type="{t}" name="{n}"/>')
        body.append(f'  <public type="{t}" name="{n}" id="0x{i:08x}"/>')
    write(os.path.join(MINI, 'res', 'values', 'values.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    write(os.path.join(MINI, 'AndroidManifest.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    r = subprocess.run([args.aapt, 'package', '-f', '-x', '-M', os.path.join(MINI, 'AndroidManifest.xml'),
                        '-S', os.path.join(MINI, 'res'), '-F', os.path.join(MINI, 'android-mini.apk')],
                       capture_output=True, text=True)
    if r.returncode != 0:
        fail('building the mini android package failed:\n' + r.stdout + r.stderr)
    include_args += ['-I', os.path.join(MINI, 'android-mini.apk')]
    log(f'{len(mini_entries)} names newer than framework-res in an extra android package: '
        + ', '.join(f'{t}/{n}' for t, n, _ in mini_entries[:3]) + ', ...')
include_args += ['-I', args.framework]

# ---------------------------------------------------------------- public.xml from R.java
rfields = []  # (type, field, id)
cur = None
for line in read(args.rjava).splitlines():
    m = re.search(r'\bclass\s+(\w+)', line)
    if m:
        cur = m.group(1)
        continue
    m = re.search(r'public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', line)
    if m and cur and cur not in ('R', 'styleable'):
        rfields.append((cur, m.group(1), int(m.group(2), 0) & 0xffffffff))
norm = {t: {n.replace('.', '_'): n for n in ns} for t, ns in names.items()}
public, absent = [], []
app_types = {}
for t, f, i in rfields:
    app_types.setdefault(t, (i >> 16) & 0xff)
    real = norm.get(t, {}).get(f)
    if real is None:
        absent.append(f'{t}/{f}')
        continue
    public.append((t, real, i))
for t, slot in app_types.items():
    bad = [f for tt, f, i in rfields if tt == t and (i >> 16) & 0xff != slot]
    if bad:
        fail(f'R.java: {t} fields with another type id: {bad[:5]}')
used_slots = set(app_types.values())
free_slots = [s for s in range(2, 0x80) if s not in used_slots]
pins = []
for t in sorted(names):
    if t in app_types or not names[t]:
        continue
    slot = free_slots.pop(0)
    pins.append((t, sorted(names[t])[0], (0x7f << 24) | (slot << 16)))
if os.path.exists(GEN_RES):
    shutil.rmtree(GEN_RES)
esc = lambda s: s.replace('&', '&amp;').replace('"', '&quot;')
write(os.path.join(GEN_RES, 'values', 'public.xml'),
      '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
      + ''.join(f'  <public type="{t}" name="{esc(n)}" id="0x{i:08x}"/>\n' for t, n, i in public + pins)
      + '</resources>\n')
write(os.path.join(GEN_RES, 'values', 'ids.xml'),
      '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
      + ''.join(f'  <item type="id" name="{n}"/>\n' for n in sorted(ids_plus))
      + '</resources>\n')
if pins:
    log('library-only types pinned: ' + ', '.join(f'{t}=0x{(i >> 16) & 0xff:02x}' for t, _, i in pins))

# ---------------------------------------------------------------- aapt
if os.path.exists(RAW_R):
    shutil.rmtree(RAW_R)
os.makedirs(RAW_R)
base_pkg = sorted(l['package'] for l in libs if l['package'])[0]
cmd = [args.aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', args.manifest, '-F', AP,
       '-J', RAW_R, '--custom-package', base_pkg] + include_args + ['-S', GEN_RES]
for d in all_res:
    cmd += ['-S', d]
if os.path.isdir(args.assets):
    cmd += ['-A', args.assets]
log(f'aapt package: {len(res_libs)} library res dirs')
r = subprocess.run(cmd, capture_output=True, text=True)
out = '\n'.join(l for l in (r.stdout + r.stderr).splitlines()
                if 'entry count inconsistent' not in l and not l.strip().startswith('(skipping')
                and 'is beyond type entryCount' not in l
                and l.strip())
if r.returncode != 0:
    fail('aapt package failed:\n' + out + '\ncommand: ' + ' '.join(cmd))
if out.strip():
    print(out, flush=True)

# ---------------------------------------------------------------- check against R.java
dump = subprocess.run([args.aapt, 'dump', 'resources', AP], capture_output=True, text=True).stdout
table = {}
for m in re.finditer(r'spec resource 0x(7f\w{6}) [\w.]+:(\w+)/([\w.]+):', dump):
    table[(m.group(2), m.group(3).replace('.', '_'))] = int(m.group(1), 16)
problems = []
for t, f, i in rfields:
    got = table.get((t, f))
    if got is None:
        problems.append(f'  {t}/{f} (0x{i:08x}): no such resource')
    elif got != i:
        problems.append(f'  {t}/{f}: R.java 0x{i:08x}, table 0x{got:08x}')
if problems:
    fail(f'{len(problems)} of {len(rfields)} R.java fields disagree with the resource table:\n' + '\n'.join(problems))
log(f'all {len(rfields)} R.java ids match the resource table')

# ---------------------------------------------------------------- library R classes
if os.path.exists(R_OUT):
    shutil.rmtree(R_OUT)
full = os.path.join(RAW_R, *base_pkg.split('.'), 'R.java')
text = read(full)
text = re.sub(r'\bpublic final class R\b', 'public class R', text)
text = re.sub(r'\bpublic static final class\b', 'public static class', text)
text = re.sub(r'\bpublic static final int\b', 'public static int', text)
write(os.path.join(R_OUT, *base_pkg.split('.'), 'R.java'), text)
nested = re.findall(r'public static class (\w+)', text)
for pkg in sorted({l['package'] for l in libs if l['package']} - {base_pkg, args.package}):
    body = ''.join(f'    public static class {n} extends {base_pkg}.R.{n} {{\n    }}\n' for n in nested)
    write(os.path.join(R_OUT, *pkg.split('.'), 'R.java'),
          f'package {pkg};\n\npublic class R extends {base_pkg}.R {{\n{body}}}\n')
shutil.rmtree(RAW_R)

# ---------------------------------------------------------------- Robolectric config
props = [f'android_resource_apk={AP}', f'android_merged_manifest={os.path.abspath(args.manifest)}',
         f'android_custom_package={args.package}']
if os.path.isdir(args.assets):
    props.append(f'android_merged_assets={os.path.abspath(args.assets)}')
write(os.path.join(TEST_CLASSES, 'com', 'android', 'tools', 'test_config.properties'), '\n'.join(props) + '\n')
write(stamp_file, stamp)
log('resources.ap_ written')
