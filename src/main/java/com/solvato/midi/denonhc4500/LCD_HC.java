/*
 * Turns text, track numbers, times, pitch and BPM values into MIDI control-change messages and
 * sends them through one shared Receiver, always on channel num - 1, so num 1 uses channel 0. Each
 * text character becomes two messages: LCD_TEXT supplies the high and low nibble and LCD_DIGITS
 * supplies the controller pair for the character's position. For lines longer than 12 characters,
 * a Timer task replays 12-character windows, and the timer and task are kept per line for num 1
 * and 2. Until setReceiver is called, every message is silently dropped.
 */
package com.solvato.midi.denonhc4500;

import com.solvato.preferences.SystemPreferences;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.Receiver;

import solvato.MidiManager;
import solvato.MidiMessageType;
import solvato.MidiStroke;

public class LCD_HC {
	Logger logger = Logger.getLogger(this.getClass().getName());
		
	private Receiver receiver;

	private static LCD_HC instance = null;
	
	/**
	 * Synchronized so that two threads asking at the same moment still get a single shared
	 * instance, along with its timers and receiver.
	 */
	public static synchronized LCD_HC getInstance() {
		if (instance == null) {
		   instance = new LCD_HC();
		}
		
		return instance;
	}	

	private LCD_HC() {
	}

 
	public Receiver getReceiver() {
		return receiver;
	}

