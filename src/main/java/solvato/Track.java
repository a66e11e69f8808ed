/*
 * Track2 subclass that adds slot, bank and gain values and records System.nanoTime at creation;
 * equality with another Track also requires equal creation times.
 */
package solvato;

import java.io.File;

/**
 * Playlist entry that remembers when it was created.
 */
public class Track extends Track2 {

	static private boolean enabled = false;

	/**
	 * Slot and bank default to -1, and only the int constructor sets the slot.
	 */
	private int slot = -1;

	private int bank = -1;

	private float gain = 0;

	private long createdNanos = 0;

	public final String getSubtitle() {
		return null;
	}

	public final String getDescription() {
		return null;
	}

	static public Track fromEntry(Track2 entry) {

		if (entry == null) {

			return null;

		} 

		Track track;
		track = new Track();
		// The copy keeps the creation time taken in its own constructor, because copyFrom belongs
		// to Track2 and cannot reach the private field.
		track.copyFrom(entry);
		return track;
	}

	public Track() {
		createdNanos = System.nanoTime();
	}

	public Track(String name) {
		super(name);
		createdNanos = System.nanoTime();
	}

	public Track(File file) {
		super(file);
		createdNanos = System.nanoTime();
	}

	public Track(int slot) {
		this.slot = slot;
		createdNanos = System.nanoTime();
	}

	public final int getSlot() {
		return slot;
	}

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	public final float getGain() {
		return gain;
	}

	public final void setGain(float gain) {
		this.gain = gain;
	}

	public final int getBank() {
		return bank;
	}

	public final void setBank(int bank) {
		this.bank = bank;
	}

	public boolean equals(Object other) {

		if (other instanceof Track) {

			// two tracks are only equal if they were also created at the same time
			Track otherTrack = (Track) other;
			// Tracks built by separate constructor calls are equal only if System.nanoTime
			// returned the same value for both.
			boolean result = super.equals(otherTrack) && (createdNanos == otherTrack.createdNanos);
			return result;

		} else if (other instanceof Track2) {

			// A plain Track2 is compared through Track2.equals alone, without the time check.
			return super.equals((Track2) other);
		}

		return super.equals(other);
	}

	public final void copyFromEntry(Track2 entry) {
		copyFrom(entry);
	}
}
