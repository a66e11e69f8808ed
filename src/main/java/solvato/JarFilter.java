/*
 * Accepts any file name ending in "jar", such as "a.jar", whatever directory is passed.
 */
package solvato;

import java.io.File;
import java.io.FilenameFilter;

final class JarFilter
        implements FilenameFilter {
    JarFilter(SkinTableModel model) {}

    final public boolean accept(final File file, final String string) {
        return string.endsWith("jar");
    }
}
