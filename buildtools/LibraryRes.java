import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: unpacks each AAR's res/ so that aapt links the libraries' resources beside the app's.
 * The AARs' XML is written for aapt2; this rewrites its forms into aapt's, as aapt2 would read
 * them: an {@code <id>} tag becomes an id item, a {@code <macro>} is put in place where it is
 * used, a fraction dimen becomes an item of that format, a redeclared android attribute loses its
 * format, an {@code @id/} reference in a file becomes {@code @+id/}. Folders for API levels above
 * the framework's, and android attributes that the framework lacks, are left out (the libraries'
 * R keeps those attributes' ids from R.txt; see LibraryR). Writes the aapt arguments for the
 * folders ("-S dir" each) to ARGS_FILE.
 *
 * usage: java LibraryRes.java AAR_DIR OUT_DIR FRAMEWORK_RES ARGS_FILE
 */
public final class LibraryRes {

    private static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    private static final Pattern STYLEABLE_ATTR = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>");
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([\\d.]+%p?)</dimen>");
    private static final Pattern API_LEVEL = Pattern.compile("-v(\\d+)");

    public static void main(String[] args) throws IOException, InterruptedException {
        Path aars = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        String frameworkRes = args[2];
        int api = Integer.parseInt(firstMatch(aapt("dump", "badging", frameworkRes), "sdkVersion:'(\\d+)'"));
        Set<String> frameworkAttrs = new HashSet<>();
        Matcher fa = Pattern.compile("android:attr/(\\w+)").matcher(aapt("dump", "resources", frameworkRes));
        while (fa.find()) {
            frameworkAttrs.add(fa.group(1));
        }
        deleteTree(out);
        StringBuilder aaptArgs = new StringBuilder();
        try (Stream<Path> files = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) files.sorted()::iterator) {
                String name = aar.getFileName().toString();
                if (!name.endsWith(".aar")) {
                    continue;
                }
                Path res = out.resolve(name.substring(0, name.length() - 4)).resolve("res");
                if (unpackRes(aar, res, api) > 0) {
                    rewrite(res, frameworkAttrs);
                    aaptArgs.append(" -S ").append(res.toAbsolutePath());
                }
            }
        }
        Files.writeString(Paths.get(args[3]), aaptArgs.toString().trim(), StandardCharsets.UTF_8);
    }

    private static int unpackRes(Path aar, Path res, int api) throws IOException {
        int count = 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String[] parts = e.getName().split("/");
                if (e.isDirectory() || parts.length != 3 || !parts[0].equals("res")) {
                    continue;
                }
                Matcher level = API_LEVEL.matcher(parts[1]);
                if (level.find() && Integer.parseInt(level.group(1)) > api) {
                    continue;
                }
                Path target = res.resolve(parts[1]).resolve(parts[2]);
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, target);
                }
                count++;
            }
        }
        return count;
    }

    private static void rewrite(Path res, Set<String> frameworkAttrs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmlFiles(res)) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : xmlFiles(res)) {
            String text = read(f);
            String t = MACRO.matcher(text).replaceAll("");
            t = replace(Pattern.compile("@macro/([\\w.]+)").matcher(t), m -> macros.get(m.group(1)));
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = t.replace("<id name=", "<item type=\"id\" name=");
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                t = replace(STYLEABLE_ATTR.matcher(t), m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            } else {
                t = t.replace("\"@id/", "\"@+id/");
            }
            if (!t.equals(text)) {
                Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }

    private interface Replacer {
        String apply(Matcher m);
    }

    private static String replace(Matcher m, Replacer r) {
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        }
        return m.appendTail(sb).toString();
    }

    private static Iterable<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    private static String aapt(String... args) throws IOException, InterruptedException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "aapt";
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return text;
    }

    private static String firstMatch(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new IllegalStateException("no " + regex);
        }
        return m.group(1);
    }

    private static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
