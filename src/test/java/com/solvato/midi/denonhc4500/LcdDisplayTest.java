package com.solvato.midi.denonhc4500;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

import org.junit.Test;

import standin.midi.StandInMidiDeviceProvider;

/**
 * LCD feedback of the Denon DN-HC4500: a text is sent to the console's display character by
 * character, each as its high and low nibble on the control changes of its display position.
 */
public class LcdDisplayTest {

	@Test
	public void secondLineIsSentAsCharacterNibbles() throws Exception {
		StandInMidiDeviceProvider.getOutput().clearSentMessages();
		LCD_HC lcd = LCD_HC.getInstance();
		Receiver receiver = lcd.getReceiver();
		lcd.setReceiver(StandInMidiDeviceProvider.getOutput().getReceiver());
		try {
			lcd.showLCDTextLine2(2, "A");
		} finally {
			lcd.setReceiver(receiver);
		}

		List<MidiMessage> sent = StandInMidiDeviceProvider.getOutput().getSentMessages();
		// 12 positions of the line, two messages each ('A' then spaces)
		assertEquals(24, sent.size());
		ShortMessage high = (ShortMessage) sent.get(0);
		ShortMessage low = (ShortMessage) sent.get(1);
		assertEquals(ShortMessage.CONTROL_CHANGE, high.getCommand());
		assertEquals(1, high.getChannel());
		assertEquals(LCD_DIGITS.getDigit(13).highControl, high.getData1());
		assertEquals(0x4, high.getData2());
		assertEquals(LCD_DIGITS.getDigit(13).lowControl, low.getData1());
		assertEquals(0x1, low.getData2());
	}

	@Test
	public void longFirstLineStaysOffTheSecondLine() throws Exception {
		StandInMidiDeviceProvider.getOutput().clearSentMessages();
		LCD_HC lcd = LCD_HC.getInstance();
		Receiver receiver = lcd.getReceiver();
		lcd.setReceiver(StandInMidiDeviceProvider.getOutput().getReceiver());
		try {
			lcd.showLCDTextLine1(1, "ARTIST AND TITLE");
		} finally {
			lcd.setReceiver(receiver);
		}

		for (MidiMessage message : StandInMidiDeviceProvider.getOutput().getSentMessages()) {
			int control = ((ShortMessage) message).getData1();
			assertTrue(control != LCD_DIGITS.getDigit(13).highControl && control != LCD_DIGITS.getDigit(13).lowControl);
		}
	}
}
