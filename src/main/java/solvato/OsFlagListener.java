package solvato;

public class OsFlagListener implements ButtonModeListener {
	private MainController mixer;

	OsFlagListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	/**
	 * Mode 1 sends player 2 pitch-up-off with true; every other mode sends false.
	 */
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.pitchUpPlayer2Off, true);
		}
		else {
			mixer.sendMidiOut(mixer.pitchUpPlayer2Off, false);
		}
	}

	public OsFlagListener() {
		super();
	}
	
	/**
	 * Indicates whether the underlying operating system is Microsoft Windows.
	 * @return {@code true} if the underlying operating system is Microsoft
	 * Windows; {@code false} otherwise.
	 */
	public static boolean isWindows() {
		// The prefix match ignores case, so any name starting with "Win" counts.
		return System.getProperty("os.name").toLowerCase().startsWith("win");
	}

	
	/**
	 * Indicates whether running on Mac OS.
	 * @return {@code true} if the underlying operating system is Mac OS;
	 * {@code false} otherwise.
	 */
	public static boolean isMacOs() {
		// The prefix match ignores case, so any name starting with "Mac" counts.
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}
}
