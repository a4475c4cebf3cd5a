/*
 * FrameworkApk: build-time helper for linking resources with Debian's aapt2 (2.19-debian, Android 10 era).
 *
 * Mode 1:  java build/tools/FrameworkApk.java <android-all.jar> <out.apk>
 *   Reads resources.arsc + AndroidManifest.xml from a Robolectric android-all jar (a recent framework
 *   resource table, e.g. API 35) and writes an "android.jar-like" APK usable as `aapt2 link -I out.apk`.
 *   The table is re-encoded into the format aapt2 10 understands:
 *     - global string pool kept; only the first package (android, 0x01) kept;
 *     - inside the package only string pools, type specs (0x0202), types (0x0201) and library chunks (0x0203)
 *       are kept (staged aliases 0x0206, overlayables 0x0204/0x0205, ... are dropped);
 *     - every type chunk is written dense (32-bit offsets); sparse (FLAG_SPARSE) and 16-bit offset
 *       (FLAG_OFFSET16) types are expanded; compact entries (FLAG_COMPACT: key u16, dataType in the high
 *       byte of flags, data u32) become a normal ResTable_entry (8 bytes) + Res_value (8 bytes);
 *     - ResTable_config is copied verbatim (aapt2 honours its size field); all chunk sizes recomputed.
 *
 * Mode 2:  java build/tools/FrameworkApk.java --expand-macros <resDirIn> <resDirOut>
 *   Copies a res/ directory, replacing every @macro/NAME reference with the macro's value and dropping the
 *   <macro> elements (aapt2 10 does not know <macro>, used by Material Components >= 1.6).
 *
 * Output is deterministic (fixed zip timestamps, sorted traversal), so re-running is idempotent.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Holds the aapt2 chunk codes and flag bits; every offset used below is a byte offset into a
 * little-endian chunk.
 */
public class FrameworkApk {
    static final int RES_STRING_POOL = 0x0001, RES_TABLE = 0x0002, PACKAGE = 0x0200, TYPE = 0x0201,
            TYPE_SPEC = 0x0202, LIBRARY = 0x0203;
    static final int FLAG_SPARSE = 0x01, FLAG_OFFSET16 = 0x02;
    static final int ENTRY_COMPLEX = 0x0001, ENTRY_COMPACT = 0x0008, ENTRY_KNOWN = 0x0007;
    /**
     * This is -1 as an int, the dense "no entry" marker. The sparse and 16-bit forms are mapped to
     * it, so later code only tests this one value.
     */
    static final int NO_ENTRY = 0xFFFFFFFF;

    public static void main(String[] args) throws IOException {
        // The flag is only recognised as the first of exactly three arguments. Any other count
        // prints the usage and exits with 2.
        if (args.length == 3 && args[0].equals("--expand-macros")) {
            expandMacros(Paths.get(args[1]), Paths.get(args[2]));
        } else if (args.length == 2) {
            buildApk(Paths.get(args[0]), Paths.get(args[1]));
        } else {
            System.err.println("usage: FrameworkApk <android-all.jar> <out.apk>\n"
                    + "       FrameworkApk --expand-macros <resDirIn> <resDirOut>");
            System.exit(2);
        }
    }

    // ---------------------------------------------------------------- framework apk

