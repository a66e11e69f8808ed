/*
 * Directory filter that accepts entries whose names end in the letters "jar"; the directory
 * argument is ignored.
 */
package solvato;

import java.io.File;
import java.io.FilenameFilter;

public final class JarFileFilter2 implements FilenameFilter {
    
    public final boolean accept(File path, String filename) {
        return filename.endsWith("jar");
    }
}
