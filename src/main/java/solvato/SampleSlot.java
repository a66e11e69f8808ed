package solvato;

import com.thoughtworks.xstream.XStream;

import java.io.File;

/**
 * Settings of one slot, stored by XStream under the alias "slot". Field names become XML element
 * names, so renaming a field breaks existing bank files.
 */
public class SampleSlot {

	private int slotNr;
	private boolean fadeOutOnStop = false;
	private String sampleFile;
	private boolean loop = false;
	private boolean directPlay = false;
	/**
	 * A stop fade counts down from this value to 0 in steps of 1.
	 */
	private int volume = 100;
	private boolean playOver = false;
	/**
	 * Stays -1 until a load succeeds; until then SlotEndListener treats any position as ended.
	 */
	private long length = -1;
	private String name;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return slotNr + ": " + sampleFile;
	}

	public SampleSlot(int slotNr) {
		this.slotNr = slotNr;
	}

	public String getSampleFile() {
		return sampleFile;
	}

	public void setSampleFile(String sampleFile) {
		this.sampleFile = sampleFile;
	}

	public boolean isLoop() {
		return loop;
	}

	/**
	 * set loop on/off for the sample.
	 * 
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
		// This also passes the value to AudioPlayer, so the sampler must be set up. XStream sets
		// fields directly on read, which is why loadSample calls this again.
		AudioPlayer.setSampleLoop(getSlotNr(), loop);
	}

	public int getSlotNr() {
		return slotNr;
	}

	public boolean isDirectPlay() {
		return directPlay;
	}

	public void setDirectPlay(boolean directPlay) {
		this.directPlay = directPlay;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	/**
	 * @param fadeOutOnStop
	 *           the fadeOutOnStop to set
	 */
	public void setFadeOutOnStop(boolean fadeOutOnStop) {
		this.fadeOutOnStop = fadeOutOnStop;
	}

	/**
	 * @return the fadeOutOnStop
	 */
	public boolean isFadeOutOnStop() {
		return fadeOutOnStop;
	}

	public boolean isPlayOver() {
		return playOver;
	}

	public void setPlayOver(boolean playOver) {
		this.playOver = playOver;
	}

	/**
	 * @return the length
	 */
	public long getLength() {
		return length;
	}

	/**
	 * @param length
	 *           the length to set
	 */
	public void setLength(long length) {
		this.length = length;
	}

	/**
	 * define XStream alias "slot".
	 * 
	 */
	public static void setXStreamAlias(XStream xstream) {
		xstream.alias("slot", SampleSlot.class);
	}

	/**
	 * sets the name of the slot
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * return name of slot. If not set the filename is returned.
	 * 
	 */
	public String getName() {
		if (name == null) {
			// If both name and sampleFile are null, new File(null) throws NullPointerException.
			return new File(getSampleFile()).getName();
		} else {
			return name;
		}
	}
}
