package model;

import com.l2fprod.common.util.OS;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import solvato.Application;
import solvato.AudioPlayer;
import solvato.DemoThreeDialog;
import solvato.DemoTwoDialog;
import solvato.MessageDialogs;
import solvato.MainWindow;
import solvato.Player;
import solvato.SplashScreen;
import solvato.SystemInfo2;
import solvato.Localizer;

public class PlayerNative {

	public static int engineMode = 1;

	private static Logger logger;
	private static boolean initialized = false;
	private static HashMap beatListeners = null;

	static {
		logger = Logger.getLogger(PlayerNative.class.getName());

		try {
			Boolean.valueOf(System.getProperty("solvato.pn.debug", "false")).booleanValue();
		} catch (Exception Ex) {
			logger.log(Level.WARNING, "", Ex);
		}

		try {
			if (SystemInfo2.getJvmBitness() == 0) {
				if (OS.isMacOSX()) {
					if (SystemInfo2.isX86Family() == 1) {
						System.loadLibrary("PlayerNativeIntel");
					}
					else {
						System.loadLibrary("PlayerNative");
					}
				}
				else {
					System.loadLibrary("PlayerNative");
				}
			}
			else if (SystemInfo2.getJvmBitness() == 1) {
				System.loadLibrary("PlayerNative64");
				logger.info("PlayerNative64 lib loaded.");
			}
		} catch (UnsatisfiedLinkError USL) {
			logger.log(Level.WARNING, "Couldn't load native library! Switch off backend (MODEL_OFF=true)", USL);
			Player.modelOff = true;
			Localizer translator = Localizer.getInstance();
			String errorTitle = translator.getString("errors/jdialog[@id='unsupported_architecture']/title");
			String errorMsg = translator.getString("errors/jdialog[@id='unsupported_architecture']/message");
			errorMsg = errorMsg + "\n\n" + USL.getMessage();
			MessageDialogs.showMessageDialog(JFrame.getFrames()[0], errorMsg, errorTitle, MessageDialogs.ERROR_MESSAGE);
			SplashScreen.getInstance().quit();
		}
	}

	public native static long InitPlayer3(int device, int mode, int rate);

	public native static long SetDebug(boolean debug);

	private native static long InitPlayer();

	public native static long InitPlayer2(int device);

	public native static String GD();

