/*
 * Stand-in for MRJAdapter's net.roydesign.event.ApplicationEvent (MRJAdapter is not served by any
 * registry): a Mac OS application event, carrying the file of an "open document" event.
 */
package net.roydesign.event;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * An application event of Mac OS (open document, about, preferences, quit).
 */
public class ApplicationEvent extends ActionEvent {

	private final File file;

	public ApplicationEvent(Object source, int type, File file) {
		super(source, type, null);
		this.file = file;
	}

	/**
	 * The file of an open document event, else null.
	 */
	public File getFile() {
		return file;
	}
}
