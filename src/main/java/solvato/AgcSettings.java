/*
 * Holds one AGC preset made of attack, release and threshold integers, which default to 100, 8000
 * and 10000. Presets are stored in files through XmlSerializer. They also convert to and from a
 * comma-separated line of four fields whose last field is the constant 50.
 */
package solvato;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AgcSettings {

	private int attack;
	private int release;
	private int threshold;
	private static transient Logger logger = Logger.getLogger(AgcSettings.class.getName());
    
    public AgcSettings() {
    	threshold = 10000;
    	attack = 100;
    	release = 8000;
    }

	public final int getAttack() {
		return attack;
	}

	public final void setAttack(int attack) {
		this.attack = attack;
	}

	public final int getRelease() {
		return release;
	}

	public final void setRelease(int release) {
		this.release = release;
	}

	public final int getThreshold() {
		return threshold;
	}

	public final void setThreshold(int threshold) {
		this.threshold = threshold;
	}
	
	public static boolean save(File f, AgcSettings settings) {
		return XmlSerializer.saveSettings(f, settings);
	}
	
	public static AgcSettings load(File f) {
		return XmlSerializer.loadSettings(f);
	}
	
	@Override
	public String toString() {
		return FieldDumper.toDebugString(this);
	}

	/**
	 * Fields are written in the order attack, release, threshold, 50; the defaults give
	 * 100,8000,10000,50.
	 */
	public final String toCsv() {
		StringBuilder options = new StringBuilder();
		options.append(attack).append(",");
		options.append(release).append(",");
		options.append(threshold).append(",");
		options.append("50");
		return options.toString();
	}
	
	/**
	 * Input that does not split into exactly four fields returns null; because split drops
	 * trailing empty fields, 1,2,3, also returns null. A field that is not an integer is logged
	 * and keeps its default, so 5,x,7,50 gives attack 5, release 8000 and threshold 7. The fourth
	 * field is parsed but never stored.
	 */
	public static AgcSettings fromCsv(String csvkv) {
		AgcSettings settings = new AgcSettings();
		
		String[] kva = csvkv.split(",");
		if(kva != null) {
			if(kva.length != 4) {
				return null;
			}
			try {
				int value = Integer.valueOf(kva[0]);
				settings.attack = value;
			} catch (NumberFormatException nfe) {
				logger.log(Level.INFO, "", nfe);
			}
			try {
				int value = Integer.valueOf(kva[1]);
				settings.release = value;
			} catch (NumberFormatException nfe) {
				logger.log(Level.INFO, "", nfe);
			}
			try {
				int value = Integer.valueOf(kva[2]);
				settings.threshold = value;
			} catch (NumberFormatException nfe) {
				logger.log(Level.INFO, "", nfe);
			}try {
				int discard = Integer.valueOf(kva[3]);
			} catch (NumberFormatException nfe) {
				logger.log(Level.INFO, "", nfe);
			}
		} else {
			return null;
		}
		return settings;
	}
}
