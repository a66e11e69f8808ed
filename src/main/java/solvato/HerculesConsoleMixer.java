/*
 * Maps Hercules DJ console MIDI input to player and mixer actions and sends UI state back to the
 * console as control-change strokes. The constructor reads the pitch step sizes from the Hercules
 * preferences, attaches a listener to each deck, EQ-kill, monitor and sample-slot button so state
 * changes in the UI are echoed to the console, and then builds two pairs of Swing timers whose
 * listeners act on the players. createDefaultActions extends the base action table with this
 * device's bindings, calling _sampler for the twelve sample slots, and finally sends the initial
 * LED states. The mixer registers itself for preference changes so later edits to the pitch steps
 * are picked up.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.Receiver;
import javax.swing.Timer;

public final class HerculesConsoleMixer
  extends ConsoleActionMapper
{
  public static final MidiStroke pitchModeLed = new MidiStroke(0, 0xB0, 0x0B);
  public static final MidiStroke cueLed = new MidiStroke(0, 0xB0, 0x0C);
  public static final MidiStroke keyLockLed = new MidiStroke(0, 0xB0, 0x0D);
  public static final MidiStroke fxLed1 = new MidiStroke(0, 0xB0, 0x23);
  public static final MidiStroke fxLed2 = new MidiStroke(0, 0xB0, 0x24);
  public static final MidiStroke fxLed3 = new MidiStroke(0, 0xB0, 0x25);
  public static final MidiStroke playLed = new MidiStroke(0, 0xB0, 0x13);
  public static final MidiStroke loopLed = new MidiStroke(0, 0xB0, 0x17);
  
  public static final MidiStroke syncLed = new MidiStroke(0, 0xB0, 0x0E);  

  public static final MidiStroke hotCueLed = new MidiStroke(0, 0xB0, 0x0F);

  public static final MidiStroke pflLed = new MidiStroke(0, 0xB0, 0x10);

  // 38
  public static final MidiStroke eqLowLed = new MidiStroke(0, 0xB0, 0x26);
  // 39
  public static final MidiStroke eqMidLed = new MidiStroke(0, 0xB0, 0x27);
  // 40
  public static final MidiStroke eqHighLed = new MidiStroke(0, 0xB0, 0x28);
  
  public static final MidiStroke browseLed = new MidiStroke(0, 0xB0, 0x14);
  
  public static final MidiStroke slipLed = new MidiStroke(0, 0xB0, 0x18);
  
  /**
   * Unlike the strokes above these two are not final; they are assigned in the static block below,
   * which runs once when the class is first initialized.
   */
  public static MidiStroke jogwheelLed;
  public static MidiStroke quantizeLed;
  
  private PitchModeButton pitchModeButtonLeft;
  private PitchModeButton pitchModeButtonRight;

  private EqKillButton highEqKillLeft;
  private EqKillButton midEqKillLeft;
  private EqKillButton lowEqKillLeft;
  private EqKillButton highEqKillRight;
  private EqKillButton midEqKillRight;
  private EqKillButton lowEqKillRight;

  int focusedPlayerId = 1;

  static
  {
    // these strokes are created but not kept
    new MidiStroke(0, 0xB0, 1);
    new MidiStroke(0, 0xB0, 2);
    new MidiStroke(0, 0xB0, 3);
    new MidiStroke(0, 0xB0, 4);
    new MidiStroke(0, 0xB0, 5);
    new MidiStroke(0, 0xB0, 6);
    new MidiStroke(0, 0xB0, 0x19);
    new MidiStroke(0, 0xB0, 0x1A);
    new MidiStroke(0, 0xB0, 0x1B);
    new MidiStroke(0, 0xB0, 0x1C);
    new MidiStroke(0, 0xB0, 0x1D);
    new MidiStroke(0, 0xB0, 0x1E);
    jogwheelLed = new MidiStroke(0, 0xB0, 0x08);
    quantizeLed = new MidiStroke(0, 0xB0, 0x15);
  }
  
  public HerculesConsoleMixer(Receiver receiver, int outputId)
  {
    super(receiver, 1);
    
    // Both pitch steps are read once here; preferenceChange reloads them when the stored values
    // change later.
    pitchStepFine = MidiPreferences_HerculesConsole.getInstance().getJogwheelPitchingSpeedOffset();
    pitchStepCoarse = MidiPreferences_HerculesConsole.getInstance().getJogwheelPitchingOffset();
    // Player 1 is the left deck and player 2 the right; each deck's play, cue and pitch-mode
    // buttons get their own listener that echoes the button's mode to the console.
    DualSoundPlayerPanel dplayerPanel = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel playerLeft = dplayerPanel.getPlayer(1);
    SoundPlayerPanel playerRight = dplayerPanel.getPlayer(2);
        // listeners used to send LED commands to the controller
    playButtonLeft = playerLeft.playPause;
    playButtonLeft.addModeListener(new PitchModeListener2(this));    
    playButtonRight = playerRight.playPause;
    playButtonRight.addModeListener(new ButtonModeListenerA(this));
    

    cueButtonLeft = playerLeft.cueButton;
    cueButtonLeft.addModeListener(new ButtonModeListenerB(this));
    cueButtonRight = playerRight.cueButton;
    cueButtonRight.addModeListener(new CrossfaderRightListener(this));
    
    pitchModeButtonLeft = playerLeft.pitchModeButton;
    pitchModeButtonLeft.addModeListener(new TempoSliderListener1(this));
    pitchModeButtonRight = playerRight.pitchModeButton;
    pitchModeButtonRight.addModeListener(new TempoSliderListener2(this));
    
    leftSection = AppContext.getInstance().leftSection;    
    rightSection =  AppContext.getInstance().rightSection;    
    // Each of the six EQ-kill buttons, three per section, gets a separate listener, so every kill
    // state change is sent on its own stroke.
    highEqKillLeft = AppContext.getInstance().leftSection.getHighEqKill();
    highEqKillLeft.addModeListener(new EncueListener1(this));
    midEqKillLeft = AppContext.getInstance().leftSection.getMidEqKill();
    midEqKillLeft.addModeListener(new PitchResetListener1(this));
    lowEqKillLeft = AppContext.getInstance().leftSection.getLowEqKill();
    lowEqKillLeft.addModeListener(new BreakSpinListener1(this));
    highEqKillRight = AppContext.getInstance().rightSection.getHighEqKill();
    highEqKillRight.addModeListener(new SyncListener(this));
    midEqKillRight = AppContext.getInstance().rightSection.getMidEqKill();
    midEqKillRight.addModeListener(new HotCueListener(this));
    lowEqKillRight = AppContext.getInstance().rightSection.getLowEqKill();
    lowEqKillRight.addModeListener(new LoopListener(this));
    DualSoundPlayerPanel dpanel = DualSoundPlayerPanel.getInstance();  
    MiddleConsolePanel middlePanel = dpanel.consolePanel;
    MiddleConsolePanel2 infopanel = middlePanel.infoPanel;
    SampleBankPanel samplePlayerLeft = infopanel.samplePlayer;
    SamplePlayerPanel slotGridLeft = samplePlayerLeft.slotGrid;
    ShortcutToggleButton[] slotsLeft = slotGridLeft.getSlotButtons();
    // Every left sample slot button gets its own ToggleStateListener; all of them send the same
    // stroke, so the most recent change decides its state.
    for (ShortcutToggleButton button : slotsLeft) {
      button.addChangeListener(new ToggleStateListener(this));
    }

    // Both monitor buttons and the left mute button echo their modes through their own listeners;
    // the mute listener sends its stroke twice.
    AppContext.getInstance().leftSection.getMonitorButton().addModeListener(
        new BrowseListener2(this));
    AppContext.getInstance().rightSection.getMonitorButton().addModeListener(
        new SlipListener(this));
    AppContext.getInstance().leftSection.getMuteButton().addModeListener(
        new DualChannelListener(this));

    initConsoleButtons();
    // timerDelay's initializer runs after super() returns and before this body, so each timer here
    // has a 100 ms period; an initial delay of 0 makes the first tick come as soon as a timer is
    // started, and this constructor starts none of them.
    scratchTimers1 = new Timer[2];
    scratchTimers1[0] = new Timer(timerDelay , new ScratchTimerListener(this));
    scratchTimers1[0].setInitialDelay(0);
    scratchTimers1[1] = new Timer(timerDelay , new PlayerTwoActionListener(this));
    scratchTimers1[1].setInitialDelay(0);
    
    scratchTimers2 = new Timer[2];
    scratchTimers2[0] = new Timer(timerDelay , new PlayerOneActionListener(this));
    scratchTimers2[0].setInitialDelay(0);
    scratchTimers2[1] = new Timer(timerDelay , new PlayerTwoStopActionListener(this));
    scratchTimers2[1].setInitialDelay(0);

    // Without this registration the pitch steps would keep the values read at construction.
    MidiPreferences_HerculesConsole.getInstance().addPreferencesChangeListener(this);
  }

  @Override
  public final void preferenceChange(PreferenceChangeEvent event)
  {
    // Only the keys jpo and jpso change state: each reloads its step through the preferences
    // getter rather than from the event's string value; keys that match none of the branches are
    // ignored.
    if (event.getKey().equals("jpo")) {
      pitchStepCoarse = MidiPreferences_HerculesConsole.getInstance().getJogwheelPitchingOffset();
    } else if (event.getKey().equals("jpso")) {
      pitchStepFine = MidiPreferences_HerculesConsole.getInstance().getJogwheelPitchingSpeedOffset();
    } else if (event.getKey().equals("ujpso")) {
      MidiPreferences_HerculesConsole.getInstance().isUseJogwheelPitchingSpeedOffset();
    }
  }

  @Override
  protected final void _threeButtons()
  {    
    // Binds the three EQ kill keys to the first, second and third toggle actions, one each,
    // building fresh action objects on every call.
    ToggleFirstControlAction toggleFirstAction = new ToggleFirstControlAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, toggleFirstAction);
    
    ToggleSecondControlAction toggleSecondAction = new ToggleSecondControlAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, toggleSecondAction);
    
    ToggleThirdControlAction toggleThirdAction = new ToggleThirdControlAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, toggleThirdAction);
  }
  
  @Override
  protected final void createDefaultActions()
  {
    // The base defaults are installed first, so the bindings below are added after them.
    super.createDefaultActions();
    
    FaderNudgeAction nudgeAction = new FaderNudgeAction(this);
    put(ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL, nudgeAction);
    
    SeekAction seekAction = new SeekAction(this);
    put(ActionKeys.ACTION_MIXER_MASTER_VOLUME, seekAction);
    
    CrossfaderAction crossfaderAction = new CrossfaderAction(this);
    put(ActionKeys.ACTION_MIXER_PFL_MIX, crossfaderAction);
    
    VolumeAction volumeAction = new VolumeAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_GAIN, volumeAction);
    
    ModeSwitchAction samplePanAction = new ModeSwitchAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_SOURCE, samplePanAction);
    
    ControlAction2 panAction = new ControlAction2(this);
    actionMap.put(ActionKeys.ACTION_MIXER_PAN, panAction);
    // The twelve slot bindings are added midway through, after the pan binding and before the
    // player bindings.
    _sampler();
    PlayerCueToggleAction2 cueAction = new PlayerCueToggleAction2(this);
    actionMap.put(ActionKeys.ACTION_SP_ENCUE, cueAction);
    PlayerPanelClickAction pitchResetAction = new PlayerPanelClickAction(this);
    actionMap.put(ActionKeys.ACTION_SP_PITCH_RESET, pitchResetAction);
    PlayPauseToggleAction breakSpinAction = new PlayPauseToggleAction(this);
    actionMap.put(ActionKeys.ACTION_SP_BREAK_AND_SPIN_UP, breakSpinAction);
    SamplerStartStopAction2 slotAction = new SamplerStartStopAction2(this);
    actionMap.put(ActionKeys.ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST, slotAction);
    SamplerStartStopAltAction checkSlotAction = new SamplerStartStopAltAction(this);
    actionMap.put(ActionKeys.ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST, checkSlotAction);
    Player1TrackAction browseAction = new Player1TrackAction(this);
    actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, browseAction);
    Player2TrackAction slipAction = new Player2TrackAction(this);
    actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, slipAction);
    SetSelectedByThresholdAction talkoverAction = new SetSelectedByThresholdAction(this);
    actionMap.put(ActionKeys.ACTION_MIXER_TALKOVER_MANUAL, talkoverAction);
  
    // Once the table is built the console gets a known start state: the play stroke is sent true
    // and the loop, cue and second FX strokes false.
    sendMidiOut(playLed, true);
    sendMidiOut(loopLed, false);
    sendMidiOut(cueLed, false);
    sendMidiOut(fxLed2, false);
  }
  
  @Override
  public final void _sampler()
  {
    // Binds slot keys 1 to 12 one-to-one to their slot actions, each constructed with this mixer.
    SamplerSlot1Action sample1 = new SamplerSlot1Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1, sample1);
    SamplerSlot2Action sample2 = new SamplerSlot2Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2, sample2);
    SamplerSlot3Action sample3 = new SamplerSlot3Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3, sample3);
    SamplerSlot4Action sample4 = new SamplerSlot4Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4, sample4);
    SamplerSlot5Action sample5 = new SamplerSlot5Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5, sample5);
    SamplerSlot6Action sample6 = new SamplerSlot6Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6, sample6);
    SamplerSlot7Action sample7 = new SamplerSlot7Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7, sample7);
    SamplerSlot8Action sample8 = new SamplerSlot8Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8, sample8);
    SamplerSlot9Action sample9 = new SamplerSlot9Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9, sample9);
    SamplePlayerSlot10Action sample10 = new SamplePlayerSlot10Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10, sample10);
    SamplePlayerSlot11Action sample11 = new SamplePlayerSlot11Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_11, sample11);
    SamplePlayerSlot12Action sample12 = new SamplePlayerSlot12Action(this);
    put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_12, sample12);
  }

  /**
   * Each array holds two timers built in the constructor; scratchTimers1[0] drives
   * ScratchTimerListener, which moves player 1's playlist selection one row up per tick.
   */
  Timer[] scratchTimers1 = null;
  Timer[] scratchTimers2 = null;
  /**
   * Period in milliseconds shared by all four timers.
   */
  private int timerDelay = 100;
  
}
