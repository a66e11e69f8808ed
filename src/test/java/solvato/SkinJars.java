package solvato;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Writes skin jars for the skinning tests: a jar with a skin.xml at its root.
 */
final class SkinJars {

    /** A skin.xml in the layout the program reads (skin type 15 is the current one). */
    static String skinXml(String name, int skinType) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<umskin>\n"
            + "  <skin>\n"
            + "    <name>" + name + "</name>\n"
            + "    <version>1.2</version>\n"
            + "    <copyright>(c) 2026 Test</copyright>\n"
            + "    <author>Tester</author>\n"
            + "    <licence>free</licence>\n"
            + "    <licence_name>Free skin</licence_name>\n"
            + "    <description>Made in a test</description>\n"
            + "    <preview img=\"/preview.png\"/>\n"
            + "    <size width=\"1280\" height=\"800\"/>\n"
            + "    <skintype>" + skinType + "</skintype>\n"
            + "  </skin>\n"
            + "  <lnf src=\"cp:/res/skins/umthemepack2_1.zip\">\n"
            + "    <colorschemes>\n"
            + "      <colorscheme id=\"default\" name=\"Standard\">\n"
            + "        <color id=\"headline\" fgcolor=\"#FFFFFF\" bgcolor=\"#404850\"/>\n"
            + "      </colorscheme>\n"
            + "      <colorscheme id=\"night\" name=\"Night\">\n"
            + "        <color id=\"headline\" fgcolor=\"#EEEEEE\" bgcolor=\"#102030\"/>\n"
            + "      </colorscheme>\n"
            + "    </colorschemes>\n"
            + "  </lnf>\n"
            + "</umskin>\n";
    }

    /** Writes a jar holding the given skin.xml, or no skin.xml when it is null. */
    static File write(File jar, String skinXml) throws Exception {
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new JarEntry(skinXml != null ? "skin.xml" : "other.txt"));
        out.write((skinXml != null ? skinXml : "no skin").getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        return jar;
    }

    private SkinJars() {
    }
}