	public void setReceiver(Receiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Writes the space character to positions 1 to 12, the same positions showLCDTextLine1 uses.
	 */
	public void clearText(final int num) {
		LCD_TEXT lcd = LCD_TEXT.SPACE;
		for (int i = 1; i < 13; i++) {
			LCD_DIGITS digits = LCD_DIGITS.getDigit(i);
			
			MidiStroke stroke1 = new MidiStroke();
			MidiStroke stroke2 =new MidiStroke();
			
			stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.highControl, lcd.highNibble);
			stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.lowControl, lcd.lowNibble);
			
			sendMidiOut(stroke1);
			sendMidiOut(stroke2);
		}
		
	}
	
	/**
	 * Only num 1 and 2 have slots; the setLCDTextLine methods cancel the stored timer before
	 * replacing it, so a line never has two scrolls running.
	 */
	private Timer lcdLine1Timer1;
	private Timer lcdLine1Timer2;
	private Timer lcdLine2Timer1;
	private Timer lcdLine2Timer2;
	
	private TimerTask lcdLine1Task1;
	private TimerTask lcdLine1Task2;
	private TimerTask lcdLine2Task1;
	private TimerTask lcdLine2Task2;
	
	public void showLCDTextLine1(final int num, final String text) {
		this.showLCDText(num, text, 0);
	}
	
	public void showLCDTextLine2(final int num, final String text) {
		this.showLCDText(num, text, 12);
	}
	
	/**
	 * Text shorter than 12 is padded with spaces, so "ABC" becomes "ABC" plus 9 spaces; only the
	 * first 12 characters are drawn, at positions 1+offset to 12+offset.
	 */
	public void showLCDText(final int num, final String text, final int offset) {
		LCD_TEXT lcd;
		int count = 12 - text.length();
		String textMod = text;
		for (int i =0; i < count; i++) {
			textMod+=" ";
		}
		
		for (int i = 1; i <= 12; i++) {
			// A character with no LCD_TEXT mapping is skipped, and its position keeps whatever it
			// showed before.
			if ((lcd = LCD_TEXT.getCh(textMod.charAt(i - 1))) != null) {
				LCD_DIGITS digits = LCD_DIGITS.getDigit(i + offset);
				if (digits != null) {
					MidiStroke stroke1 = new MidiStroke();
					MidiStroke stroke2 = new MidiStroke();
					
					stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.highControl, lcd.highNibble);
					stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.lowControl, lcd.lowNibble);
					
					sendMidiOut(stroke1);
					sendMidiOut(stroke2);
				} else {
					// Once LCD_DIGITS has no entry for a position, the rest of the text is
					// abandoned.
					return;
				}
			}
		}
	}
	
	/**
	 * Scrolls only if the trimmed text is over 12 characters and the ticker preference is on;
	 * otherwise it draws the text once and clears the stored timer.
	 */
	public void setLCDTextLine1(final int num, final String text) {
		Timer lcdLineTimer = null;
		TimerTask lcdLineTask = null;
			
		if (num == 1) {
			lcdLineTimer = this.lcdLine1Timer1;
			lcdLineTask = this.lcdLine1Task1;
		} else if (num == 2) {
			lcdLineTimer = this.lcdLine1Timer2;
			lcdLineTask = this.lcdLine1Task2;
		}
		
		// Cancelling stops the old scroll's thread, so it cannot overwrite the new text a tick
		// later.
		if (lcdLineTimer != null) {
			lcdLineTimer.cancel();
			lcdLineTimer.purge();
		}
		
		final String strTextTrim = text.trim();
		final int length = strTextTrim.length();	
		
		if (length > 12 && SystemPreferences.getInstance().sp_isEnableTicker()) {			
			if (lcdLineTask!=null) {
				lcdLineTask.cancel();
			}
		
			// scrolls the text through the 12 visible characters
			lcdLineTask = new TimerTask() {			
				private int offset = 0;
				private int step = 1;
			
				@Override
				public void run() {
					int end = offset + 12;
					if (end > length) {
						end = length - 1;
					}
					String strTextTmp = text.substring(offset, end);
					showLCDTextLine1(num, strTextTmp);
					
					// Timer runs each task on a single thread, so this sleep holds the first
					// window on screen for an extra second before the next step.
					if (offset==0) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							logger.log(Level.WARNING, "", e);
						}
					}
					
					offset+=step;
				
					// With a trimmed length of 15, the windows start at offsets 0, 1, 2 and 3;
					// after 3 the offset becomes 4, which exceeds 15 - 12, so the last window
					// stays for a second and the text restarts at offset 0.
					if (offset > length-12 || offset < 0) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							logger.log(Level.WARNING, "", e);
						}
						offset = 0;
					} 
				}
			};
			lcdLineTimer = new Timer();
			// Starts immediately, then runs every 200 ms after each run finishes, so one character
			// moves on each tick.
			lcdLineTimer.schedule(lcdLineTask, 0, 200);	
		} else {
			showLCDTextLine1(num, text);
			lcdLineTimer = null;
		}
		
		if (num == 1) {
			this.lcdLine1Timer1 = lcdLineTimer;
			this.lcdLine1Task1 = lcdLineTask;
		} else if (num == 2) {
			this.lcdLine1Timer2 = lcdLineTimer;
			this.lcdLine1Task2 = lcdLineTask;
		}
	}
	
	
	/**
	 * Same slot handling as setLCDTextLine1, but there is no ticker-preference check; long text
	 * scrolls through an LCDHCClosure2 built from this instance, the trimmed length, the raw text
	 * and num.
	 */
	public void setLCDTextLine2(final int num, final String text) {
		Timer lcdLineTimer = null;
		TimerTask lcdLineTask = null;
			
		if (num == 1) {
			lcdLineTimer = this.lcdLine2Timer1;
			lcdLineTask = this.lcdLine2Task1;
		} else if (num == 2) {
			lcdLineTimer = this.lcdLine2Timer2;
			lcdLineTask = this.lcdLine2Task2;
		}
		
		if (lcdLineTimer != null) {
			lcdLineTimer.cancel();
			lcdLineTimer.purge();
		}
		
		final String strTextTrim = text.trim();
		final int length = strTextTrim.length();	
		
		if (length <= 12) {
			showLCDTextLine2(num, text);
			lcdLineTimer = null;
		} else {			
			if (lcdLineTask!=null) {
				lcdLineTask.cancel();
			}
		
			lcdLineTask = new LCDHCClosure2(this, length, text, num);
			lcdLineTimer = new Timer();
			lcdLineTimer.schedule(lcdLineTask, 0, 200);
		}
		
		if (num == 1) {
			this.lcdLine2Timer1 = lcdLineTimer;
			this.lcdLine2Task1 = lcdLineTask;
		} else if (num == 2) {
			this.lcdLine2Timer2 = lcdLineTimer;
			this.lcdLine2Task2 = lcdLineTask;
		}
	}
	
	/**
	 * Fills both lines in one pass: the text is padded or cut to 24 characters and drawn at
	 * positions 1 to 24, and unmapped characters are skipped.
	 */
	public void setLCDText(final int num, final String text) {
		LCD_TEXT lcd;
		int count = 24 - text.length();
		String textMod = text;
		for (int i =0; i < count; i++) {
			textMod+=" ";
		}
		
		if (textMod.length() > 24) {
			textMod = textMod.substring(0, 24);
		}
		for (int i = 1; i <= textMod.length(); i++) {
			if ((lcd = LCD_TEXT.getCh(textMod.charAt(i - 1))) != null) {
				LCD_DIGITS digits = LCD_DIGITS.getDigit(i);
				MidiStroke stroke1 = new MidiStroke();
				MidiStroke stroke2 = new MidiStroke();
				
				stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.highControl, lcd.highNibble);
				stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, digits.lowControl, lcd.lowNibble);
				
				sendMidiOut(stroke1);
				sendMidiOut(stroke2);
			}
		}
	}
	
	/**
	 * A track of 123 sends 1 on controller 0x40 and 23 on 0x41; below 100, controller 0x40 gets
	 * 111, the same value clearTrack sends there.
	 */
	public void setLCDTrack(final int num, final int track) {
		MidiStroke stroke1 = new MidiStroke();
		MidiStroke stroke2 = new MidiStroke();
		
		if (track > 99) {
			int x = track / 100;
			int y = track % 100;
			
			stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x40, x);
			stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x41, y);
		} else {
			stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x40, 111);
			stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x41, track);
		}
		
		sendMidiOut(stroke1);
		sendMidiOut(stroke2);
	}
	
	/**
	 * time is in milliseconds; for 83456 it sends 23 on controller 0x43, then 1 on 0x42, then 45
	 * hundredths on 0x44.
	 */
	public void setTime(final int num, final long time) {
		final int sek = (int)((time) / 1000 / 60);
		final int t2 = (int)((time) / 1000 % 60);
		final int ms = (int)((time) / 10 % 100);
		
		MidiStroke stroke1 = new MidiStroke();
		MidiStroke stroke2 = new MidiStroke();
		MidiStroke stroke3 = new MidiStroke();
		
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x42, sek);
		stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x43, t2);
		stroke3.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x44, ms);
		
		sendMidiOut(stroke2);
		sendMidiOut(stroke1);
		
		// A negative time yields negative hundredths, which are logged to stdout instead of sent;
		// minutes and seconds go out unchecked.
		if (ms >= 0 && ms <= 127) {
			sendMidiOut(stroke3);
		} else {
			System.out.println("denon: ms wrong: " + ms + "(" +time + ")");
		}
	}
	
	/**
	 * A single stroke is reused, and each setMessage replaces the previous message only after that
	 * message has been sent.
	 */
	public void clearTime(final int num) {
		MidiStroke stroke1 = new MidiStroke();
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x42, 111);
		sendMidiOut(stroke1);

		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x43, 111);
		sendMidiOut(stroke1);

		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x44, 111);
		sendMidiOut(stroke1);
	}
	
	public void clearTrack(final int num) {
		MidiStroke stroke1 = new MidiStroke();
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x40, 111);
		sendMidiOut(stroke1);

		MidiStroke stroke2 = new MidiStroke();
		stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x41, 111);
		sendMidiOut(stroke2);
	}
	
	/**
	 * Value 0 on 0x45 is the same message setPlusMinusChar(num, 0) sends; the two value fields get
	 * 111.
	 */
	public void clearPitch(final int num) {
		MidiStroke stroke1 = new MidiStroke();
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x45, 0);
		sendMidiOut(stroke1);

		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x46, 111);
		sendMidiOut(stroke1);

		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x47, 111);
		sendMidiOut(stroke1);
	}
	
	/**
	 * Exceptions are logged rather than thrown, so a failed send does not break a caller's loop;
	 * the timestamp comes from MidiManager's nextId.
	 */
	protected void sendMidiOut(MidiStroke ms) {
  		try {
  			if (receiver!=null && !MidiManager.closed) {
  				receiver.send(ms.message, MidiManager.getInstance().nextId());
  			}
  		} catch (Exception e) {
  			logger.log(Level.WARNING, "", e);
  		}
	}
	
	/**
	 * charId 0, 1 and 2 are sent unchanged; any other value sends 0.
	 */
	public void setPlusMinusChar(final int num, int charId) {
		MidiStroke stroke = new MidiStroke();
		int off = 0;
		switch (charId) {
		case 0:
			off = 0;
			break;
		case 1:
			off = 1;
			break;
		case 2:
			off = 2;
			break;
		}
		
		stroke.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x45, off);
		sendMidiOut(stroke);
	}
	
	/**
	 * The sign goes to 0x45, the whole part to 0x46 and two truncated decimal digits to 0x47; for
	 * example, -3.5 sends 2, then 3, then 50.
	 */
	public void setLCDPitch(final int num,  final double pitch) {
		if (pitch > 0) {
			setPlusMinusChar(num, 1);		
		} else
		if (pitch < 0) {
			setPlusMinusChar(num, 2);
		} else {
			setPlusMinusChar(num, 0);
		}
		MidiStroke stroke1 = new MidiStroke();
		MidiStroke stroke2 = new MidiStroke();
		int p1 = Math.abs((int) pitch);
		int p2 = (int)((Math.abs(pitch) - p1) * 100);
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x46, p1);
		stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x47, p2);
		
		sendMidiOut(stroke1);
		sendMidiOut(stroke2);
	}
	
	public void setLCDPosition(final int num,  final int position) {
		MidiStroke stroke = new MidiStroke();
		stroke.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x48, position);
		sendMidiOut(stroke);
	}
	
	/**
	 * The value is scaled by 10, truncated, left-padded to 4 characters and split into halves:
	 * 128.5 becomes "1285" and sends 12 and 85, and 98.6 becomes " 986" and sends 9 and 86.
	 */
	public void setLCDBPM(final int num,  final double lcdNumber) {
		StringBuffer sb = new StringBuffer(String.valueOf((int)(lcdNumber * 10)).trim());
		
		int count = 4 - sb.length();
		for (int i =0; i < count; i++) {
			sb.insert(0, " ");
		}
		
		String strChar1 = sb.substring(0, 2).trim();
		String strChar2 = sb.substring(2, 4).trim();
		
		// A half that is all padding sends 111, so 0.0 gives " " plus "  0" and sends 111 and 0.
		int char1 = 111;
		if (!strChar1.trim().equals("")) {
			char1 = Integer.valueOf(strChar1);
		}
		
		int char2 = 111;
		if (!strChar2.trim().equals("")) {
			char2 = Integer.valueOf(strChar2);
		}

		MidiStroke stroke1 = new MidiStroke();
		MidiStroke stroke2 = new MidiStroke();
		
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x46, char1);
		stroke2.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x47, char2);
		
		sendMidiOut(stroke1);
		sendMidiOut(stroke2);
	}
	
	/**
	 * Sends value 0 on controller 0x45, the same message as setPlusMinusChar(num, 0), whatever
	 * enable is.
	 */
	public void enableBPMMode(final int num,  final boolean enable) {
		MidiStroke stroke1 = new MidiStroke();
		stroke1.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x45, 0);
		sendMidiOut(stroke1);
	}
	
	/**
	 * Both states send value 0x21; blinking uses controller 0x4F and not blinking uses 0x4E.
	 */
	public void setLCDPositionBlinking(final int num, final boolean blinking) {
		MidiStroke stroke = new MidiStroke();
		if (blinking) {
			stroke.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4F, 0x21);
		} else {
			stroke.setMessage(num - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4E, 0x21);
		}
		sendMidiOut(stroke);
	}
	
}
