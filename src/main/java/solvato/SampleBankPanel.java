/*
 * Hosts a grid of sample slots, loads and saves sample banks as XML through XStream, and drives
 * sample playback through AudioPlayer. On construction it sets up the sampler, tries the last-used
 * bank from preferences and falls back to a built-in 16-slot default bank. Playing a slot starts a
 * 100 ms timer that watches for the sample's end. Play-over slots are also counted: the first one
 * fades both faders down to the play-over level on background workers, and releasing the last one
 * fades them back to the saved volumes. The stopRequested flags are shared with SlotStopTask, so a
 * new play aborts a running stop fade.
 */
package solvato;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Plays samples through AudioPlayer. <p>
 * See {@link SampleBank}
 * 
 * Depends on:
 * 	- SystemPreferences
 * 	- Skin2
 * 
 */
public final class SampleBankPanel extends JPanel {

	Logger logger = Logger.getLogger(getClass().getName());

	SystemPreferences preferences;

	/** used to serialize sample banks*/
	private XStream xstream = null;

	public SampleBank sampleBank;
	/**
	 * This is the file the current bank came from or was last saved to. It stays null while the
	 * default bank is in use, which makes saveToLastSampleBank fall back to user.usb.
	 */
	File sampleBankFile;

	public SamplePlayerPanel slotGrid;

	/**
	 * Counts play-over slots started and not yet released; it is read and written only through the
	 * synchronized accessors.
	 */
	private int playOverCount = 0;

	/**
	 * Flag per slot: playSlot sets it true, and SlotStopTask clears it when a stop fade begins,
	 * then polls it at each step and returns early once it is true again.
	 */
	boolean[] stopRequested;

	VolumeSlider mainFader;
	VolumeSlider playOverFader;

	/**
	 * Fader positions captured when the first play-over slot starts; the up-fade workers bring
	 * each fader back to these values.
	 */
	double mainVolume;
	double playOverVolume;

	/**
	 * endlistener per slot. Each slot manages a timer which is stopped as
	 * soon as the sample slot is not played. If a sample has reached
	 * the end the loop option is respected.
	 */
	Timer[] slotTimers;


	/**
	 * Sizes stopRequested and slotTimers, so every slot number used to index them must be below
	 * 16.
	 */
	private int slotCount = 16;


	private SwingWorker mainFadeWorker;
	
	private SwingWorker playOverFadeWorker;
	
	/**
	 * Target both faders fade down to; it is read from preferences at construction and again each
	 * time the first play-over slot starts.
	 */
	double playOverLevel;


	/**
	 * creates the sample bank panel. The last used sample bank is loaded,
	 * or the default bank if it can't be loaded.
	 * 
	 */
	public SampleBankPanel(DualSoundPlayerPanel dualPlayerPanel, int bankName) {

		Localizer.getInstance();
		preferences = SystemPreferences.getInstance();
		Skin2.getInstance();
		stopRequested = new boolean[slotCount];
		slotTimers = new Timer[slotCount];

		setOpaque(false);

		// In TableLayout, -1 means fill and -2 means preferred size, so the grid in cell 1,1 takes
		// its preferred size and is centered between filling margins.
		double bWidth = -2;
		double sWidth = -1;

		double cWidths[] = new double[]{sWidth, bWidth, sWidth};
		double rWidths[] = new double[]{sWidth, bWidth, sWidth};

		TableLayout layout = new TableLayout(cWidths, rWidths);
		setLayout(layout);

		slotGrid = new SamplePlayerPanel(this, 100);
		this.add(slotGrid, "1, 1");

		slotGrid.setVisible(true);

		sampleBankFile = null;

		// The sampler is set up before any bank is applied, since applying a bank loads each
		// slot's sample into AudioPlayer.
		AudioPlayer.setupSampler(
			preferences.getSamplePlayerSoundcard()
		);
		String filename = preferences.getSamplePlayerLastSampleBank();
		if (filename != null) {
			File file = new File(filename);
			logger.info("lastSampleBankFile=" + file);
			// loadSampleBank also returns false when it has already fallen back to the default
			// bank and applied it; sampleBankFile stays null in that case.
			if (file.exists() && loadSampleBank(file)) {
				sampleBankFile = file;
			} else {
				logger.info("lastSampleBankFile not found. load default SampleBank");
			}
		}
		// Reached with null both when no last bank is stored and when loading failed; in the
		// failure case the default bank is applied a second time.
		if (sampleBankFile == null) {
			loadDefaultSampleBank();
		}

		playOverLevel = preferences.getSamplePlayerPlayOverVolume();
		slotGrid.stopAll();
	};

