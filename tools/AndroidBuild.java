/*
 * A command-line build helper: main reads the command word, turns the remaining --key value pairs
 * into a map of lists, and hands it to one of four independent steps that share only the option
 * and file helpers below. unpack-aars unzips libraries, patches their values XML and fills a
 * static set of enum and flag attr names that persists across every AAR of the run, so the order
 * of the classpath list decides which copy of a repeated attr survives. framework-res is a pure
 * byte transform: convertTable walks top-level chunks, convertPackage walks each package's chunks
 * and convertType re-encodes each type chunk, each rebuilding its own header size after its
 * children change. link-resources reads directories laid out as unpack-aars leaves them plus a
 * framework APK, runs aapt once and turns its R.txt into R classes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build, run by exec-maven-plugin as a single-file Java program
 * (java tools/AndroidBuild.java <command> ...):
 *
 *   unpack-aars    --list <file from dependency:build-classpath> --repo <local repo> --out <dir> --classes <dir>
 *                  [--skip-present <dir>]...
 *       unzips every AAR into <out>/<group path>/<artifact>/<version>/ and merges each classes.jar and
 *       libs/*.jar into <classes>; AARs already unpacked under a --skip-present dir are left out. Rewrites
 *       what only aapt2 understands in the unpacked res/ so that Debian's aapt (v1) links it: <id name>
 *       becomes <item type="id">, <macro>s are inlined, repeated attrs in a declare-styleable are dropped.
 *
 *   framework-res  --android-all <android-all.jar> --out <framework-res.apk>
 *       rewrites the framework resource table of Robolectric's android-all jar (API 34+ format: compact
 *       entries, 16-bit offsets, sparse types, staged aliases) into the dense format that Debian's aapt
 *       (Android 10's) reads, so that resources can be linked against the same SDK the tests run on.
 *
 *   link-resources --aapt <aapt> --framework <apk> --manifest <AndroidManifest.xml> --res <dir>...
 *                  --aar-dir <dir>... --gen <dir> --apk <file> --symbols <dir> [--extra-packages a:b]
 *                  [--assets <dir>]... --merged-assets <dir> [--min-sdk N] [--target-sdk N]
 *       runs aapt package once over the app's res/ dirs and the res/ of every unpacked AAR (app first: it
 *       overrides libraries) into the resource APK that Robolectric's binary mode reads, plus R.txt; then
 *       writes R.java from R.txt: every symbol, final, for the manifest package and the --extra-packages;
 *       for the package of every AAR that has resources, the symbols its own R.txt names, non-final.
 *       Also merges assets (app first) and pre-declares every @+id (aapt v1 rejects forward references).
 *
 *   stage-sources  --list <build.list> --src <dir> --out <dir>
 *       copies the source files that the list names into <out> (emptied first), so that the compilers see
 *       only what is in the build. A line is a path under <src> or a glob (*, **, ?); a line that starts
 *       with "!" takes the files it matches out again; "#" starts a comment.
 */
public class AndroidBuild {

    /**
     * Options are parsed from index 1 on, so the command word is never taken as an option; with no
     * arguments at all, args[0] throws before any step runs.
     */
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> o = options(args);
        switch (args[0]) {
            case "unpack-aars" -> unpackAars(o);
            case "framework-res" -> frameworkRes(Paths.get(one(o, "android-all")), Paths.get(one(o, "out")));
            case "link-resources" -> linkResources(o);
            case "stage-sources" -> stageSources(Paths.get(one(o, "list")), Paths.get(one(o, "src")), Paths.get(one(o, "out")));
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    /**
     * Each --key takes the next argument as its value unless that one also starts with "--", in
     * which case the key gets "true"; repeated keys collect in order. Example: --res a --res b
     * --verbose --min-sdk 21 gives res=[a, b], verbose=[true], min-sdk=[21]. So a value can never
     * begin with "--", and a bare word where a key is expected throws.
     */
    static Map<String, List<String>> options(String[] args) {
        Map<String, List<String>> o = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("expected --option: " + args[i]);
            String key = args[i].substring(2);
            String val = i + 1 < args.length && !args[i + 1].startsWith("--") ? args[++i] : "true";
            o.computeIfAbsent(key, k -> new ArrayList<>()).add(val);
        }
        return o;
    }

