/*
 * Binds console controls to Swing actions and turns raw jogwheel MIDI values into frame search,
 * pitch changes and list navigation for two sound players. The constructor registers the object as
 * a preference listener, fills one ActionMap with action objects keyed by ActionKeys constants,
 * and builds per-player Swing timers. Index 0 of each timer array serves player 1 and index 1
 * serves player 2. The jogwheel helpers share the accumulator, counter and direction fields, so
 * switching jogwheel modes carries leftover counts across. Outgoing MIDI goes through one
 * Receiver, stamped with a per-instance counter that starts at 1 and only grows.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;
import com.solvato.preferences.SystemPreferences;

import java.awt.AWTException;
import java.awt.Robot;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.TreePath;

import static solvato.ActionKeys.*;

/**
 * Listens for preference changes so that the pitch-mode flags read by jogwheelForPitching follow
 * the pitch slider setting of each player.
 */
public class ConsoleActionMapper implements PreferenceChangeListener
{

    /**
     * Accumulated jogwheel movement needed for one frame search step.
     */
    public static int jogwheelStepThreshold = 30;

    /**
     * Base pitch change per jogwheel event.
     */
    public static double pitchStepCoarse = 2.0;

    /**
     * Additional pitch change, scaled by the jogwheel value.
     */
    public static int pitchStepFine = 10;

    /**
     * console mode settings.
     */
    protected static int consoleMode = 0;

    /**
     * EQ mode settings
     */
    protected static int threeButtonMode = 0;

    /**
     * Jogwheel multiplicator.
     */
    protected static float jogSpeedFactor = 3.0f;

    /**
     * Center value of the jogwheel MIDI data.
     */
    public int jogwheelCenter = 64;

    /**
     * Last jogwheel direction.
     */
    protected int jogwheelDirection = 0; // 1: value below center, 2: value at or above center

    protected boolean initialized = false;

    /**
     * MIDI out to the console.
     */
    protected Receiver midiReceiver;

    protected boolean[] pitchModeFlags = new boolean[2];

    /**
     * Created lazily by getRobot().
     */
    private Robot robot;

    protected Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Accumulated jogwheel movement for frame searching.
     */
    protected int jogwheelAccumulator = 0;

    /**
     * Player panel cached by getSoundPlayerPanel.
     */
    protected SoundPlayerPanel soundPlayerPanel;

    /**
     * Actions by key.
     */
    protected ActionMap actionMap;

    /**
     * Jogwheel events since the last navigation step.
     */
    protected int jogwheelCounter = 0;

    protected long lastEventTime = -1;

    protected Timer[] frameSearchForwardTimers;

    protected Timer[] frameSearchBackwardTimers;

    private Timer[] vinylSearchTimers;

    /**
     * Per-player timers restarted after each jogwheel pitch event.
     */
    protected Timer[] pitchTimers;

    public Timer[] searchForwardTimers;

    public Timer[] searchBackwardTimers;

    /**
     * Shortcut to reference the first sound player.
     */
    public SoundPlayerPanel soundPlayer1;

    /**
     * Shortcut to reference the second sound player.
     */
    public SoundPlayerPanel soundPlayer2;

    protected PlayerItemBase player1Controller;

    protected PlayerItemBase player2Controller;

    protected MuteToggleButton player1Mixer;

    protected MuteToggleButton player2Mixer;

    protected EqKillButton player1EqHigh;

    protected EqKillButton player2EqHigh;

    protected EqKillButton player1EqLow;

    protected EqKillButton player2EqLow;

    protected EqKillButton player1Fader;

    protected EqKillButton player2Fader;

    protected ResonanceToggle player1Pitch;

    protected ResonanceToggle player2Pitch;

    protected CutoffToggleButton player1Cue;

    protected CutoffToggleButton player2Cue;

    protected FlangerToggleButton player1Loop;

    protected FlangerToggleButton player2Loop;

    protected EffectsPanel leftSection;

    protected RightDeck rightSection;

    protected CueButton2 cueButtonLeft;

    protected CueButton2 cueButtonRight;

    protected PlayButton3 playButtonLeft;

    protected PlayButton3 playButtonRight;

    /**
     * True if the pitch slider mode of sound player 1 is 0; otherwise jogwheel
     * pitching starts from 100.
     */
    protected boolean pitchModeSoundPlayer1;

    /**
     * True if the pitch slider mode of sound player 2 is 0; otherwise jogwheel
     * pitching starts from 100.
     */
    protected boolean pitchModeSoundPlayer2;

    Timer[] vinylSearchResetTimers;

    /**
     * Counter for MIDI events to send to the console with an incrementing time stamp.
     */
    private long timeStampCounter = 0;
    
    protected RollingAverage messageQueue;
   

    /**
     * Stores the console mode in the preferences.
     *
     * @param index the console mode
     */
    public static void setConsoleMode(int index)
    {
        // Persists the mode through the console preferences singleton, then mirrors it into the
        // static HerculesConsoleController.consoleMode so later reads need no preference lookup.
        MidiPreferences_HerculesConsole p = MidiPreferences_HerculesConsole.getInstance();
        p.setMidiMode(index);
        HerculesConsoleController.consoleMode = index;
    }

    /**
     * Config: get current MIDI mode 
     *
     * @return the current console mode.
     */
    public static int getConsoleMode()
    {
        MidiPreferences_HerculesConsole p = MidiPreferences_HerculesConsole.getInstance();
        // Re-reads the preference on every call, so the static copy is refreshed even when the
        // preference was changed elsewhere.
        HerculesConsoleController.consoleMode = p.getMidiMode();
        return HerculesConsoleController.consoleMode;
    }
    
    /**
     * Stores the EQ button mode; mode 0 enables the EQ mode in the preferences.
     *
     * @param index the EQ button mode
     */
    public static void setThreeButtonMode(int index)
    {
        MidiPreferences_HerculesConsole p = MidiPreferences_HerculesConsole.getInstance();
        // Only index 0 stores true. Every other index, negative ones included, stores false, while
        // the static field keeps the exact index.
        p.setEqMode(index == 0);
        HerculesConsoleController.threeButtonMode = index;
    }

