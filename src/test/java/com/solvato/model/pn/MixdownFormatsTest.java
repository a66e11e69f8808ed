package com.solvato.model.pn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import solvato.XmlSerializer;

/**
 * Mix recording: the output formats the engine describes in XML become the
 * formats the recording preferences offer.
 */
public class MixdownFormatsTest {

	@Test
	public void engineDescriptionGivesTheFormats() {
		String xml = "<com.solvato.model.pn.MixdownFormats><formats>"
				+ "<com.solvato.model.pn.MixdownFormat><id>1</id><name>WAV</name>"
				+ "<bitrates/><defaultBitrate>0</defaultBitrate></com.solvato.model.pn.MixdownFormat>"
				+ "<com.solvato.model.pn.MixdownFormat><id>2</id><name>MP3</name>"
				+ "<bitrates><int>128</int><int>192</int></bitrates><defaultBitrate>192</defaultBitrate>"
				+ "</com.solvato.model.pn.MixdownFormat></formats></com.solvato.model.pn.MixdownFormats>";

		MixdownFormat[] formats = ((MixdownFormats) XmlSerializer.fromXml(xml)).getFormats();

		assertEquals(2, formats.length);
		assertEquals("WAV", formats[0].toString());
		assertEquals(2, formats[1].getId());
		assertArrayEquals(new Integer[] { 128, 192 }, formats[1].getBitrates());
		assertEquals(192, formats[1].getDefaultBitrate());
	}
}