    /**
     * For options that must appear exactly once: absent or repeated both throw, so --out x --out y
     * is an error rather than a silent choice.
     */
    static String one(Map<String, List<String>> o, String key) {
        List<String> v = o.get(key);
        if (v == null || v.size() != 1) throw new IllegalArgumentException("need exactly one --" + key);
        return v.get(0);
    }

    /**
     * Unlike one, a repeated option is allowed and the last value wins: --aapt a --aapt b gives b;
     * an absent option gives dflt.
     */
    static String opt(Map<String, List<String>> o, String key, String dflt) {
        List<String> v = o.get(key);
        return v == null ? dflt : v.get(v.size() - 1);
    }

    // ------------------------------------------------------------------------------------------ unpack-aars

    static void unpackAars(Map<String, List<String>> o) throws IOException {
        // Absolute and normalized, as each AAR path is below, so startsWith compares like with
        // like.
        Path repo = Paths.get(one(o, "repo")).toAbsolutePath().normalize();
        Path out = Paths.get(one(o, "out")), classes = Paths.get(one(o, "classes"));
        List<Path> skip = o.getOrDefault("skip-present", List.of()).stream().map(Paths::get).toList();
        // Trimmed so a trailing newline adds no empty entry; an empty file gives no entries at
        // all.
        String list = Files.readString(Paths.get(one(o, "list"))).trim();
        int unpacked = 0, skipped = 0;
        Files.createDirectories(classes);
        // The list is one classpath string, split on File.pathSeparator (':' or ';' by platform);
        // plain jars on it are passed over just below.
        for (String entry : list.isEmpty() ? new String[0] : list.split(Pattern.quote(File.pathSeparator))) {
            Path aar = Paths.get(entry.trim()).toAbsolutePath().normalize();
            if (!aar.toString().endsWith(".aar")) continue;
            // Output subdirectory: inside the local repo it is the AAR's folder relative to the
            // repo, e.g. <repo>/g/a/1.0/a-1.0.aar gives g/a/1.0; outside it, the file name without
            // .aar, e.g. lib.aar gives lib.
            Path rel = aar.startsWith(repo) ? repo.relativize(aar.getParent())
                    : Paths.get(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // An AAR counts as provided when that same relative directory exists under any
            // --skip-present dir; it is then neither unpacked, sanitized nor merged into classes.
            if (skip.stream().anyMatch(s -> Files.isDirectory(s.resolve(rel)))) { skipped++; continue; }
            Path dir = out.resolve(rel);
            // No filter and no prior cleanup: files from an earlier run are overwritten, but files
            // no longer in the AAR stay.
            unzip(aar, dir, null);
            // Runs before the next AAR is unpacked, which matters because sanitizeRes adds to
            // ENUM_ATTRS_SEEN.
            if (Files.isDirectory(dir.resolve("res"))) sanitizeRes(dir.resolve("res"));
            try (Stream<Path> s = Files.walk(dir)) {
                // Only the root classes.jar and jars under libs/ are merged (Path.startsWith
                // compares whole name elements, so libsx/ does not count). Sorting puts
                // classes.jar before libs/ jars and REPLACE_EXISTING lets the later jar win, so a
                // class present in both ends up as the libs/ copy; each jar's own
                // META-INF/MANIFEST.MF is skipped.
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).sorted().toList())
                    if (dir.relativize(jar).toString().equals("classes.jar") || dir.relativize(jar).startsWith("libs"))
                        unzip(jar, classes, name -> !name.equals("META-INF/MANIFEST.MF"));
            }
            unpacked++;
        }
        System.out.println("unpack-aars: " + unpacked + " AARs unpacked into " + out + ", classes merged into "
                + classes + (skipped > 0 ? ", " + skipped + " already provided by an earlier module" : ""));
    }

    /**
     * Matches <id name="x"/> or <id name="x"></id> only when name is its sole attribute.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Only a value ending in % or %p matches, e.g. <dimen name="w">50%p</dimen>; a plain number
     * such as 12 is left alone.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * Swallows the whitespace before the element so removing a macro leaves no blank line; the
     * body is matched lazily, up to the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("(?s)\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
    /**
     * Groups: 1 the opening tag, 2 the body up to the first closing tag, 3 the closing tag; DOTALL
     * lets a block span lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)");
    /**
     * One <attr> in a styleable body, self-closing or up to its first </attr>; group 1 holds its
     * attributes, e.g. ' name="android:text" format="string"'.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("(?s)\\s*<attr\\b([^>]*?)(/>|>.*?</attr>)");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
    /**
     * Takes the leading whitespace too, so no double space remains after removal.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");

    /** makes aapt2-era library resources acceptable to aapt v1 */
    static void sanitizeRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            // Only directories whose name starts with values (values, values-v21, values-night...)
            // are rewritten here; every XML file is still searched for macro references at the
            // end.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            // orig lets an unchanged file keep its bytes and modification time.
            String text = Files.readString(f), orig = text;
            text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt v1 allows no fraction in a <dimen>; as a typed <item> it does
            text = FRACTION_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Macros from all values files of this res dir go into one map, a later file's
            // definition of a name replacing an earlier one; the map is local, so one AAR's macros
            // never reach another AAR's files.
            Matcher m = MACRO.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            text = MACRO.matcher(text).replaceAll("");
            Matcher st = STYLEABLE.matcher(text);
            StringBuilder sb = new StringBuilder();
            // appendReplacement and appendTail rebuild the text with each styleable replaced and
            // everything between blocks copied unchanged.
            while (st.find()) {
                // seen is per styleable: an attr repeated within one block keeps only its first
                // occurrence, while the same attr in two different blocks stays in both.
                Set<String> seen = new HashSet<>();
                Matcher at = STYLEABLE_ATTR.matcher(st.group(2));
                StringBuilder body = new StringBuilder();
                while (at.find()) {
                    Matcher nm = NAME_ATTR.matcher(at.group(1));
                    // An attr without a name maps to "", so only the first such one in a block is
                    // kept.
                    String name = nm.find() ? nm.group(1) : "";
                    String attr = at.group();
                    // a framework attr cannot be given a format again (aapt v1: "already defined")
                    if (name.startsWith("android:")) attr = attr.replace(at.group(1), FORMAT_ATTR.matcher(at.group(1)).replaceAll(""));
                    // quoteReplacement stops $ or \ in the XML from being read as group
                    // references.
                    at.appendReplacement(body, seen.add(name) ? Matcher.quoteReplacement(attr) : "");
                }
                at.appendTail(body);
                st.appendReplacement(sb, Matcher.quoteReplacement(st.group(1) + body + st.group(3)));
            }
            st.appendTail(sb);
            // Runs on the whole file after the styleable rewrite; it leaves styleable blocks
            // untouched.
            text = dropRepeatedEnumAttrs(sb.toString());
            if (!text.equals(orig)) Files.writeString(f, text);
        }
        if (macros.isEmpty()) return;
        // Follows chains: a value that is itself "@macro/b" is replaced by b's value, each pass
        // following at least one more link; a deeper chain, a cycle or a name not defined here
        // stays as @macro/... text.
        for (int round = 0; round < 5; round++) // macros may refer to macros
            for (Map.Entry<String, String> e : macros.entrySet())
                if (e.getValue().startsWith("@macro/")) e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        // This pass covers every XML file of the res dir, layouts included, and re-reads each so
        // the rewrites above are kept; a reference whose name is unknown is written back as it
        // was.
        for (Path f : xmls) {
            String text = Files.readString(f);
            if (!text.contains("@macro/")) continue;
            Matcher m = ref.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            Files.writeString(f, sb.toString());
        }
    }

    /**
     * An <attr> with a body whose first child is <enum> or <flag>; the [^/] before > keeps
     * self-closing attrs out, and the lazy body ends at the first </attr>.
     */
    static final Pattern ENUM_ATTR = Pattern.compile("(?s)\\s*<attr\\b([^>]*?[^/])>\\s*<(enum|flag)\\b.*?</attr>");
    /**
     * Static and never cleared: it spans every file of every AAR in one run, so the AAR that comes
     * first in the classpath list keeps its definition and later ones lose theirs.
     */
    static final Set<String> ENUM_ATTRS_SEEN = new HashSet<>();

    /** an enum or flag attr that an AAR unpacked earlier already defines goes (exoplayer-ui and media3-ui
     *  both define bar_gravity, resize_mode, ...: aapt v1 calls the second "incompatible") */
    static String dropRepeatedEnumAttrs(String text) {
        // Only text outside declare-styleable blocks is searched; each block is appended unchanged
        // between the segments around it.
        Matcher st = STYLEABLE.matcher(text);
        StringBuilder out = new StringBuilder();
        int from = 0;
        while (true) {
            boolean more = st.find();
            String outside = text.substring(from, more ? st.start() : text.length());
            Matcher at = ENUM_ATTR.matcher(outside);
            StringBuilder sb = new StringBuilder();
            Set<String> here = new HashSet<>();
            while (at.find()) {
                Matcher nm = NAME_ATTR.matcher(at.group(1));
                String name = nm.find() ? nm.group(1) : "";
                // Names join the global set only after the whole segment is done, so two
                // definitions in one segment both stay, while a repeat in a later segment of the
                // same file, or in any later file, is removed. Example: AAR A defines resize_mode
                // at top level and AAR B later does too: B's copy is cut, A's remains.
                boolean repeated = ENUM_ATTRS_SEEN.contains(name);
                here.add(name);
                at.appendReplacement(sb, repeated ? "" : Matcher.quoteReplacement(at.group()));
            }
            at.appendTail(sb);
            ENUM_ATTRS_SEEN.addAll(here);
            out.append(sb);
            if (!more) break;
            out.append(st.group());
            from = st.end();
        }
        return out.toString();
    }

    /**
     * unzip treats a null filter as accepting every entry.
     */
    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; directories come from each file's parent, so an
                // empty directory in the zip is not recreated.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                // An entry name that resolves outside dest after normalizing, such as ../x,
                // throws; entries already written before it stay on disk.
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest.normalize())) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(target.getParent());
                // Copies the current entry only, since ZipInputStream stops at the entry's end; an
                // existing file of that name is replaced.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------------------------------- framework-res

    static final int RES_TABLE = 0x0002, PACKAGE = 0x0200, TYPE = 0x0201, STAGED_ALIAS = 0x0206;
    /**
     * Flag bits read from byte 9 of a type chunk header.
     */
    static final int FLAG_SPARSE = 0x01, FLAG_OFFSET16 = 0x02;
    /**
     * Flag bits of an entry's 16-bit flags field.
     */
    static final int ENTRY_COMPLEX = 0x0001, ENTRY_COMPACT = 0x0008;
    /**
     * Marker for an index without an entry in the 32-bit offset array (all bits set).
     */
    static final int NO_ENTRY = 0xFFFFFFFF;

    static void frameworkRes(Path androidAll, Path outApk) throws IOException {
        // Skipped only when the output is strictly newer than the jar; equal times rebuild.
        if (Files.exists(outApk) && Files.getLastModifiedTime(outApk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) {
            System.out.println("framework-res: " + outApk + " is up to date");
            return;
        }
        byte[] arsc, manifest = null;
        try (ZipFile zf = new ZipFile(androidAll.toFile())) {
            // The jar must hold resources.arsc, otherwise getEntry gives null and getInputStream
            // throws; the manifest is optional and copied byte for byte.
            arsc = zf.getInputStream(zf.getEntry("resources.arsc")).readAllBytes();
            ZipEntry m = zf.getEntry("AndroidManifest.xml");
            if (m != null) manifest = zf.getInputStream(m).readAllBytes();
        }
        // The table is little-endian throughout; every buffer built below uses the same order
        // through le and slice.
        byte[] table = convertTable(ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN));
        Files.createDirectories(outApk.toAbsolutePath().getParent());
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(outApk))) {
            putStored(zos, "resources.arsc", table);
            if (manifest != null) putStored(zos, "AndroidManifest.xml", manifest);
        }
        System.out.println("framework-res: wrote " + outApk + " from " + androidAll.getFileName());
    }

    /**
     * A STORED entry needs size and CRC before putNextEntry, since ZipOutputStream writes them in
     * the local header; without them it throws ZipException.
     */
    static void putStored(ZipOutputStream zos, String name, byte[] data) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setMethod(ZipEntry.STORED);
        e.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        e.setCrc(crc.getValue());
        zos.putNextEntry(e);
        zos.write(data);
        zos.closeEntry();
    }

    /**
     * Every chunk starts with u16 type, u16 header size and u32 total size. Top-level chunks after
     * the table header are copied, except packages, which are converted; the walk trusts each
     * chunk's size to find the next.
     */
    static byte[] convertTable(ByteBuffer b) throws IOException {
        int hs = b.getShort(2) & 0xffff, size = b.getInt(4);
        if ((b.getShort(0) & 0xffff) != RES_TABLE) throw new IOException("not a resource table");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int packages = 0;
        for (int off = hs; off < size; ) {
            int ct = b.getShort(off) & 0xffff, csz = b.getInt(off + 4);
            if (ct == PACKAGE) { body.write(convertPackage(slice(b, off, csz))); packages++; }
            else body.write(bytes(b, off, csz));
            off += csz;
        }
        ByteBuffer h = le(hs);
        // The new header: type, header size, total size from the converted body, and the package
        // count at offset 8 as counted here; le(hs) zero-fills any header bytes past those 12.
        h.putShort((short) RES_TABLE).putShort((short) hs).putInt(hs + body.size()).putInt(packages);
        return concat(h.array(), body.toByteArray());
    }

    /**
     * Chunks inside a package are copied, except type chunks, which are re-encoded, and staged
     * aliases, which are dropped.
     */
    static byte[] convertPackage(ByteBuffer p) throws IOException {
        int hs = p.getShort(2) & 0xffff, size = p.getInt(4);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int off = hs; off < size; ) {
            int ct = p.getShort(off) & 0xffff, csz = p.getInt(off + 4);
            if (ct == TYPE) body.write(convertType(slice(p, off, csz)));
            else if (ct != STAGED_ALIAS) body.write(bytes(p, off, csz)); // old aapt does not know staged aliases
            off += csz;
        }
        // typeStrings/keyStrings offsets stay valid: the string pools come first and are copied unchanged
        byte[] header = bytes(p, 0, hs);
        // Only the total size at offset 4 changes, since converted types grow or shrink; the rest
        // of the header is kept.
        ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).putInt(4, hs + body.size());
        return concat(header, body.toByteArray());
    }

    /**
     * Header fields used: flags at byte 9, entry count at 12, entriesStart at 16; the offset array
     * begins right after the header, and entry offsets are relative to entriesStart.
     */
    static byte[] convertType(ByteBuffer t) throws IOException {
        int hs = t.getShort(2) & 0xffff;
        int flags = t.get(9) & 0xff, count = t.getInt(12), start = t.getInt(16);
        TreeMap<Integer, Integer> offsets = new TreeMap<>(); // entry index -> offset from entriesStart
        for (int i = 0; i < count; i++) {
            // Sparse: u32 pairs of u16 entry index and u16 offset in 4-byte units, e.g. {5, 3}
            // maps index 5 to offset 12. Offset16: one u16 per index in 4-byte units, 0xffff for
            // none. Otherwise one u32 byte offset per index, NO_ENTRY for none.
            if ((flags & FLAG_SPARSE) != 0) {
                offsets.put(t.getShort(hs + 4 * i) & 0xffff, (t.getShort(hs + 4 * i + 2) & 0xffff) * 4);
            } else if ((flags & FLAG_OFFSET16) != 0) {
                int off = t.getShort(hs + 2 * i) & 0xffff;
                if (off != 0xffff) offsets.put(i, off * 4);
            } else {
                int off = t.getInt(hs + 4 * i);
                if (off != NO_ENTRY) offsets.put(i, off);
            }
        }
        // A sparse count is the number of pairs, so the dense array must reach the highest index:
        // indices 2 and 7 give newCount 8, with 0, 1 and 3 to 6 left as NO_ENTRY. Dense inputs
        // keep their count.
        int newCount = (flags & FLAG_SPARSE) != 0 ? (offsets.isEmpty() ? 0 : offsets.lastKey() + 1) : count;
        int[] newOffsets = new int[newCount];
        Arrays.fill(newOffsets, NO_ENTRY);
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        // Keyed by absolute source position: when two indices point to the same entry bytes, the
        // second gets the first one's new offset and nothing is copied again.
        Map<Integer, Integer> seen = new HashMap<>(); // entries shared by several indices stay shared
        for (Map.Entry<Integer, Integer> e : offsets.entrySet()) {
            int pos = start + e.getValue();
            Integer prev = seen.get(pos);
            if (prev != null) { newOffsets[e.getKey()] = prev; continue; }
            newOffsets[e.getKey()] = entries.size();
            seen.put(pos, entries.size());
            // Every entry begins with u16 size and u16 flags; for a compact entry the first u16 is
            // the key index instead, and the flags' high byte is the value type.
            int eSize = t.getShort(pos) & 0xffff, eFlags = t.getShort(pos + 2) & 0xffff;
            if ((eFlags & ENTRY_COMPACT) != 0) { // {u16 key, u16 flags|type<<8, u32 data} -> entry + Res_value
                ByteBuffer n = le(16);
                // Expands to an 8-byte entry header (size 8, flags with the compact bit cleared,
                // u32 key) and an 8-byte Res_value (size 8, a zero byte, data type, u32 data).
                // Example: first u16 18 and flags 0x1008 give key 18, flags 0, type 0x10, data
                // copied.
                n.putShort((short) 8).putShort((short) (eFlags & 0xff & ~ENTRY_COMPACT)).putInt(eSize);
                n.putShort((short) 8).put((byte) 0).put((byte) (eFlags >>> 8)).putInt(t.getInt(pos + 4));
                entries.write(n.array());
            } else if ((eFlags & ENTRY_COMPLEX) != 0) {
                // A map entry: its header (eSize bytes) plus one 12-byte map item for each of the
                // count at offset 12, e.g. a 16-byte header and 3 items give 16 + 36 = 52 bytes.
                entries.write(bytes(t, pos, eSize + 12 * t.getInt(pos + 12)));
            } else {
                // A simple entry: header plus the Res_value that follows, whose own first u16 is
                // its size, typically 8 + 8 = 16 bytes.
                entries.write(bytes(t, pos, eSize + (t.getShort(pos + eSize) & 0xffff)));
            }
        }
        byte[] header = bytes(t, 0, hs);
        int newStart = hs + 4 * newCount;
        // Patched header: new total size, flags 0 (dense, 32-bit offsets), new count and
        // entriesStart = header + 4 bytes per index; all other header bytes, the configuration
        // included, are kept.
        ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(4, newStart + entries.size()).put(9, (byte) 0).putInt(12, newCount).putInt(16, newStart);
        ByteBuffer offs = le(4 * newCount);
        for (int off : newOffsets) offs.putInt(off);
        return concat(header, offs.array(), entries.toByteArray());
    }

    static ByteBuffer le(int n) { return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN); }

    /**
     * Copies the chunk, so offsets within it start at 0 and the source buffer is never modified.
     */
    static ByteBuffer slice(ByteBuffer b, int off, int len) {
        return ByteBuffer.wrap(bytes(b, off, len)).order(ByteOrder.LITTLE_ENDIAN);
    }

    static byte[] bytes(ByteBuffer b, int off, int len) {
        byte[] r = new byte[len];
        // Absolute bulk get: reads at off without moving the buffer's position, so callers can
        // read in any order.
        b.get(off, r, 0, len);
        return r;
    }

    static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p);
        return o.toByteArray();
    }

    // -------------------------------------------------------------------------------------- link-resources

    static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static void linkResources(Map<String, List<String>> o) throws Exception {
        Path gen = Paths.get(one(o, "gen")), apk = Paths.get(one(o, "apk")), symbols = Paths.get(one(o, "symbols"));
        Path manifest = Paths.get(one(o, "manifest"));
        List<Path> resDirs = new ArrayList<>();
        // Given res dirs that do not exist are skipped silently; these come first in the -S order
        // built below.
        for (String r : o.getOrDefault("res", List.of())) if (Files.isDirectory(Paths.get(r))) resDirs.add(Paths.get(r));
        Set<String> appPackages = new LinkedHashSet<>();           // get every symbol, final (switch-able)
        // Colon-separated, e.g. a.b:c.d; blank parts are ignored.
        for (String p : opt(o, "extra-packages", "").split(":")) if (!p.isBlank()) appPackages.add(p.trim());
        // Sorted by package; one package can gather the R.txt of several AARs, whose symbol names
        // are then combined.
        Map<String, List<Path>> libPackages = new TreeMap<>();     // get the symbols of their R.txt
        List<Path> assetDirs = new ArrayList<>();
        for (String a : o.getOrDefault("assets", List.of())) if (Files.isDirectory(Paths.get(a))) assetDirs.add(Paths.get(a));
        int libs = 0;
        for (String aarRoot : o.getOrDefault("aar-dir", List.of())) {
            if (!Files.isDirectory(Paths.get(aarRoot))) continue;
            List<Path> aars;
            // Every directory under the root that holds an AndroidManifest.xml counts as one
            // unpacked AAR, sorted so res, R and asset order stay the same from run to run.
            try (Stream<Path> s = Files.walk(Paths.get(aarRoot))) {
                aars = s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml"))
                        .map(Path::getParent).sorted().toList();
            }
            for (Path aar : aars) {
                Path res = aar.resolve("res");
                // An empty res dir is not passed to aapt.
                boolean hasRes = Files.isDirectory(res) && !isEmptyDir(res);
                if (hasRes) resDirs.add(res);
                Path rtxt = aar.resolve("R.txt");
                // A library R class needs both a non-empty R.txt and a package attribute in its
                // manifest; an AAR lacking either still contributes res and assets.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = PACKAGE_ATTR.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                    if (m.find()) libPackages.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
                }
                if (Files.isDirectory(aar.resolve("assets"))) assetDirs.add(aar.resolve("assets"));
                libs++;
            }
        }
        Matcher m = PACKAGE_ATTR.matcher(Files.readString(manifest));
        String appPackage = m.find() ? m.group(1) : null;
        appPackages.add(appPackage);
        // A library package that is also an app package gets only the full, final R class, not a
        // second partial one.
        libPackages.keySet().removeAll(appPackages);

        // merged assets: the app's first, then libraries'
        Path mergedAssets = Paths.get(one(o, "merged-assets"));
        // Rebuilt from scratch each run; the first copy of a relative path wins, so an app asset
        // hides a library asset of the same name, and among libraries the earlier AAR wins.
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);
        for (Path dir : assetDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    Path target = mergedAssets.resolve(dir.relativize(f).toString());
                    if (Files.exists(target)) continue;
                    Files.createDirectories(target.getParent());
                    Files.copy(f, target);
                }
            }
        }

        // aapt v1 does not accept a reference to an @+id that is declared later in the same file (aapt2
        // does): declare every @+id of every res dir up front, in a generated res dir of lowest precedence
        Path idsRes = Paths.get(one(o, "symbols")).resolve("ids-res");
        deleteTree(idsRes);
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        // idItem recognises <item type="id" name=...> and <item name=... type="id"> only when
        // these are its first two attributes; group 1 or 2 holds the name.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)"), idItem = Pattern.compile(
                "<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
        // Scans every XML under every res dir, AAR res included; AAR <id> tags already read as
        // <item type="id"> after sanitizeRes.
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    String text = Files.readString(f);
                    for (Matcher mm = plusId.matcher(text); mm.find(); ) ids.add(mm.group(1));
                    for (Matcher mm = idItem.matcher(text); mm.find(); ) declared.add(mm.group(1) != null ? mm.group(1) : mm.group(2));
                }
            }
        }
        // Only ids declared nowhere as an id item are written, so no id is defined twice; an empty
        // set still gives a valid, empty resources file.
        ids.removeAll(declared);
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + ids.stream().map(i -> "    <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // Added last, after the AAR res dirs, so it has the lowest precedence.
        resDirs.add(idsRes);

        // gen is wiped so R classes of packages no longer linked do not linger; the old apk is
        // removed before aapt writes a new one.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        Files.deleteIfExists(apk);
        // aapt writes R.txt (every symbol and its id); the R classes are written from it below: aapt's own
        // R.java (with --extra-packages) repeats every symbol, with javadoc, for every package (~2.6 MB each)
        Path aaptJ = symbols.resolve("aapt-r");
        deleteTree(aaptJ);
        Files.createDirectories(aaptJ);
        // -f overwrites existing output, -m makes package directories under -J, --auto-add-overlay
        // accepts resources that only later -S dirs define; the aapt binary defaults to aapt on
        // the PATH and the SDK levels to 21 and 35.
        List<String> cmd = new ArrayList<>(List.of(opt(o, "aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
                "-M", manifest.toString(), "-I", one(o, "framework"),
                "-J", aaptJ.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
                "--min-sdk-version", opt(o, "min-sdk", "21"), "--target-sdk-version", opt(o, "target-sdk", "35")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (!isEmptyDir(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
        // Written before running, so a failing command can be rerun by hand.
        Files.writeString(symbols.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // block aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // Output that mentions errors is shown even on exit 0, but only a non-zero exit fails the
        // step.
        if (rc != 0 || out.contains("ERROR") || out.contains("error:")) {
            System.err.println(out);
            if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in " + symbols.resolve("aapt-command.txt"));
        }
        // aapt's own R.java is discarded; the R classes come only from R.txt.
        deleteTree(aaptJ);
        List<String[]> table = readSymbols(symbols.resolve("R.txt"));
        for (String pkg : appPackages) writeR(gen, pkg, table, null, true);
        for (Map.Entry<String, List<Path>> lib : libPackages.entrySet()) {
            Set<String> wanted = new HashSet<>();
            // Keys are "type/name", e.g. "string/app_name"; only names come from the library's
            // R.txt, while the ids come from the linked table so they match the built APK.
            for (Path rtxt : lib.getValue()) for (String[] sym : readSymbols(rtxt)) wanted.add(sym[1] + "/" + sym[2]);
            writeR(gen, lib.getKey(), table, wanted, false);
        }
        System.out.println("link-resources: " + resDirs.size() + " res dirs (" + libs + " AARs), R classes for "
                + appPackages + " and " + libPackages.size() + " library packages, " + apk);
    }

    /** R.txt lines: "int[] styleable Name { 0x.., 0x.. }" or "int type name 0x7f..": {javaType, type, name, value} */
    static List<String[]> readSymbols(Path rtxt) throws IOException {
        List<String[]> r = new ArrayList<>();
        for (String line : Files.readAllLines(rtxt)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // At most four parts, so a styleable's value "{ 0x.., 0x.. }" keeps its spaces.
            // Example: "int string app_name 0x7f010000" gives {int, string, app_name, 0x7f010000};
            // a line with fewer than three words throws.
            String[] p = line.split(" ", 4);
            r.add(new String[]{p[0], p[1], p[2], p.length > 3 ? p[3] : ""});
        }
        return r;
    }

    /** compact R class: all symbols of the linked table, or those a library's R.txt names (non-final, as AGP) */
    static void writeR(Path gen, String pkg, List<String[]> table, Set<String> wanted, boolean constant) throws IOException {
        // TreeMap orders the nested classes by type name; symbols keep their R.txt order within a
        // type, and a wanted name missing from the table is simply absent.
        Map<String, StringBuilder> types = new TreeMap<>();
        String mod = constant ? "public static final " : "public static ";
        for (String[] sym : table) {
            if (wanted != null && !wanted.contains(sym[1] + "/" + sym[2])) continue;
            StringBuilder b = types.computeIfAbsent(sym[1], k -> new StringBuilder());
            // Styleable arrays are always static final whatever constant says; only int fields
            // follow mod.
            if (sym[0].equals("int[]"))
                b.append("    ").append("public static final int[] ").append(sym[2]).append(" = ")
                 .append(sym[3]).append(";\n");
            else b.append("    ").append(mod).append("int ").append(sym[2]).append(" = ").append(sym[3]).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* generated by tools/AndroidBuild.java from aapt's R.txt */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
               .append("() {}\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // Written to gen/<package path>/R.java, e.g. a.b.c gives gen/a/b/c/R.java.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), src);
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void stageSources(Path list, Path src, Path out) throws IOException {
        // Same reverse-order delete as deleteTree; out itself goes too and is recreated only as
        // the copies below need it.
        if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        List<String> all;
        try (Stream<Path> w = Files.walk(src)) {
            // Relative paths with / separators, so list lines match whatever the platform's
            // separator.
            all = w.filter(Files::isRegularFile).map(p -> src.relativize(p).toString().replace('\\', '/')).sorted().toList();
        }
        Set<String> chosen = new TreeSet<>();
        for (String line : Files.readAllLines(list)) {
            // Everything from # on is dropped, so a listed path cannot contain #.
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            boolean drop = line.startsWith("!");
            String pattern = drop ? line.substring(1).trim() : line;
            // A glob of the default filesystem: * stays within one directory, ** crosses
            // directories; a line also matches a file whose path equals it exactly.
            PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + pattern);
            int n = 0;
            for (String f : all) if (f.equals(pattern) || m.matches(Paths.get(f))) {
                n++;
                if (drop) chosen.remove(f); else chosen.add(f);
            }
            // Every line, exclusions included, must match some file, so a mistyped path fails the
            // step instead of silently changing what is built.
            if (n == 0) throw new IOException(list + ": no source file matches " + line);
        }
        for (String f : chosen) {
            Path to = out.resolve(f);
            Files.createDirectories(to.getParent());
            Files.copy(src.resolve(f), to);
        }
        System.out.println("stage-sources: " + chosen.size() + " files of " + list.getFileName() + " in " + out);
    }
}
