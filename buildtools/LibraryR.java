import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: an AAR ships no R class; its code reads the R that the app's build writes for it from
 * the AAR's R.txt. This writes that R for each AAR's package, with one id for each (type, name)
 * across all AARs, as an app build does: the id that aapt gave the resource when it linked the
 * libraries' resources beside the app's (FULL_R, the manifest package's R of that run), or, for
 * one that it left out, an id in a range of its own (type bytes from 0x40) that aapt's table never
 * uses, so that a library that looks it up finds no resource. A styleable keeps R.txt's framework
 * attribute ids; its entries are sorted by id as aapt sorts them. A package that already has an R
 * (a first-commit R.java or R$x.java in the build) gets none. The app's packages (the manifest's
 * and those of r-packages.txt, colon-separated) get an R with the names that the app's own
 * resources (APP_RES) define, at FULL_R's ids.
 *
 * usage: java LibraryR.java AAR_DIR OUT_DIR BUILD_SRC FULL_R APP_RES MANIFEST_PACKAGE R_PACKAGES
 */
public final class LibraryR {

    private static final List<String> TYPES = Arrays.asList("anim", "animator", "array", "attr", "bool", "color",
            "dimen", "drawable", "font", "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap",
            "navigation", "plurals", "raw", "string", "style", "transition", "xml");
    private static final String HEADER = "/* Written by buildtools/LibraryR.java from the AARs' R.txt. */";
    private static final Pattern PACKAGE = Pattern.compile("package=\"([\\w.]+)\"");

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Path buildSrc = Paths.get(args[2]);
        Map<String, List<String>> rTxtByPackage = new TreeMap<>();
        Map<String, TreeSet<String>> names = new TreeMap<>();
        try (Stream<Path> files = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) files.sorted()::iterator) {
                if (!aar.toString().endsWith(".aar")) {
                    continue;
                }
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    ZipEntry rTxt = zip.getEntry("R.txt");
                    ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                    if (rTxt == null || manifest == null) {
                        continue;
                    }
                    Matcher m = PACKAGE.matcher(read(zip, manifest));
                    List<String> lines = Arrays.asList(read(zip, rTxt).split("\n"));
                    if (!m.find() || lines.stream().allMatch(String::isBlank)) {
                        continue;
                    }
                    rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(lines);
                    for (String line : lines) {
                        String[] f = line.trim().split("\\s+");
                        if (f.length >= 4 && f[0].equals("int") && !f[1].equals("styleable")) {
                            names.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
                        }
                    }
                }
            }
        }
        Map<String, String> full = readR(Paths.get(args[3]));
        List<String> appPackages = new ArrayList<>();
        appPackages.add(args[5]);
        Arrays.stream(args[6].split(":")).filter(p -> !p.isEmpty()).forEach(appPackages::add);
        writeAppR(out, full, appNames(Paths.get(args[4])), appPackages);
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (Map.Entry<String, TreeSet<String>> e : names.entrySet()) {
            int type = 0x7f400000 + (TYPES.indexOf(e.getKey()) + 1 << 16);
            int entry = 0;
            for (String name : e.getValue()) {
                String linked = full.get(e.getKey() + "/" + name);
                ids.put(e.getKey() + "/" + name, linked != null ? Integer.decode(linked) : type + entry++);
            }
        }
        for (Map.Entry<String, List<String>> e : rTxtByPackage.entrySet()) {
            String pkg = e.getKey();
            Path dir = Paths.get("", pkg.split("\\."));
            if (Files.exists(out.resolve(dir).resolve("R.java")) && !writtenHere(out.resolve(dir).resolve("R.java"))
                    || hasR(buildSrc.resolve(dir))) {
                continue;
            }
            Files.createDirectories(out.resolve(dir));
            Files.writeString(out.resolve(dir).resolve("R.java"), write(pkg, e.getValue(), ids), StandardCharsets.UTF_8);
        }
    }

    private static boolean hasR(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(p -> p.getFileName().toString())
                    .anyMatch(n -> n.equals("R.java") || n.startsWith("R$") || n.equals("R.kt"));
        }
    }

    private static String write(String pkg, List<String> lines, Map<String, Integer> ids) {
        Map<String, TreeMap<String, String>> fields = new TreeMap<>();
        Map<String, String[]> arrays = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) {
                continue;
            }
            if (f[0].equals("int[]")) {
                String body = f[3].replaceAll("[{}\\s]", "");
                arrays.put(f[2], body.isEmpty() ? new String[0] : body.split(","));
            } else if (f[1].equals("styleable")) {
                fields.computeIfAbsent("styleable", k -> new TreeMap<>()).put(f[2], f[3]);
            } else {
                fields.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], "0x" + Integer.toHexString(ids.get(f[1] + "/" + f[2])));
            }
        }
        // Each styleable array entry is the id of the attribute that its index field names; the
        // entries are sorted by id, as aapt sorts them, and the index fields follow them.
        Map<String, String> styleableIndex = fields.getOrDefault("styleable", new TreeMap<>());
        Map<String, String> owner = new TreeMap<>();
        for (String key : styleableIndex.keySet()) {
            for (String array : arrays.keySet()) {
                if (key.startsWith(array + "_") && array.length() > owner.getOrDefault(key, "").length()) {
                    owner.put(key, array);
                }
            }
        }
        for (Map.Entry<String, String[]> a : arrays.entrySet()) {
            String[] values = a.getValue();
            String[] indexField = new String[values.length];
            for (Map.Entry<String, String> idx : styleableIndex.entrySet()) {
                if (!a.getKey().equals(owner.get(idx.getKey()))) {
                    continue;
                }
                String attr = idx.getKey().substring(a.getKey().length() + 1);
                int i = Integer.parseInt(idx.getValue());
                Integer id = ids.get("attr/" + attr);
                if (i < values.length && !attr.startsWith("android_") && id != null) {
                    values[i] = "0x" + Integer.toHexString(id);
                }
                if (i < values.length) {
                    indexField[i] = idx.getKey();
                }
            }
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                order.add(i);
            }
            order.sort((x, y) -> Long.compare(Long.decode(values[x]), Long.decode(values[y])));
            String[] sorted = new String[values.length];
            for (int k = 0; k < sorted.length; k++) {
                sorted[k] = values[order.get(k)];
                if (indexField[order.get(k)] != null) {
                    styleableIndex.put(indexField[order.get(k)], String.valueOf(k));
                }
            }
            a.setValue(sorted);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(HEADER).append("\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        TreeSet<String> types = new TreeSet<>(fields.keySet());
        for (String type : types) {
            sb.append("  public static final class ").append(type).append(" {\n");
            if (type.equals("styleable")) {
                for (Map.Entry<String, String[]> a : arrays.entrySet()) {
                    sb.append("    public static final int[] ").append(a.getKey()).append(" = { ")
                            .append(String.join(", ", a.getValue())).append(" };\n");
                }
            }
            for (Map.Entry<String, String> f : fields.get(type).entrySet()) {
                sb.append("    public static final int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        return sb.append("}\n").toString();
    }

    private static final Pattern R_ENTRY = Pattern.compile(
            "public static final class (\\w+)|(public static final int(\\[\\])?\\s+(\\w+)\\s*=\\s*)(\\{[^}]*\\}|[^;]+);",
            Pattern.UNICODE_CHARACTER_CLASS);

    /** The fields of an aapt R.java: "type/name" (and "type/name[]" for an array) to its value. */
    private static Map<String, String> readR(Path file) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8).replaceAll("(?s)/\\*.*?\\*/", "");
        Map<String, String> fields = new TreeMap<>();
        Matcher m = R_ENTRY.matcher(text);
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
            } else {
                fields.put(type + "/" + m.group(4) + (m.group(3) != null ? "[]" : ""), m.group(5).trim());
            }
        }
        return fields;
    }

    private static final Pattern VALUE_NAME = Pattern.compile(
            "<(string-array|integer-array|string|color|dimen|bool|integer|fraction|drawable|style|array|plurals|attr"
                    + "|declare-styleable|item|enum|flag)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    private static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"(\\w+)\"");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    /** The names that the app's own resources (res) define, by R type. */
    private static Map<String, TreeSet<String>> appNames(Path res) throws IOException {
        Map<String, TreeSet<String>> names = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path f : files) {
            String dirType = f.getParent().getFileName().toString().split("-")[0];
            String file = f.getFileName().toString();
            String text = file.endsWith(".xml") ? Files.readString(f, StandardCharsets.UTF_8) : "";
            if (dirType.equals("values")) {
                Matcher m = VALUE_NAME.matcher(text.replaceAll("(?s)<!--.*?-->", ""));
                while (m.find()) {
                    String tag = m.group(1);
                    String name = m.group(3).replace('.', '_');
                    String type;
                    if (tag.equals("item")) {
                        Matcher it = ITEM_TYPE.matcher(m.group(2) + m.group(4));
                        if (!it.find()) {
                            continue;
                        }
                        type = it.group(1);
                    } else {
                        type = tag.equals("declare-styleable") ? "styleable" : tag.endsWith("array") ? "array"
                                : tag.equals("enum") || tag.equals("flag") ? "id" : tag;
                    }
                    if (!m.group(3).startsWith("android:")) {
                        names.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                    }
                }
            } else {
                names.computeIfAbsent(dirType, k -> new TreeSet<>()).add(file.split("\\.")[0]);
            }
            Matcher id = NEW_ID.matcher(text);
            while (id.find()) {
                names.computeIfAbsent("id", k -> new TreeSet<>()).add(id.group(1));
            }
        }
        return names;
    }

    /**
     * Writes the R class of each of the app's packages: the app's own resource names with the ids
     * of aapt's run (full); a styleable of the app's with its array and index fields.
     */
    private static void writeAppR(Path out, Map<String, String> full, Map<String, TreeSet<String>> names,
            List<String> packages) throws IOException {
        Map<String, String> styleableOwner = new TreeMap<>();
        for (String key : full.keySet()) {
            if (!key.startsWith("styleable/") || key.endsWith("[]")) {
                continue;
            }
            String field = key.substring("styleable/".length());
            for (String array : names.getOrDefault("styleable", new TreeSet<>())) {
                if (field.startsWith(array + "_") && array.length() > styleableOwner.getOrDefault(field, "").length()
                        && full.containsKey("styleable/" + array + "[]")) {
                    styleableOwner.put(field, array);
                }
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, TreeSet<String>> e : names.entrySet()) {
            String type = e.getKey();
            StringBuilder fields = new StringBuilder();
            for (String name : e.getValue()) {
                if (type.equals("styleable")) {
                    String array = full.get("styleable/" + name + "[]");
                    if (array != null) {
                        fields.append("    public static final int[] ").append(name).append(" = ").append(array).append(";\n");
                    }
                } else if (full.containsKey(type + "/" + name)) {
                    fields.append("    public static final int ").append(name).append(" = ").append(full.get(type + "/" + name)).append(";\n");
                }
            }
            if (type.equals("styleable")) {
                for (Map.Entry<String, String> o : styleableOwner.entrySet()) {
                    fields.append("    public static final int ").append(o.getKey()).append(" = ")
                            .append(full.get("styleable/" + o.getKey())).append(";\n");
                }
            }
            if (fields.length() > 0) {
                body.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n");
            }
        }
        for (String pkg : packages) {
            Path dir = out.resolve(Paths.get("", pkg.split("\\.")));
            Files.createDirectories(dir);
            Files.writeString(dir.resolve("R.java"), "/* Written by buildtools/LibraryR.java from aapt's R. */\npackage " + pkg
                    + ";\n\npublic final class R {\n" + body + "}\n", StandardCharsets.UTF_8);
        }
    }

    private static boolean writtenHere(Path file) throws IOException {
        return Files.readString(file, StandardCharsets.UTF_8).startsWith(HEADER);
    }

    private static String read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
