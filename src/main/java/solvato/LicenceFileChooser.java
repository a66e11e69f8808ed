package solvato;

import javax.swing.JFileChooser;

public final class LicenceFileChooser
	extends PersistentFileChooser
{

	/**
	 * Sets up the file chooser with the licence key file filter.
	 */
	@Override
	protected final void setUpComponents() {
		this.setDialogType(this.OPEN_DIALOG);
		this.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Only the licence filter is offered, and hidden files are listed too.
		this.setAcceptAllFileFilterUsed(false);
		this.addChoosableFileFilter(new LicenceFileFilter());
		this.setMultiSelectionEnabled(false);
		this.setFileHidingEnabled(false);
	}
}
