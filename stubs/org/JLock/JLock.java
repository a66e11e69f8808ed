/*
 * Stand-in for org.JLock.JLock (JLock is not served by any registry): keeps a second instance of the
 * program from running, with an exclusive java.nio lock on a lock file in the user's home folder
 * named after the application frame's title.
 */
package org.JLock;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * The second-instance lock. {@link #test()} takes the lock and holds it until the program ends; if
 * another running instance holds it, the lock message is shown and the program ends.
 */
public class JLock {

	private static final Logger logger = Logger.getLogger(JLock.class.getName());

	/** The lock held by this program; kept here so it lives as long as the program. */
	private static FileLock heldLock;

	private final Frame frame;
	private JLockMessage lockMessage;
	private JLockMessage errorMsg;

	public JLock(Frame frame) {
		this.frame = frame;
	}

	/** The message shown when another instance is running. */
	public void setLockMessage(JLockMessage lockMessage) {
		this.lockMessage = lockMessage;
	}

	/** The message shown when the lock file can't be used. */
	public void setErrorMsg(JLockMessage errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Takes the lock. Ends the program, after showing the lock message, if another instance holds it;
	 * shows the error message and goes on if the lock file can't be used.
	 */
	public void test() {
		synchronized (JLock.class) {
			if (heldLock != null && heldLock.isValid()) {
				return;
			}
			File lockFile = getLockFile();
			boolean locked;
			try {
				FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
				FileLock lock;
				try {
					lock = channel.tryLock();
				} catch (OverlappingFileLockException e) {
					lock = null;
				}
				if (lock == null) {
					channel.close();
					locked = true;
				} else {
					heldLock = lock;
					locked = false;
				}
			} catch (IOException e) {
				logger.log(Level.WARNING, "Can't use the lock file " + lockFile, e);
				if (errorMsg != null) {
					errorMsg.show(JOptionPane.ERROR_MESSAGE);
				}
				return;
			}
			if (locked) {
				logger.info("Another instance holds the lock file " + lockFile);
				if (lockMessage != null) {
					lockMessage.show(JOptionPane.WARNING_MESSAGE);
				}
				System.exit(0);
			}
		}
	}

	private File getLockFile() {
		String name = frame != null && frame.getTitle() != null && !frame.getTitle().equals("") ? frame.getTitle() : "JLock";
		return new File(System.getProperty("user.home"), "." + name.replaceAll("[^A-Za-z0-9._-]", "_") + ".lock");
	}
}
