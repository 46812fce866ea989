// Single-file Java program (JDK 11+ runs it as `java AarRes.java ...`), started from the pom by
// exec-maven-plugin in phase generate-sources. It turns the AAR dependencies into what javac,
// kotlinc and Robolectric need, using only Debian's aapt (v1) and its framework-res.apk (API 29):
//  1. reads the ordered list of .aar files written by maven-dependency-plugin:build-classpath;
//  2. unzips each AAR (classes.jar and libs/*.jar into the classes dir; res, R.txt, manifest into work);
//  3. copies each res/ folder, rewriting what aapt v1 cannot read (see sanitize());
//  4. runs aapt package once: app res first, then the AARs' res as overlays;
//  5. writes R.java for the app package (from aapt) and one small R.java per AAR package from
//     that AAR's R.txt with the final ids (as the Android Gradle plugin does);
//  6. writes com/android/tools/test_config.properties for Robolectric.
// Usage: java AarRes.java key=value ...   (keys: see the `arg(...)` calls in main)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarRes {
  static Map<String, String> args = new HashMap<>();

  /**
   * A null default makes the key required: if it is missing, the run stops before any work is
   * done.
   */
  static String arg(String k, String def) {
    String v = args.get(k);
    if (v == null && def == null) throw new IllegalArgumentException("missing " + k + "=");
    return v == null ? def : v;
  }

  /**
   * Every argument must be key=value. Only the first '=' splits, so a value may itself contain
   * '='.
   */
  public static void main(String[] a) throws Exception {
    for (String s : a) {
      int i = s.indexOf('=');
      args.put(s.substring(0, i), s.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path aarList = Paths.get(arg("aarList", null));          // file with ':'-separated .aar paths
    Path work = Paths.get(arg("work", null));                // e.g. target/aar
    Path classesOut = Paths.get(arg("classes", null));       // e.g. target/classes
    Path gen = Paths.get(arg("gen", null));                  // e.g. target/generated-sources/r
    Path apk = Paths.get(arg("apk", null));                  // e.g. target/resources.ap_
    Path manifest = Paths.get(arg("manifest", null));
    Path appRes = Paths.get(arg("res", null));
    Path assets = Paths.get(arg("assets", "src/main/assets"));
    String pkg = arg("package", null);
    String aapt = arg("aapt", "aapt");
    Path framework = Paths.get(arg("framework", "/usr/share/android-framework-res/framework-res.apk"));
    int maxApi = Integer.parseInt(arg("maxApi", "29"));
    boolean sanitizeApp = Boolean.parseBoolean(arg("sanitizeAppRes", "false")); // e.g. for apktool output
    Path testConfig = Paths.get(arg("testConfig", null));

    Set<String> fw = frameworkPublic(aapt, framework);

    // 1+2: unzip AARs in the order Maven resolved them (direct dependencies first).
    String listText = Files.exists(aarList) ? Files.readString(aarList).trim() : "";
    List<Path> aars = new ArrayList<>();
    // Splits on the platform path separator (':' on Unix) and skips blank entries. If the list
    // file is missing, there are no AARs, and only the app's res and assets are packaged.
    for (String p : listText.split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p.trim()));
    List<Path> libDirs = new ArrayList<>();
    Files.createDirectories(work);
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("unpacked").resolve(name);
      Path stamp = dir.resolve(".stamp");
      // Re-unpacks when the stamp is missing or older than the AAR. The stamp is written only
      // after a full unzip, so an interrupted run unpacks again.
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < Files.getLastModifiedTime(aar).toMillis()) {
        deleteTree(dir);
        unzip(aar, dir, n -> n.equals("classes.jar") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
            || n.startsWith("res/") || n.startsWith("libs/") || n.startsWith("assets/"));
        Files.writeString(stamp, "");
      }
      libDirs.add(dir);
      // && binds tighter than ||, so .class files under META-INF/ are skipped but .kotlin_module
      // files there are kept. Jars are extracted on every run, and a later jar overwrites
      // same-named classes.
      for (Path jar : jarsOf(dir)) unzip(jar, classesOut, n -> n.endsWith(".class") && !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
    }

    // 3: sanitize res folders into work/res/<name>
    Path resWork = work.resolve("res");
    // Cleared so that resources an AAR no longer has do not reach aapt.
    deleteTree(resWork);
    Map<String, String> macros = new HashMap<>();
    // Macros from every AAR are gathered before any folder is sanitized, so a @macro reference
    // resolves across AARs. On a duplicate name, the later AAR wins.
    for (Path d : libDirs) collectMacros(d.resolve("res"), macros);
    int changed = 0;
    // aapt gives -S directories precedence from left to right. The app's res, added first, wins
    // over AAR res, and earlier AARs win over later ones. --auto-add-overlay lets later
    // directories add new names rather than only override existing ones.
    List<String> aaptArgs = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString()));
    if (Files.isDirectory(appRes)) {
      Path r = appRes;
      if (sanitizeApp) { r = resWork.resolve("_app"); changed += sanitize(appRes, r, fw, macros, maxApi); }
      aaptArgs.add("-S"); aaptArgs.add(r.toString());
    }
    List<String> assetDirs = new ArrayList<>();
    if (Files.isDirectory(assets)) assetDirs.add(assets.toString());
    Map<String, List<Path>> rTxtByPackage = new LinkedHashMap<>();
    for (Path d : libDirs) {
      String libPkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      // A library declaring the app's own package gets no separate R. AARs sharing one package
      // share one list, and so one R.java.
      if (libPkg != null && !libPkg.equals(pkg) && Files.exists(d.resolve("R.txt")))
        rTxtByPackage.computeIfAbsent(libPkg, k -> new ArrayList<>()).add(d.resolve("R.txt"));
      if (Files.isDirectory(d.resolve("assets"))) assetDirs.add(d.resolve("assets").toString());
      Path res = d.resolve("res");
      if (!Files.isDirectory(res)) continue;
      Path out = resWork.resolve(d.getFileName());
      changed += sanitize(res, out, fw, macros, maxApi);
      aaptArgs.add("-S"); aaptArgs.add(out.toString());
    }
    // The app's assets come first, then each AAR's in dependency order.
    for (String ad : assetDirs) { aaptArgs.add("-A"); aaptArgs.add(ad); }
    // the app's own modules in other packages (com.base.subscribe, com.tools.pay, ...) read the app's R
    String extra = arg("extraPackages", "");
    if (!extra.isEmpty()) { aaptArgs.add("--extra-packages"); aaptArgs.add(extra); }
    // 4: aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    // --output-text-symbols writes the final table to symbols/R.txt, which step 5 reads.
    aaptArgs.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
    // The exact command is kept so a failing run can be repeated by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", aaptArgs) + "\n");
    Process p = new ProcessBuilder(aaptArgs).redirectErrorStream(true).start();
    // Output is drained before waitFor so aapt cannot block on a full pipe; stderr is merged into
    // it.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("aapt failed (rc=" + rc + "); command in " + work.resolve("aapt-command.txt"));
      // A non-zero exit fails the Maven build.
      System.exit(1);
    }
    // 5: library R classes
    Map<String, String> finalIds = readRTxt(symbols.resolve("R.txt"));
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) missing += writeLibraryR(e.getKey(), e.getValue(), finalIds, gen);
    // 6: Robolectric build-system config
    Files.createDirectories(testConfig.toAbsolutePath().getParent());
    Files.writeString(testConfig,
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
            + "android_custom_package=" + pkg + "\n");
    // dropped and unknown are static and accumulate across every sanitize call of the run.
    StringBuilder rep = new StringBuilder("# res dirs dropped (API > " + maxApi + ")\n");
    dropped.forEach((k, v) -> rep.append(k).append(' ').append(v).append('\n'));
    rep.append("# android: attributes unknown to the framework, rewritten or removed\n");
    unknown.forEach((k, v) -> rep.append(k).append(' ').append(v).append('\n'));
    rep.append("# macros substituted: ").append(macros.size()).append('\n');
    Files.writeString(work.resolve("sanitize-report.txt"), rep.toString());
    System.out.printf("[AarRes] %d AARs, %d res files rewritten, %d R packages (%d symbols not in final table), %d ms%n",
        aars.size(), changed, rTxtByPackage.size(), missing, System.currentTimeMillis() - t0);
  }

  // ---------- framework ----------
  static Set<String> frameworkPublic(String aapt, Path framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).start();
    Set<String> s = new HashSet<>();
    // In aapt's dump, flags=0x40000000 marks a public entry. The capture is "type/name", e.g.
    // "attr/textColor", which is the form sanitize() looks up.
    Pattern pat = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = pat.matcher(line);
        if (m.find()) s.add(m.group(1));
      }
    }
    p.waitFor();
    // An empty set would make sanitize() strip every android: attribute, so the run stops instead.
    if (s.isEmpty()) throw new IllegalStateException("no public resources read from " + framework);
    return s;
  }

  // ---------- sanitizing ----------
  static final Pattern API_DIR = Pattern.compile(".*-v(\\d+)$");
  /**
   * Non-greedy with DOTALL, so each definition ends at its own </macro> and may span lines.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Only values ending in % or %p match, e.g. "30%" or "10%p"; "16dp" does not.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Groups: 1 is the text before name, 2 the attribute name, 3 the text after, and 4 is "/" when
   * self-closing.
   */
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
  static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so a removed attribute leaves no gap.
   */
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static final Map<String, Integer> unknown = new TreeMap<>();
  static final Map<String, Integer> dropped = new TreeMap<>();
  /**
   * Shared across all res folders, so each local attr's format is declared once per run.
   */
  static final Set<String> localAttrs = new HashSet<>();

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      // Only .xml files directly inside a values* folder are searched.
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        String t = Files.readString(f);
        if (!t.contains("<macro")) continue;
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /** Copies res to out with the rewrites aapt v1 + API-29 framework need; returns count of files changed. */
  static int sanitize(Path res, Path out, Set<String> fw, Map<String, String> macros, int maxApi) throws IOException {
    int changed = 0;
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
      for (Path dir : dirs) {
        if (!Files.isDirectory(dir)) continue;
        String dn = dir.getFileName().toString();
        Matcher api = API_DIR.matcher(dn);
        if (api.matches() && Integer.parseInt(api.group(1)) > maxApi) { // e.g. values-v31: newer framework only
          // The key is the folder holding res plus the qualifier, e.g. "<name>/values-v31". Such
          // folders are only counted, never copied.
          dropped.merge(res.getParent().getFileName() + "/" + dn, 1, Integer::sum);
          continue;
        }
        boolean values = dn.startsWith("values");
        Path od = out.resolve(dn);
        Files.createDirectories(od);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
          for (Path f : files) {
            Path of = od.resolve(f.getFileName().toString());
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
            String t = Files.readString(f), o = t;
            // Runs on every XML file. An undefined macro stays as written, so aapt reports it.
            t = replaceAll(MACRO_REF, t, m -> macros.getOrDefault(m.group(1), m.group()));
            if (values) {
              // Definitions are removed only after substitution, because aapt v1 does not know
              // <macro>.
              t = MACRO.matcher(t).replaceAll("");
              // Both the self-closing form and the empty-body form become <item type="id">.
              t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
              // <dimen>30%</dimen>: aapt v1 wants the fraction format spelled out
              t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
              // <attr name="android:x" format=".."/> re-declares a framework attr: aapt v1 refuses it.
              t = replaceAll(ANDROID_ATTR_DECL, t, m -> {
                String name = m.group(2);
                // A public framework attr stays as a reference; dropping format makes it a use
                // rather than a re-declaration.
                if (fw.contains("attr/" + name))
                  return "<attr" + m.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + "name=\"android:" + name + "\""
                      + m.group(3).replaceAll("\\s*format=\"[^\"]*\"", "") + m.group(4) + ">";
                unknown.merge("attr android:" + name + " (declare-styleable)", 1, Integer::sum);
                // attr newer than the framework (e.g. android:lStar, API 31): keep the R.styleable field name
                // (Styleable_android_lStar) by declaring a local attr called android_lStar (format only once).
                return localAttrs.add(name)
                    ? "<attr name=\"android_" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
                    : "<attr name=\"android_" + name + "\"/>";
              });
              // Style items that set an attr the framework lacks are removed whole and counted.
              t = replaceAll(STYLE_ITEM, t, m -> {
                if (fw.contains("attr/" + m.group(1))) return m.group();
                unknown.merge("style item android:" + m.group(1), 1, Integer::sum);
                return "";
              });
            } else {
              // android: attributes unknown to the framework are deleted from layouts and other
              // XML.
              t = replaceAll(XML_ANDROID_ATTR, t, m -> {
                if (fw.contains("attr/" + m.group(1))) return m.group();
                unknown.merge("xml attribute android:" + m.group(1), 1, Integer::sum);
                return "";
              });
              t = t.replace("\"@id/", "\"@+id/"); // aapt v1 has no forward references to ids
            }
            // A file counts as changed only if its text differs, but it is written either way.
            if (!t.equals(o)) changed++;
            Files.writeString(of, t);
          }
        }
      }
    }
    return changed;
  }

  interface Repl { String apply(Matcher m); }

  static String replaceAll(Pattern p, String s, Repl r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------- R ----------
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(f)) {
      // Lines look like "int id name 0x7f0a0001" or "int[] styleable Foo { 0x..., 0x... }". The
      // limit of 4 keeps the whole array in p[3]. The key "id name" then maps to "int 0x7f0a0001".
      String[] p = line.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  static int writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> finalIds, Path gen) throws IOException {
    Map<String, TreeMap<String, String>> byType = new TreeMap<>();
    int missing = 0;
    for (Path rt : rtxts) {
      for (String line : Files.readAllLines(rt)) {
        String[] p = line.split(" ", 4);
        if (p.length < 3) continue;
        String type = p[1], name = p[2];
        String fin = finalIds.get(type + " " + name);
        String decl;
        if (fin != null) {
          String[] f = fin.split(" ", 2);
          // The field type comes from the final table, not from the AAR's R.txt.
          decl = (f[0].equals("int[]") ? "int[] " : "int ") + name + " = " + f[1].trim();
        } else {
          missing++;
          // A name absent from the final table gets 0 or {} so library code still compiles; each
          // such name is counted.
          decl = p[0].equals("int[]") ? "int[] " + name + " = {}" : "int " + name + " = 0";
        }
        // TreeMaps sort types and names, keeping output stable. The same name from two R.txt files
        // yields one field.
        byType.computeIfAbsent(type, k -> new TreeMap<>()).put(name, decl);
      }
    }
    StringBuilder sb = new StringBuilder("/* generated by build/AarRes.java from the AAR's R.txt and the app's final ids */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, TreeMap<String, String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n");
      // Fields are not final, so they are not constant expressions and javac does not inline them.
      for (String d : e.getValue().values()) sb.append("    public static ").append(d).append(";\n");
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    return missing;
  }

  // ---------- util ----------
  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // Takes the first package="..." in the text, without parsing the XML.
    Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> l = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) l.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(l::add); }
    return l;
  }

  interface NameFilter { boolean accept(String n); }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.accept(e.getName())) continue;
        Path o = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dest, such as "../x", are skipped.
        if (!o.startsWith(dest.normalize())) continue;
        Files.createDirectories(o.getParent());
        // Classes from any archive whose path contains "refresh-layout" go through jetify().
        // Copying from z reads only the current entry.
        if (e.getName().endsWith(".class") && zip.toString().contains("refresh-layout")) Files.write(o, jetify(z.readAllBytes()));
        else Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // What Gradle's Jetifier does for a library still built on the support library (SmartRefreshLayout):
  // the class names in the constant pool move to their AndroidX / Material packages.
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
  };

  static byte[] jetify(byte[] b) throws IOException {
    // ISO-8859-1 maps each byte to one char, giving a cheap byte search. Classes without the
    // prefix are returned unchanged.
    if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bo);
    // Magic number, minor version and major version.
    out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
    // constant_pool_count is one more than the last index, and slots start at 1.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          // readUTF and writeUTF use the class file's modified UTF-8 with a 2-byte length, so a
          // string may change length. The pool is addressed by index, so nothing else moves.
          String v = in.readUTF();
          // Specific rows come before their prefix; otherwise ViewPager would land in
          // androidx/core/view/. A rewritten name no longer contains android/support, so later
          // rows cannot hit it. This applies to every Utf8 constant, descriptors and string
          // literals included.
          for (String[] m : JETIFY) v = v.replace(m[0], m[1]);
          out.writeUTF(v);
        }
        // Four-byte entries: Integer, Float, Fieldref, Methodref, InterfaceMethodref, NameAndType,
        // Dynamic and InvokeDynamic.
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        // Long and Double take two pool slots.
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        // Two-byte index entries: Class, String, MethodType, Module and Package.
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        // A MethodHandle is a kind byte followed by an index.
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        // After an unknown tag the remaining bytes cannot be parsed, so the class is rejected.
        default -> throw new IOException("constant pool tag " + tag);
      }
    }
    // Everything after the pool refers to it by index, so it is copied unchanged.
    in.transferTo(out);
    return bo.toByteArray();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
