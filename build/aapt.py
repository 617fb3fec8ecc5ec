#!/usr/bin/env python3
"""Run by Maven in generate-sources: puts the AARs' classes on the class paths, compiles the
resources with Debian's aapt (ids kept as R.java gives them) and writes Robolectric's config."""
import io, os, re, shutil, subprocess, zipfile

T = 'target'
R_JAVA = 'src/main/java/com/example/actionrecorder/R.java'
MANIFEST = 'src/main/AndroidManifest.xml'
GEN_RES, GEN_SRC = T + '/generated-res', T + '/generated-sources/aapt'
APK = os.path.abspath(T + '/resources.ap_')


def write_ids():
    """values/public.xml and values/ids.xml from R.java, so that R.java stays the one place."""
    publics, ids, kind = [], [], None
    for line in open(R_JAVA):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
        m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m:
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            publics.append(f'    <public type="{kind}" name="{name}" id="{m.group(2)}"/>')
            if kind == 'id':
                ids.append(f'    <item type="id" name="{name}"/>')
    os.makedirs(GEN_RES + '/values', exist_ok=True)
    for file, lines in (('public.xml', publics), ('ids.xml', ids)):
        with open(f'{GEN_RES}/values/{file}', 'w') as out:
            out.write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def unpack_aars():
    """Each AAR's classes.jar into target/classes (test-only AARs: test-classes); its res/ kept."""
    res_dirs, packages = [], []
    for scope, classes in (('main', T + '/classes'), ('test', T + '/test-classes')):
        folder = f'{T}/aar/{scope}'
        for name in sorted(os.listdir(folder)):
            if scope == 'test' and os.path.exists(f'{T}/aar/main/{name}'):
                continue
            with zipfile.ZipFile(f'{folder}/{name}') as aar:
                names = aar.namelist()
                if 'classes.jar' in names:
                    zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))).extractall(classes)
                if scope == 'main' and any(n.startswith('res/') for n in names):
                    dest = f'{T}/aar-res/{name}'
                    aar.extractall(dest, [n for n in names if n.startswith('res/')])
                    res_dirs.append(dest + '/res')
                    manifest = aar.read('AndroidManifest.xml').decode()
                    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


write_ids()
res_dirs, packages = unpack_aars()
shutil.rmtree(GEN_SRC, ignore_errors=True)
os.makedirs(GEN_SRC)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', GEN_RES, '-S', 'src/main/res']
for folder in res_dirs:
    command += ['-S', folder]
subprocess.run(command + ['--extra-packages', ':'.join(packages), '-J', GEN_SRC, '-F', APK], check=True)
os.remove(GEN_SRC + '/com/example/actionrecorder/R.java')
config = T + '/test-classes/com/android/tools'
os.makedirs(config, exist_ok=True)
with open(config + '/test_config.properties', 'w') as out:
    out.write(f'android_resource_apk={APK}\nandroid_merged_manifest={os.path.abspath(MANIFEST)}\n')