	/**
	 * opens a Sample bank file. Any sample is stopped and unloaded.
	 * 
	 */
	public boolean loadSampleBank(File file) {
		boolean rc = false;
		SampleBank bank = null;
		initXStream();
		FileReader reader = null;
		try {
			reader = new FileReader(file);
			// Any exception, including a parse error or a type rejected by the XStream
			// permissions, is logged and leaves bank null.
			bank = (SampleBank)xstream.fromXML(reader);
		} catch (Exception ex) {
			logger.log(Level.INFO, "", ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}
		}

		// If the file could not be read or parsed, the default bank is used and file is cleared,
		// so the method reports false.
		if (bank == null) {
			logger.info("SampleBank currupt? load default samplebank");
			bank = createDefaultSampleBank();
			file = null;
		} 
		if (bank != null) {
			applySampleBank(bank);
		}
		
		// True only when the requested file's bank was applied; a corrupt file gives false even
		// though the default bank is now active.
		if (file != null) {
			rc = true;
		} else { 
			rc = false; // default bank loaded
		}
		return rc;
	}


	/**
	 * Apply given Sample Bank.
	 * 
	 */
	private void applySampleBank(SampleBank bank) {
		logger.info("useSampleBank " + bank);

		// Each slot's sample is loaded before the bank becomes current, so getSampleBank still
		// returns the previous bank during loading.
		Iterator iter = bank.getSamples().iterator();
		while (iter.hasNext()) {
			SampleSlot slot = (SampleSlot)iter.next();
			loadSample(slot);
		}
		this.sampleBank = bank;
	}

	/**
	 * Returns current SampleBank. The default bank is loaded if none is set.
	 * 
	 */
	public SampleBank getSampleBank() {
		if (sampleBank == null) {
			loadDefaultSampleBank();
		}
		return sampleBank;
	}


	/**
	 * play given slot.
	 * 
	 */
	public void playSlot(int slotNr) {
		SampleBank sampleBank = getSampleBank();
		// slotNr is used as an index into the sample list; in the default bank, slot i sits at
		// index i.
		SampleSlot slot = (SampleSlot)sampleBank.getSamples().get(slotNr);
		playSlot(slot);
	}

	/**
	 * play given slot.
	 * <ul><li>a running stop fade of the slot is aborted
	 * </li></ul>
	 */
	private void playSlot(SampleSlot slot) {
		// Setting the flag makes a SlotStopTask running for this slot reset the sample position
		// and return at its next step instead of finishing its fade and stop.
		stopRequested[slot.getSlotNr()] = true;
		AudioPlayer.playSample(slot.getSlotNr(), false);

		// start timer to deselect the slot button when the sample has ended
		if (slotTimers[slot.getSlotNr()] != null) {
			slotTimers[slot.getSlotNr()].stop();
		}
		// Every 100 ms the listener checks whether the sample position has reached the slot length
		// and, for a slot that does not loop, deselects its button.
		Timer timer = new Timer(100, new SlotEndListener(this, slot, slotTimers[slot.getSlotNr()]));
		slotTimers[slot.getSlotNr()] = timer;
		slotTimers[slot.getSlotNr()].start();

		if (slot.isPlayOver()) {
			// The faders are fetched from the left and right sections on the first play-over and
			// then cached.
			if (mainFader == null || playOverFader == null) {
				mainFader = AppContext.getInstance().leftSection.getVolumeSlider();
				playOverFader = AppContext.getInstance().rightSection.getVolumeSlider();
			}

			// Only the step from 0 to 1 active play-over slots captures the volumes and starts
			// down-fades; further overlapping play-over slots just raise the count.
			setPlayOverCount(getPlayOverCount() + 1);
			if (getPlayOverCount() == 1) {
				mainVolume = mainFader.getCurrentValue();
				playOverVolume = playOverFader.getCurrentValue();

				playOverLevel = preferences.getSamplePlayerPlayOverVolume();
				
				// A fader already at or below the play-over level is left alone; with a level of
				// 5000, a main fader at 8000 is faded but one at 4000 is not.
				if (playOverLevel < mainFader.getCurrentValue()) {
					fadeMain(true);
				}
				if (playOverLevel < playOverFader.getCurrentValue()) {
					fadeOver(true);
				}

			}
		}
	}



	private synchronized int getPlayOverCount() {
		return playOverCount;
	}


	private synchronized void setPlayOverCount(int playOverCount) {
		this.playOverCount = playOverCount;
	}

	
	
