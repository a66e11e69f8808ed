package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeListener;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Fades the main and monitor volume down and restores them afterwards.
 * 
 */
public abstract class AbstractFadeController implements PreferenceChangeListener {
    protected Recorder player;
    protected VolumeSlider mainVolume, monitorVolume;

    // volume settings
    protected double mainTarget;
    protected double monitorTarget;

    // user preferences
    protected SystemPreferences preferences;

    protected int fadeIntervalMs = 30;
    protected double lastMainLevel;
    protected double fadeFloorRatio;

    protected int fadeGeneration;
    protected int fadeCounter;
    protected Logger log = Logger.getLogger(this.getClass().getName());
    private SwingWorker mainFadeTask;
    private SwingWorker monitorFadeTask;

    // -------------------------------------------------------------------------
    /**
     * Default constructor.
     * 
     */
    protected AbstractFadeController() {
	preferences = SystemPreferences.getInstance();

	// update settings when changed
	preferences.addPreferencesChangeListener(this);
    }

    // -------------------------------------------------------------------------

    /**
     * Constructor with reference to player.
     * 
     * @param player
     */
    protected AbstractFadeController(Recorder player) {
	this();

	this.player = player;
    }

    // -------------------------------------------------------------------------
    protected final void initVolumeChannels() {
	if (mainVolume == null || monitorVolume == null) {
	    mainVolume = AppContext.getInstance().leftSection.getVolumeSlider();
	    this.monitorVolume = AppContext.getInstance().rightSection.getVolumeSlider();
	}
    }

    /**
     * Sets the main volume. Must be implemented by subclassing.
     * 
     */
    public abstract void applyMainVolume();

    /**
     * Sets the monitor volume. Must be implemented by subclassing.
     * 
     */
    public abstract void applyMonitorVolume();

    /**
     * Fades the main and monitor volume down. The actual fade happens
     * asynchronuously inside a separate worker.
     * 
     */
    public final void fadeOut() {
	// The targets are read before any running fade is cancelled. If a fade-up was still under way,
	// the level it had reached becomes the target that restoreVolumes fades back to.
	initVolumeChannels();

	// assign current volume state to local variable
	mainTarget = mainVolume.getCurrentValue();
	monitorTarget = monitorVolume.getCurrentValue();

	// The floor is fadeFloorRatio * 100; a ratio of 0.2 gives 20. A channel already at or below
	// the floor gets no fade-down worker.
	double fadeDownVolume = fadeFloorRatio * 100;

	// if the player is already in fade, stop current fade first
	if (isFading())
	    // stop current fade asynchronously
	    cancelFades();

	// fade main channel down
	if (fadeDownVolume < mainVolume.getCurrentValue())
	    startMainFade(true);

	// fade monitor channel down
	if (fadeDownVolume < monitorVolume.getCurrentValue())
	    startMonitorFade(true);
    }

    // -------------------------------------------------------------------------

    /**
     * Restores the original volume up, after it had been faded down.
     * 
     */
    public final void restoreVolumes() {
	// if the player is already in fade, stop current fade first
	if (isFading())
	    cancelFades(); // stop current fade asynchronously

	// Both fades start regardless of the current level. A worker whose channel already reaches its
	// target stops before taking a step. Targets come from the last fadeOut.
	startMainFade(false);
	startMonitorFade(false);
    }

    // -------------------------------------------------------------------------

    /**
     * Creates and starts the main fade asynchronuously.
     * 
     * @param fadeDown
     *            Flag indicating if the main channel will be faded down or up.
     * @return The started worker.
     */
    private SwingWorker startMainFade(boolean fadeDown) {
	// This replaces the stored reference. A previous worker keeps running unless cancelFades ran
	// first.
	mainFadeTask = new MainFadeWorker(this, fadeDown);
	mainFadeTask.execute();

	return mainFadeTask;
    }

    // -------------------------------------------------------------------------

    /**
     * Creates and starts the monitor fade asynchronuously.
     * 
     * @param fadeDown
     *            Flag indicating if the monitor channel will be faded down or
     *            up.
     * @return The started worker.
     */

    private SwingWorker startMonitorFade(boolean fadeDown) {
	monitorFadeTask = new MonitorFadeWorker(this, fadeDown);
	monitorFadeTask.execute();

	return monitorFadeTask;
    }

    /**
     * cancel(true) interrupts a worker sleeping between steps, so it stops mid-fade. The field
     * keeps the cancelled worker until the next start.
     */
    private void cancelFades() {
	if (mainFadeTask != null)
	    mainFadeTask.cancel(true);

	if (monitorFadeTask != null)
	    monitorFadeTask.cancel(true);
    }

    /**
     * A channel counts as fading while its last started worker has not finished. A null worker
     * means that channel was never faded.
     */
    private boolean isFading() {
	return (mainFadeTask != null && !mainFadeTask.isDone())
		|| (monitorFadeTask != null && !monitorFadeTask.isDone());
    }
}
