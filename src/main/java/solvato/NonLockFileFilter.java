/*
 * Accepts only existing regular files with absolute paths whose names do not end in "lck". The
 * suffix test is case-sensitive, so a name ending in "LCK" passes.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

/**
 * Filters -LCK files that's not interesting
 *
 */
final class NonLockFileFilter implements FileFilter {

	NonLockFileFilter(LibraryManager fileArchive) {
	}
	
	public final boolean accept(File f) {
        if (f.isFile() && !f.isDirectory() && f.isAbsolute() && f.exists() && !f.getName().endsWith("lck")) 
        	return true;
        else return false;
    }
}