	/**
	 * playover count is decreased. Running fades are cancelled.
	 * Phadeup is done if playover count is equal to 1
	 * 
	 */
	public void releasePlayOver() {
		// Running fades are cancelled with interruption before any new ones start, so a down-fade
		// loop, which checks isCancelled at each step, stops rather than competing with an
		// up-fade.
		if ((mainFadeWorker != null && !mainFadeWorker.isDone()) ||
			(playOverFadeWorker != null && !playOverFadeWorker.isDone())) {
			if (mainFadeWorker != null) {
				mainFadeWorker.cancel(true);
			}
			if (playOverFadeWorker != null) {
				playOverFadeWorker.cancel(true);
			}
			
		}

		
		// Up-fades start only when the count is 1 before the decrement. With two overlapping
		// play-over samples, the first release lowers 2 to 1 and the second fades back and lowers
		// 1 to 0.
		if (getPlayOverCount() == 1) {
			fadeMain(false);
			fadeOver(false);
		}
		setPlayOverCount(getPlayOverCount() - 1);
	}

	
	/**
	 * Each call replaces the stored worker. MainFadeTask moves the fader 1000 units every 30 ms
	 * and snaps to the target once within 1000: from 8000 down to 5500 it goes 7000, 6000, 5500,
	 * about 90 ms.
	 */
	private SwingWorker fadeMain(boolean sampleOn) {

		mainFadeWorker = new MainFadeTask(this, sampleOn);
		mainFadeWorker.execute();
		return mainFadeWorker;
	}

