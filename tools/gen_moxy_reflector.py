#!/usr/bin/env python3
"""Writes src/main/java/com/arellomobile/mvp/MoxyReflector.java in the form Moxy 1.5.5's processor
writes it, for the $$ViewStateProvider, $$PresentersBinder and $$State classes that build.list puts in
the build. Run from the project root after build.list changes: python3 tools/gen_moxy_reflector.py"""
import os, re
root = 'src/main/java'
pats = []
for l in open('build.list'):
    l = l.strip()
    if l and not l.startswith('#'):
        pats.append(l)
def rx(p):
    return re.compile('^' + re.escape(p).replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '.') + '$')
files = []
for dp, dn, fn in os.walk(root):
    for f in fn:
        files.append(os.path.relpath(os.path.join(dp, f), root))
inb = set()
for p in pats:
    neg = p.startswith('!'); r = rx(p[1:] if neg else p)
    for f in files:
        if r.match(f):
            (inb.discard if neg else inb.add)(f)
inb.discard('com/arellomobile/mvp/MoxyReflector.java')
def cls(f):
    return re.sub(r'\.(java|kt)$', '', f).replace('/', '.')
providers, binders, strategies = [], {}, set()
for f in sorted(inb):
    base = os.path.basename(f)
    text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    # Kotlin files name these classes in backticks inside files of other names
    # (SplashPresenterViewStateProvider.kt holds `SplashPresenter$$ViewStateProvider`).
    pkg = cls(f).rsplit('.', 1)[0]
    names = [pkg + '.' + n for n in re.findall(r'class\s+`(\w+\$\$\w+)`', text)] if f.endswith('.kt') else [cls(f)]
    for name in names:
        if name.endswith('$$ViewStateProvider'):
            providers.append(name)
        elif name.endswith('$$PresentersBinder'):
            binders[name.replace('$$PresentersBinder', '')] = name
        elif name.endswith('$$State'):
            for s in re.findall(r'\b(\w+Strategy)(?:\.class|::class)', text):
                strategies.add(s)
# a provider or binder is registered only with its presenter or view class in the build
built = set(cls(f) for f in inb)
providers = [p for p in providers if p.replace('$$ViewStateProvider', '') in built]
binders = {c: b for c, b in binders.items() if c in built}
# a delegated class also gets the binders of its superclasses that have one
def superclass(c):
    f = c.replace('.', '/')
    for ext in ('.java', '.kt'):
        p = os.path.join(root, f + ext)
        if os.path.exists(p):
            t = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'class\s+' + re.escape(c.split('.')[-1]) + r'\b[^{]*?(?:extends|:)\s*([\w.]+)', t)
            if not m: return None
            s = m.group(1)
            if '.' in s: return s
            imp = re.search(r'import\s+([\w.]+\.' + re.escape(s) + r')\s*;?\n', t)
            return imp.group(1) if imp else c.rsplit('.', 1)[0] + '.' + s
    return None
out = ['package com.arellomobile.mvp;', '', 'import java.util.ArrayList;', 'import java.util.Arrays;', 'import java.util.HashMap;',
       'import java.util.List;', 'import java.util.Map;', '', 'public final class MoxyReflector {',
       '\tprivate static Map<Class<?>, Object> sViewStateProviders;', '\tprivate static Map<Class<?>, List<Object>> sPresenterBinders;',
       '\tprivate static Map<Class<?>, Object> sStrategies;', '', '\tstatic {', '\t\tsViewStateProviders = new HashMap<>();']
for p in providers:
    out.append('\t\tsViewStateProviders.put(%s.class, new %s());' % (p.replace('$$ViewStateProvider', ''), p))
out += ['', '\t\tsPresenterBinders = new HashMap<>();']
for c in sorted(binders):
    chain, s, seen = [binders[c]], superclass(c), set()
    while s and s not in seen:
        seen.add(s)
        if s in binders: chain.append(binders[s])
        s = superclass(s)
    out.append('\t\tsPresenterBinders.put(%s.class, Arrays.<Object>asList(%s));' % (c, ', '.join('new %s()' % b for b in chain)))
out += ['', '\t\tsStrategies = new HashMap<>();']
for s in sorted(strategies):
    out.append('\t\tsStrategies.put(com.arellomobile.mvp.viewstate.strategy.%s.class, new com.arellomobile.mvp.viewstate.strategy.%s());' % (s, s))
out += ['\t}', '', '\tpublic static Object getViewState(Class<?> presenterClass) {',
        '\t\tViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);',
        '\t\tif (viewStateProvider == null) {', '\t\t\treturn null;', '\t\t}', '', '\t\treturn viewStateProvider.getViewState();', '\t}', '',
        '\tpublic static List<Object> getPresenterBinders(Class<?> delegated) {', '\t\treturn sPresenterBinders.get(delegated);', '\t}', '',
        '\tpublic static Object getStrategy(Class<?> strategyClass) {', '\t\treturn sStrategies.get(strategyClass);', '\t}', '}', '']
os.makedirs(os.path.join(root, 'com/arellomobile/mvp'), exist_ok=True)
open(os.path.join(root, 'com/arellomobile/mvp/MoxyReflector.java'), 'w').write('\n'.join(out))
print('MoxyReflector: %d view state providers, %d binders, %d strategies' % (len(providers), len(binders), len(strategies)))
