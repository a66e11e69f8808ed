package solvato;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.PreferenceChangeEvent;

/**
 * A deck's engine player for the tests: it writes down the commands the tests
 * read back ("setBass(5000)") and answers queries with zeros.
 */
public class RecordingPlayer extends Player {

	public final List<String> calls = new ArrayList<String>();

	private final int id;

	public RecordingPlayer(int id) {
		this.id = id;
	}

	/** The last command given under this name, e.g. "setBass(5000)", or null. */
	public String last(String name) {
		for (int i = calls.size() - 1; i >= 0; i--) {
			if (calls.get(i).startsWith(name + "(")) {
				return calls.get(i);
			}
		}
		return null;
	}

	public void preferenceChange(PreferenceChangeEvent evt) {
	}

	public void setFlanger(boolean value, int mix) { }
	public void setMainSoundcard(int index) { }
	public void setVolume(int pValue) { }
	public void setMonitorSoundcard(int index) { }
	public void setVolumeMonitor(int volPercent) { calls.add("setVolumeMonitor(" + volPercent + ")"); }
	public int getPlayerId() { return id; }
	public void setPan(int panPercent) { calls.add("setPan(" + panPercent + ")"); }
	public void seekPercent(float position) { }
	public void seekTo(long position) { }
	public void setFilterCutoff(int cutoff) { calls.add("setFilterCutoff(" + cutoff + ")"); }
	public void setResonanceAmount(int pResonance) { calls.add("setResonanceAmount(" + pResonance + ")"); }
	public void setFlangerDepth(int pDepth) { calls.add("setFlangerDepth(" + pDepth + ")"); }
	public void setTimeStretch(double value) { }
	public double getTempo() { return 0; }
	public void setFilter(boolean onOff, int cutOff) { }
	public void setLoopPoints(long in, long out) { }
	public void setResonanceOn(boolean onOff, int value) { }
	public void setGain(int percent) { calls.add("setGain(" + percent + ")"); }
	public void setBufferSize(int size) { }
	public void setCompressor(boolean b, float attack, float makeUpGain, float ratio, float thres, float knee, float decay) { calls.add("setCompressor(" + b + "," + attack + "," + makeUpGain + "," + ratio + "," + thres + "," + knee + "," + decay + ")"); }
	public void updateTimeDisplay(long l) { }
	public void restoreSavedPosition() { }
	public void setLoop(boolean onOff, boolean reverse) { }
	public void releaseEngine() { calls.add("releaseEngine(" + "" + ")"); }
	public void stepBackward(boolean tap) { }
	public void stepForward(boolean tap) { }
	public void endSearch() { }
	public long getPosition() { return 1; }
	public CddbData readCdInfo(String file) { return null; }
	public long getLength() { return 1; }
	public void setReverse(boolean value) { }
	public void reloadFile() { }
	public long getPlayPosition() { return 1; }
	public void prepare() { }
	public void setPitch(double value) { }
	public void setPitchShift(double value) { }
	public void pitchDown(double i) { }
	public void pitchUp(double i) { }
	public void stop() { calls.add("stop(" + "" + ")"); }
	public long play() { calls.add("play(" + "" + ")"); return 1; }
	public void togglePause() { }
	public void setPaused(boolean value) { }
	public void setMute(boolean onOff) { }
	public void setMuteMonitor(boolean onOff) { }
	public long load(File file) { return 1; }
	public long load(String file) { return 1; }
	public double getPitch() { return 0; }
	public float getProgress() { return 0; }
	public void setTrebleKilled(boolean trebleKill) { }
	public void setBassKilled(boolean bassKill) { }
	public void setMidKilled(boolean midKill) { }
	public boolean isPlaying() { return false; }
	public boolean isPaused() { return false; }
	public boolean isEnginePlaying() { return false; }
	public void setMid(int kPercent) { calls.add("setMid(" + kPercent + ")"); }
	public long unload() { return 1; }
	public String getFileName() { return null; }
	public void setBass(int kPercent) { calls.add("setBass(" + kPercent + ")"); }
	public void setTreble(int kPercent) { calls.add("setTreble(" + kPercent + ")"); }
	public String[] getSoundcards() { return null; }
	public IntBuffer getLevels() { return null; }
	public void setEcho(boolean echo, double delay, double decay, double volume, double feedback, boolean sourceMultiTap) { calls.add("setEcho(" + echo + "," + delay + "," + decay + "," + volume + "," + feedback + "," + sourceMultiTap + ")"); }
	public File getFile() { return null; }
}
