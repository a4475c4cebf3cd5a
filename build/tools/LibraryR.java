// Writes the R class of each library package (AndroidX, Material, ...) for the app's build: every symbol that the
// library's own R.txt names, with the final id that the app's link gave it (aapt2 --output-text-symbols).
// Usage: java LibraryR.java <app R.txt> <out dir> <skip packages, comma-separated> <unpacked aar dir>...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Indexes the app's R.txt by "type name". For example, the line "int id button 0x7f0a0001" is
 * stored whole under "id button". Lines that do not split into four fields are skipped, and a
 * repeated key keeps its last line.
 */
public class LibraryR {
  public static void main(String[] args) throws IOException {
    Map<String, String> finalIds = new HashMap<>();
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) finalIds.put(p[1] + " " + p[2], line);
    }
    Path out = Path.of(args[1]);
    Set<String> skip = new HashSet<>(Arrays.asList(args[2].split(",")));
    Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
    Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
    // Each remaining argument is an unpacked library directory. A directory is passed over if it
    // lacks R.txt or AndroidManifest.xml, if its manifest has no package attribute, or if its
    // package is in the skip list. Two directories with the same package merge into one R class.
    for (int i = 3; i < args.length; i++) {
      Path dir = Path.of(args[i]);
      Path symbols = dir.resolve("R.txt");
      if (!Files.isRegularFile(symbols) || !Files.isRegularFile(dir.resolve("AndroidManifest.xml"))) continue;
      Matcher m = pkg.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (!m.find() || skip.contains(m.group(1))) continue;
      TreeMap<String, TreeSet<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
      for (String line : Files.readAllLines(symbols)) {
        String[] p = line.split(" ", 4);
        // Only symbols that the app's link also produced are kept, so each written value comes
        // from the app's R.txt and never from the library's own.
        if (p.length == 4 && finalIds.containsKey(p[1] + " " + p[2])) {
          types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
        }
      }
    }
    // Packages, types and names all come from sorted maps and sets, so the output order is stable;
    // a package with no kept symbol gets no file.
    for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : packages.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeSet<String>> type : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(type.getKey()).append(" {\n");
        for (String name : type.getValue()) {
          String[] p = finalIds.get(type.getKey() + " " + name).split(" ", 4);
          // Styleable arrays are rewrapped with their braces stripped and the inside trimmed, e.g.
          // "{ 0x7f04, 0x7f05 }" becomes "{0x7f04, 0x7f05}"; plain ints keep the value field as it
          // is.
          String value = p[0].equals("int[]") ? "{" + p[3].replaceAll("[{}]", "").trim() + "}" : p[3];
          sb.append("    public static final ").append(p[0]).append(' ').append(name).append(" = ")
              .append(value).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, sb.toString());
    }
  }
}
