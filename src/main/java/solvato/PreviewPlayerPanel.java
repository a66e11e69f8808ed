/*
 * Singleton Swing panel that drives a Player in preview mode. play loads a track, starts a 55 ms
 * Swing timer and sets state 1; the timer's listener then updates the labels and the progress
 * until playback nears its end, and stop unloads the player and resets the display. The state
 * field (0 stopped, 1 playing, 2 starting) is read by the timer listener, the table renderer and
 * onSongSelected. notifyObservers passes the state to the observer list, which holds only the
 * panel itself, so the play or stop button in the ButtonGroup gets selected. The search bar and
 * the prev/next buttons seek by percent, and a preference listener moves output to a newly chosen
 * sound card.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdom.Element;

/**
 * Plays a preview of a given song in order to facilitate finding the correct one.
 * <p>
 * This class follows the singleton design pattern.
 * 
 */
public final class PreviewPlayerPanel extends JPanel implements Observer, PreferenceChangeListener
{
    private static PreviewPlayerPanel instance;

    private PlayButton playButton;
    private SkinButton stopButton;
    private SkinnedLabel elapsedLabel;
    private SkinnedLabel remainingLabel;
    public SearchBarSlider searchBar;
    private Timer timer;

    Player player;
    Track2 currentSong;

    // 0 = stopped, 1 = playing, 2 = starting
    int state = 0;

    /**
     * Filled in the constructor with the panel itself and never with anything else, so each state
     * change only reaches update.
     */
    private ArrayList observers;

    /**
     * Its table is asked to redraw the rows of the old and the new song whenever playback starts,
     * switches or stops.
     */
    LibraryPanel mixer;

    Logger logger = Logger.getLogger(getClass().getName());

    private Skin2 skin = Skin2.getInstance();

    /**
     * <i>getInstance</i> is the single point of access to this singleton.
     * 
     * @param parent the library panel whose table is notified about the playing song
     * @return the one and only instance of this class
     */
    public static synchronized PreviewPlayerPanel getInstance(LibraryPanel parent)
    {
        // Only the first call's parent is stored. Later calls, including the getInstance(null)
        // calls from the search bar and the table renderer, return the existing panel and ignore
        // their argument.
        if (instance == null)
        {
            instance = new PreviewPlayerPanel(parent);
        }
        return instance;
    }

    /**
     * Returns the preferred visible size of this panel
     */
    @Override
    public final Dimension getPreferredSize()
    {
        // Skins up to 800 pixels wide get the narrower width, 289 instead of 370. The height is 40
        // in both cases.
        if ((skin.getSize().getWidth() <= 800))
        {
            return new Dimension(289,40);
        }
        else
        {
            return new Dimension(370,40);
        }
    }
    private PreviewPlayerPanel(LibraryPanel mixer)
    {
        final PreviewPlayerPanel panel = this;
        IconButton button;
        
        // Applied before any child is added. A skin without the previewplayer element hides the
        // panel.
        applySkin();
        
        // Uses a null layout, so children rely on their own bounds; SearchBarSlider, for example,
        // sets its location and size from its skin.
        setLayout(null);
        panel.setBackground(SkinManager.darkGrey);
        panel.setOpaque(false);

        // The group keeps play and stop mutually exclusive, so selecting one of them through
        // update or stop deselects the other.
        ButtonGroup group = new ButtonGroup();

        // StopButton starts out selected, which matches the initial state 0.
        panel.stopButton = new StopButton(panel);
        panel.add(panel.stopButton);
        group.add(panel.stopButton);

        panel.playButton = new PlayButton(panel);
        panel.add(panel.playButton);
        group.add(panel.playButton);

        panel.elapsedLabel = new SkinnedLabel();
        panel.elapsedLabel.setText("00:00:00");
        panel.elapsedLabel.applySkin("filearchive,previewplayer,label", "time1");
        panel.add(panel.elapsedLabel);

        panel.remainingLabel = new SkinnedLabel();
        panel.remainingLabel.setText("00:00:00");
        panel.remainingLabel.applySkin("filearchive,previewplayer,label", "time2");
        panel.add(panel.remainingLabel);

        panel.searchBar = new SearchBarSlider();

        panel.add(panel.searchBar);

        button = new IconButton();
        button.loadSingleSkin("filearchive/previewplayer/jbutton[@id='prev']");
        // With multi-fire on, the listener checks for the right-button command and then seeks five
        // units instead of one.
        button.setMultiFire(true);
        button.setFont(SkinManager.getInstance().boldLabelFont);
        button.setMargin(new Insets(0, 1, 0, 1));
        button.addActionListener(new PreviousButtonListener(panel));
        panel.add(button);

        button = new IconButton();
        button.loadSingleSkin("filearchive/previewplayer/jbutton[@id='next']");
        button.setMultiFire(true);
        button.setMargin(new Insets(0, 1, 0, 1));
        button.addActionListener(new NextButtonListener(panel));
        panel.add(button);

        // The list is always null in a fresh instance. The panel registers itself so that
        // notifyObservers updates its own buttons.
        if (panel.observers == null)
        {
            panel.observers = new ArrayList(2);
        }
        panel.observers.add(panel);

        panel.mixer = mixer;
        SystemPreferences.getInstance().addPreferencesChangeListener(panel);
        // The player is set to preview rather than mixer mode, and it gets the preference's
        // preview sound card for both main and monitor output.
        panel.player = ModelFactory.getInstance().createPlayer();
        panel.player.setPreviewMode(true);
        panel.player.setMixerMode(false);
        panel.player.prepare();

        int soundCard = SystemPreferences.getInstance().getPreviewPlayerSoundcard();

        panel.player.setMainSoundcard(soundCard);
        panel.player.setMonitorSoundcard(soundCard);
        panel.player.setBufferSize(10000);
        panel.player.updateTimeDisplay(0);

        // GUI update timer
        int delay = 55;
        panel.timer = new Timer(55, new PlaybackTimerListener(panel));
        // Coalescing folds queued ticks together when the GUI falls behind, and the zero initial
        // delay makes the first tick fire right after start.
        panel.timer.setCoalesce(true);
        panel.timer.setInitialDelay(0);
    }

