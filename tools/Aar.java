/*
 * Copies the classes of each AAR listed in aars.classpath into the compiled classes folder and
 * their res trees into a work folder. It then rewrites those XML files into a form an older aapt
 * accepts and links them with the app's resources in one aapt package run. All macros are gathered
 * from every file before any file is patched, so the two passes must stay in that order. The app's
 * R is then opened up, and each library package gets an R made of empty subclasses, so library
 * code compiled against its own R reads the app's ids.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper (run by exec-maven-plugin): explodes the classes of every AAR that Maven resolved
 * into target/classes, links the app's and the libraries' resources with Debian's aapt, writes
 * the R classes and Robolectric's test config. Usage: java tools/Aar.java target
 */
public class Aar {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // base is the project root, because target is expected to be its build folder.
        Path target = Path.of(args[0]).toAbsolutePath(), base = target.getParent();
        Path classes = target.resolve("classes"), work = target.resolve("aar"), gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // supplement runs its own aapt build here, before the main command is finished.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-I", supplement(work).toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // A TreeSet keeps package names unique and sorted, so a package declared by several AARs
        // gets one R.
        TreeSet<String> packages = new TreeSet<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> resFiles = new ArrayList<>();
        // The file holds paths joined by the platform separator, and entries that are not AARs,
        // such as plain jars, are skipped.
        for (String file : Files.readString(target.resolve("aars.classpath")).trim().split(java.io.File.pathSeparator)) {
            if (!file.endsWith(".aar")) continue;
            // Each AAR gets its own res folder named after its file, e.g. foo.aar gives
            // aar/foo.aar/res.
            Path res = work.resolve(Path.of(file).getFileName().toString()).resolve("res");
            try (ZipFile zip = new ZipFile(file)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    // Because && binds tighter than ||, this matches classes.jar or any jar under
                    // libs/, and all of them are exploded into one folder, where a later file
                    // overwrites an earlier one at the same path.
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        unzip(zip.getInputStream(entry), classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        // The manifest is read as plain text, and only the first package attribute
                        // is taken; a manifest without one adds no package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(entry).readAllBytes()));
                        if (m.find()) packages.add(m.group(1));
                    } else if (name.startsWith("res/") && !entry.isDirectory() && !newerThan29(name)) {
                        // substring(4) strips the leading "res/".
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(entry).readAllBytes());
                        // Only XML files are kept for patching.
                        if (name.endsWith(".xml")) resFiles.add(out);
                    }
                }
            }
            // An AAR with no usable resources adds no -S folder.
            if (Files.isDirectory(res)) Collections.addAll(command, "-S", res.toString());
        }
        // Captures a macro's name and plain-text body; a body containing tags does not match.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // A later definition of the same name replaces an earlier one.
        for (Path file : resFiles) {
            Matcher m = macro.matcher(Files.readString(file));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path file : resFiles) {
            String text = Files.readString(file), patched = macro.matcher(text).replaceAll("");
            // Folders such as values or values-v21 get element rewrites, e.g. <id name="x"/>
            // becomes <item type="id" name="x"/>, and a dimen with a % value becomes a generic
            // item.
            if (file.getParent().getFileName().toString().startsWith("values")) {
                patched = patched.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            } else {
                // Outside values folders, @id/ references become @+id/ so aapt creates an id that
                // no values file declares.
                patched = patched.replace("\"@id/", "\"@+id/");
            }
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(patched);
            // e.g. @macro/foo becomes foo's body, and quoteReplacement keeps any $ or \ in the
            // body literal.
            patched = m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            // Files left unchanged are not rewritten.
            if (!patched.equals(text)) Files.writeString(file, patched);
        }
        run(command);

        // The app's R holds every id; each library's R extends its nested classes.
        Path appR = gen.resolve("com/nortafen/timer/R.java");
        // Dropping final lets the library R classes below extend these nested classes.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        Matcher nested = Pattern.compile("public static class (\\w+)").matcher(r);
        StringBuilder body = new StringBuilder();
        // e.g. nested class string adds "public static class string extends" the app's R.string
        // "{}".
        while (nested.find()) {
            body.append("    public static class ").append(nested.group(1))
                    .append(" extends com.nortafen.timer.R.").append(nested.group(1)).append(" {}\n");
        }
        // Every library package gets the same body, so its fields are inherited from the app's R.
        for (String pkg : packages) {
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "package " + pkg + ";\n\npublic final class R {\n" + body + "}\n");
        }
        // Robolectric looks up com/android/tools/test_config.properties on the test classpath.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_custom_package=com.nortafen.timer\n");
    }

    /** Folders qualified for API 30 and up hold what aapt 10 can't read. */
    static boolean newerThan29(String name) {
        // e.g. res/values-v31/a.xml gives 31 > 29 and is skipped, while values-v21 and names
        // without -vN are kept.
        Matcher m = Pattern.compile("-v(\\d+)/").matcher(name);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /** A second framework package with android:lStar, which core 1.7+ reads at run time. */
    static Path supplement(Path work) throws Exception {
        Path dir = work.resolve("supplement"), values = dir.resolve("res/values");
        // The folder and apk are rebuilt on every run, and -f overwrites the old apk.
        Files.createDirectories(values);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(values.resolve("attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
        Path apk = dir.resolve("supplement.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        // The main link takes this apk with -I, so app and library resources can reference
        // android:lStar.
        return apk;
    }

    static void unzip(InputStream in, Path to) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(entry.getName());
                // Directory entries are skipped, and parent folders are created for each file
                // instead.
                if (entry.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    static void run(List<String> command) throws Exception {
        // inheritIO sends aapt's output to the build log.
        Process process = new ProcessBuilder(command).inheritIO().start();
        // waitFor blocks until aapt ends, and any non-zero exit stops the build with the full
        // command in the message.
        if (process.waitFor() != 0) throw new IllegalStateException("failed: " + command);
    }
}