    /**
     * @param midiReceiver Receiver to use when sending MIDI events to the console
     * @param midiMode not used
     */
    public ConsoleActionMapper(Receiver midiReceiver, int midiMode)
    {
        // Register preference change listener
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        
        // Store midi out 
        this.midiReceiver = midiReceiver;

        // Create map to store actions
        actionMap = new ActionMap();
        
        messageQueue = new RollingAverage(10);
        
        // Create fixed actions 
        createPitchTimer();        
        // Builds the action objects, which receive this mapper, after the pitch timers exist. The
        // remaining timer arrays are created afterwards.
        createDefaultActions();
        createSearchForwardTimers();
        createSearchBackwardTimers();
        createFrameSearchBackwardTimers();
        createFrameSearchForwardTimers();
        // Runs last to load the initial pitch-mode flags from the stored slider modes.
        updatePitchMode();
    }    

    /**
     * Creates the non-repeating per-player timers started after jogwheel pitching.
     */
    protected void createPitchTimer()
    {
        pitchTimers = new Timer[2];
        // A delay of 0 with an initial delay of 250 and no repeats means each timer fires its
        // listener once, 250 ms after the latest start. jogwheelForPitching stops and restarts the
        // timer on every event, so the listener runs only after the wheel has been still for 250
        // ms.
        pitchTimers[0] = new Timer(0, new PlayerOneNudgeListener(this));
        pitchTimers[0].setCoalesce(true);
        pitchTimers[0].setInitialDelay(250);
        pitchTimers[0].setRepeats(false);
        // Player 2 uses a different listener class than player 1 but the same single-shot 250 ms
        // timing.
        pitchTimers[1] = new Timer(0, new PitchReleaseAction(this));
        pitchTimers[1].setCoalesce(true);
        pitchTimers[1].setInitialDelay(250);
        pitchTimers[1].setRepeats(false);
    }

    /**
     * Returns a SoundPlayer by player id.
     * @param player player id, currently supports only 1, 2 or any other
     *               value for the active player 
     */
    public SoundPlayerPanel getSoundPlayerPanelByPlayerID(int player)
    {
        // -1 and any value other than 1 or 2 fall through to getSoundPlayerPanel. That method
        // returns the first player only for 1, so these values resolve to the second player.
        if (player == -1)
        {
            return getSoundPlayerPanel(player);
        }
        
        if (player == 1)
        {
            return getSoundPlayer1();
        }

        if (player == 2)
        {
            return getSoundPlayer2();
        }
        
        return getSoundPlayerPanel(player);
    }
    
    /**
     * Returns the first sound player, cached after the first lookup.
     */
    public SoundPlayerPanel getSoundPlayer1()
    {
        // Cached on first use and taken from DualSoundPlayerPanel.getInstance().
        // getSoundPlayerPanel instead goes through MainWindow, and the two caches are kept apart.
        if (soundPlayer1 == null)
        {
            DualSoundPlayerPanel dualSoundPlayer = DualSoundPlayerPanel.getInstance();
            soundPlayer1 = dualSoundPlayer.firstPlayer;
        }
        return soundPlayer1;
    }

    /**
     * Returns the second sound player, cached after the first lookup.
     * 
     * @return SoundPlayerPanel
     */
    public SoundPlayerPanel getSoundPlayer2()
    {
        if (soundPlayer2 == null)
        {
            DualSoundPlayerPanel dualSoundPlayer = DualSoundPlayerPanel.getInstance();
            soundPlayer2 = dualSoundPlayer.secondPlayer;
        }
        return soundPlayer2;
    }

    /**
     * Creates and registers the default actions.
     */
    protected void createDefaultActions()
    {
        // Each call registers one or more actions under fixed keys. Later registrations under a
        // key already used replace the earlier action.
        _play();
        _stop();
        _cue();
        _trackForward();
        _trackBackward();
        _loadSelectedFile();
        _searchForward();
        _searchBackward();
        _search();
        _pitchBendUp();
        _pitchBendDown();
        _pitch();
        _pitchFine();
        _fade();
        _frameSearching();
        _eq();
        _threeButtons();
        actionVolume();
        _crossfader();
        _monitorSwitch();
        _jogwheel();
        _mute();
        _setPlaylistFocus();
        _changeConsoleMode();
        _changeToolSwitchPanel();
        _changePitchMode();
        _openAndCloseTree();
        _searchForwardAndOpenTree();
        _searchBackwardAndCloseTree();
        _loadSelectedPlaylistFile();
        _searchForwardAndAddToPlaylist();
        _searchBackwardAndAddToPlaylist();
        _addFileArchiveFileToPlaylist();
        _syncBPM();        
    }
    
    //<editor-fold defaultstate="collapsed" desc="PLAY,STOP">
    protected void _play()
    {
        DeferredClickAction action = new DeferredClickAction(this);
        put(ACTION_SP_PLAY, action);
    }

    protected void _stop()
    {
        DeferredPanelAction action = new DeferredPanelAction(this);
        // Registered under the cue key, not a stop key. A later put under ACTION_SP_CUE would
        // replace it.
        put(ACTION_SP_CUE, action);
    }
    //</editor-fold>

    protected void _cue()
    {
        CuePressAction cuePress = new CuePressAction(this);
        put(ACTION_SP_CUE_PRESSED, cuePress);

        CueReleaseAction cueRelease = new CueReleaseAction(this);
        put(ACTION_SP_CUE_RELEASED, cueRelease);
    }

    protected void _trackForward()
    {
        TrackForwardAction trackForwardAction = new TrackForwardAction(this);
        actionMap.put(ACTION_SP_TRACK_FORWARD, trackForwardAction);
    }

    protected void _trackBackward()
    {
        TrackBackwardAction trackBackwardAction = new TrackBackwardAction(this);
        actionMap.put(ACTION_SP_TRACK_BACKWARD, trackBackwardAction);
    }

    protected void _loadSelectedFile()
    {
        LoadSelectedFileAction2 loadSelectedFileAction = new LoadSelectedFileAction2(this);
        actionMap.put(ACTION_SP_LOAD_SELECTED_FILE, loadSelectedFileAction);
    }

    protected void _searchForward()
    {
        PlayerPlayAction action = new PlayerPlayAction(this);
        actionMap.put(ACTION_SP_SEARCH_FORWARD, action);
    }

    protected void _searchBackward()
    {
        PlaybackHandler action = new PlaybackHandler(this);
        actionMap.put(ACTION_SP_SEARCH_BACKWARD, action);
    }

