/*
 * Base class for playback decks: it holds the state flags and loop points shared by
 * implementations and declares the engine operations abstract, so a concrete subclass such as
 * AudioPlayer supplies loading, transport, effects, routing and metering. Extending Observable
 * lets observers register on each player. It implements PreferenceChangeListener without defining
 * preferenceChange, so concrete subclasses must provide it. Only loopIn and loopOut are used in
 * this class; the other flags are left to subclasses.
 */
package solvato;

import java.io.File;
import java.nio.IntBuffer;
import java.util.Observable;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeListener;

/**
 * Abstraction of a player that loads audio files and plays them.
 *
 * @see AudioPlayer
 */
public abstract class Player extends Observable implements PreferenceChangeListener
{
    /**
     * Static switch shared by all players, set to true by ModelFactory when solvato.model.off is
     * true; nothing in this class resets it.
     */
    public static boolean modelOff = false;
    protected static Logger logger = Logger.getLogger(Player.class.getName());
    /**
     * Protected state for subclasses; apart from the loop points, no method in this class reads or
     * writes these fields.
     */
    protected boolean playing = false;
    protected boolean loaded = false;
    protected boolean paused = false;
    protected long loopIn = 0;
    protected long loopOut = 0;
    protected int state = 0;
    protected int bpmRange = 0;
    protected boolean trebleKilled = false;
    protected boolean lowKilled = false;
    protected boolean midKilled = false;
    protected boolean previewMode = false;
    /**
     * Starts true, while previewMode starts false, until setMixerMode changes it.
     */
    protected boolean mixerMode = true;
    protected boolean trackChanging = false;

    public abstract void setFlanger(boolean value, int mix);

    public abstract void setMainSoundcard(int index);

    public abstract void setVolume(int pValue);

    public abstract void setMonitorSoundcard(int index);

    public abstract void setVolumeMonitor(int volPercent);

    public abstract int getPlayerId();

    @Override
    public String toString()
    {
        // Yields, for example, "Player 3" for a player whose subclass reports id 3.
        return "Player " + getPlayerId();
    }

    public abstract void setPan(int panPercent);

    public abstract void seekPercent(float position);

    public abstract void seekTo(long position);

    public abstract void setFilterCutoff(int cutoff);

    public abstract void setResonanceAmount(int pResonance);

    public abstract void setFlangerDepth(int pDepth);

    public abstract void setTimeStretch(double value);

    public abstract double getTempo();

    public abstract void setFilter(boolean onOff, int cutOff);

    public abstract void setLoopPoints(long in, long out);

    public abstract void setResonanceOn(boolean onOff, int value);

    public abstract void setGain(int percent);

    public abstract void setBufferSize(int size);

    /**
     * Marks this player as the preview player of the library.
     */
    public final void setPreviewMode(boolean previewMode)
    {
        this.previewMode = previewMode;
    }

    /**
     * Marks whether this player is one of the mixer's decks.
     */
    public final void setMixerMode(boolean mixerMode)
    {
        this.mixerMode = mixerMode;
    }

    /**
     * Marks that another track is about to be loaded into this player.
     */
    public final void setTrackChanging(boolean trackChanging)
    {
        this.trackChanging = trackChanging;
    }

    /**
     * Returns how many milliseconds, times 100, a held pitch drag takes to move the pitch by one percent.
     */
    public int getDragScale()
    {
        // A fixed default that subclasses may override, since the method is not final.
        return 100000;
    }

    public final long getLoopIn()
    {
        return loopIn;
    }

    public final void setLoopIn(long l)
    {
        loopIn = l;
        // Each setter sends the full pair, so the subclass always receives in and out together;
        // until setLoopOut is called, out is still 0. The int casts narrow both values, so only
        // positions within int range arrive unchanged.
        setLoopPoints((int) loopIn, (int) loopOut);
    }

    public final long getLoopOut()
    {
        return loopOut;
    }

    public final void setLoopOut(long l)
    {
        loopOut = l;
        // Mirrors setLoopIn: the stored loopIn is sent alongside the new out point.
        setLoopPoints((int) loopIn, (int) loopOut);
    }

    public abstract void setCompressor(boolean b, float attack, float makeUpGain, float ratio, float thres, float knee, float decay);

    public abstract void updateTimeDisplay(long l);

    public abstract void restoreSavedPosition();

    public abstract void setLoop(boolean onOff, boolean reverse);

    /**
     * ModelFactory.stopAll calls this on every player it has created.
     */
    public abstract void releaseEngine();

    public abstract void stepBackward(boolean tap);

    public abstract void stepForward(boolean tap);

    public abstract void endSearch();

    public abstract long getPosition();

    public abstract CddbData readCdInfo(String file);

    public abstract long getLength();

    public abstract void setReverse(boolean value);

    public abstract void reloadFile();

    public abstract long getPlayPosition();

    /**
     * ModelFactory calls this on each new player before adding it to its list.
     */
    public abstract void prepare();

    public abstract void setPitch(double value);

    public abstract void setPitchShift(double value);

    public abstract void pitchDown(double i);

    public abstract void pitchUp(double i);

    public abstract void stop();

    public abstract long play();

    public abstract void togglePause();

    public abstract void setPaused(boolean value);

    public abstract void setMute(boolean onOff);

    public abstract void setMuteMonitor(boolean onOff);

    public abstract long load(File file);

    public abstract long load(String file);

    public abstract double getPitch();

    public abstract float getProgress();

    public abstract void setTrebleKilled(boolean trebleKill);

    public abstract void setBassKilled(boolean bassKill);

    public abstract void setMidKilled(boolean midKill);

    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    public abstract boolean isEnginePlaying();

    public abstract void setMid(int kPercent);

    public abstract long unload();

    public abstract String getFileName();

    public abstract void setBass(int kPercent);

    public abstract void setTreble(int kPercent);

    public abstract String[] getSoundcards();

    public abstract IntBuffer getLevels();

    public abstract void setEcho(boolean echo, double delay, double decay, double volume, double feedback, boolean sourceMultiTap);

    public static Vector listDrives()
    {
        Vector list = FileScanner.listDrives();
        return list;
    }

    public abstract File getFile();
}
