/*
 * Stand-in for org.JLock.JLockMessage (JLock is not served by any registry): a message JLock shows
 * over a frame.
 */
package org.JLock;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * A message shown by JLock, with the frame it is shown over.
 */
public class JLockMessage {

	private Frame frame;
	private String msg;

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/** Shows the message in a modal dialog over the frame. */
	void show(int messageType) {
		String title = frame != null ? frame.getTitle() : null;
		JOptionPane.showMessageDialog(frame, msg, title, messageType);
	}
}
