import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * One R for the app and its libraries. aapt's --extra-packages writes a full copy of every resource id into each
 * library's R (about a hundred copies, too big for javac). Instead the app's R keeps its nested classes open and each
 * library package gets a small R whose nested classes extend the app's: a library's getstatic of R$id.x resolves to
 * the inherited field, with the same ids as the resource package.
 * Usage: java tools/LibraryR.java <generated R source root> <app package> <library packages, ':'-separated>
 */
public class LibraryR {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]);
        String app = args[1];
        Path appR = root.resolve(app.replace('.', '/')).resolve("R.java");
        String text = Files.readString(appR).replace("public static final class ", "public static class ");
        // The AAR values lose android:lStar (framework-res API 29 lacks it); androidx.core still reads its index.
        text = text.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*)(\\w+);",
                "$1$2;\n        public static final int ColorStateListItem_android_lStar = $2;");
        Files.writeString(appR, text);
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(text);
        while (m.find()) nested.add(m.group(1));
        for (String pkg : new TreeSet<>(Arrays.asList(args.length > 2 ? args[2].split(":") : new String[0]))) {
            if (pkg.isBlank() || pkg.equals(app)) continue;
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n    private R() {}\n");
            for (String n : nested) b.append("    public static class ").append(n).append(" extends ").append(app).append(".R.").append(n).append(" {}\n");
            Path out = root.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n").toString());
        }
    }
}
