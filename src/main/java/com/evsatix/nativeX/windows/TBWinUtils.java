/*
 * Declares two static native methods whose bodies come from the TBWinUtils library. The static
 * block loads the library once, when the class is first initialized, and logs a warning if loading
 * throws an Exception.
 */
package com.evsatix.nativeX.windows;

import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TBWinUtils {

	private static Logger logger = Logger.getLogger(TBWinUtils.class.getName());
	
	static {
		try {
			System.loadLibrary("TBWinUtils");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Can't load TBWinUtils.dll", e);
		}
	}

	public TBWinUtils() {
		new Rectangle();
		
	}

	public native static boolean killProcess(int processID);

	public native static boolean changeDisplayMode(int width, int height, int displayBits, int freq);

}
