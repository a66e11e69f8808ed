/*
 * A mutable description of an output format: an id, a display name, the offered bitrates and a
 * default bitrate.
 */
package com.solvato.model.pn;

import java.util.logging.Logger;

public class MixdownFormat {
	private int id;
	private String name;
	private Integer[] bitrates;
	private int defaultBitrate;
	
	private static Logger logger = Logger.getLogger(MixdownFormat.class.getName());

	public MixdownFormat(final int id, final String name, final Integer[] bitrates, final int recommendedBitrate) {
		this.id = id;
		this.name = name;
		// The array is kept as given, so any later change the caller makes to it shows through
		// getBitrates.
		this.bitrates = bitrates;
		this.defaultBitrate = recommendedBitrate;
	}
	public int getId() {
		return id;
	}
	public void setId(final int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(final String name) {
		this.name = name;
	}
	public Integer[] getBitrates() {
		return bitrates;
	}
	public void setBitrates(final Integer[] bitrates) {
		this.bitrates = bitrates;
	}
	public int getDefaultBitrate() {
		return defaultBitrate;
	}
	public void setDefaultBitrate(final int recommend) {
		this.defaultBitrate = recommend;
	}
	
	@Override
	public String toString() {			
		// Returns only the name, so any string conversion of this object shows just the name.
		return getName();
	}

}
