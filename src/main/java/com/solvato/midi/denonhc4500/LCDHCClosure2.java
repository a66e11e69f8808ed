package com.solvato.midi.denonhc4500;

import java.util.TimerTask;
import java.util.logging.Level;

/**
 * Scrolls a long text through the 12 visible characters of the second display line, as
 * setLCDTextLine1's task does for the first line.
 */
class LCDHCClosure2 extends TimerTask {
	private LCD_HC lcd;
	private int length;
	private String text;
	private int num;
	private int offset = 0;
	private int step = 1;

	LCDHCClosure2(LCD_HC lcd, int length, String text, int num) {
		this.lcd = lcd;
		this.length = length;
		this.text = text;
		this.num = num;
	}

	@Override
	public void run() {
		int end = offset + 12;
		if (end > length) {
			end = length - 1;
		}
		String strTextTmp = text.substring(offset, end);
		lcd.showLCDTextLine2(num, strTextTmp);

		if (offset == 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				lcd.logger.log(Level.WARNING, "", e);
			}
		}

		offset += step;

		if (offset > length - 12 || offset < 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				lcd.logger.log(Level.WARNING, "", e);
			}
			offset = 0;
		}
	}
}
