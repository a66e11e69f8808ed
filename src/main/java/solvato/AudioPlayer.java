package solvato;

import com.solvato.model.pn.MixdownFormats;
import com.solvato.preferences.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Observer;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.prefs.PreferenceChangeEvent;

import javax.swing.JProgressBar;

import model.PlayerNative;

public class AudioPlayer extends Player {
    // cleanupEngine
    private static boolean cleanedUp = false;

    // global
    private static IntBuffer lengthBuffer = NativeBufferListener.allocateNativeIntBuffer(1);
    private static FloatBuffer replayGainBuffer = NativeBufferListener.allocateNativeFloatBuffer(1);
    private static FloatBuffer bpmBuffer = null;
    private static int[] eqFrequencies = {20, 25, 32, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600, 2000,
            2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000, 20000};
    private static IntBuffer samplePositionBuffer;
    private static IntBuffer mixdownLevels;
    private Observer beatObserver = null;

    // non global
    private String filePath;
    private int playerId;
    private boolean pitchEnabled = true;
    private boolean paused = false;
    private double pitchPercent = 100.0;
    private long positionMs = 0;
    private int mainSoundcard = 1;
    private int monitorSoundcard = 1;
    private int level = 0;
    private int treble = 5000;
    private int mid = 5000;
    private int bass = 5000;
    private long lengthMs;
    private SystemPreferences preferences;
    private boolean bassKilled = false;
    private boolean seeking;
    private IntBuffer levelsBuffer;

    private static IntBuffer masterLevelsBuffer = NativeBufferListener.allocateNativeIntBuffer(2);
    private FloatBuffer tempoBuffer;

    private IntBuffer positionBuffer;
    private IntBuffer lengthOut;
    private int savedPositionMs;
    private boolean flangerOn = false;
    private boolean filterOn = false;
    private boolean resonanceOn = false;
    private int resonanceAmount = 0;
    private boolean highPassOn = false;
    private boolean lowPassOn = false;
    private int soundcardCount = -1;

    // global methods
    public synchronized static long calcSongLength(String fileName) {
        if (Player.modelOff) return 0;
        logger.info("CalcSongLength for " + fileName);
        long result = PlayerNative.CalcSongLength(fileName, lengthBuffer, 1);
        if (result != 1) {
            logger.info("Couldn't calc song length for " + fileName + " -> ERROR-CODE: " + result);
            return 0;
        }
        else return lengthBuffer.get(0);
    }

    public synchronized static float calcReplayGain(String fileName, JProgressBar progressBar, IntBuffer actionBuffer) {
        if (Player.modelOff) return 0;
        logger.info("CalcReplayGain for " + fileName);
        replayGainBuffer.put(0, 0f);
        long result = PlayerNative.CalcReplayGainUnicode(fileName, replayGainBuffer, 1, progressBar, actionBuffer);
        if (result != 1) {
            logger.warning("Couldn't calc ReplayGain for " + fileName + " -> ERROR-CODE: " + result);
            return 0;
        }
        logger.fine("ReplayGain = " + replayGainBuffer.get(0));
        return replayGainBuffer.get(0);
    }

    public synchronized static float calcBpm(String fileName, JProgressBar progressBar, IntBuffer actionBuffer) {
        if (Player.modelOff) return 0;
        logger.info("CalcBPM for " + fileName);
        if (bpmBuffer == null) bpmBuffer = NativeBufferListener.allocateNativeFloatBuffer(1);
        bpmBuffer.put(0, 0f);
        final long result = PlayerNative.CalcBPMUnicode(fileName, bpmBuffer, 1, progressBar, actionBuffer,
                SystemPreferences.getInstance().mixer_getBPMAnalysisPrecision(), null);
        if (result != 1) {
            logger.warning("Couldn't calc bpm value for file " + fileName + " -> ERROR-CODE: " + result);
            return -1;
        }
        else {
            return bpmBuffer.get(0);
        }
    }

    public static String[] getSupportedFiles() {
        if (!modelOff) {
            String supportedFiles = PlayerNative.GetSupportedFiles();
            String playlistFormats = "lnk|m3u";
            supportedFiles = supportedFiles.concat("|" + playlistFormats);
            return supportedFiles.split("\\|");
        }
        else return new String[0];
    }

    public static String command(String command) {
        if (!modelOff) return PlayerNative.Command(command);
        else return "MODEL OFF!";
    }

    @Override
    public final void prepare() {
        if (modelOff) return;
        // hole alle preferences
        preferences = SystemPreferences.getInstance();
        preferences.addPreferencesChangeListener(this);
        preferenceChange(null);
    }

    public void preferenceChange(PreferenceChangeEvent evt) {
        // wird beim Start einmal mit null aufgerufen
        if (evt == null) {
            preferences.getFrameSearchLength();
            mainSoundcard = preferences.getPlayerMainSoundcard(playerId);
            monitorSoundcard = preferences.getPlayerMonitorSoundcard(playerId);
            setBufferSize(preferences.getAudioBufferSize());
        } else {
            // erforderliches Update exakt durchführen
            if (evt.getKey().startsWith("audio")) {
                logger.fine("Audio-Prefs changed: " + evt.getKey() + " = " + evt.getNewValue());

                if (evt.getKey().equals("audio.frameSearchLength")) preferences.getFrameSearchLength();
                if (evt.getKey().equals("audio.player.1.mainsnd") && playerId == 1)
                    mainSoundcard = preferences.getPlayerMainSoundcard(playerId);
                else if (evt.getKey().equals("audio.player.2.mainsnd") && playerId == 2)
                    mainSoundcard = preferences.getPlayerMainSoundcard(playerId);

                if (evt.getKey().startsWith("audio.player.1.") && playerId == 1)
                    monitorSoundcard = preferences.getPlayerMonitorSoundcard(playerId);
                else if (evt.getKey().startsWith("audio.player.2.") && playerId == 2)
                    monitorSoundcard = preferences.getPlayerMonitorSoundcard(playerId);

                if (evt.getKey().equals("audio.buffer_size")) setBufferSize(preferences.getAudioBufferSize());

                // BPM Range
                if (evt.getKey().equals(SystemPreferences.PLAYER1_BPM_RANGE_KEY) && playerId == 1) bpmRange = preferences.getBPMRange(playerId);
                else if (evt.getKey().equals(SystemPreferences.PLAYER2_BPM_RANGE_KEY) && playerId == 2)
                    bpmRange = preferences.getBPMRange(playerId);

            }
        }
    }