	public static boolean initPlayerOld() {
		SetDebug(false);
		long iPin = 0;
		if (initialized == false) {
			long result = InitPlayer();
			if (result == 1) {
				logger.config("PlayerNative Library initialized.");
				initialized = true;
			}
			else {
				logger.warning("PlayerNative Library couldn't be initialized. ERROR-CODE=" + result);
				initialized = false;
			}
		}
		return initialized;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void cleanupPlayer() {
		CleanupPlayer();
		logger.info("CleanUp Player...");
	}

	private native static long CleanupPlayer();

	private native static long CalcSongLength(byte[] path, IntBuffer length, int player);

	public static long CalcSongLength(String utf8Path, IntBuffer length, int player) {
		return CalcSongLengthUnicode(utf8Path, length, player);
	}

	private native static long CalcSongLengthUnicode(String utf8Path, IntBuffer length, int player);

	public native static long CalcReplayGain(byte[] path, FloatBuffer gain, int player, JProgressBar pBar);

	public native static long CalcReplayGainUnicode(String utf8Path, FloatBuffer gain, int player, JProgressBar pBar, IntBuffer IReturn);

	public native static long CalcBPM(byte[] path, FloatBuffer bpm, int player, JProgressBar pBar);

	public native static long CalcBPMUnicode(String utf8Path, FloatBuffer bpm, int player, JProgressBar pBar, IntBuffer IReturn, int startPos, ArrayList dobPeaks);

	public native static long CalcSilence(byte[] path, IntBuffer results, int nPeaks, float lowerthreshold);

	public native static long CalcSilenceUnicode(String utf8Path, IntBuffer results, int nPeaks, float lowerthreshold, float minLengthSec);

	public native static long CalcSilenceDBUnicode(String utf8Path, IntBuffer results, int nPeaks, float lowerthresholdDB);

	public native static String[] getCDTracks(String device, boolean titles);

	public native static long CalcSongLengthRaw(int player, IntBuffer length, int unit);

	public native static long CalcWaveForm(int player, ShortBuffer peaks, int nPeaks);

	public native static long CalcWaveForm2(long lastPosition, int player, ShortBuffer peaks, int nPeaks);

	public native static long OpenFileUnicode(String path);

	public native static long CloseFile(long handle);

	public native static long GetLength(int player, IntBuffer length, int unit);

	public native static long GetLevels(int player, IntBuffer levels, int sensitivity);

	public native static long GetBPM(int player, FloatBuffer bpm, int sensitivity);

	public native static long GetPosition(int player, IntBuffer position, int unit);

	public native static long SetPosition(int player, int pos);

	public native static long SetGain(int player, int gain);

	public native static long SetPan(int player, int pan);

	public native static long SetFrequencyPitch(int player, int frequency);

	public native static long SetFrequencyPitchEx(int player, double frequency);

	public native static long SetScratchMode(int player, boolean isOn);

	public static long Load(int player, String utf8Path, int preScan, int mode) {
		return LoadUnicode(player, utf8Path, preScan, mode);
	}

	public native static long LoadUnicode(int player, String utf8Path, int preScan, int mode);

	private native static long Load(int player, byte[] path, int preScan, int mode);

	public native static long SetLoopPoints(int player, long loopStart, long loopEnd);

	public native static long SetLoop(int player, boolean isOn, boolean isPause);

	public native static long GetCDInfo(byte[] drive, IntBuffer trackCount, int unit, ByteBuffer titles, int titleLength, ByteBuffer artists, int artistLength);

	public native static long SetPitchShifter(int player, float kbps);

	public native static String GetVersion();

	public native static long SetMute(int player, boolean mute);

	public native static long SetMuteMonitor(int player, boolean mute);

	public native static long SetVolume(int player, int volume);

	public native static long FrameSearchForward(int player, int volume);

	public native static long FrameSearchBackward(int player, int volume);

	public native static long Play(int player, boolean preView);

	public native static long Stop(int player);

	public native static boolean IsPlaying(int player);

	public native static long SetEqHigh(int player, int eq);

	public native static long SetEqMid(int player, int eq);

	public native static long SetEqLow(int player, int eq);

	public native static long SetVolumeMonitor(int player, int volumeMon);

	public native static long SetReverse(int player, boolean reverse);

	public native static long GetVolume(int player, IntBuffer volume, int unit);

	public native static String GetSupportedFiles();

	public native static long SetCutOff(int player, int cutoff);

	public native static long SetResonance(int player, int resonance);

	public native static long SetFrameSearchLength(int player, int frameLength);

	public native static long GetVolumeMonitor(int player, IntBuffer levels, int unit);

	public native static long SetMasterVolume(int masterVolume);

	public native static long SetMasterGain(int masterGain);

	public native static long SetBufferSize(int player, int bufferLen);

	public native static boolean ISFA(int player);

	public native static long SKF(final byte[] in);

	public native static long SKF(final byte[] in, final byte[] in2);

	public native static long SetFlanger(int player, boolean isOn, float delay, float width, float speed, float depth);

	public native static long SetMasterEq(int freq, int mode, boolean isOn);

	public native static long AddMasterEq(float gain, float freq);

	public native static long SetBufferSizes(int player, int beatDetectBufTime, int monitorBufTime);

	public native static long SetTimeStretcher(int player, int qualitiy);

	public native static boolean IsLooping(int player);

	public native static long SetMasterNormalize(boolean isOn, float target, float attackMs, float releaseMs);

	public native static long ASIOControlPanel();

	public static String GetSoundcards() {
		return Command("GetSoundcards()");
	}

	public native static long EnableLowPass(int player, boolean isOn);

	public native static long EnableHighPass(int player, boolean isOn);

	public native static long SetHighPassCutOff(int player, int cutoff);

	public native static long SetHighPassResonance(int player, int resonance);

	public native static long Unload(int player);

	public native static long SetupSampler(int nsamples);

	public native static long LoadSample(int slot, final byte[] path);

	public native static long LoadSampleUnicode(int slot, final String path);

	public native static long PlaySample(int slot, boolean loop);

	public native static long UnloadSample(int slot);

	public native static long SetSampleVolume(int slot, int volume);

	public native static long SetSampleMode(int slot, boolean playOnce);

	public native static long SetSamplePosition(int slot, int position);

	public native static long GetSamplePosition(int slot, IntBuffer position, int unit);

	public native static int SetEcho(int player, boolean isOn, double delay, double feedbackGain, double wetGain, double dryGain);

	public native static long SetMemDumpDirectory(final byte[] path);

	public native static long DFN(final String path);

	public native static long DDN(final String path);

	public native static long SetJava(String cmd);

	public native static String GetTone(int freq);

	public native static long MixDownsetup(int slot, int channels);

	public native static String MixDownqueryFormats();

	public native static String MixDownqueryBitrates();

	public native static String MixDownqueryXMLDescription();

	public native static long MixDownopenFile(String filename, int addWaveHeader, int format);

	public native static long MixDownsetGain(float leftGain, float rightGain);

	public native static long MixDownstart();

	public native static long MixDownpause();

	public native static long MixDownclose();

	public native static long MixDowngetLevels(IntBuffer levels, int numSamples);

	public native static long AGCenable(int player, boolean isOn);

	public native static long AGCsetOutputLevel(int player, float outputLevel);

	public native static long AGCsetAttackDelay(int player, int attackMs, int delayMs);

	public native static long SetPitch(int player, float halfTones);

	public native static long SKK(final byte[] in, final byte[] in2);

	public native static String getReg(int key, String name, String isX64);

	public native static String getRegSubKey(int key, String name, int dump);

	public native static synchronized String Command(String command);

	public native static long EnableNormalizer(boolean isOn);

	public native static long SetNormalizer(float release, float threshold, float ratio);

	public native static long GetMasterLevels(IntBuffer levels, int numSamples);

	public native static long SetNormalizerGain(float gain);

	private native static long DefineBeatCallback(int player, String methodName);

	public static long addBeatCallbackListener(AudioPlayer aPlayer) {
		if (beatListeners == null) beatListeners = new HashMap(2);
		if (beatListeners.containsValue(aPlayer) == false) {
			try {
				beatListeners.put(aPlayer.getPlayerId(), aPlayer);
			} catch (Exception Ex) {
				logger.log(Level.WARNING, "", Ex);
			}
		}
		return defineBeatCallback(aPlayer.getPlayerId());
	}

	public static long removeBeatCallbackListener(AudioPlayer aPlayer) {
		if (beatListeners == null) return 1;
		if (beatListeners.remove(aPlayer.getPlayerId()) != null) {
			return 1;
		} else {
			return -5;
		}
	}

	private static long defineBeatCallback(int player) {
		return DefineBeatCallback(player, "BeatCallback");
	}

	public String command(String command) {
		return Command(command);
	}

	// Invoked by the native library under the name registered in defineBeatCallback.
	public static int BeatCallback(int player) {
		((AudioPlayer) beatListeners.get(player))
			.onBeatDetected();
		return 1;
	}

	// Invoked by the native library.
	public static int rgjkh454dsg(int player) {
		Application.getInstance().showCloseButton();
		return 1;
	}

	// Invoked by the native library.
	public static int fgj4i94p05(int flag) {
		if (flag == 1) {
			DemoTwoDialog d = DemoTwoDialog.getInstance(MainWindow.getInstance());
			d.setVisible(true);
		}
		else {
			DemoThreeDialog d = DemoThreeDialog.getInstance(MainWindow.getInstance());
			d.showDialog(true);
		}
		return 1;
	}

	public static long initAudioEngine(int mode) {
		if (!initialized) {
			logger.info("Init AudioEngine...");
			long result = InitPlayer3(mode, 3, 44100);
			if (result == 1) {
				initialized = true;
			}
			return result;
		}
		else {
			return 1;
		}
	}

}
