import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Debian's aapt (v1) doesn't know the {@code <macro>} resource type that newer AARs (material 1.9+) use.
 * Macros are compile-time aliases, so this inlines them: each {@code @macro/name} in the AAR's res files
 * becomes the macro's value, and the {@code <macro>} elements are dropped.
 * Usage: java tools/InlineMacros.java <folder holding unpacked AARs>
 */
public class InlineMacros {
    public static void main(String[] args) throws Exception {
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        List<Path> xml;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            xml = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            Matcher m = def.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        for (Path p : xml) {
            String text = Files.readString(p);
            if (!text.contains("macro")) continue;
            String out = def.matcher(text).replaceAll("");
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                out = use.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (!out.equals(text)) Files.writeString(p, out);
        }
    }
}
