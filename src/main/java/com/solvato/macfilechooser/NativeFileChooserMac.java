/*
 * Declares two static native methods whose code comes from the NativeFileChooserMac library, which
 * is loaded when the class is initialized.
 */
package com.solvato.macfilechooser;

public class NativeFileChooserMac {

	static {
		 System.loadLibrary("NativeFileChooserMac");
	}

	public NativeFileChooserMac() {
		System.out.println("Instance created");
	}

	public final static native boolean isDockHidden();

	public final static native int HideDock(boolean hide);
}