    /**
     * Truncates the percent to an int, so 42.9 shows as 42. The bar's model clamps values to its
     * range of 1 to 100, so 0 displays as 1.
     */
    public final void setProgress(double progress)
    {
        searchBar.setIgnoreRepaint(true);
        searchBar.setValue((int) progress);
    }

    /**
     * calculates and displays the remaining and current time values
     * <p>
     * Unless the update is forced, the player is stopped when less than 0.1 seconds
     * remain and it is not already stopped.
     * 
     * @param currentTimeMillis current time in milliseconds.
     * @param forceUpdate forces the update to be executed in any case
     */
    public final synchronized void updateTimeDisplay(long currentTimeMillis, boolean forceUpdate)
    {
        long remaining;
        long elapsed = currentTimeMillis;
        String rem, el;

        // Within 100 ms of the end, elapsed is set to the full length, so the remaining time reads
        // zero.
        if (elapsed + 100 > player.getLength())
        {
            elapsed = player.getLength();
        }

        remaining = player.getLength() - elapsed;

        // Only unforced updates from the timer can stop playback here. stop itself always forces
        // its updates, so it never re-enters through this check.
        if (!forceUpdate && remaining < 100 && state != 0)
        {
            stop();
        }
        // The fields are minutes, seconds and hundredths; 83450 ms formats as 01:23:45, and
        // minutes do not wrap at 60. The leading minus and space give both labels the same width.
        rem = String.format("-%02d:%02d:%02d", remaining / 1000 / 60, remaining / 1000 % 60, remaining / 10 % 100);
        el = String.format(" %02d:%02d:%02d", elapsed / 1000 / 60, elapsed / 1000 % 60, elapsed / 10 % 100);
        remainingLabel.setText(rem);
        elapsedLabel.setText(el);
    }

    /**
     * Stops the player and updates GUI.
     * <p>
     * This method will always be synchronous and thus cause a running GUI-timer to be stopped.
     */
    public final void stop()
    {
        // If the stop button was not yet selected, this fires StopButtonItemListener, which calls
        // stop once more. That inner call finds the button already selected and completes, and
        // then this call runs its remaining steps again.
        this.stopButton.setSelected(true);

        this.player.stop();
        this.player.unload();
        this.updateTimeDisplay(0, true);
        this.setProgress(0);
        this.state = 0;
        notifyObservers(this.state);

        // Redraws the row of the song that was playing, so its table button shows stopped.
        mixer.table.updateTrack(currentSong);
        // Waits until the timer reports that it is no longer running before resetting the labels,
        // so no tick lands after the reset.
        timer.stop();
        while (timer.isRunning())
        {
            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException e)
            {
                logger.warning(e.getStackTrace().toString());
            }
        }
        // Resets the display again after the timer has stopped, overwriting anything a final tick
        // may have written.
        updateTimeDisplay(0, true);

