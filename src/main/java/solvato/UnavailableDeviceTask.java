/*
 * Asks the user in a confirm dialog what to do about an unavailable device and stores the answer
 * on the SynchronizeGroupTask. A result of 0 marks the device unavailable, 1 marks it available,
 * and any other result marks it unavailable and cancels the task.
 */
package solvato;

import java.awt.Component;

import javax.swing.JFrame;

final class UnavailableDeviceTask implements Runnable {

	private String deviceName;
	private SynchronizeGroupTask callback;
	UnavailableDeviceTask(SynchronizeGroupTask callback, String deviceName) {
		this.callback = callback;
		this.deviceName = deviceName;
	}

	public final void run() {
		Localizer loc = Localizer.getInstance();
		// The {device} placeholder in the localized message is replaced with the device name.
		String message = loc.getString("filearchive/dialogs/dialog[@id='sync_fa_unavailable_device']/message").replace("{device}", deviceName);
		String title = loc.getString("filearchive/dialogs/dialog[@id='sync_fa_unavailable_device']/title");
		int r = MessageDialogs.showConfirmDialog(new JFrame(), (Object)message, title, 1);
		if(r == 0) {
			callback.deviceAvailable = Boolean.valueOf(false);
		} else if(r == 1) {
			callback.deviceAvailable = Boolean.valueOf(true);
		} else {
			callback.deviceAvailable = Boolean.valueOf(false);
			callback.cancel();
		}
	}
}
