package solvato;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.PreferenceChangeEvent;

/**
 * A deck's engine player for the tests: it writes down each command it is given
 * ("setBass(5000)") and answers queries with zeros.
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

	public void setFlanger(boolean value, int mix) { calls.add("setFlanger(" + value + "," + mix + ")"); }
	public void setMainSoundcard(int index) { calls.add("setMainSoundcard(" + index + ")"); }
	public void setVolume(int pValue) { calls.add("setVolume(" + pValue + ")"); }
	public void setMonitorSoundcard(int index) { calls.add("setMonitorSoundcard(" + index + ")"); }
	public void setVolumeMonitor(int volPercent) { calls.add("setVolumeMonitor(" + volPercent + ")"); }
	public int getState() { return id; }
	public void setPan(int panPercent) { calls.add("setPan(" + panPercent + ")"); }
	public void seekPercent(float position) { calls.add("seekPercent(" + position + ")"); }
	public void seekTo(long position) { calls.add("seekTo(" + position + ")"); }
	public void setFilterCutoff(int cutoff) { calls.add("setFilterCutoff(" + cutoff + ")"); }
	public void setResonanceAmount(int pResonance) { calls.add("setResonanceAmount(" + pResonance + ")"); }
	public void setFlangerDepth(int pDepth) { calls.add("setFlangerDepth(" + pDepth + ")"); }
	public void setTimeStretch(double value) { calls.add("setTimeStretch(" + value + ")"); }
	public double getTempo() { calls.add("getTempo(" + "" + ")"); return 0; }
	public void setFilter(boolean onOff, int cutOff) { calls.add("setFilter(" + onOff + "," + cutOff + ")"); }
	public void setLoopPoints(long in, long out) { calls.add("setLoopPoints(" + in + "," + out + ")"); }
	public void setResonanceOn(boolean onOff, int value) { calls.add("setResonanceOn(" + onOff + "," + value + ")"); }
	public void setGain(int percent) { calls.add("setGain(" + percent + ")"); }
	public void setBufferSize(int size) { calls.add("setBufferSize(" + size + ")"); }
	public void setCompressor(boolean b, float attack, float makeUpGain, float ratio, float thres, float knee, float decay) { calls.add("setCompressor(" + b + "," + attack + "," + makeUpGain + "," + ratio + "," + thres + "," + knee + "," + decay + ")"); }
	public void updateTimeDisplay(long l) { calls.add("updateTimeDisplay(" + l + ")"); }
	public void restoreSavedPosition() { calls.add("restoreSavedPosition(" + "" + ")"); }
	public void setLoop(boolean onOff, boolean reverse) { calls.add("setLoop(" + onOff + "," + reverse + ")"); }
	public void stop() { calls.add("stop(" + "" + ")"); }
	public void stepBackward(boolean tap) { calls.add("stepBackward(" + tap + ")"); }
	public void stepForward(boolean tap) { calls.add("stepForward(" + tap + ")"); }
	public void play() { calls.add("play(" + "" + ")"); }
	public long getPosition() { calls.add("getPosition(" + "" + ")"); return 1; }
	public CddbData loadTrack(String file) { calls.add("loadTrack(" + file + ")"); return null; }
	public long getLength2() { calls.add("getLength2(" + "" + ")"); return 1; }
	public void setReverse(boolean value) { calls.add("setReverse(" + value + ")"); }
	public void reloadFile() { calls.add("reloadFile(" + "" + ")"); }
	public long getRemaining() { calls.add("getRemaining(" + "" + ")"); return 1; }
	public void prepare() { calls.add("prepare(" + "" + ")"); }
	public void setPitch(double value) { calls.add("setPitch(" + value + ")"); }
	public void setPitchShift(double value) { calls.add("setPitchShift(" + value + ")"); }
	public void pitchDown(double i) { calls.add("pitchDown(" + i + ")"); }
	public void pitchUp(double i) { calls.add("pitchUp(" + i + ")"); }
	public void stop2() { calls.add("stop2(" + "" + ")"); }
	public long play2() { calls.add("play2(" + "" + ")"); return 1; }
	public void togglePause() { calls.add("togglePause(" + "" + ")"); }
	public void setPaused(boolean value) { calls.add("setPaused(" + value + ")"); }
	public void setMute(boolean onOff) { calls.add("setMute(" + onOff + ")"); }
	public void setMuteMonitor(boolean onOff) { calls.add("setMuteMonitor(" + onOff + ")"); }
	public long load(File file) { calls.add("load(" + file + ")"); return 1; }
	public long load(String file) { calls.add("load(" + file + ")"); return 1; }
	public double getVolume() { calls.add("getVolume(" + "" + ")"); return 0; }
	public float getProgress() { calls.add("getProgress(" + "" + ")"); return 0; }
	public void setTrebleKilled(boolean trebleKill) { calls.add("setTrebleKilled(" + trebleKill + ")"); }
	public void setBassKilled(boolean bassKill) { calls.add("setBassKilled(" + bassKill + ")"); }
	public void setMidKilled(boolean midKill) { calls.add("setMidKilled(" + midKill + ")"); }
	public boolean isPlaying() { calls.add("isPlaying(" + "" + ")"); return false; }
	public boolean isPaused() { calls.add("isPaused(" + "" + ")"); return false; }
	public boolean isLoaded() { calls.add("isLoaded(" + "" + ")"); return false; }
	public void setMid(int kPercent) { calls.add("setMid(" + kPercent + ")"); }
	public long unload() { calls.add("unload(" + "" + ")"); return 1; }
	public String getFileName() { calls.add("getFileName(" + "" + ")"); return null; }
	public void setBass(int kPercent) { calls.add("setBass(" + kPercent + ")"); }
	public void setTreble(int kPercent) { calls.add("setTreble(" + kPercent + ")"); }
	public String[] getTags() { calls.add("getTags(" + "" + ")"); return null; }
	public IntBuffer getWaveform() { calls.add("getWaveform(" + "" + ")"); return null; }
	public void setEcho(boolean echo, double delay, double decay, double volume, double feedback, boolean sourceMultiTap) { calls.add("setEcho(" + echo + "," + delay + "," + decay + "," + volume + "," + feedback + "," + sourceMultiTap + ")"); }
	public File getFile() { calls.add("getFile(" + "" + ")"); return null; }
}