    public static Vector listCdDrives() {
        Vector<NamedValue> result = new Vector<NamedValue>(2);
        String resultString = PlayerNative.Command("GetCDDrives()");
        if (resultString == null) return Player.listDrives();
        String[] names = resultString.split(",");
        for (String name : names) result.add(new NamedValue(name, ""));
        return result;
    }

    @Override
    public final CddbData readCdInfo(String object) {
        CddbData cddb = new CddbData();
        IntBuffer trackCount = NativeBufferListener.allocateNativeIntBuffer(1);
        ByteBuffer categoryBuffer = NativeBufferListener.allocateNativeBuffer(256);
        ByteBuffer disc_idBuffer = NativeBufferListener.allocateNativeBuffer(256);

        long error_code = PlayerNative.GetCDInfo(object.getBytes(), trackCount, 1, categoryBuffer, 1, disc_idBuffer, 1);

        if (error_code != 1) return null;

        String category = NativeBufferListener.readNativeString(categoryBuffer, 0, 256).trim();
        String disc_id = NativeBufferListener.readNativeString(disc_idBuffer, 0, 256).trim();
        cddb.category = category;
        cddb.discId = disc_id;
        if (!disc_id.trim().equals("")) {
            String[] split = disc_id.split("\\s+");
            try {
                cddb.discLength = Integer.parseInt(split[split.length - 1]);
            }
            catch (NumberFormatException e) {
                cddb.logger.log(Level.WARNING, "Wrong offset format = " + split[split.length - 1], e);
                cddb.logger.log(Level.WARNING, "CDDBQuery = " + disc_id);
            }
            cddb.trackOffsets = new int[split.length - 3];
            for (int i1 = 2; i1 < split.length - 1; i1++) {
                try {
                    cddb.trackOffsets[i1 - 2] = Integer.parseInt(split[i1]);
                }
                catch (NumberFormatException e) {
                    cddb.logger.log(Level.WARNING, "Wrong offset format = " + split[i1], e);
                }
            }

        }
        // Tracks anlegen
        ArrayList<Track4> tracks = new ArrayList<Track4>();
        for (int i = 1; i <= trackCount.get(0); i++) {
            Track4 track = new Track4();
            track.setTrackNumber(i);
            track.setAlbum("Track " + i);
            track.setArtist("Unknown CD");
            int trackIndex = i - 1;
            track.setLength(getTrackLength(cddb, trackIndex));

            track.setPath("cd://" + object + "/" + cddb.category + "/" + i);
            tracks.add(track);
        }
        cddb.tracks = tracks;
        return cddb;
    }

    private long getTrackLength(CddbData cddb, int trackIndex) {
        long result;
        if (cddb.trackOffsets == null) result = 0;
        else if (trackIndex < 0 || trackIndex >= cddb.trackOffsets.length) result = -1;
        else if (trackIndex == cddb.trackOffsets.length - 1) result = ((cddb.discLength - cddb.trackOffsets[trackIndex] / 75) * 1000L);
        else result = (cddb.trackOffsets[trackIndex + 1] - cddb.trackOffsets[trackIndex]) / 75 * 1000;
        return result;
    }

    @Override
    public final long load(String file) {
        long result = 1;
        if (Player.modelOff) return result;
        if (soundcardCount == -1) soundcardCount = getSoundcards().length;
        if (mainSoundcard >= soundcardCount) mainSoundcard = 0;
        if (monitorSoundcard >= soundcardCount) monitorSoundcard = 0;
        if (file != null) {
            filePath = file;
            result = PlayerNative.Load(playerId, file, mainSoundcard, monitorSoundcard);
            if (result == 1) {
                // Längeninformation speichern
                if (!Player.modelOff) {
                    PlayerNative.GetLength(playerId, lengthOut, 1);
                    lengthMs = lengthOut.get(0);
                }
                else lengthMs = -1;
                logger.info("Player " + playerId + ": File " + file + " loaded. Length=" + lengthMs);
                if (System.getProperty("solvato.beatbuttons", "false").equals("true")) {
                    // OnBeat Callback anmelden
                    if ((result = PlayerNative.addBeatCallbackListener(this)) != 1) {
                        logger.warning("Couldnt define beat callback. error-code=" + result);
                    }
                }

            }
            else {
                if (result == -3) logger
                        .info("Player " + playerId + ": File " + file + " couldn't be loaded because it doesn't exist -> Error-Code: " + result);
                else logger.warning("Player " + playerId + ": File " + file + " couldn't be loaded -> Error-Code: " + result);
                lengthMs = 0;
            }
        }
        return result;
    }

    @Override
    public final String[] getSoundcards() {
        if (modelOff) return new String[]{"AutoDetect - No Sound"};
        String soundcardString = PlayerNative.GetSoundcards();
        logger.info("Soundcards " + soundcardString);
        String[] soundcards = soundcardString.split("(?<!\\\\),");
        int i = 0;
        for (String soundcard : soundcards) {
            soundcards[i++] = soundcard.replaceAll("\\\\,", ",");
        }
        soundcardCount = soundcards.length;
        return soundcards;
    }

