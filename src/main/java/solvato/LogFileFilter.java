/*
 * FileFilter that accepts only regular files whose names start with umlog.txt or umerr.txt, and
 * rejects directories.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;

/**
 * Filefilter für die Log- und Fehlerdateien.
 */
public final class LogFileFilter implements FileFilter {

	  public final boolean accept(File file) {

	        String filename = file.getName();
	     
	        if (file.isFile()) {
	        	/* 
	        	 * Nur Log- und Fehlerdateien akzeptieren 
	        	 */
	            if (filename.startsWith("umlog.txt") || filename.startsWith("umerr.txt")) {
	                return true;
	            } else {
	                return false;
	            }
	        }
	        return false;
	    }
}
