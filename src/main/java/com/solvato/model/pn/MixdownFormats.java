package com.solvato.model.pn;

/**
 * The output formats the audio engine can record a mix to, as it describes them in XML.
 */
public class MixdownFormats {
	private MixdownFormat[] formats;

	public MixdownFormats() {
		formats = new MixdownFormat[0];
	}

	public MixdownFormat[] getFormats() {
		return formats;
	}
}