    protected void _search(double searchStep)
    {
        VolumeAdjuster action = new VolumeAdjuster(this, searchStep);
        actionMap.put(ACTION_SP_SEARCH, action);
    }

    public void _search()
    {
        // Registers the search action with a step of 5.0 passed to its constructor.
        _search(5.0);
    }

    /*
     * pitch up
     */
    protected void _pitchBendUp()
    {
        ToggleHandler action = new ToggleHandler(this);
        put(ACTION_SP_PITCH_BEND_UP, action);
    }

    /*
     * pitch down
     */
    protected void _pitchBendDown()
    {
        ToggleLoadedAction action = new ToggleLoadedAction(this);
        put(ACTION_SP_PITCH_BEND_DOWN, action);
    }

    /**
     * Pitch fader action handler.
     */
    protected void _pitch()
    {
        SetPitchFromSliderAction action = new SetPitchFromSliderAction(this);
        put(ACTION_SP_PITCH_FADER, action);
    }

    protected void _pitchFine()
    {
        PitchFineAction action = new PitchFineAction(this);
        put(ACTION_SP_PITCH_INCREMENTAL, action);
    }

    // <editor-fold defaultstate="collapsed" desc="FADE">
    protected void _fade()
    {
        FadeNextAction action = new FadeNextAction(this);
        put(ACTION_MIXER_NEXT, action);

        FadeAutoDjAction actionAutoDj = new FadeAutoDjAction(this);
        put(ACTION_MIXER_AUTODJ, actionAutoDj);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="FrameSearch forward and backwards;">
    protected void _frameSearching()
    {
        FrameSearchForwardAction2 action = new FrameSearchForwardAction2(this);
        put(ACTION_SP_FRAMESEARCH_FORWARD, action);

        FrameSearchBackwardAction2 action2 = new FrameSearchBackwardAction2(this);
        put(ACTION_SP_FRAMESEARCH_BACKWARD, action2);
    }
    // </editor-fold>

    /**
     * EQ LEVEL.
     */
    protected void _eq()
    {
        EqHighAction actionEqHigh = new EqHighAction(this);
        actionMap.put(ACTION_MIXER_EQ_HIGH, actionEqHigh);

        EqMidAction actionEqMid = new EqMidAction(this);
        actionMap.put(ACTION_MIXER_EQ_MID, actionEqMid);

        EqLowAction actionEqLow = new EqLowAction(this);
        actionMap.put(ACTION_MIXER_EQ_LOW, actionEqLow);
    }

    protected void _threeButtons()
    {
        EqHighKillAction meltAction = new EqHighKillAction(this);
        actionMap.put(ACTION_MIXER_EQ_HIGH_KILL, meltAction);

        EqMidKillAction meltAction2 = new EqMidKillAction(this);
        actionMap.put(ACTION_MIXER_EQ_MID_KILL, meltAction2);
        
        PlayerToggleAction meltAction3 = new PlayerToggleAction(this);
        actionMap.put(ACTION_MIXER_EQ_LOW_KILL, meltAction3);
    }

    protected void actionVolume()
    {
        FaderLevelAction faderLevel = new FaderLevelAction(this);
        actionMap.put(ACTION_MIXER_VOLUME, faderLevel);
    }

    /**
     *  Crossfader action handler.
     */
    protected void _crossfader()
    {
        ChannelSliderAction action = new ChannelSliderAction(this);
        actionMap.put(ACTION_MIXER_CROSSFADER, action);
    }
    
    protected void _monitorSwitch()
    {
        ThresholdToggleAction action = new ThresholdToggleAction(this);
        actionMap.put(ACTION_MIXER_MONITOR_ONOFF, action);
    }

    /*
     * Jogwheel
     *
     */
    protected void _jogwheel()
    {
        JogwheelAction action = new JogwheelAction(this);
        put(ACTION_SP_JOGWHEEL, action);
    }
    
    /*
     * Jogwheel
     * steps frame searching forward or backward
     *
     */
    protected void jogwheelForFrameSearching(int player, MidiStroke ms)
    {
        MidiStroke stroke = ms;
        int data = stroke.message.getData2();

        // Values above the center are turned into a distance from 128, so 127 adds 1 and 126 adds
        // 2. Values at or below the center add themselves, so 1 adds 1 and 64 adds 64.
        if (data > jogwheelCenter)
        {
            jogwheelAccumulator += (128 - data);
        } else
        {
            jogwheelAccumulator += data;
        }

        // Example: a run of value 2 reaches 30 on the 15th event, resets to 0 and steps once. A
        // single value of 64 jumps past 30 and steps at once.
        if (jogwheelAccumulator >= jogwheelStepThreshold)
        {
            jogwheelAccumulator = 0;
            // The step direction comes from the value of the event that crossed the threshold, not
            // from the earlier events that built up the sum. Values up to 64 search forward, and
            // 65 to 127 search backward.
            if (data < 65)
            {
                SoundPlayerPanel panel = this.getSoundPlayerPanelByPlayerID(player);
                panel.searchForwardButton.searchForward();
            } else
            {
                SoundPlayerPanel panel = this.getSoundPlayerPanelByPlayerID(player);
                panel.searchBackwardButton.searchBackward();
            }
        }
    }

    /**
     * Jogwheel
     */
    protected synchronized void jogwheelForPitching(int player, MidiStroke ms)
    {
        // Stopping here and starting again below restarts the 250 ms wait, so the release listener
        // fires only after the last event of a movement. player must be 1 or 2, or the array index
        // fails.
        if (pitchTimers[player - 1].isRunning())
        {
            pitchTimers[player - 1].stop();
        }

        int data = ms.getData2();
        SoundPlayerPanel panel = this.getSoundPlayerPanelByPlayerID(player);
        PitchSlider pm = panel.pitchSlider;
        // The slider value is offset by 100 to give the pitch that is passed to setPitch.
        double current = pm.getCurrentValue() + 100.0;

        // When the player's slider mode is not 0, each event starts from the neutral 100 instead
        // of the slider value, so the result stays within a couple of steps of 100.
        if (((player == 1) && !pitchModeSoundPlayer1)
                || ((player == 2) && !pitchModeSoundPlayer2))
        {
            current = 100.0;
        }

        double newPitch;
        if (data < jogwheelCenter)
        {
            // The fine term uses int arithmetic, so (data - 1) * 10 / 63 truncates. Value 1 gives
            // 100 + 2 + 0 = 102, and value 32 gives 310 / 63 = 4, so 106 from a neutral start.
            newPitch = current + pitchStepCoarse + ((data - 1) * pitchStepFine / 63);
        } else
        {
            // Value 127 gives 100 - 2 - 0 = 98. Value 100 gives 27 * 10 / 65 = 4, so 94. The
            // center value 64 gives 63 * 10 / 65 = 9, so 89.
            newPitch = current - pitchStepCoarse - ((127 - data) * pitchStepFine / 65);
        }
        // Restarted before the pitch is applied, so the release timer always covers the newest
        // change.
        pitchTimers[player - 1].start();

        panel.settings.setPitch(newPitch);
    }

    /*
     * Jogwheel navigation in the file archive
     */
    protected void jogwheelForFAMode(int identifier, MidiStroke stroke)
    {
        // A reversal of direction resets the counter, so a new direction must also build up its
        // own run of events before the selection moves.
        calcJogwheelDirection(stroke.message.getData2());

        // Events 1 to 5 only count. The sixth event in the same direction moves one row and starts
        // a new run, so rows move once per six events.
        if (jogwheelCounter < 5)
        {
            jogwheelCounter++;
            return;
        } else
        {
            jogwheelCounter = 0;

            if (identifier == 1)
            {
                LibraryPanel libraryPanel = LibraryPanel.getInstance();
                FileArchiveTree fileChooser = libraryPanel.tree;
                // In the tree, direction 1 (values below the center) selects the next row and
                // direction 2 the previous. The argument passed to the tree's row methods is
                // always true here.
                if (jogwheelDirection != 1)
                {
                    fileChooser.selectPreviousRow(true);
                } else
                {
                    fileChooser.selectNextRow(true);
                }

            } else if (identifier == 2)
            {
                LibraryPanel libraryPanel = LibraryPanel.getInstance();
                FileArchiveTable fileArchive = libraryPanel.table;
                // The table uses the same mapping, with direction 1 selecting the next row.
                // Identifiers other than 1 and 2 still consume the counter but move nothing.
                if (jogwheelDirection == 1)
                {
                    fileArchive.selectNextRow();
                } else
                {
                    fileArchive.selectPreviousRow();
                }
            }
        }
    }

    /**
     * Sets jogwheelDirection to 1 for values below jogwheelCenter and to 2 otherwise.
     * jogwheelCounter is cleared only when the direction actually flips.
     */
    protected void calcJogwheelDirection(int data)
    {
        if (data < jogwheelCenter)
        {
            if (jogwheelDirection == 2)
            {
                jogwheelCounter = 0;
            }
            jogwheelDirection = 1;
        } else
        {
            if (jogwheelDirection == 1)
            {
                jogwheelCounter = 0;
            }
            jogwheelDirection = 2;
        }
    }

    /**
     * Jogwheel
     *
     */
    protected void jogwheelForPlaylistMode(int identifier, MidiStroke ms)
    {
        int data = ms.message.getData2();

          // Repeats the direction logic of calcJogwheelDirection but splits at a fixed 65, so a
          // value of 64 counts as direction 1 here whatever jogwheelCenter holds.
          if (data < 65)
        {
            if (jogwheelDirection == 2)
            {
                jogwheelCounter = 0;
            }
            jogwheelDirection = 1;
        } else
        {
            if (jogwheelDirection == 1)
            {
                jogwheelCounter = 0;
            }
            jogwheelDirection = 2;
        }

        // Same six-event rhythm as the file archive mode. Both modes share jogwheelCounter and
        // jogwheelDirection, so counts left over from one mode carry into the other.
        if (jogwheelCounter < 5)
        {
            jogwheelCounter++;
            return;
        } else
        {
            jogwheelCounter = 0;

            if (identifier == 1)
            {
                if (jogwheelDirection == 1)
                {

                    SoundPlayerPanel soundPlayerPanel = getSoundPlayer1();
                    PlaylistPanel pl = soundPlayerPanel.playlist;
                    // The playlist table is cast to BaseTrackTable, which must hold or a
                    // ClassCastException is thrown. Identifier 1 moves within player 1's playlist
                    // and identifier 2 within player 2's.
                    BaseTrackTable bpt = (BaseTrackTable) (pl.table);
                    bpt.selectNextRow();

                } else
                {
                    SoundPlayerPanel soundPlayerPanel = getSoundPlayer1();
                    PlaylistPanel pl = soundPlayerPanel.playlist;
                    BaseTrackTable bpt = (BaseTrackTable) (pl.table);
                    bpt.selectPreviousRow();
                }

            } else if (identifier == 2)
            {
                if (jogwheelDirection == 1)
                {
                    SoundPlayerPanel soundPlayerPanel = getSoundPlayer2();
                    PlaylistPanel pl = soundPlayerPanel.playlist;
                    BaseTrackTable ft = (BaseTrackTable) pl.table;
                    ft.selectNextRow();

                } else
                {
                    SoundPlayerPanel soundPlayerPanel = getSoundPlayer2();
                    PlaylistPanel pl = soundPlayerPanel.playlist;
                    BaseTrackTable ft = (BaseTrackTable) pl.table;
                    ft.selectPreviousRow();
                }
            }
        }
    }

    protected void _mute()
    {
        ModeToggleAction action = new ModeToggleAction(this);
        put(ACTION_MIXER_MUTE, action);
    }

    /**
     * Registers the action that changes the player focus.
     */
    protected void _setPlaylistFocus()
    {
        FocusSwapAction2 action = new FocusSwapAction2(this);
        put(ACTION_GUI_CHANGE_PLAYER_FOCUS, action);
    }

    /**
     * Het midi mode veranderen
     */
    protected void _changeConsoleMode()
    {
        ModeCycleAction action = new ModeCycleAction(this);
        put(ACTION_MIDI_CHANGE_CONSOLE_MODE, action);

    }

    protected void _changeToolSwitchPanel()
    {
        BackgroundLaunchAction action = new BackgroundLaunchAction(this);
        put(ACTION_GUI_CHANGE_TOOLSWITCHPANEL, action);
    }

    /**
     * Switches between pitch and time mode.
     *
     */
    protected void _changePitchMode()
    {
        PanelButtonAction action = new PanelButtonAction(this);
        actionMap.put(ACTION_SP_SWITCH_PITCH_TIME, action);
    }

    //<editor-fold defaultstate="collapsed" desc="File archive tree">
    protected void _openAndCloseTree()
    {
        OpenArchiveGroupAction openTree = new OpenArchiveGroupAction(this);
        put(ACTION_FA_OPEN_SELECTED_GROUP, openTree);

        CloseArchiveGroupAction closeTree = new CloseArchiveGroupAction(this);
        put(ACTION_FA_CLOSE_SELECTED_GROUP, closeTree);

    }

    public void openOrCloseSelectedFileArchiveGroup()
    {
        LibraryPanel libraryPanel = LibraryPanel.getInstance();
        FileArchiveTree fileChooser = libraryPanel.tree;

        TreePath path = fileChooser.getSelectionPath();

        // Toggles the group based on whether the selected path is currently expanded.
        if (fileChooser.isExpanded(path))
        {
            closeSelectedFileArchiveGroup();
        } else
        {
            openSelectedFileArchiveGroup();
        }
    }

    protected void openSelectedFileArchiveGroup()
    {
        LibraryPanel libraryPanel = LibraryPanel.getInstance();
        FileArchiveTree fileChooser = libraryPanel.tree;

        TreePath path = fileChooser.getSelectionPath();
        // With nothing selected there is no group to expand, so the method returns without
        // changing the tree.
        if (path == null)
        {
            return;
        }
        fileChooser.expandPath(path);

    }

    protected void closeSelectedFileArchiveGroup()
    {
        LibraryPanel libraryPanel = LibraryPanel.getInstance();
        FileArchiveTree fileChooser = libraryPanel.tree;
        TreePath path = fileChooser.getSelectionPath();
        // Unlike the open variant, the selection path is passed to collapsePath without a null
        // check.
        fileChooser.collapsePath(path);
    }
    //</editor-fold>

    protected void _searchForwardAndOpenTree()
    {
        SearchForwardDispatchAction action = new SearchForwardDispatchAction(this);
        actionMap.put(ACTION_SPECIAL_SEARCH_FORWARD_AND_OPEN_TREE, action);
    }

    protected void _searchBackwardAndCloseTree()
    {
        SearchBackwardDispatchAction action = new SearchBackwardDispatchAction(this);
        actionMap.put(ACTION_SPECIAL_SEARCH_BACKWARD_AND_CLOSE_TREE, action);
    }

    protected void _loadSelectedPlaylistFile()
    {
        LoadPlaylistFileAction action = new LoadPlaylistFileAction(this);
        put(ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, action);
    }

    /**
     * Loads the selected playlist file into the given player.
     *
     * @param player 1 or 2; other values are ignored
     */
    public void loadSelectedPlaylistFile(int player)
    {
        if (player == 1)
        {
            this.getSoundPlayer1().loadSelectedTrack();
        } else if (player == 2)
        {
            this.getSoundPlayer2().loadSelectedTrack();
        }
    }

    protected void _searchForwardAndAddToPlaylist()
    {
        AddToPlaylistDispatchAction action = new AddToPlaylistDispatchAction(this);
        actionMap.put(ACTION_SPECIAL_SEARCH_FORWARD_AND_ADD_FILE_TO_PLAYLIST, action);
    }

    protected void _searchBackwardAndAddToPlaylist()
    {
        AddToPlaylistBackwardAction action = new AddToPlaylistBackwardAction(this);
        actionMap.put(ACTION_SPECIAL_SEARCH_BACKWARD_AND_ADD_FILE_TO_PLAYLIST, action);
    }

    protected void _addFileArchiveFileToPlaylist()
    {
        LoadSongAction action = new LoadSongAction(this);
        actionMap.put(ACTION_FA_ADD_TO_PLAYLIST, action);
    }

    protected void loadSelectedSongToPlayer(int player)
    {
        LibraryPanel libraryPanel = LibraryPanel.getInstance();
        // Only the first selected track is used, and only if the selection array is non-null and
        // non-empty and that entry is non-null.
        Track2[] selectedTracks = libraryPanel.table.getSelectedTracks();
        if (selectedTracks != null && selectedTracks.length > 0)
        {
            Track2 song = selectedTracks[0];
            if (song != null)
            {
                // Deferred with invokeLater, so the player is loaded on the event dispatch thread
                // after the current event is handled.
                SwingUtilities.invokeLater(new ListenerAttachTask(this, player, song));
            }
        }
    }

    protected void _syncBPM()
    {
        ReloadPlayerAction action = new ReloadPlayerAction(this);
        put(ACTION_SP_SYNC_BPM, action);
    }

    /**
     * Both put and direct actionMap.put write into the same map, so a key registered both ways
     * keeps whichever ran last.
     */
    protected void put(Action2 actionKey, Action action)
    {
        actionMap.put(actionKey, action);
    }

    protected void createSearchForwardTimers()
    {
        searchForwardTimers = new Timer[2];
        // Repeats every 200 ms after an immediate first fire (initial delay 0) for as long as the
        // timer runs.
        searchForwardTimers[0] = new Timer(200, new Player1VolumeUpAction(this));
        searchForwardTimers[0].setInitialDelay(0);
        searchForwardTimers[1] = new Timer(200, new Player2VolumeUpAction(this));
        searchForwardTimers[1].setInitialDelay(0);
    }

    protected void createSearchBackwardTimers()
    {
        searchBackwardTimers = new Timer[2];
        searchBackwardTimers[0] = new Timer(200, new Player1VolumeDownAction(this));
        searchBackwardTimers[0].setInitialDelay(0);
        searchBackwardTimers[1] = new Timer(200, new Player2VolumeDownAction(this));
        searchBackwardTimers[1].setInitialDelay(0);
    }

    protected void createFrameSearchBackwardTimers()
    {
        frameSearchBackwardTimers = new Timer[2];
        // The same 200 ms repeating pattern, with the frame-search-backward array built from
        // mode-on listeners.
        frameSearchBackwardTimers[0] = new Timer(200, new Player1ModeOnAction(this));
        frameSearchBackwardTimers[0].setInitialDelay(0);
        frameSearchBackwardTimers[1] = new Timer(200, new Player2ModeOnAction(this));
        frameSearchBackwardTimers[1].setInitialDelay(0);
    }

    protected void createFrameSearchForwardTimers()
    {
        frameSearchForwardTimers = new Timer[2];
        frameSearchForwardTimers[0] = new Timer(200, new Player1AltModeOnAction(this));
        frameSearchForwardTimers[0].setInitialDelay(0);
        frameSearchForwardTimers[1] = new Timer(200, new Player2AltModeOnAction(this));
        frameSearchForwardTimers[1].setInitialDelay(0);
    }

    private void updatePitchMode()
    {
        // sound player 1
        int value = SystemPreferences.getInstance().sp_getPitchSliderMode(1);
        // Slider mode 0 makes jogwheel pitching continue from the slider value. Any other mode
        // makes it restart from 100.
        pitchModeSoundPlayer1 = value == 0;
        
        // sound player 2
        value = SystemPreferences.getInstance().sp_getPitchSliderMode(2);
        pitchModeSoundPlayer2 = value == 0;
    }

    /**
     * Returns a lazily created Robot, or null if it could not be created.
     */
    protected Robot getRobot()
    {
        // Created on the first call. If construction throws AWTException the failure is logged,
        // null is returned, and the next call tries again.
        if (robot == null)
        {
            try
            {
                robot = new Robot();
            } catch (AWTException ex)
            {
                logger.log(Level.WARNING, "", ex);
            }
        }
        return robot;
    }

    /**
     * Returns the panel of the given player, cached until another player is requested.
     * Player 1 gives the first player, any other value the second.
     */
    public SoundPlayerPanel getSoundPlayerPanel(int keyEvent)
    {
        // The cached panel is reused only while its player id equals the requested value. For
        // example, 2 then 2 returns the cached panel, and a later 1 fetches the first player.
        if (soundPlayerPanel == null || soundPlayerPanel.settings.getPlayerId() != keyEvent)
        {
            if (keyEvent == 1)
            {
                DualSoundPlayerPanel dsp = MainWindow.getInstance().getDualSoundPlayer();
                soundPlayerPanel = dsp.firstPlayer;
            } else
            {
                DualSoundPlayerPanel dsp = MainWindow.getInstance().getDualSoundPlayer();
                soundPlayerPanel = dsp.secondPlayer;
            }
        }
        return soundPlayerPanel;
    }

    @Override
    public void preferenceChange(PreferenceChangeEvent pce)
    {
        // Any key containing this substring refreshes the flags of both players, whichever
        // player's setting changed.
        if (pce.getKey().contains("soundplayerpitchslider_mode."))
        {
            updatePitchMode();
        }
    }

    protected void _cutoff_onoff()
    {
        CutoffOnOffAction action = new CutoffOnOffAction(this);
        put(ACTION_MIXER_EFFECTS_CUTOFF_ONOFF, action);
    }

    protected void _flanger_onoff()
    {
        FlangerOnOffAction action = new FlangerOnOffAction(this);
        put(ACTION_MIXER_EFFECTS_FLANGER_ONOFF, action);
    }

    protected void _mouse()
    {
        MouseNudgeXAction actionX = new MouseNudgeXAction(this);
        actionMap.put(ACTION_GUI_MOUSE_X, actionX);

        MouseNudgeYAction actionY = new MouseNudgeYAction(this);
        actionMap.put(ACTION_GUI_MOUSE_Y, actionY);
    }

    protected void _next()
    {
        TransportForwardAction actionNext = new TransportForwardAction(this);
        // Uses the same key as the next-fade action registered in _fade, so calling this replaces
        // that action.
        put(ACTION_MIXER_NEXT, actionNext);
    }

    protected void _pause()
    {
        PlayerCueToggleAction pause = new PlayerCueToggleAction(this);
        put(ACTION_SP_PAUSE, pause);
    }

    //<editor-fold defaultstate="collapsed" desc="Pitch value">
    protected void _pitchValueFineDown()
    {
        PlayerSyncOnAction actionSyncOn = new PlayerSyncOnAction(this);
        put(ACTION_SP_PITCH_VALUE_DOWN, actionSyncOn);
    }

    protected void _pitchValueFineUp()
    {
        PlayerSyncOffAction actionSingleOff = new PlayerSyncOffAction(this);
        put(ACTION_SP_PITCH_VALUE_UP, actionSingleOff);
    }
    //</editor-fold>

    protected void _play2()
    {
        PlayerPlayOrCueAction action = new PlayerPlayOrCueAction(this);
        // Shares ACTION_SP_PLAY with _play, so the mapping depends on which of the two ran last.
        put(ACTION_SP_PLAY, action);
    }

    protected void _directPlay()
    {
        PlayerLightAction actionPlay = new PlayerLightAction(this);
        put(ACTION_SP_DIRECT_PLAY, actionPlay);
    }

    protected void _resonance_onoff()
    {
        ChannelThirdToggleAction action = new ChannelThirdToggleAction(this);
        put(ACTION_MIXER_EFFECTS_RESONANCE_ONOFF, action);
    }
    
    protected void _showMenu()
    {
        ViewToggleAction showMenu = new ViewToggleAction(this);
        put(ACTION_GUI_SHOW_MENU, showMenu);
    }
    
    protected void _showPitchConfigDialog()
    {
        ShowPitchConfigDialogAction showPitchConfigDialog = new ShowPitchConfigDialogAction(this);
        actionMap.put(ACTION_SP_PITCH_SHOW_CONFIG_DIALOG, showPitchConfigDialog);
    }

    /**
     * Registers the action that switches to the next pitch range.
     */
    public void _useNextPitchRange()
    {
        UseNextPitchRangeAction nextRange = new UseNextPitchRangeAction(this);
        actionMap.put(ACTION_SP_USE_NEXT_PITCHRANGE, nextRange);
    }
    
    public Action createActionGUIShowFileArchive()
    {
        ShowFileArchiveAction action = new ShowFileArchiveAction(this);
        return action;
    }

    public Action createActionGUIShowMixer()
    {
        SelectMixerAction action = new SelectMixerAction(this);
        return action;
    }

    public Action createDirectPlay2Action()
    {
        ShuffleSetAction action = new ShuffleSetAction(this);
        return action;
    }

    public Action createDirectPlayAction()
    {
        ShuffleTapAction action = new ShuffleTapAction(this);
        return action;
    }

    protected void createVinylSearchForwardResetTimers()
    {
        vinylSearchResetTimers = new Timer[2];
        // A delay of 0 with repeats on makes this listener fire again and again until stopped. The
        // second reset timer fires once, 1 ms after start.
        vinylSearchResetTimers[0] = new Timer(0, new VinylSearchForwardResetAction(this));
        vinylSearchResetTimers[0].setInitialDelay(0);
        vinylSearchResetTimers[0].setCoalesce(true);
        vinylSearchResetTimers[0].setRepeats(true);
        vinylSearchResetTimers[1] = new Timer(1, new VinylSearchForwardResetTimerAction(this));
        vinylSearchResetTimers[1].setInitialDelay(0);
        vinylSearchResetTimers[1].setCoalesce(true);
        vinylSearchResetTimers[1].setRepeats(false);
    }

    protected void createVinylSearchForwardTimers()
    {
        vinylSearchTimers = new Timer[2];
        // Both timers are single-shot. Player 1's fires after 20 ms and player 2's after 200 ms,
        // both starting without an initial wait.
        vinylSearchTimers[0] = new Timer(20, new VinylSearchForwardAction(this));
        vinylSearchTimers[0].setInitialDelay(0);
        vinylSearchTimers[0].setCoalesce(true);
        vinylSearchTimers[0].setRepeats(false);
        vinylSearchTimers[1] = new Timer(200, new VinylSearchForwardTimerAction(this));
        vinylSearchTimers[1].setInitialDelay(0);
        vinylSearchTimers[1].setCoalesce(true);
        vinylSearchTimers[1].setRepeats(false);

    }

    public ActionMap getActionMap()
    {
        return actionMap;
    }

    /**
     * @return the second (right) sound player panel if its playlist table has
     * focus, otherwise the first (left) one.
     */
    public SoundPlayerPanel getFocusedSoundPlayerPanel()
    {
        DualSoundPlayerPanel dualSoundPlayer = DualSoundPlayerPanel.getInstance();
        SoundPlayerPanel result = dualSoundPlayer.secondPlayer;

        // The second player is returned only when its playlist table owns the keyboard focus. In
        // every other case, including focus elsewhere in the window, the first player is returned.
        if (((BaseTrackTable) result.playlist.table).isFocusOwner())
        {
            return result;
        }

        result = dualSoundPlayer.firstPlayer;

        return result;
    }

    /**
     * Sends a MIDI identity request to the console.
     *
     * @return always an empty string
     */
    public String sendIdentityRequest()
    {

        byte data[] = new byte[6];

        // MIDI System Exclusive identity request
        data[0] = (byte) 240;//F0
        data[1] = (byte) 126;//7e
        data[2] = (byte) 127;//7f = any ID
        data[3] = (byte) 6;//06
        data[4] = (byte) 01;//01
        data[5] = (byte) 247;//F7

        SysexMessage msg = null;

        try
        {
            msg = new SysexMessage();
            // The six bytes form a complete System Exclusive message and are sent with the next
            // time stamp. An InvalidMidiDataException is logged and nothing is sent.
            msg.setMessage(data, data.length);
            midiReceiver.send(msg, getNextTimeStamp());
        } catch (InvalidMidiDataException ex)
        {
            logger.log(Level.WARNING, "", ex);
        }

        return "";
    }

    /**
     * Initializes the console button lights.
     */
    public void initConsoleButtons()
    {
        logger.info("init Console Button Lights");

        // Each control field is checked for null, so only controls that have been assigned are
        // asked to fire their mode change.
        if (player1Controller != null)
        {
            player1Controller.fireModeChanged();
        }

        if (player2Controller != null)
        {
            player2Controller.fireModeChanged();
        }

        if (playButtonLeft != null)
        {
            playButtonLeft.fireModeChanged();
        }

        if (playButtonRight != null)
        {
            playButtonRight.fireModeChanged();
        }

        if (cueButtonLeft != null)
        {
            cueButtonLeft.fireModeChanged();
        }

        if (cueButtonRight != null)
        {
            cueButtonRight.fireModeChanged();
        }

        if (player1Fader != null)
        {
            player1Fader.fireModeChanged();
        }

        if (player2Fader != null)
        {
            player2Fader.fireModeChanged();
        }

        if (player1EqLow != null)
        {
            player1EqLow.fireModeChanged();
        }

        if (player2EqLow != null)
        {
            player2EqLow.fireModeChanged();
        }

        if (player1EqHigh != null)
        {
            player1EqHigh.fireModeChanged();
        }

        if (player2EqHigh != null)
        {
            player2EqHigh.fireModeChanged();
        }

        if (player1Cue != null)
        {
            player1Cue.fireModeChanged();
        }

        if (player2Cue != null)
        {
            player2Cue.fireModeChanged();
        }
    }

    protected synchronized void jogwheelForPitchingOld(int player, MidiStroke ms)
    {
        MidiStroke stroke = ms;
        int data = stroke.message.getData2();

        if (pitchTimers[player - 1].isRunning())
        {
            pitchTimers[player - 1].stop();
        }

        SoundPlayerPanel panel = this.getSoundPlayerPanelByPlayerID(player);
        PitchSlider pm = panel.pitchSlider;
        double current = pm.getCurrentValue() + 100.0;

        double newPitch;
        // Steps by pitchStepCoarse alone. It does not check the pitch-mode flags, and values up to
        // 64 raise the pitch.
        if (data < 65)
        {
            newPitch = current + pitchStepCoarse;
        } else
        {
            newPitch = current - pitchStepCoarse;
        }
        pitchTimers[player - 1].start();

        SoundPlayerPanel playerPanel = this.getSoundPlayerPanelByPlayerID(player);
        playerPanel.settings.setPitch(newPitch);
    }

    /**
     * Installs the action map on the given component.
     *
     */
    public void loadActionMap(JComponent component)
    {
        component.setActionMap(actionMap);
    }
    
    /**
     * Sends the given event to the MIDI out.
     */
    public synchronized void sendMidiOut(MidiStroke m)
    {
        // Nothing is sent without a receiver or while MidiManager.closed is set. Any exception
        // from send is logged rather than passed on, and synchronization keeps concurrent calls
        // from interleaving.
        if (midiReceiver == null || MidiManager.closed)
        {
            return;
        }
        try
        {
            midiReceiver.send(m.message, getNextTimeStamp());
        } catch (Exception ex)
        {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Sends led status of the given midi event to the MIDI out.
     */
    protected void sendMidiOut(MidiStroke m, boolean ledStatus)
    {
        if (midiReceiver == null || MidiManager.closed)
        {
            return;
        }
        // Overwrites the data byte of the given stroke in place, with 127 for on and 0 for off.
        // The caller's MidiStroke keeps that value after the call.
        if (ledStatus)
        {
           m.setData2(127);
        }
        else
        {
          m.setData2(0);
        }
        try
        {
            midiReceiver.send(m.message, getNextTimeStamp());
        } catch (Exception ex)
        {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * calculates further time stamps for sending a sequence of midi messages.
     */
    protected long getNextTimeStamp()
    {
        // Pre-increment makes the stamps 1, 2, 3 and so on for this instance. sendMidiOut and
        // sendIdentityRequest all draw from this one counter.
        return ++timeStampCounter;
    }

    protected void _setLoopIn()
    {
        SetLoopInAction setLoopInAction = new SetLoopInAction(this);
        put(ACTION_SP_SET_LOOP_IN, setLoopInAction);

    }

    protected void _setLoopOut(boolean repeat)
    {
        SetLoopOutAction setLoopOutAction = new SetLoopOutAction(this, repeat);
        put(ACTION_SP_SET_LOOP_OUT, setLoopOutAction);

    }

    protected void _setLoopOut()
    {
        // Registers the loop-out action with repeat enabled.
        _setLoopOut(true);
    }

    protected void _setLoopActive()
    {
        SetLoopActiveAction setLoopActiveAction = new SetLoopActiveAction(this);
        put(ACTION_SP_SET_LOOP_ACTIVATE, setLoopActiveAction);
    }
    
    public void _sampler()
    {
        // Walks the dual player panel down to the sample bank's button grid, so the panels must
        // already exist when this runs. Only the first slot action receives the button array.
        DualSoundPlayerPanel dsp = DualSoundPlayerPanel.getInstance();
        MiddleConsolePanel scp = dsp.consolePanel;
        MiddleConsolePanel2 top = scp.infoPanel;
        SampleBankPanel sbp = top.samplePlayer;
        ShortcutToggleButton buttons[] = sbp.slotGrid.getButtons();
        
        SampleSlot1Action slot1Action = new SampleSlot1Action(this, buttons);
        put(ACTION_SAMPLEPLAYER_SLOT_1, slot1Action);
        
        SampleSlot2Action slot2Action = new SampleSlot2Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_2, slot2Action);
        
        SampleSlot3Action slot3Action = new SampleSlot3Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_3, slot3Action);
        
        SampleSlot4Action slot4Action = new SampleSlot4Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_4, slot4Action);
        
        SampleSlot5Action slot5Action = new SampleSlot5Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_5, slot5Action);
        
        SampleSlot6Action slot6Action = new SampleSlot6Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_6, slot6Action);
        
        Slot7Action action7 = new Slot7Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_7, action7);
        
        
        Slot8Action action8 = new Slot8Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_8, action8);
        
        
        Slot9Action action9 = new Slot9Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_9, action9);
        
        
        Slot10Action actionSlot10 = new Slot10Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_10, actionSlot10);
        
        Slot11Action actiondSlot11 = new Slot11Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_11, actiondSlot11);
        
        Slot12Action actiondSlot12 = new Slot12Action(this);
        put(ACTION_SAMPLEPLAYER_SLOT_12, actiondSlot12);
    }
    
     public void _loadCuePoint()
    {
        SoundPlayerPadAction action_cue1=new SoundPlayerPadAction(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_1, action_cue1);

        SoundPlayerPadAction1 action_cue2=new SoundPlayerPadAction1(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_2, action_cue2);
        
        SoundPlayerPadAction2 action_cue3=new SoundPlayerPadAction2(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_3, action_cue3);

        SoundPlayerPadAction3 action_cue4=new SoundPlayerPadAction3(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_4, action_cue4);

        SoundPlayerPadAction4 action_cue5=new SoundPlayerPadAction4(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_5, action_cue5);

        SoundPlayerPadAction5 action_cue6=new SoundPlayerPadAction5(this);
        actionMap.put(ACTION_SP_LOAD_CUEPOINT_6, action_cue6);
  
    }
    
     void _loadOrSaveCuePoint(int player, int number)
    {
        DualSoundPlayerPanel dsp=DualSoundPlayerPanel.getInstance();
        SoundPlayerPanel panel=dsp.getPlayer(player);
        
        // Save mode is one-shot: when it is on, the press stores the cue point and switches the
        // mode off, so the next press seeks to the cue instead.
        if(SystemPreferences.getInstance().sp_isCueSaveModeEnabled(player))
        {
            panel.saveCuePoint(number);
            SystemPreferences.getInstance().sp_setCueSaveModeEnabled(player, false);
        
        }else
        {
            panel.seekToCue(number);
        }
    }

    protected void actionSwitchFadingModes()
     {
        MixerCommandAction mixerCommandAction = new MixerCommandAction(this);
        put(ACTION_MIXER_SWITCH_FADINGMODES, mixerCommandAction);
     }

    protected void actionMoveCrossfaderToLeft() {
    	PlayButtonAction mixerCommandAction = new PlayButtonAction(this);
        put(ACTION_MIXER_MOVE_CROSSFADER_TO_LEFT, mixerCommandAction);
	}

    protected void actionMoveCrossfaderToCenter() {
    	CueButtonAction mixerCommandAction = new CueButtonAction(this);
        put(ACTION_MIXER_MOVE_CROSSFADER_TO_CENTER, mixerCommandAction);
	}

    protected void actionMoveCrossfaderToRight() {
    	ButtonClickAction mixerCommandAction = new ButtonClickAction(this);
        put(ACTION_MIXER_MOVE_CROSSFADER_TO_RIGHT, mixerCommandAction);
	}

	/**
	 * Moves selected playlist or file archive tracks to other playlist.
	 */
    protected void actionMoveSelectedFileToOtherPlaylist() {
    	TrackTransferAction trackTransferAction = new TrackTransferAction(this);
    	// Registered under the playlist key that moves the selected files to the other playlist.
    	this.put(ActionKeys.ACTION_PL_MOVE_SELECTED_FILES_TO_OTHER_PLAYLIST, trackTransferAction);
	}
   
}