    /**
     * Spielt den Track ab
     */
    @Override
    public final long play() {
        if (!Player.modelOff) {
            long result = PlayerNative.Play(playerId, true);
            if (result == 1) {
                paused = false;
                logger.info("Player " + playerId + " started.");
            }
            else logger.warning("Failed starting player " + playerId + " => Error-Code:" + result);
            return result;
        }
        else return 1;
    }

    @Override
    public final void setPitch(double percent) {
        if (Player.modelOff) return;
        if (PlayerNative.isInitialized() && filePath != null) {
            int pitchValue = (int) (percent * 50);
            pitchPercent = percent;
            long result = PlayerNative.SetFrequencyPitch(playerId, pitchValue);
            if (!isOk(result)) logger.warning("Player " + playerId + ": Couldn't pitch to " + percent + "% (" + pitchValue + ") -> ERROR-CODE: " + result);
        }
    }

    @Override
    public final void setVolume(int i) {
        if (Player.modelOff) return;
        long result = PlayerNative.SetVolume(playerId, i);
        logger.fine("Player " + playerId + ": volume=" + i + " ERROR-CODE=" + result);
    }

    /**
     * Gibt die Audio-Engine frei, falls das noch nicht geschehen ist
     */
    @Override
    public final void releaseEngine() {
        if (Player.modelOff) return;
        if (!cleanedUp) cleanupEngine();
    }

    public static void cleanupEngine() {
        try {
            PlayerNative.cleanupPlayer();
        }
        catch (UnsatisfiedLinkError e) {
            logger.log(Level.WARNING, "", e);
        }
        cleanedUp = true;
        modelOff = true;
    }

