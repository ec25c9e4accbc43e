import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: the registries (the service registry, the route table) name classes from every part
 * of the program. Each registry is compiled with the entries whose classes are in the build; an
 * entry that names a class on the left-out list, or one that no source defines yet, is blanked in
 * the build's copy (target/build-src), line for line. The file under src/main/java stays whole, so
 * an entry comes back by itself when its classes come into the build.
 *
 * usage: java RegistryFilter.java SRC_ROOT BUILD_SRC STUBS REPORT registry-path...
 */
public final class RegistryFilter {

    private static final String[] LIBRARIES = {
        "java.", "javax.", "android.", "androidx.", "kotlin.", "kotlinx.", "dalvik.", "org.json.",
        "com.google.gson.", "com.google.android.gms.", "com.google.android.material.", "org.greenrobot.",
        "io.reactivex.", "okhttp3.", "okio.", "com.bumptech.", "com.airbnb.", "com.squareup.",
        "com.tencent.mmkv.", "org.jetbrains.", "com.google.common.", "com.google.protobuf."
    };
    private static final Set<String> JAVA_LANG = Set.of("Object", "String", "Class", "Integer", "Long",
        "Boolean", "Double", "Float", "Runnable", "Exception", "Throwable", "Void", "Override");
    private static final Pattern IMPORT = Pattern.compile("(?m)^\\s*import\\s+(?:static\\s+)?([\\w.]+)\\s*;?\\s*$");
    private static final Pattern PACKAGE = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)");
    private static final Pattern KT_TYPE = Pattern.compile(
        "(?m)^(?:(?:public|internal|open|abstract|sealed|data|enum|annotation|value|fun)\\s+)*(?:class|object|interface)\\s+([\\w$]+)");
    private static final Pattern JAVA_TYPE = Pattern.compile(
        "(?m)^(?:public\\s+|final\\s+|abstract\\s+)*(?:class|interface|enum|@interface)\\s+([\\w$]+)");
    private static final Pattern START = Pattern.compile("(?<=[;{}]|^)(\\s*)(?:map\\.put|register|put)\\s*\\(", Pattern.MULTILINE);
    private static final Pattern TYPE_REF = Pattern.compile(
        "\\b((?:[a-z_]\\w*\\.)*[A-Z]\\w*)(?=\\.class\\b|\\s*[(<\\[>{]|\\s*\\(|\\.)");

    private final Set<String> available = new HashSet<>();

    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]);
        Path buildSrc = Paths.get(args[1]);
        Path stubs = Paths.get(args[2]);
        Path report = Paths.get(args[3]);
        RegistryFilter filter = new RegistryFilter();
        filter.index(buildSrc);
        filter.index(stubs);
        StringBuilder out = new StringBuilder();
        for (int i = 4; i < args.length; i++) {
            Path target = buildSrc.resolve(args[i]);
            if (!Files.exists(target)) {
                continue;
            }
            String text = Files.readString(src.resolve(args[i]), StandardCharsets.UTF_8);
            List<String> dropped = new ArrayList<>();
            Files.writeString(target, filter.filter(text, dropped), StandardCharsets.UTF_8);
            out.append(args[i]).append(": ").append(dropped.size()).append(" entries left out\n");
            for (String d : dropped) {
                out.append("  ").append(d).append('\n');
            }
        }
        Files.createDirectories(report.toAbsolutePath().getParent());
        Files.writeString(report, out.toString(), StandardCharsets.UTF_8);
    }

    private void index(Path root) throws IOException {
        if (!Files.isDirectory(root)) {
            return;
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = p.getFileName().toString();
                boolean kt = name.endsWith(".kt");
                if (!kt && !name.endsWith(".java")) {
                    continue;
                }
                String text = Files.readString(p, StandardCharsets.UTF_8);
                Matcher pm = PACKAGE.matcher(text);
                String pkg = pm.find() ? pm.group(1) + "." : "";
                available.add(pkg + name.substring(0, name.lastIndexOf('.')));
                Matcher tm = (kt ? KT_TYPE : JAVA_TYPE).matcher(text);
                while (tm.find()) {
                    available.add(pkg + tm.group(1));
                }
            }
        }
    }

    String filter(String text, List<String> dropped) {
        Matcher pm = PACKAGE.matcher(text);
        String pkg = pm.find() ? pm.group(1) : "";
        Map<String, String> imports = new HashMap<>();
        Matcher im = IMPORT.matcher(text);
        while (im.find()) {
            String fq = im.group(1);
            imports.put(fq.substring(fq.lastIndexOf('.') + 1), fq);
        }
        int bodyStart = text.indexOf('{', text.indexOf(" class "));
        StringBuilder sb = new StringBuilder(text);
        Matcher sm = START.matcher(text);
        int from = bodyStart;
        while (from >= 0 && sm.find(from)) {
            int open = text.indexOf('(', sm.end(1));
            int close = matching(text, open);
            int end = text.indexOf(';', close);
            if (close < 0 || end < 0) {
                break;
            }
            String entry = text.substring(sm.end(1), end + 1);
            String missing = firstAbsent(entry, pkg, imports);
            if (missing != null) {
                blank(sb, sm.end(1), end + 1);
                dropped.add(missing + " in: " + entry.replaceAll("\\s+", " ").substring(0, Math.min(120, entry.replaceAll("\\s+", " ").length())));
            }
            from = end + 1;
        }
        im = IMPORT.matcher(text);
        while (im.find()) {
            if (!present(im.group(1))) {
                blank(sb, im.start(), im.end());
            }
        }
        return sb.toString();
    }

    private String firstAbsent(String entry, String pkg, Map<String, String> imports) {
        String code = entry.replaceAll("\"(?:[^\"\\\\]|\\\\.)*\"", "\"\"").replaceAll("//[^\n]*", "");
        Matcher m = TYPE_REF.matcher(code);
        while (m.find()) {
            String ref = m.group(1);
            String fq;
            if (Character.isLowerCase(ref.charAt(0))) {
                fq = outermost(ref);
            } else {
                String first = ref.contains(".") ? ref.substring(0, ref.indexOf('.')) : ref;
                if (imports.containsKey(first)) {
                    fq = imports.get(first);
                } else if (JAVA_LANG.contains(first) || first.equals("RouterMeta") && available.contains(pkg + "." + first)) {
                    continue;
                } else {
                    fq = pkg.isEmpty() ? first : pkg + "." + first;
                    if (!available.contains(fq) && isUpperConstant(first)) {
                        continue;
                    }
                }
            }
            if (!present(fq)) {
                return fq;
            }
        }
        return null;
    }

    private static boolean isUpperConstant(String s) {
        return s.equals(s.toUpperCase());
    }

    /** For a qualified name such as a.b.Outer.Inner, the outer class a.b.Outer. */
    private static String outermost(String ref) {
        String[] parts = ref.split("\\.");
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(p);
            if (Character.isUpperCase(p.charAt(0))) {
                break;
            }
        }
        return sb.toString();
    }

    private boolean present(String fq) {
        for (String lib : LIBRARIES) {
            if (fq.startsWith(lib)) {
                return true;
            }
        }
        String outer = outermost(fq);
        return available.contains(outer) || available.contains(fq);
    }

    private static int matching(String s, int open) {
        int depth = 0;
        boolean str = false;
        for (int i = open; i < s.length(); i++) {
            char c = s.charAt(i);
            if (str) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    str = false;
                }
            } else if (c == '"') {
                str = true;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /** Replaces a range with spaces, keeping its line breaks so that line numbers stay. */
    private static void blank(StringBuilder sb, int start, int end) {
        for (int i = start; i < end; i++) {
            if (sb.charAt(i) != '\n') {
                sb.setCharAt(i, ' ');
            }
        }
    }
}