	private SwingWorker fadeOver(boolean sampleOn) {
		playOverFadeWorker = new PlayOverFadeTask(this, sampleOn);
		playOverFadeWorker.execute();
		return playOverFadeWorker;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateUI() {
		super.updateUI();
	}

	/**
	 * sets sampleVolume considering samplePlayerVolume.
	 * 
	 * @param vol slot volume
	 */
	public void setSlotVolume(SampleSlot slot, int vol) {
		// The slot volume is scaled by the grid bar value taken as a percentage, then by 100, so
		// vol 80 with the bar at 50 gives 80 * 0.5 * 100 = 4000.
		int volume = (int)(vol * (slotGrid.getBar().getValue() / 100.0) * 100);  
		AudioPlayer.setSampleVolume(slot.getSlotNr(), volume);
	}

	/**
	 * saves current SampleBank to its file, or to "user.usb" in the
	 * UM data directory if no file is set.
	 * 
	 */
	public void saveToLastSampleBank() {
		File f = sampleBankFile;
		// Without a file, the bank is saved to user.usb and that file becomes the current one even
		// if saving fails; preferences remember it only on success.
		if (f == null) {
			f = new File(preferences.getUMDataDirectory().getAbsolutePath() + 
				File.separator + "user." + "usb");
			sampleBankFile = f;
		} 
		boolean rc = saveSampleBank(f);
		if (rc) {
			preferences.setSamplePlayerLastSampleBank(f);
		}
	}

	/**
	 * create default SampleBank.
	 * 
	 */
	private static SampleBank createDefaultSampleBank() {

		SampleBank bank = new SampleBank("Default");



		ArrayList slots = new ArrayList();
		SampleSlot slot;
		bank.setName("Default");
		bank.setDescription("default solvato samples");

		// Paths are made absolute from the default sample directory, and slot numbers 0 to 15
		// equal their list positions, as playSlot(int) requires.
		String dir = SystemPreferences.getInstance().getSamplePlayerDefaultSampleDir();

		slot = new SampleSlot(0);
		slot.setSampleFile(new File(dir + File.separator + "1_alarm_alarms_8.mp3").getAbsolutePath());
		slot.setName("[ALARM] Alarms 8");
		slots.add(slot);

		slot = new SampleSlot(1);
		slot.setSampleFile(new File(dir + File.separator + "2_alarm_sfxsphereall.mp3").getAbsolutePath());
		slot.setName("[ALARM] sfxsphereall");
		slots.add(slot);

		slot = new SampleSlot(2);
		slot.setSampleFile(new File(dir + File.separator + "3_siren_gashorn.mp3").getAbsolutePath());
		slot.setName("[SIREN] gashorn");
		slots.add(slot);

		slot = new SampleSlot(3);
		slot.setSampleFile(new File(dir + File.separator + "4_applause_all.mp3").getAbsolutePath());
		slot.setName("[APPLAUSE] all");
		slots.add(slot);

		slot = new SampleSlot(4);
		slot.setSampleFile(new File(dir + File.separator + "5_applause_live8_03.mp3").getAbsolutePath());
		slot.setName("[APPLAUSE] live");
		slots.add(slot);

		slot = new SampleSlot(5);
		slot.setSampleFile(new File(dir + File.separator + "6_applause_bravo_and_clapping.mp3").getAbsolutePath());
		slot.setName("[APPLAUSE] bravo and clapping");
		slots.add(slot);

		slot = new SampleSlot(6);
		slot.setSampleFile(new File(dir + File.separator + "7_stadium_pipe_skirl_clap.mp3").getAbsolutePath());
		slot.setName("[APPLAUSE] stadium pipe,skirl and clap");
		slots.add(slot);

		slot = new SampleSlot(7);
		slot.setSampleFile(new File(dir + File.separator + "8_applause_casanova1.mp3").getAbsolutePath());
		slot.setName("[APPLAUSE] casanova pipe");
		slots.add(slot);

		slot = new SampleSlot(8);
		slot.setSampleFile(new File(dir + File.separator + "9_fx_transition_beam.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] beam");
		slots.add(slot);

		slot = new SampleSlot(9);
		slot.setSampleFile(new File(dir + File.separator + "10_fx_transition_viruslead18.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] viruslead");
		slots.add(slot);

		slot = new SampleSlot(10);
		slot.setSampleFile(new File(dir + File.separator + "11_fx_transition_wosch4.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] wosch4");
		slots.add(slot);

		slot = new SampleSlot(11);
		slot.setSampleFile(new File(dir + File.separator + "12_fx_transition_wosch9.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] wosch9");
		slots.add(slot);

		slot = new SampleSlot(12);
		slot.setSampleFile(new File(dir + File.separator + "13_fx_transition_swish.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] swish");
		slots.add(slot);

		slot = new SampleSlot(13);
		slot.setSampleFile(new File(dir + File.separator + "14_fx_transition_switch_off.mp3").getAbsolutePath());
		slot.setName("[FX-TRANSITION] switch off");
		slots.add(slot);

		slot = new SampleSlot(14);
		slot.setSampleFile(new File(dir + File.separator + "15_vocals_yuhuu.mp3").getAbsolutePath());
		slot.setName("[VOCALS] yuhuu");
		slots.add(slot);

		slot = new SampleSlot(15);
		slot.setSampleFile(new File(dir + File.separator + "16_vocals_tschuess.mp3").getAbsolutePath());
		slot.setName("[VOCALS] tschuess (german)");
		slots.add(slot);

		bank.setSamples(slots);
		return bank;
	}

	/**
	 * calls createDefaultSampleBank() and applySampleBank().
	 * 
	 */
	public void loadDefaultSampleBank() {
		SampleBank bank = createDefaultSampleBank();
		applySampleBank(bank);
	}

	/** 
	 * loads the sample of the current slot.
	 * <ul><li>if slot is empty unloads sample</li></ul>
	 * <ul><li>if sample could't be loaded it is logged</li></ul>
	 * 
	 */
	public void loadSample(SampleSlot slot) {
		if (slot == null) {
			return; 
		}

		// A missing or empty file name unloads the slot instead of loading.
		if (slot.getSampleFile() == null || slot.getSampleFile().length() <= 0) {
			AudioPlayer.unloadSample(slot.getSlotNr());
		} else {
			// AudioPlayer reports success as 1; only then are the length and loop applied, and
			// setLoop with the current value pushes the stored loop flag to the player.
			long l = AudioPlayer.loadSample(slot.getSlotNr(), slot.getSampleFile());
			if (l == 1) {
				slot.setLength(AudioPlayer.calcSongLength(slot.getSampleFile()));
				slot.setLoop(slot.isLoop());
			} else {
				logger.info("Couldn't load sample " + slot.getSampleFile());
			}
		}
		// The slot's display is refreshed in every case, including a failed load.
		slotGrid.refreshSlot(slot);
	}

	/**
	 * saves sample bank to file.
	 * 
	 * @param f file to save
	 * @return boolean true if saved
	 */
	public boolean saveSampleBank(File f) {
		boolean rc = false;
		if (f == null) {
			return false;
		}
		initXStream();
		FileWriter writer = null;
		try {
			writer = new FileWriter(f);
			// Only IOException is caught; any other exception from serialization propagates after
			// the writer is closed.
			xstream.toXML(sampleBank, writer);
			rc = true;
		} catch (IOException exc) {
			logger.log(Level.WARNING, "", exc);
			rc = false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}
		}
		return rc;
	}

	/**
	 * initialize xstream.
	 * 
	 */
	private void initXStream() {
		// Built once and reused by loading and saving. All types are denied first, then nulls,
		// primitives, arrays, any Collection subtype, String and the two bank classes are allowed,
		// so a file naming any other class fails to load and falls back to the default bank.
		if (xstream == null) {
			xstream = new XStream(new DomDriver());
			xstream.addPermission(NoTypePermission.NONE);
			xstream.addPermission(NullPermission.NULL);
			xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xstream.addPermission(ArrayTypePermission.ARRAYS);
			xstream.allowTypeHierarchy(Collection.class);
			xstream.allowTypes(new Class[] {String.class, SampleBank.class, SampleSlot.class});
			// The aliases set the element names used when reading and writing bank files;
			// SampleSlot maps to "slot".
			SampleBank.setXStreamAlias(xstream);
			SampleSlot.setXStreamAlias(xstream);
		}
	}

}