    public static Properties getDriverProperties() {
        Properties driverProperties = null;
        try {
            String info = PlayerNative.GD();
            String infoString = info.replaceAll(";", "\n");
            ByteArrayInputStream in = new ByteArrayInputStream(infoString.getBytes());
            driverProperties = new Properties();
            try {
                driverProperties.load(in);
            }
            catch (IOException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        catch (UnsatisfiedLinkError e) {
            logger.log(Level.WARNING, "", e);
        }
        return driverProperties;
    }

    public static String getProductName() {
        if (checkLicense("1.3", 1)) {
            return "SolvaTo Basic";
        }
        else if (checkLicense("1.3", 2)) return "SolvaTo Professional";
        else if (checkLicense("1.3", 4)) return "SolvaTo Professional DEMO";
        else if (checkLicense("1.3", 5)) return "SolvaTo Home";
        else if (isFree()) return "SolvaTo Free";
        else return "?";
    }

    public static boolean isBasic() {
        return checkLicense("1.3", 1);
    }

    private static boolean checkLicense(String serial, int result) {
        if (PlayerNative.SetJava(serial) == result) return true;
        else return false;
    }

    public static boolean isProfessional() {
        return checkLicense("1.3", 2);
    }

    public static boolean isProfessionalDemo() {
        return checkLicense("1.3", 4);
    }

    public static boolean isHome() {
        return checkLicense("1.3", 5);
    }

    public static boolean isFree() {
        long ret = PlayerNative.SetJava("1.3");
        if (ret == 3) {
            return true;
        }
        else return false;
    }

    public static long setMasterEq(int band, int value, boolean finished) {
        long result = 1;
        if (Player.modelOff) return result;
        result = PlayerNative.SetMasterEq(band, value, finished);
        if (result != 1) logger.warning("Couldn't set master gain to " + value + ". error-code=" + result);
        return result;
    }

    public static void setMasterVolume(int value) {
        long result = 1;
        if (Player.modelOff) return;
        result = PlayerNative.SetMasterVolume(value);
        if (result != 1) logger.warning("Couldn't set master gain to " + value + ". error-code=" + result);
    }

    public static void setMasterGain(int value) {
        long result = 1;
        if (Player.modelOff) return;
        result = PlayerNative.SetMasterGain(value);
        if (result != 1) logger.warning("Couldn't set master gain to " + value + ". error-code=" + result);
    }

    public static long addMasterEqBands() {
        long result = 1;

        if (Player.modelOff) return result;
        if (isFeatureAvailable(11)) {
            // add - Freq
            // set - band-nr
            // set - Band-Level
            long result2 = 1;
            for (int i = 0; i < eqFrequencies.length; i++) {
                result2 *= PlayerNative.AddMasterEq(eqFrequencies[i], 0.15f);
                if (result2 != 1) logger.warning("Couldn't add master eq. freq=" + eqFrequencies[i] + ". error-code=" + result2);
                result2 *= PlayerNative.SetMasterEq(i, 5000, false);
                if (result2 != 1) logger.warning("Couldn't set master eq. band " + i + ". error-code=" + result2);
            }
            result *= result2;
        }
        return result;
    }

    public static boolean isFeatureAvailable(int i) {
        try {
            return PlayerNative.ISFA(i);
        }
        catch (UnsatisfiedLinkError ulE) {
            return false;
        }
    }

    public static void openAsioPanel() {
        if (Player.modelOff) return;
        long res = PlayerNative.ASIOControlPanel();
        if (res != 1L) {
            logger.warning("Error while opening ASIOControlPanel...errorCode=" + res);
        }
    }

    public synchronized static IntBuffer calcSilence(String fileName, double silenceDb) {
        IntBuffer result = NativeBufferListener.allocateNativeIntBuffer(2);
        if (silenceDb < -95) silenceDb = -95;
        else if (silenceDb > -65) silenceDb = -65;
        if (Player.modelOff) return result;
        logger.info("CalcSilence for " + fileName);
        result.put(0, -1);
        result.put(1, -1);
        long errorCode = PlayerNative.CalcSilenceDBUnicode(fileName, result, result.capacity(), (float) silenceDb);
        if (errorCode == 1) logger.fine("SilencePoint start= " + result.get(0) + " end=" + result.get(1));
        else {
            logger.warning("Couldn't calc silence of file " + fileName + " ERROR-CODE: " + errorCode);
            result.put(0, -1);
            result.put(1, -1);
        }
        return result;
    }

    public static long setupSampler(int deviceID) {
        long result = 1;
        result = PlayerNative.SetupSampler(deviceID);
        if (result != 1) logger.warning("Error while setting up sampler. Error-Code=" + result);
        else logger.info("SetupSampler: deviceID=" + deviceID);
        return result;
    }

    public static long loadSample(int slotNr, String fileName) {
        long result = 1;
        result = PlayerNative.LoadSampleUnicode(slotNr, fileName);
        if (result != 1 && result != -3) {
            if (result == -24 || result == -3) logger.info("Error while load sample. slotNr=" + slotNr + ", file=" + fileName + ". Error-Code=" + result);
            else logger.warning("Error while load sample. slotNr=" + slotNr + ", file=" + fileName + ". Error-Code=" + result);
        }
        else logger.info("slotNr=" + slotNr + " - file=" + fileName);
        return result;
    }

    public static long playSample(int slotNr, boolean pause) {
        long result = 1;
        result = PlayerNative.PlaySample(slotNr, pause);
        if (result != 1) logger.warning("Error while playing sample. slotNr=" + slotNr + ", pause=" + pause + ". Error-Code=" + result);
        else logger.info("slotNr=" + slotNr + " - pause=" + pause);
        return result;
    }

    public static long unloadSample(int slotNr) {
        long result = 1;
        result = PlayerNative.UnloadSample(slotNr);
        if (result != 1 && result != -24) logger.warning("Error while unloading sample " + slotNr + ". error-code=" + result);
        else logger.info("slotNr=" + slotNr);
        return result;
    }

    public static long setSampleVolume(int slotNr, int volume) {
        long result = 1;
        result = PlayerNative.SetSampleVolume(slotNr, volume);
        if (result != 1) logger.warning("Error while setting sample volume. slotNr=" + slotNr + ", volume=" + volume + ". error-code=" + result);
        else logger.fine("slotNr=" + slotNr + ", volume=" + volume);
        return result;
    }

    public static long resetSamplePosition(int slotNr, int positionInMs) {
        long result = 1;
        positionInMs = 0;
        result = PlayerNative.SetSamplePosition(slotNr, positionInMs);
        if (result != 1) logger.warning("Error while setting sample position. error-code=" + result);
        else logger.info("slotNr=" + slotNr + ", position=" + positionInMs);
        return result;
    }

    public static long setSampleLoop(int slotNr, boolean loop) {
        long result = 1;
        result = PlayerNative.SetSampleMode(slotNr, loop);
        if (result != 1) logger.warning("Error while setting sample mode. error-code=" + result);
        else logger.info("slotNr=" + slotNr + ", loop=" + loop);
        return result;
    }

    public static float getSamplePosition(int slotNr) {
        if (Player.modelOff) return -1;
        if (samplePositionBuffer == null) samplePositionBuffer = NativeBufferListener.allocateNativeIntBuffer(1);
        long result = PlayerNative.GetSamplePosition(slotNr, samplePositionBuffer, 1);
        if (result != 1) {
            logger.warning("Error while getting sample position. error-code=" + result);
            return -1;
        }
        else return samplePositionBuffer.get(0);
    }

    public static boolean hasLicense() {
        if (isFree() || checkLicense("1.3", 5) || checkLicense("1.3", 1) || checkLicense("1.3", 2) || checkLicense("1.3", 4)) return true;
        else return false;
    }

    public static long ddnCommand(String command) {
        return PlayerNative.DDN(command);
    }

    public static long dfnCommand(String command) {
        return PlayerNative.DFN(command);
    }

    public static long mixdownSetup(int sampleRate, int port) {
        long result = 1;
        result *= PlayerNative.MixDownsetup(0, 0);
        return result;
    }

    public static MixdownFormats getMixdownFormats() {
        String xml = PlayerNative.MixDownqueryXMLDescription();
        MixdownFormats formats = (MixdownFormats) XmlSerializer.fromXml(xml);
        return formats;
    }

    public static long openMixdownFile(String file) {
        int format = 1;
        if (file.endsWith("wav")) {
            format = 1;
        }
        else if (file.endsWith("mp3")) {
            format = 2;
        }

        int mixDownQuality = 128;
        long result = PlayerNative.MixDownopenFile(file, format, mixDownQuality);
        return result;
    }

    public static long setMixdownGain(float mainGain, float monitorGain) {
        long result = 1;
        result = PlayerNative.MixDownsetGain(mainGain, monitorGain);
        return result;
    }

    public static long startMixdown() {
        long result = 1;
        result = PlayerNative.MixDownstart();
        return result;
    }

    public static long closeMixdown() {
        long result = 1;
        result = PlayerNative.MixDownclose();
        return result;
    }

    public static IntBuffer getMixdownLevels() {
        if (Player.modelOff) {
            mixdownLevels.put(0, 0);
            mixdownLevels.put(1, 0);
            return mixdownLevels;
        }

        long result = PlayerNative.MixDowngetLevels(mixdownLevels, 2);
        if (result != 1) {
            mixdownLevels.put(0, 0);
            mixdownLevels.put(1, 0);
        }
        return mixdownLevels;
    }

    public static AnalysisPrecision[] getPresetList() {
        return AnalysisPrecision.getAll();
    }

    public static long enableNormalizer(boolean enable) {
        long result = 1;
        result = PlayerNative.EnableNormalizer(enable);
        if (result == 1) logger.info("Enable normalizer: " + enable);
        else logger.warning("Failed enabling normalizer. error-code:" + result);
        return result;
    }

    public static long setNormalizer(float fadeTime, float level, float maxAmp) {
        long result = 1;
        result = PlayerNative.SetNormalizer(fadeTime, level, 50f);
        if (result == 1) logger.info("Set Normalizer: fadeTime:" + fadeTime + " - threshold:" + level + " - maxamp:" + 50f);
        else logger.warning("Failed setting normalizer. error-code:" + result + " => fadeTime:" + fadeTime + " - threshold:" + level + " - maxamp:" + 50f);
        return result;
    }

    public static long setNormalizerGain(float value) {
        System.out.println("target = " + value);
        long result = 1;
        result = PlayerNative.SetNormalizerGain(value);
        if (result == 1) logger.info("Set NormalizerGain: target=" + value);
        else logger.warning("Failed setting normalizer gain. error-code:" + result + " => target:" + value);
        return result;
    }


    // --- nonglobal methods ---
    /**
     * Konstruktor um einen neuen Player mit der angegebenen ID zu erzeugen
     */
    public AudioPlayer(int state) {
        NativeBufferListener.allocateNativeIntBuffer(1);
        playerId = state;
        logger.info("Creating new player " + playerId);
        levelsBuffer = NativeBufferListener.allocateNativeIntBuffer(2);
        mixdownLevels = NativeBufferListener.allocateNativeIntBuffer(2);
        lengthOut = NativeBufferListener.allocateNativeIntBuffer(1);
        positionBuffer = NativeBufferListener.allocateNativeIntBuffer(1);
        tempoBuffer = NativeBufferListener.allocateNativeFloatBuffer(1);
    }

    @Override
    public final long getPosition() {
        return positionMs;
    }

    @Override
    public final int getPlayerId() {
        return playerId;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setBeatObserver(Observer beatObserver) {
        this.beatObserver = beatObserver;
    }

    public final void onBeatDetected() {
        System.out.println("Beat detected on channel " + playerId);
        beatObserver.update(this, playerId);
    }


    @Override
    public final void stepBackward(boolean backwards10) {
        if (!isLoaded()) return;
        int stepSize = 100;
        if (!seeking) {
            seeking = true;
        }
        if (backwards10) stepSize = 10;

        if (!isEnginePlaying()) {
            play();
        }
        long result = PlayerNative.FrameSearchBackward(playerId, stepSize);
        if (result != 1) {
            logger.warning("Error while doing FrameSearchBackward. playerID=" + playerId + ", stepsize=" + stepSize);
        }
        savedPositionMs = (int) getPlayPosition();

    }

    @Override
    public final boolean isPlaying() {
        return seeking;
    }

    @Override
    public final boolean isEnginePlaying() {
        if (!modelOff) {
            return PlayerNative.IsPlaying(playerId);
        }
        else return false;
    }

    @Override
    public final long getPlayPosition() {
        if (!Player.modelOff) {
            PlayerNative.GetPosition(playerId, positionBuffer, 1);
            return positionBuffer.get(0);
        }
        else return -1;
    }

    @Override
    public final void setLoopPoints(long loopA, long loopB) {
        long result = PlayerNative.SetLoopPoints(playerId, loopA, loopB);
        if (result == 1) logger.info("Player " + playerId + ": set loop points to " + loopA + "-" + loopB);
        else logger.warning("Player " + playerId + ": Couldn't set loop points to " + loopA + "-" + loopB + " -> Error-Code=" + result);
    }

    /**
     * Sucht nach timeInMs im geladenen Track
     *
     * @param timeInMs
     */
    @Override
    public final void seekTo(long timeInMs) {
        if (!Player.modelOff) {
            long result = PlayerNative.SetPosition(playerId, (int) timeInMs);
            if (result == 1) logger.info("Player " + playerId + ": set time to " + timeInMs + "ms -> " + result);
            else logger.warning("Player " + playerId + ": Couldn't set time to " + timeInMs + "ms -> Error-Code=" + result);
        }
    }

    private boolean isLoaded() {
        return filePath != null;
    }

    /**
     * Sucht 100ms vor oder 10ms
     *
     * @param i100msForward
     */
    @Override
    public final void stepForward(boolean i100msForward) {
        if (!isLoaded()) return;
        seeking = true;
        int stepSize = 100;
        if (i100msForward) stepSize = 10;

        if (!isEnginePlaying()) {
            play();
        }

        long result = PlayerNative.FrameSearchForward(playerId, stepSize);
        if (result != 1) logger.warning("Error while doing FrameSearchForward. playerID=" + playerId + ", stepsize=" + stepSize);
        savedPositionMs = (int) getPlayPosition();
    }

    @Override
    public final void setLoop(boolean enable, boolean clear) {
        if (enable) {
            if (loopOut == 0) loopOut = getLength();
            setLoopPoints((int) loopIn, (int) loopOut);
        }
        String modi = enable ? "on" : "off";
        long result = PlayerNative.SetLoop(playerId, enable, false);
        if (result == 1) logger.info("Player " + playerId + ": Loop switched " + modi + ".");
        else logger.warning("Player " + playerId + ": Couldn't switch loop " + modi + " -> ERROR_CODE=" + result);
    }

    @Override
    public final long getLength() {
        if (!Player.modelOff) {
            return lengthMs;
        }
        else return 0;
    }

    /**
     * Beendet den Suchmodus
     */
    @Override
    public final void endSearch() {
        seeking = false;
    }

    @Override
    public final File getFile() {
        return filePath != null ? new File(filePath) : null;
    }

    @Override
    public final String getFileName() {
        return filePath;
    }

    /**
     * Liefert die Pegel
     *
     * @return IntBuffer mit genau zwei Elementen! Das Element an Position 0 ist das linke Level, an Position 1 das rechte
     */
    @Override
    public final IntBuffer getLevels() {
        if (!Player.modelOff) {
            PlayerNative.GetLevels(playerId, levelsBuffer, 2);
        }
        return levelsBuffer;
    }

    @Override
    public final double getPitch() {
        if (!Player.modelOff) {
            return pitchPercent;
        }
        return 0;
    }

    @Override
    public final float getProgress() {
        if (!Player.modelOff) {
            PlayerNative.GetPosition(playerId, positionBuffer, 1);
            System.out.println("getLength() = " + getLength());
            if (getLength() > 0) {
                float f = positionBuffer.get(0) * 100.0F / getLength();
                System.out.println("f = " + f);
                System.out.println("getLength() = " + getLength());
                return f;
            }
            else return 0f;
        }
        else return -1;
    }

    public static String getEngineVersion() {
        return modelOff ? "Model off" : ("PN " + PlayerNative.GetVersion());
    }

    @Override
    public final void setTrebleKilled(boolean treble) {
        if (modelOff) return;
        trebleKilled = treble;
        if (treble) {
            setTrebleGain(0);
        }
        else {
            setTreble(this.treble);
        }
    }

    private void setTrebleGain(int value) {
        long result = PlayerNative.SetEqHigh(playerId, value);
        if (result != 1) logger.warning("Failed setting eq high to value=" + value + " =>Error-Code:" + result);
    }

    @Override
    public final void setTreble(int value) {
        if (!Player.modelOff) {
            treble = value;
            if (!trebleKilled) {
                setTrebleGain(value);
            }
        }
    }

    @Override
    public final void setBassKilled(boolean bass) {
        if (modelOff) return;
        lowKilled = bass;
        if (bass) {
            setBassGain(0);
        }
        else {
            setBass(this.bass);
        }
    }

    private void setBassGain(int power) {
        long result = PlayerNative.SetEqLow(playerId, power);
        if (result != 1) logger.warning("Failed setting eq low to value=" + power + " =>Error-Code:" + result);
    }

    @Override
    public final void setBass(int value) {
        if (!Player.modelOff) {
            bass = value;
            if (!lowKilled) {
                setBassGain(value);
            }
        }
    }

    @Override
    public final void setMidKilled(boolean mid) {
        if (modelOff) return;
        midKilled = mid;
        if (mid) {
            setMidGain(0);
        }
        else {
            setMid(this.mid);
        }
    }

    private void setMidGain(int power) {
        long result = PlayerNative.SetEqMid(playerId, power);
        if (result != 1) logger.warning("Failed setting eq mid to value=" + power + " =>Error-Code:" + result);
    }

    @Override
    public final void setMid(int value) {
        if (!Player.modelOff) {
            mid = value;
            if (!midKilled) {
                setMidGain(value);
            }
        }
    }

    @Override
    public final long load(File file) {
        return load(file.getAbsolutePath());
    }

    @Override
    public final void setMute(boolean mute) {
        if (!Player.modelOff) {
            long result = PlayerNative.SetMute(playerId, mute);
            if (result != 1) logger.warning("Error while muting player " + playerId + " - ERROR-CODE:" + result);
        }
    }

    @Override
    public final void setMuteMonitor(boolean muteMonitor) {
        if (modelOff) return;
        long result = PlayerNative.SetMuteMonitor(playerId, muteMonitor);
        if (result == 1) logger.info("Player " + playerId + ": muteMonitor: " + muteMonitor + " -> = " + result);
    }

    @Override
    public final void togglePause() {
        if (Player.modelOff) return;
        setPaused(!paused);
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public final void setPaused(boolean pause) {
        if (Player.modelOff) return;
        long result = PlayerNative.Play(playerId, !pause);
        if (result != 1) {
            logger.warning("Failed pausing player " + playerId + ".pause=" + pause + " => Error-Code=" + result);
        }
        else {
            logger.info("Player " + playerId + ": Pause = " + pause + " -> " + result);
        }
        paused = pause;
    }

    @Override
    public final void pitchDown(double percent) {
        if (Player.modelOff || !pitchEnabled) return;
        setPitch(pitchPercent - percent);
    }

    @Override
    public final void pitchUp(double percent) {
        if (Player.modelOff || !pitchEnabled) return;
        setPitch(pitchPercent + percent);
    }

    private static boolean isOk(long result) {
        return (result == 1);
    }

    @Override
    public final void setReverse(boolean reversePlay) {
        if (!Player.modelOff) {
            long l = PlayerNative.SetReverse(playerId, reversePlay);
            logger.info("Player " + playerId + ": Play reverse " + reversePlay + " -> " + l);
        }
    }

    @Override
    public final void reloadFile() {
        long actualTime = getPlayPosition();
        boolean playing = (isEnginePlaying() ? true : false);
        stop();
        logger.info("Player " + playerId + ": Actual Time = " + actualTime);
        load(filePath);
        seekTo(actualTime);
        if (playing) {
            play();
        }
    }

    @Override
    public final void stop() {
        if (Player.modelOff) return;
        long result = PlayerNative.Stop(playerId);
        if (result == 1) logger.info("Player " + playerId + " stopped");
        else logger.warning("Failed stopping player =>Error-Code:" + result);
    }

    @Override
    public final void setBufferSize(int size) {
        if (!Player.modelOff) {
            long result = PlayerNative.SetBufferSize(playerId, size);
            if (result != 1) {
                logger.warning("Error while setting buffer size to " + size + "(player=" + playerId + ")");
            }
        }
    }

    @Override
    public final void setCompressor(boolean active, float knee, float mix, float bind2, float attack, float drive, float boost) {
        if (Player.modelOff) return;
        StringBuffer commandBuffer = new StringBuffer();
        commandBuffer.append("SetCompressor");
        commandBuffer.append("(");
        commandBuffer.append(playerId);
        commandBuffer.append(",");
        commandBuffer.append(active);
        commandBuffer.append(",");
        commandBuffer.append(knee);
        commandBuffer.append(",");
        commandBuffer.append(mix);
        commandBuffer.append(",");
        commandBuffer.append(bind2);
        commandBuffer.append(",");
        commandBuffer.append(attack);
        commandBuffer.append(",");
        commandBuffer.append(drive);
        commandBuffer.append(",");
        commandBuffer.append(boost);
        commandBuffer.append(")");
        PlayerNative.Command(commandBuffer.toString());
    }

    @Override
    public final void restoreSavedPosition() {
        updateTimeDisplay(savedPositionMs);
    }

    @Override
    public final void updateTimeDisplay(long ms) {
        positionMs = ms;
        String formattedTime = "";
        int min = 0, sec = 0, msec = 0;
        min = (int) ((ms / 1000) / 60);
        sec = (int) ((ms / 1000) % 60);
        msec = (int) ((ms / 10) % 100);
        formattedTime = String.format(" %02d:%02d:%02d", min, sec, msec);
    }

    private void setResonance(int value) {
        if (modelOff) return;
        long res = PlayerNative.SetResonance(playerId, value);
        logger.fine("setResonance=" + value + ". ERROR-CODE:" + res);
    }

    @Override
    public final void setFilter(boolean enable, int amount) {
        filterOn = enable;
        if (!filterOn) {
            enableHighPass(false);
            enableLowPass(false);
            return;
        }
        else {
            enableHighPass(true);
            enableLowPass(true);
            setFilterCutoff(amount);
        }
    }

    private long enableHighPass(boolean enable) {
        long result = PlayerNative.EnableHighPass(playerId, enable);
        if (result != 1) {
            logger.warning("Couldn't enable high pass! error-code=" + result);
        }
        else {
            highPassOn = enable;
        }
        return result;
    }

    private long enableLowPass(boolean enable) {
        long result = PlayerNative.EnableLowPass(playerId, enable);
        if (result != 1) {
            logger.warning("Couldn't enable low pass! error-code=" + result);
        }
        else {
            lowPassOn = enable;
        }
        return result;
    }

    @Override
    public final void setFilterCutoff(int cutoff) {
        if (modelOff) return;
        if (!filterOn) return;

        // setze Resonance auf Null bei highPass und lowPass
        // wenn noch nicht ausgewählt
        if (!resonanceOn) {
            setResonance(0);
            setHighPassResonance(0);
        }

        int cut = cutoff / 50;
        int resonanceFactor = 0;
        if (cut == 100) {
            enableHighPass(false);
            enableLowPass(false);
            return;
        }
        else if ((highPassOn) && (lowPassOn)) {
            if (cut < 100) {
                int pcutoff = (int) Math.pow((double) cut, 2);
                PlayerNative.SetCutOff(playerId, pcutoff);
                return;
            }
            else {
                double reversePow2 = .5;
                cut = 200 - cut;
                cut -= 100;

                double tmpCutoff = Math.pow((double) cut, 2);
                int hpcutoff = (int) (tmpCutoff * reversePow2);
                PlayerNative.SetHighPassCutOff(playerId, hpcutoff);
            }
        }
        else {
            if (!highPassOn) enableHighPass(true);
            if (!lowPassOn) enableLowPass(true);
            // nach dem Einschalten der Filter erneut versuchen
            if (highPassOn && lowPassOn) setFilterCutoff(cutoff);
        }
    }

    private void setHighPassResonance(int value) {
        if (modelOff) return;
        long res = PlayerNative.SetHighPassResonance(playerId, value);
        logger.fine("setHighPassResonance=" + value + ". ERROR-CODE:" + res);
    }


    @Override
    public final void setEcho(boolean active, double dry, double bind2, double mix, double amount, boolean reverse) {
        if (Player.modelOff) return;
        StringBuffer commandBuffer = new StringBuffer();
        commandBuffer.append("SetEcho");
        commandBuffer.append("(");
        commandBuffer.append(playerId);
        commandBuffer.append(",");
        commandBuffer.append(active);
        commandBuffer.append(",");
        commandBuffer.append(dry);
        commandBuffer.append(",");
        commandBuffer.append(bind2);
        commandBuffer.append(",");
        commandBuffer.append(mix);
        commandBuffer.append(",");
        commandBuffer.append(amount);
        commandBuffer.append(",");
        commandBuffer.append(reverse);
        commandBuffer.append(")");
        PlayerNative.Command(commandBuffer.toString());
    }

    @Override
    public final void setFlanger(boolean enable, int amount) {
        flangerOn = enable;
        setFlangerDepth(amount);
    }

    @Override
    public final void setFlangerDepth(int value) {
        if (modelOff) return;
        boolean enable = flangerOn;
        if (!Player.modelOff) {
            double wet = 1.0, feedback = 0.91, delay = 0.44;
            double depth = value / 10000f;
            long res = PlayerNative.SetFlanger(playerId, enable, (float) wet, (float) depth, (float) feedback, (float) delay);
            logger.fine("flanger-value =" + value + ". ERROR-CODE:" + res);
        }
    }

    @Override
    public final void setGain(int newGain) {
        if (!Player.modelOff) {
            long result = PlayerNative.SetGain(playerId, newGain);
            if (result == 1) logger.info("Player " + playerId + ": set gain =" + newGain + " -> " + result);
            else logger.warning("Player " + playerId + ": Couldn't set gain =" + newGain + " -> Error-Code=" + result);
        } // !modelOff
    }

    @Override
    public final void setPan(int balance) {
        if (modelOff) return;
        long result = PlayerNative.SetPan(playerId, balance);
        if (result == 1) logger.info("Player " + playerId + ": set pan =" + balance);
        else logger.warning("Player " + playerId + ": Couldn't set pan =" + balance + " -> Error-Code=" + result);
    }

    @Override
    public final void setPitchShift(double shiftInPercent) {
        if (modelOff) return;
        System.out.println("pitchShiftInPercent = " + shiftInPercent);
        float fValue = 1;
        if (shiftInPercent >= 100) {
            fValue = ((float) shiftInPercent) / 100f;
        }
        else {
            fValue = (float) (shiftInPercent / 2 / 100) + .5f;
        }
        System.out.println("pitchShiftValue = " + fValue);
        long result = PlayerNative.SetPitchShifter(playerId, fValue);
        if (isOk(result)) logger.finest("Player " + playerId + ": shift pitch to  " + shiftInPercent + "% (" + fValue + ")");
        else logger.warning("Player " + playerId + ": Couldn't shift pitch to " + shiftInPercent + "% (" + fValue + ") -> ERROR-CODE: " + result);
    }


    @Override
    public final void setResonanceOn(boolean enable, int amount) {
        resonanceOn = enable;
        if (enable) {
            setResonanceAmount(amount);
        }
        else {
            setResonance(0);
        }
    }

    @Override
    public final void setResonanceAmount(int amount) {
        if (modelOff) return;
        resonanceAmount = amount;
        if (!resonanceOn) return;
        amount /= 50;
        double valueResonance = ((double) 1 / (double) 4) * Math.pow((double) amount, 2);
        setResonance((int) valueResonance);
        setHighPassResonance((int) valueResonance);
    }

    @Override
    public final void setTimeStretch(double intValue) {
        if (modelOff) return;
        int stretch = 10000 - (int) (intValue * 50);
        long result = PlayerNative.SetTimeStretcher(playerId, stretch);
        if (result == 1 || result == -17) return;
        logger.warning("Error while setting time stretching...error-code=" + result);
    }

    @Override
    public final long unload() {
        if (Player.modelOff) return 1;
        long result = PlayerNative.Unload(playerId);
        if (result != 1) {
            logger.info("Couldn't unload song " + filePath + " => error-code: " + result);
        }
        else {
            logger.info("Unload track " + filePath);
            filePath = null;
            updateTimeDisplay(0);
            lengthMs = 0;
        }
        return result;
    }

    public static int keyFingerprint(String key, String fingerprint) {
        int res = -9;
        try {
            res = (int) PlayerNative.SKF(key.getBytes(), fingerprint.getBytes());
        }
        catch (UnsatisfiedLinkError e) {
        }
        return res;
    }

    // Das muss beim start einmal gemacht werden.

    public static long initAudioEngine() {
        long result = 1;
        if (Player.modelOff) return result;

        if (!PlayerNative.isInitialized()) {
            // erst mal buffer tunen
            SystemPreferences preferences = SystemPreferences.getInstance();
            result = PlayerNative.SetBufferSizes(preferences.getAudioStreamBufferSize(), preferences.getAudioDSPBufferSize(),
                    preferences.getAudioDSPBufferCount());
            if (result == 1) {
                logger.info("Setting buffer sizes to: " + preferences.getAudioStreamBufferSize() + "," + preferences.getAudioDSPBufferSize() + ","
                        + preferences.getAudioDSPBufferCount());
            }
            else {
                logger.warning("Couldn't set buffer sizes. error-code=" + result + ". values=" + preferences.getAudioStreamBufferSize() + ","
                        + preferences.getAudioDSPBufferSize() + "," + preferences.getAudioDSPBufferCount());
            }
            int soundsystem = SystemPreferences.getInstance().getAudioSoundSystem();
            if (!isFeatureAvailable(18) && !System.getProperty("os.name").toLowerCase().startsWith("linux")) {
                soundsystem = 1;
                SystemPreferences.getInstance().setAudioSoundSystem(1);
            }
            logger.info("Initializing audio engine with soundsystem " + soundsystem);
            result = PlayerNative.initAudioEngine(soundsystem);
            if (result == 1) {
                logger.info("AudioEngine successfully initialized");
                logger.info("Soundcards=" + PlayerNative.GetSoundcards());
            }
            else {
                logger.warning("AudioEngine couldn't be initialized. error-code=" + result);
            }
        }
        return result;
    }

    @Override
    public final void setVolumeMonitor(int value) {
        if (Player.modelOff) return;
        long result = PlayerNative.SetVolumeMonitor(playerId, value);
        logger.fine("Player " + playerId + ": SetVolumeMonitor=" + value + ". ERROR-CODE=" + result);
    }

    @Override
    public final double getTempo() {
        if (Player.modelOff) return -1;
        PlayerNative.GetBPM(playerId, tempoBuffer, 1);
        double bpm = tempoBuffer.get(0);
        if (bpm != 0 && bpmRange == 0) {
            while (bpm > 165) bpm /= 2;
            while (bpm < 70) bpm *= 2;
        }
        return bpm;
    }

    @Override
    public final void setMainSoundcard(int soundcardIndex) {
        mainSoundcard = soundcardIndex;
    }

    @Override
    public final void setMonitorSoundcard(int soundcardIndex) {
        monitorSoundcard = soundcardIndex;
    }

    @Override
    public final void seekPercent(float percent) {
        if (modelOff) return;
        seekTo((int) (percent * getLength() / 100.0));
    }

    public static IntBuffer getMasterLevels() {
        if (!Player.modelOff) {
            PlayerNative.GetMasterLevels(masterLevelsBuffer, 2);
        }
        return masterLevelsBuffer;
    }
}
