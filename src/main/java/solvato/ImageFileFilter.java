package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filters the view of files and folders in a JFileChooser.<br>
 * This file filter will show only jpg, jpeg, gif and png files.
 */
public final class ImageFileFilter extends FileFilter implements java.io.FileFilter {

    /** The accepted file formats. */
    private String[] extensions = { "jpg", "jpeg", "gif", "png" };

    @Override
    public final boolean accept(File f) {
        boolean returnValue = false;

        // Directories are accepted so the user can navigate into folders.
        if (f.isDirectory()) {
            returnValue = true;
        } else {
            String ext = FileUtils2.getExtension(f);
            if (ext != null) {
                for (String extension : extensions) {
                    // An exact, case-sensitive match against the list. A file with no extension is
                    // rejected.
                    if (ext.equals(extension)) {
                        returnValue = true;
                        break;
                    }
                }
            }
        }

        return returnValue;
    }

    @Override
    public final String getDescription() {
        return "*.jpg, *.jpeg, *.png, *.gif";
    }
}