    static void buildApk(Path jar, Path out) throws IOException {
        byte[] arsc, manifest;
        try (ZipFile z = new ZipFile(jar.toFile())) {
            arsc = read(z, "resources.arsc");
            manifest = read(z, "AndroidManifest.xml");
        }
        byte[] table = convertTable(arsc);
        if (out.getParent() != null) Files.createDirectories(out.getParent());
        // The table is written beside the target and moved into place, so a failed run never
        // leaves a half-written out.apk under the final name.
        Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
        try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            putEntry(zo, "AndroidManifest.xml", manifest, false);
            putEntry(zo, "resources.arsc", table, true); // stored: aapt2 may mmap it
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static byte[] read(ZipFile z, String name) throws IOException {
        ZipEntry e = z.getEntry(name);
        if (e == null) throw new IOException("missing " + name + " in " + z.getName());
        try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); }
    }

    static void putEntry(ZipOutputStream zo, String name, byte[] data, boolean stored) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(315532800000L + 12 * 3600_000L); // fixed timestamp (1980-01-01 12:00 UTC) for determinism
        // ZipOutputStream needs the size, compressed size and CRC of a STORED entry before
        // putNextEntry, because it writes them in the local header.
        if (stored) {
            CRC32 crc = new CRC32();
            crc.update(data);
            e.setMethod(ZipEntry.STORED);
            e.setSize(data.length);
            e.setCompressedSize(data.length);
            e.setCrc(crc.getValue());
        }
        zo.putNextEntry(e);
        zo.write(data);
        zo.closeEntry();
    }

    static ByteBuffer le(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }

    static int u16(ByteBuffer b, int pos) { return b.getShort(pos) & 0xFFFF; }

    static byte[] convertTable(byte[] arsc) throws IOException {
        ByteBuffer in = le(arsc);
        // Chunk header layout: u16 type at 0, u16 header size at 2, u32 total size at 4.
        if (u16(in, 0) != RES_TABLE) throw new IOException("not a resource table");
        int hdr = u16(in, 2), size = in.getInt(4);
        byte[] pool = null, pkg = null;
        // Only the first string pool and the first package are kept. Later ones are stepped over
        // by their size.
        for (int pos = hdr; pos < size; pos += in.getInt(pos + 4)) {
            int type = u16(in, pos);
            if (type == RES_STRING_POOL && pool == null) pool = Arrays.copyOfRange(arsc, pos, pos + in.getInt(pos + 4));
            else if (type == PACKAGE && pkg == null) pkg = convertPackage(arsc, pos);
        }
        if (pool == null || pkg == null) throw new IOException("table without string pool or package");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(pool);
        body.write(pkg);
        ByteBuffer h = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        // The 12-byte table header holds type, header size 12, total size and packageCount. The
        // count is 1 because only one package is written.
        h.putShort((short) RES_TABLE).putShort((short) 12).putInt(12 + body.size()).putInt(1);
        return concat(h.array(), body.toByteArray());
    }

    static byte[] convertPackage(byte[] arsc, int start) throws IOException {
        ByteBuffer in = le(arsc);
        int hdr = u16(in, start + 2), size = in.getInt(start + 4);
        // These offsets come from the package header. typeStrings is at 8 (chunk header) + 4 (id)
        // + 256 (128 UTF-16 name chars) = 268, and keyStrings is at 276, just after
        // lastPublicType.
        int typeStrings = in.getInt(start + 268), keyStrings = in.getInt(start + 276);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int newTypeStrings = 0, newKeyStrings = 0, dropped = 0;
        for (int pos = start + hdr; pos < start + size; pos += in.getInt(pos + 4)) {
            int type = u16(in, pos), len = in.getInt(pos + 4);
            // This is the chunk's offset in the rebuilt package. Dropped chunks shift everything
            // after them, so the two pool offsets must be recomputed from here.
            int at = hdr + body.size();
            if (type == RES_STRING_POOL) {
                // A pool is recognised by its old offset matching the header's typeStrings or
                // keyStrings value.
                if (pos - start == typeStrings) newTypeStrings = at;
                if (pos - start == keyStrings) newKeyStrings = at;
                body.write(arsc, pos, len);
            } else if (type == TYPE_SPEC) {
                byte[] spec = Arrays.copyOfRange(arsc, pos, pos + len);
                spec[9] = 0; spec[10] = 0; spec[11] = 0; // res0 / typesCount (newer field) -> reserved zeros
                body.write(spec);
            } else if (type == TYPE) {
                body.write(convertType(arsc, pos));
            } else if (type == LIBRARY) {
                body.write(arsc, pos, len);
            } else {
                dropped++;
            }
        }
        // Offset 0 is the package header itself, so 0 means the pool was not found.
        if (newTypeStrings == 0 || newKeyStrings == 0) throw new IOException("package without type/key pools");
        // Only size and the two pool offsets are patched. Id, name and the other header fields
        // stay as read.
        byte[] header = Arrays.copyOfRange(arsc, start, start + hdr);
        ByteBuffer h = le(header);
        h.putInt(4, hdr + body.size());
        h.putInt(268, newTypeStrings);
        h.putInt(276, newKeyStrings);
        // The package id is at offset 8 of the header.
        System.err.println("package 0x" + Integer.toHexString(h.getInt(8)) + ": dropped " + dropped + " unknown chunks");
        return concat(header, body.toByteArray());
    }

    /** Re-encodes one ResTable_type chunk as dense, 32-bit offsets, no compact entries. */
    static byte[] convertType(byte[] arsc, int start) throws IOException {
        ByteBuffer in = le(arsc);
        int hdr = u16(in, start + 2);
        // ResTable_type keeps its flags at byte 9, entryCount at 12 and entriesStart at 16.
        // entriesStart is relative to the chunk start.
        int flags = arsc[start + 9] & 0xFF;
        int entryCount = in.getInt(start + 12), entriesStart = start + in.getInt(start + 16);
        int[] offsets = new int[entryCount];
        Arrays.fill(offsets, NO_ENTRY);
        int idx = start + hdr;
        if ((flags & FLAG_SPARSE) != 0) {
            // sparse: entryCount ResTable_sparseTypeEntry {u16 idx; u16 offset/4}; the real count is the spec's
            int max = 0;
            // The table is sized to the highest index + 1. For example, entries at indices 0 and 5
            // give 6 slots, with 1–4 left as NO_ENTRY.
            for (int i = 0; i < entryCount; i++) max = Math.max(max, u16(in, idx + 4 * i) + 1);
            offsets = new int[max];
            Arrays.fill(offsets, NO_ENTRY);
            // Sparse offsets are stored divided by 4.
            for (int i = 0; i < entryCount; i++) offsets[u16(in, idx + 4 * i)] = u16(in, idx + 4 * i + 2) * 4;
        } else if ((flags & FLAG_OFFSET16) != 0) {
            for (int i = 0; i < entryCount; i++) {
                int o = u16(in, idx + 2 * i);
                // 0xFFFF marks an absent entry. Other values are multiplied by 4, so 0x0010
                // becomes byte offset 64.
                offsets[i] = o == 0xFFFF ? NO_ENTRY : o * 4;
            }
        } else {
            for (int i = 0; i < entryCount; i++) offsets[i] = in.getInt(idx + 4 * i);
        }
        int n = offsets.length;
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        // Indices that point at the same old offset get the same new offset, so shared entries are
        // written once.
        Map<Integer, Integer> moved = new HashMap<>(); // shared (deduplicated) entries stay shared
        int[] newOffsets = new int[n];
        for (int i = 0; i < n; i++) {
            int off = offsets[i];
            if (off == NO_ENTRY) { newOffsets[i] = NO_ENTRY; continue; }
            Integer prev = moved.get(off);
            if (prev != null) { newOffsets[i] = prev; continue; }
            // New offsets are relative to the new entriesStart, in order of first use.
            newOffsets[i] = entries.size();
            moved.put(off, entries.size());
            entries.write(convertEntry(in, arsc, entriesStart + off));
        }
        int newHdr = hdr; // header incl. full ResTable_config, kept verbatim
        // The offset array has one u32 per index. For example, a 76-byte header with 10 indices
        // puts entries at 116.
        int newEntriesStart = newHdr + 4 * n;
        ByteBuffer out = ByteBuffer.allocate(newEntriesStart + entries.size()).order(ByteOrder.LITTLE_ENDIAN);
        out.put(arsc, start, hdr);
        out.putInt(4, out.capacity());
        // Clearing the byte also clears any other bits kept in it.
        out.put(9, (byte) 0); // flags: dense
        out.putInt(12, n);
        out.putInt(16, newEntriesStart);
        out.position(newHdr);
        for (int o : newOffsets) out.putInt(o);
        out.put(entries.toByteArray());
        return out.array();
    }

    static byte[] convertEntry(ByteBuffer in, byte[] arsc, int pos) {
        // Flags sit at byte 2 in both the full and the compact layouts, so the compact test can
        // run before the size is read.
        int eflags = u16(in, pos + 2);
        ByteBuffer out;
        if ((eflags & ENTRY_COMPACT) != 0) {
            // compact: u16 key; u16 flags (dataType in high byte); u32 data
            out = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            // The output is entry size 8, the known flags with COMPLEX cleared (a compact entry
            // holds a single value), and the u16 key widened to u32. Then comes Res_value: size 8,
            // res0 0, dataType from the high flag byte, and the data copied.
            out.putShort((short) 8).putShort((short) (eflags & ENTRY_KNOWN & ~ENTRY_COMPLEX))
                    .putInt(u16(in, pos))                                  // ResStringPool_ref key
                    .putShort((short) 8).put((byte) 0).put((byte) (eflags >>> 8)) // Res_value header
                    .putInt(in.getInt(pos + 4));
            return out.array();
        }
        int size = u16(in, pos);
        int len;
        // The count sits at +12, after size, flags, key and parent. Each map item is 12 bytes, so
        // size 16 with count 3 copies 52 bytes.
        if ((eflags & ENTRY_COMPLEX) != 0) len = size + 12 * in.getInt(pos + 12); // map entry + ResTable_map[count]
        else len = size + u16(in, pos + size);                                  // entry + Res_value
        byte[] e = Arrays.copyOfRange(arsc, pos, pos + len);
        // The copy is patched; arsc itself is left unchanged.
        le(e).putShort(2, (short) (eflags & ENTRY_KNOWN)); // drop flags aapt2 10 does not know (e.g. feature flags)
        return e;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    // ---------------------------------------------------------------- macro expansion

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    /**
     * MACRO matches an element with only a name attribute, up to the first closing tag and across
     * lines. It also takes the trailing whitespace, so removed elements leave no gap. MACRO_REF
     * names end at the first character outside letters, digits, '_' and '.'.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void expandMacros(Path inDir, Path outDir) throws IOException {
        List<Path> files;
        // Sorting fixes the walk order. When a macro name is defined twice, the later file in that
        // order wins.
        try (Stream<Path> s = Files.walk(inDir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            // Definitions are read only from .xml files whose directory name starts with "values",
            // such as values-night.
            if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            Path target = outDir.resolve(inDir.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f);
            // Macro elements are stripped from every .xml file, not just from values directories.
            String result = MACRO.matcher(text).replaceAll("");
            // Each pass resolves one level of nesting. After 11 passes the run fails, which also
            // stops cycles.
            for (int depth = 0; MACRO_REF.matcher(result).find(); depth++) { // macros may refer to macros
                if (depth > 10) throw new IOException("macro recursion too deep in " + f);
                result = MACRO_REF.matcher(result).replaceAll(mr -> {
                    String v = macros.get(mr.group(1));
                    // One unknown name aborts the whole run with an unchecked exception.
                    if (v == null) throw new IllegalStateException("unknown macro " + mr.group(1) + " in " + f);
                    // quoteReplacement keeps '$' and '\' in a macro value literal.
                    return Matcher.quoteReplacement(v);
                });
            }
            // Unchanged files are copied byte for byte rather than rewritten from the decoded
            // text.
            if (result.equals(text)) Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            else Files.writeString(target, result);
        }
        System.err.println("expanded " + macros.size() + " macros");
    }
}