        this.elapsedLabel.repaint();
        this.remainingLabel.repaint();
    }

    private void notifyObservers(int newState)
    {
        Iterator it = this.observers.iterator();
        while (it.hasNext())
        {
            Observer observer = (Observer) it.next();

            // Sends the state boxed as an Integer with a null Observable; update relies only on
            // that Integer.
            observer.update(null, newState);
        }
    }

    /**
     * Mirrors the state in the button group: 0 selects stop, while 1 and 2 both select play. Any
     * other value changes nothing.
     */
    public final void update(Observable obs, Object arg)
    {
        switch (((Integer) arg).intValue())
        {
            case 0:
            {
                this.stopButton.setSelected(true);
                break;
            }
            case 1:
            {
                this.playButton.setSelected(true);
                break;
            }
            case 2:
            {
                this.playButton.setSelected(true);
                break;
            }

        }

    }


    /**
     * Plays the specified song from the beginning.
     */
    public final void play(Track2 song)
    {
        if (song == null)
        {
            return;
        }
        // On a change of song, the player is flagged as changing track, state becomes 2, and the
        // old song's row is redrawn before currentSong is replaced.
        if (this.currentSong == null || !this.currentSong.equals(song))
        {
            this.player.setTrackChanging(true);
            this.state = 2;
            mixer.table.updateTrack(currentSong);
            currentSong = song;
        }
        
        // The same song is also reloaded and moved to position 0, so play always starts from the
        // beginning.
        currentSong = song;
        this.player.load(this.currentSong.getFile());
        this.searchBar.setPosition(0);
        // The timer starts before playback so ticks begin right away. State 1 is set only after
        // play and is then announced to the observers.
        timer.start();
        this.player.play();
        this.state = 1;
        notifyObservers(this.state);
        mixer.table.updateTrack(currentSong);
    }

    /**
     * In state 1, selecting the playing song stops it and selecting any other song plays that
     * song. In states 0 and 2, the song is always played.
     */
    public final void onSongSelected(Track2 song)
    {
        switch (state)
        {
            case 0:
                play(song);
                break;

            case 1:
                if (!song.equals(currentSong))
                {
                    play(song);
                }
                else
                {
                    stop();
                }
                break;

            case 2:
                play(song);
                break;
        }

    }

    public final void preferenceChange(PreferenceChangeEvent prefEvent)
    {
        // Only the preview sound-card key is handled. Both outputs switch to the new card, and the
        // file is reloaded so the change takes effect.
        if (prefEvent.getKey().equals("pp.soundcard"))
        {
            int ppSoundcard = SystemPreferences.getInstance().getPreviewPlayerSoundcard();
            
            player.setMainSoundcard(ppSoundcard);
            player.setMonitorSoundcard(ppSoundcard);
            player.reloadFile();
        }
    }

    /**
     * Installs a background-image UI from the skin's previewplayer background element. The panel
     * is shown when the element exists and hidden otherwise, and errors are logged rather than
     * thrown.
     */
    private void applySkin()
    {
        Element skinChild;
        BackgroundPanelUI ui;

        if (skin == null)
        {
            logger.warning("No skin loaded!");
            return;
        }
        logger.info("Skinning PreviewPlayer...");
        ui = new BackgroundPanelUI();

        try
        {
            skinChild = skin.findXmlElement("filearchive/previewplayer");
            if (skinChild != null)
            {
                skinChild = skinChild.getChild("background");
                if (skinChild != null)
                {
                    ui.backgroundUrl = skin.buildResourceUrl(skinChild.getAttributeValue("img"));
                    this.setUI(ui);
                }
                this.setVisible(true);
            }
            else
            {
                this.setVisible(false); // makes other components invisible, too
            }
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't load mixer background image", e);

        }

    }

    /**
     * Reapplies the skin after a look-and-feel refresh, so the default panel UI does not replace
     * the background-image UI.
     */
    @Override
    public final void updateUI()
    {
        super.updateUI();
        if (skin != null) // may be null during construction
        {
            applySkin();
        }
    }

}  // end: class PreviewPlayerPanel
