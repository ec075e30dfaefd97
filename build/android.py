#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  android.py libs <libs/target>           unpack the fetched AARs, merge their classes into
                                          target/classes (main) and target/test-classes (test)
  android.py res <app dir> <libs/target>  aapt: resource APK + library R classes, the merged
                                          manifest, Robolectric's test_config.properties, and
                                          kapt's view of the Java sources
  android.py dedupe <app dir>             drop kapt's copies of the hand-kept Dagger factories
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Dagger writes a factory for every @Provides method, even where a hand-kept one exists, so kapt
# must not see those (it would fail on the duplicate); javac later compiles the hand-kept ones.
MODULE_FACTORY = re.compile(r'_Provide\w*Factory\.java$')


def merge_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.endswith('/') and not name.startswith('META-INF/MANIFEST'):
                z.extract(name, into)


def libs(target):
    for src, classes in (('aar-main', 'classes'), ('aar-test', 'test-classes')):
        out = os.path.join(target, classes)
        for f in sorted(glob.glob(os.path.join(target, src, '*'))):
            if f.endswith('.jar'):
                merge_jar(f, out)
                continue
            unpacked = os.path.join(target, 'aar', os.path.basename(f)[:-4])
            with zipfile.ZipFile(f) as z:
                z.extractall(unpacked)
            for jar in glob.glob(os.path.join(unpacked, 'classes.jar')) + glob.glob(os.path.join(unpacked, 'libs', '*.jar')):
                merge_jar(jar, out)


def patch_res(src, dst):
    """aapt v1 reads neither <id name=".."/> nor android:lStar (absent from its framework-res)."""
    shutil.copytree(src, dst)
    for f in glob.glob(os.path.join(dst, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name=', '<item type="id" name=', text)
        new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def res(app, libs_target):
    root = os.path.dirname(os.path.abspath(app))
    target = os.path.join(app, 'target')
    gen = os.path.join(target, 'generated-sources', 'r')
    work = os.path.join(target, 'android')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(work)
    manifest = open(os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    packages, res_dirs, activities = [], [os.path.join(root, 'src', 'main', 'res')], []
    for aar in sorted(glob.glob(os.path.join(libs_target, 'aar', '*'))):
        lib_manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', lib_manifest).group(1))
        activities += re.findall(r'<activity\b[^>]*/>|<activity\b.*?</activity>', lib_manifest, re.S)
        if os.path.isdir(os.path.join(aar, 'res')):
            res_dirs.append(os.path.join(work, 'res', os.path.basename(aar)))
            patch_res(os.path.join(aar, 'res'), res_dirs[-1])
    merged = os.path.join(work, 'AndroidManifest.xml')
    open(merged, 'w', encoding='utf-8').write(manifest.replace('</application>', '\n'.join(activities) + '\n</application>'))
    apk = os.path.join(work, 'resources.ap_')
    assets = os.path.join(root, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged, '-A', assets,
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)))]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, 'com', 'renvano', 'teacher', 'R.java'))  # the committed R.java is the app's R
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={merged}\nandroid_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package=com.renvano.teacher\n')
    kapt_src = os.path.join(target, 'kapt-src')
    shutil.rmtree(kapt_src, ignore_errors=True)
    shutil.copytree(os.path.join(root, 'src', 'main', 'java'), kapt_src,
                    ignore=lambda d, names: [n for n in names if MODULE_FACTORY.search(n)])


def dedupe(app):
    java = os.path.join(os.path.dirname(os.path.abspath(app)), 'src', 'main', 'java')
    kapt = os.path.join(app, 'target', 'generated-sources', 'kapt', 'compile')
    for f in glob.glob(os.path.join(kapt, '**', '*.java'), recursive=True):
        if os.path.exists(os.path.join(java, os.path.relpath(f, kapt))):
            os.remove(f)


if __name__ == '__main__':
    {'libs': libs, 'res': res, 'dedupe': dedupe}[sys.argv[1]](*sys.argv[2:])
