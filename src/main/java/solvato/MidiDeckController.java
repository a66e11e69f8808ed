/*
 * Maps deck actions onto the first sound player and onto the library views. The constructor fixes
 * the jogwheel tuning (center 63, step threshold 50), prepares a one-shot 250 ms timer and reads
 * the coarse pitch step from the preferences; preferenceChange refreshes that step.
 * createDefaultActions fills the action map through the underscore helpers and put. The library
 * and playlist jogwheel handlers share the jogwheelCounter and jogwheelDirection fields, so turns
 * in either mode and on either deck count against a single state.
 */
package solvato;

import com.solvato.midi.eksxp10.MidiPreferences_EKS_XP10;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.sound.midi.Receiver;
import javax.swing.ActionMap;
import javax.swing.Timer;

/**
 * A actionmapper/dispatcher for midi controllers
 */
public final class MidiDeckController
    extends ConsoleActionMapper
    implements PreferenceChangeListener
{

    private Timer jogwheelTimer;

    /**
     * Search direction of the deck keys, positive for forward.
     */
    static int direction = 1;

    /**
     * @see #getSoundPlayer()
     */
    SoundPlayerPanel soundPlayer;
    /**
     * Singleton preferences source for the coarse pitch step; it is read here and again in
     * preferenceChange.
     */
    private MidiPreferences_EKS_XP10 midiPreferences;

    public MidiDeckController(Receiver receiver, int i)
    {
        super(receiver, 1);
        // With a center of 63 and a threshold of 50, advanceSpinCounter runs one search step per
        // 50 calls.
        this.jogwheelCenter = 63;
        this.jogwheelStepThreshold = 50;
        this.midiPreferences = MidiPreferences_EKS_XP10.getInstance();
        // Delay 0, a 250 ms initial delay and repeats off mean each start fires the listener once,
        // 250 ms later; coalescing merges any queued firings.
        this.jogwheelTimer = new Timer(0, new JogwheelTimerListener(this));
        this.jogwheelTimer.setCoalesce(true);
        this.jogwheelTimer.setInitialDelay(250);
        this.jogwheelTimer.setRepeats(false);
        // Must come after midiPreferences is assigned, because it reads from it.
        this.pitchStepCoarse = this.midiPreferences.getJogwheelPitchOffset();
    }

    @Override
    protected final void _jogwheel()
    {
        this.put(ActionKeys.ACTION_SP_JOGWHEEL, new JogWheelAction3(this));
    }

    @Override
    protected final void _pitch()
    {
        this.put(ActionKeys.ACTION_SP_PITCH_FADER, new PitchFaderAction2(this));
    }

    /*
     * registers the default actions
     */
    @Override
    protected final void createDefaultActions()
    {
        this._play();
        this._stop();
        this._cue();
        this._showMenu();
        this._jogwheel();
        this.put(ActionKeys.ACTION_GUI_CHANGE_PLAYER_FOCUS, new SelectDeckTrackAction(this));
        this._changePitchMode();
        this._pitch();
        this._showPitchConfigDialog();
        this._pitchValueFineUp();
        this._pitchValueFineDown();
        this._searchForward();
        this._searchBackward();
        this._setLoopIn();
        this._setLoopOut();
        this.put(ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE, new DeckToggleAction(this));
        this.put(ActionKeys.ACTION_SP_BREAK_AND_SPIN_UP, new DeckPlayPauseAction(this));
        this._changeToolSwitchPanel();
        // _sampler registers slots 1 to 3 and is public, so code outside this class can call it
        // too.
        this._sampler();
    }

    /*
     * maps actions to the first three sample player slots
     */
    @Override
    public final void _sampler()
    {
        this.put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1, new SampleSlot1Action2(this));
        this.put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2, new SampleSlot2Action2(this));
        this.put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3, new SampleSlot3Action2(this));
    }

    @Override
    protected final void jogwheelForFAMode(int playerid, MidiStroke stroke)
    {
        // Values above 64 count as direction 1 and values of 64 or below as direction 2; a change
        // of direction resets the counter, so the new direction counts from zero.
        int val = stroke.message.getData2();
        if (val > 64)
        {
            if (this.jogwheelDirection == 2)
            {
                this.jogwheelCounter = 0;
            }
            this.jogwheelDirection = 1;
        }
        else
        {
            if (this.jogwheelDirection == 1)
            {
                this.jogwheelCounter = 0;
            }
            this.jogwheelDirection = 2;
        }
        // Starting from 0, events one to five only count up; the sixth event in the same direction
        // moves the selection and resets the counter.
        if (this.jogwheelCounter < 5)
        {
            this.jogwheelCounter++;
            return;
        }
        this.jogwheelCounter = 0;
        // For player 1 the library tree moves to the next row on direction 1, and for player 2 the
        // library table moves to the previous row on direction 1; any other id only resets the
        // counter.
        if (playerid == 1)
        {
            LibraryPanel panel = LibraryPanel.getInstance();
            FileArchiveTree tree = panel.tree;
            if (this.jogwheelDirection != 1)
            {
                tree.selectPreviousRow(true);
                return;
            }
            tree.selectNextRow(true);
        }
        else
        if (playerid == 2)
        {
            LibraryPanel panel = LibraryPanel.getInstance();
            FileArchiveTable table = panel.table;
            if (this.jogwheelDirection == 1)
            {
                table.selectPreviousRow();
                return;
            }
            table.selectNextRow();
        }
    }

    /**
     * jogwheelForPitching and jogwheelForPlaylistMode do not call this. Only the value passed on
     * the call that reaches the threshold sets the direction: above 64 searches forward, and 64 or
     * below searches backward.
     */
    protected final void advanceSpinCounter(int jogValue)
    {
        this.jogwheelAccumulator++;
        if (this.jogwheelAccumulator >= this.jogwheelStepThreshold)
        {
            this.jogwheelAccumulator = 0;
            if (jogValue > 64)
            {
                this.getSoundPlayer().searchForwardButton.searchForward();
                return;
            }
            else
            {
                this.getSoundPlayer().searchBackwardButton.searchBackward();
                return;
            }
        }
    }

    /**
     * Moves the target pitch of the first player by a jogwheel turn
     */
    @Override
    protected final synchronized void jogwheelForPitching(int playerid, MidiStroke stroke)
    {

        // The timer index is the player id minus one, so id 1 uses pitchTimers[0].
        int i = this.getSoundPlayer().settings.getPlayerId();
        Timer timer;
        timer = this.pitchTimers[i - 1];
        // Stopping and then starting again restarts the timer, so its 250 ms-style delay counts
        // from the latest jogwheel event.
        if (timer.isRunning())
        {
            timer.stop();
        }

        int val = stroke.getData2();
        // The base passed on to setPitch is the slider reading plus 100, so a slider at 0 gives
        // 100.
        double currentPitch = this.getSoundPlayer().pitchSlider.getCurrentValue() + 100.0;
        double pstep;

        // Above 64, pitchStepCoarse plus up to 80 is added: 65 adds 0 extra and 127 adds 62*80/62
        // = 80. Below, 0 subtracts 80 extra and 32 subtracts 31*80/63 = 39 under integer division.
        if (val > 64)
        {
            int step = (val - 65) * 80 / 62;
            pstep = currentPitch + this.pitchStepCoarse + step;
        }
        else
        {
            int step = (63 - val) * 80 / 63;
            pstep = currentPitch - this.pitchStepCoarse - step;
        }

        timer.start();

        this.getSoundPlayer().settings.setPitch(pstep);
    }

    @Override
    protected final void _play()
    {
        this.put(ActionKeys.ACTION_SP_PLAY, new DeckDButtonAction(this));
    }

    @Override
    protected final void _stop()
    {
        this.put(ActionKeys.ACTION_SP_CUE, new DeckEButtonAction(this));
    }

    /**
     * Return the actionMap for this actionMapper
     */
    @Override
    public final ActionMap getActionMap()
    {
        // Returns the inherited map as it stands, with no lazy creation, unlike
        // HerculesMidiReceiver.getActionMap.
        return this.actionMap;
    }

    @Override
    protected final void jogwheelForPlaylistMode(int playerid, MidiStroke stroke)
    {
        // Uses the same counting as jogwheelForFAMode on the same counter and direction fields, so
        // a count begun in one mode carries over into the other.
        int val = stroke.message.getData2();
        if (val > 64)
        {
            if (this.jogwheelDirection == 2)
            {
                this.jogwheelCounter = 0;
            }
            this.jogwheelDirection = 1;
        }
        else
        {
            if (this.jogwheelDirection == 1)
            {
                this.jogwheelCounter = 0;
            }
            this.jogwheelDirection = 2;
        }
        if (this.jogwheelCounter < 5)
        {
            this.jogwheelCounter++;
            return;
        }
        this.jogwheelCounter = 0;

        // Direction 1 moves the deck's playlist to the previous row and direction 2 to the next;
        // the table must be a BaseTrackTable, or the cast throws ClassCastException.
        if (playerid == 1)
        {
            if (this.jogwheelDirection == 1)
            {
                ((BaseTrackTable) this.getSoundPlayer1().playlist.table).selectPreviousRow();
                return;
            }
            ((BaseTrackTable) this.getSoundPlayer1().playlist.table).selectNextRow();
        }
        else if (playerid == 2)
        {
            if (this.jogwheelDirection == 1)
            {
                ((BaseTrackTable) this.getSoundPlayer2().playlist.table).selectPreviousRow();
                return;
            }
            ((BaseTrackTable) this.getSoundPlayer2().playlist.table).selectNextRow();
        }
    }

    /**
     * @return the associated soundplayerpanel
     */
    public final SoundPlayerPanel getSoundPlayer()
    {
        // The panel is looked up on the first call and then cached, so later calls return the same
        // panel even if the main window's dual player changes.
        if (this.soundPlayer == null)
        {
            DualSoundPlayerPanel dualports = MainWindow.getInstance().getDualSoundPlayer();
            this.soundPlayer = dualports.firstPlayer;
        }
        return this.soundPlayer;
    }

    /**
     * listens for pitchcoarse changes
     */
    @Override
    public final void preferenceChange(PreferenceChangeEvent pref)
    {
        // Only this key refreshes pitchStepCoarse; the new value applies from the next
        // jogwheelForPitching call.
        if (pref.getKey().equals("jogwheel.pitchoffset"))
        {
            this.pitchStepCoarse = this.midiPreferences.getJogwheelPitchOffset();
        }
    }

    @Override
    protected final void _searchForward()
    {
        this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_FORWARD, new DeckPlayerStartAction(this));
    }

    @Override
    protected final void _searchBackward()
    {
        this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_BACKWARD, new DeckPlayerStopAction(this));
    }
}
