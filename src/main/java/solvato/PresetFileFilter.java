package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class
PresetFileFilter extends FileFilter implements ExtensionFileFilter
{
	/** Whether the given file is accepted by this filter. */
    public final boolean
	accept(File f)
    {
		// Directories pass so the chooser can open them; the suffix test is case-sensitive and
		// needs no dot.
		if (f.getAbsolutePath().endsWith("ups") || f.isDirectory() )
			return true;
		return false;
    }
    public final String getExtension() { return "ups"; }
    /** The description of this filter. */
    public final String
	getDescription() { return "*.ups (SolvaTo Preset)"; }
}
