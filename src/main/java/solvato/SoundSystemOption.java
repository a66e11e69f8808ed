/*
 * Lists the sound systems a user may pick for the current OS and engine features, each pairing a
 * stored id with a display name that toString returns for the list. Throughout, id 0 is Auto
 * Detect and id 1 is the platform's standard system.
 */
package solvato;

import com.l2fprod.util.OS;

public final class SoundSystemOption {

	/**
	 * Each call builds new objects, so callers match the stored preference by this id rather than
	 * by instance.
	 */
	public int id;
	private String name;
	
	private SoundSystemOption(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public static SoundSystemOption[] availableSoundSystems() {
		if (OS.isWindows()) {
			if (AudioPlayer.isFeatureAvailable(18)) {
				// ASIO is offered only when feature 18 is available and getJvmBitness returns 0.
				if (SystemInfo2.getJvmBitness() == 0) {
					return new SoundSystemOption[]{
						new SoundSystemOption(0, "Auto Detect"),
						new SoundSystemOption(1, "DirectX"),
						new SoundSystemOption(2, "ASIO")
					};
				} else {
					return new SoundSystemOption[]{
						new SoundSystemOption(0, "Auto Detect"),
						new SoundSystemOption(1, "DirectX")
					};
				}
			} else {
				// Without feature 18 there is no Auto Detect entry, so a stored id of 0 has no
				// match and reloadSoundcards falls back to the first entry.
				return new SoundSystemOption[]{
					new SoundSystemOption(1, "DirectX"),
				};
			}
		} else if (OS.isMacintosh()) {
			if (AudioPlayer.isFeatureAvailable(18)) {
				return new SoundSystemOption[]{
					new SoundSystemOption(0, "Auto Detect"),
					new SoundSystemOption(1, "Core Audio")
				};
			} else {
				return new SoundSystemOption[]{
					new SoundSystemOption(1, "Core Audio")
				};
			}
		} else if (OS.isLinux()) {
			return new SoundSystemOption[]{
				new SoundSystemOption(0, "Auto Detect"),
				new SoundSystemOption(1, "OSS"),
				new SoundSystemOption(2, "ALSA")
			};
		} else {
			return new SoundSystemOption[]{
				new SoundSystemOption(0, "Auto Detect"),
			};
		}
	}
}
