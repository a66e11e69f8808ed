/*
 * Extends the BCD mixer controller with extra control-change strokes and wires UI buttons to
 * listeners that echo their modes back to the device. bindDeckListeners attaches one listener to
 * each deck play, cue and loop button, to each section's flanger, cutoff, monitor, mute and three
 * EQ-kill buttons, and to the fading slider. bindPitchTimeSwitch binds the pitch/time switch key
 * to a sync action. The static strokes are shared by the listener classes, which send them with a
 * flag derived from the button mode.
 */
package solvato;

import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

/**
 * <b>PlaybackController</b> type.
 * 
 */
public final class PlaybackController
  extends BcdMixerController
{

  public static final MidiStroke playbackLedA = 
      new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x12);
  public static final MidiStroke playbackLedB = 
      new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x11);
  public static final MidiStroke pitchTimeLedA =
      new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x0A);
  public static final MidiStroke pitchTimeLedB =
      new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x09);
  /**
   * These two are final yet assigned in the static block, which the language requires to set each
   * exactly once before the class is used.
   */
  public static final MidiStroke pitchTimeLed;
  public static final MidiStroke pitchTimeResetLed;

  private TovManualButton tovManualButton;
  
  private MuteToggleButton dualChannelButtonA;
  
  private MuteToggleButton dualChannelButtonB;
  
  private LoopToggleButton loopToggleA;
  
  private LoopToggleButton loopToggleB;

  private PlayerItemBase playButtonA, playButtonB;

  static
  {
    // this stroke is created but not kept
    new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x08);
    pitchTimeLed = new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x07);
    pitchTimeResetLed = new MidiStroke(0, ShortMessage.CONTROL_CHANGE, 0x19);
  }
  
  public PlaybackController(Receiver receiver, int outputID) 
  {
    super(receiver, 1);
    
  }

  @Override
  protected final void bindDeckListeners()
  {
    // Deck 1's play, cue and loop buttons feed the A-side listeners; deck 2's use
    // PitchTimeListener, EqKnobListenerB and ConsoleModeListenerR.
    DualSoundPlayerPanel dplayer = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel deck1 = dplayer.getPlayer(1);
    SoundPlayerPanel deck2 = dplayer.getPlayer(2);
        // listeners used to send LED commands to the controller
    deckPlayButtonA = deck1.playPause;
    deckPlayButtonA.addModeListener(new PlaybackPlayListener(this));    
    deckPlayButtonB = deck2.playPause;
    deckPlayButtonB.addModeListener(new PitchTimeListener(this));
    
    deckCueButtonA = deck1.cueButton;
    deckCueButtonA.addModeListener(new EqKnobListenerA(this));
    deckCueButtonB = deck2.cueButton;
    deckCueButtonB.addModeListener(new EqKnobListenerB(this));
 
    loopToggleA = deck1.loopToggle;
    loopToggleA.addModeListener(new LoopToggleListenerA(this));
    loopToggleB = deck2.loopToggle;
    loopToggleB.addModeListener(new ConsoleModeListenerR(this));
    
    // Both section fields must be set here, before the toggle lookups below, which read them
    // rather than AppContext.
    leftSection = AppContext.getInstance().leftSection;   
    rightSection = AppContext.getInstance().rightSection;
    playButtonA = leftSection.getFlangerToggle();
    playButtonA.addModeListener(new ConsoleModeListenerPlay(this));

    playButtonB = rightSection.getFlangerToggle();
    playButtonB.addModeListener(new ConsoleModeListenerCue(this));
    cueButtonA = leftSection.getCutoffToggle();
    cueButtonA.addModeListener(new ConsoleModeListenerSync(this));

    cueButtonB = rightSection.getCutoffToggle();
    cueButtonB.addModeListener(new PlaybackSlotListener(this));

    levelMeterA = leftSection.getMonitorButton();
    levelMeterA.addModeListener(new PlaybackLoopListener(this));

    levelMeterB = rightSection.getMonitorButton();
    levelMeterB.addModeListener(new PlaybackRewindListener(this));
    
    dualChannelButtonA = leftSection.getMuteButton();
    dualChannelButtonA.addModeListener(new PlaybackSyncListener(this));

    dualChannelButtonB = rightSection.getMuteButton();
    dualChannelButtonB.addModeListener(new PlaybackHotCueListener(this));
    
    // The high and low EQ kills use the EqOrder listeners, which pick their stroke from the
    // EQ-order preference at each change; the mid kills send fixed strokes.
    eqOrderButtonA = leftSection.getHighEqKill();
    eqOrderButtonA.addModeListener(new EqOrderListenerA(this));

    eqOrderAltButtonB = rightSection.getHighEqKill();
    eqOrderAltButtonB.addModeListener(new EqOrderListenerB(this));
    fxButtonA = leftSection.getMidEqKill();
    fxButtonA.addModeListener(new PlaybackKeyListener(this));

    fxButtonB = rightSection.getMidEqKill();
    fxButtonB.addModeListener(new PlaybackTempoListener(this));
    swappedEqOrderA = leftSection.getLowEqKill();
    swappedEqOrderA.addModeListener(new EqOrderListenerC(this));

    swappedEqOrderB = rightSection.getLowEqKill();
    swappedEqOrderB.addModeListener(new EqOrderListenerD(this));
    
    // The fading panel's slider is the only middle-section control wired here; its mode drives
    // pitchTimeLed.
    tovManualButton = AppContext.getInstance().
        midSection.fadingPanel.getFadingSlider();
    tovManualButton.addModeListener(new PitchTimeLedListener(this));
  }
  
  @Override
  protected final void bindPitchTimeSwitch()
  {
    // Binds the pitch/time switch key to OwnerSyncPlayersAction for this controller.
    OwnerSyncPlayersAction syncAction = new OwnerSyncPlayersAction(this);
    actionMap.put(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME, syncAction);
  }
  
}
