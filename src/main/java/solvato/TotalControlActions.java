/*
 * Registers the action objects that the console's action keys resolve to, and supplies the
 * jogwheel behaviour for each deck. The constructor sets the pitch and jogwheel step sizes before
 * initConsoleButtons, and createDefaultActions fills the action map by calling the per-feature
 * registration methods in turn. Each action holds this object and reaches a deck through
 * getSoundPlayerPanel, which caches the last panel it returned. Jogwheel input either nudges the
 * pitch, restarting a per-player timer, or steps a frame search once enough wheel movement has
 * built up.
 */
package solvato;

import com.solvato.midi.xponent.MidiPreferences_xponent;

import javax.sound.midi.Receiver;
import javax.swing.ActionMap;
import javax.swing.Timer;

public final class TotalControlActions extends ConsoleActionMapper {

   /**
    * Shared strokes with 0 as the first argument, reachable without an instance.
    */
   public static final MidiStroke PFL_BUTTON_KEY = new MidiStroke(0, KeyMapBase.statusNoteOn, 22);
   public static final MidiStroke MODIFIER_KEY = new MidiStroke(0, KeyMapBase.statusNoteOn, 21);

   /**
    * The last panel returned by getSoundPlayerPanel; id -1 reuses it, and any other id overwrites
    * it.
    */
   private SoundPlayerPanel soundPlayerPanel2;

   static {
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 97);
      new MidiStroke(0, KeyMapBase.statusControlChange, 98);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
      new MidiStroke(0, KeyMapBase.statusControlChange, 99);
   }

   public TotalControlActions(Receiver receiver, int deviceIndex) {
      super(receiver, 1);
      // pitchStepCoarse is added or subtracted on every pitch jog tick, and jogwheelStepThreshold
      // is the accumulated movement that triggers one frame-search step.
      this.pitchStepCoarse = 2.0D;
      this.jogwheelStepThreshold = 50;
      this.pitchStepFine = 5;
      this.initConsoleButtons();
   }

   @Override
   protected final void _pitch() {
      // The listener keeps this instance and looks up the deck per stroke, so one registration
      // serves both players.
      PitchFaderListener pitchFaderListener = new PitchFaderListener(this);
      this.put(ActionKeys.ACTION_SP_PITCH_FADER, pitchFaderListener);
   }

   @Override
   protected final void createDefaultActions() {
      this._play();
      this._stop();
      this._eq();
      // target is only an alias for this; each block constructs an action and stores it under one
      // mixer or player key.
      TotalControlActions target = this;
      PanValueAction cutoffAction = new PanValueAction(target);
      target.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, cutoffAction);

      target = this;
      GainValueAction flangerAction = new GainValueAction(target);
      target.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, flangerAction);

      target = this;
      TempoValueAction resonanceAction = new TempoValueAction(target);
      target.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, resonanceAction);

      this._pitch();
      this._flanger_onoff();
      this._cutoff_onoff();
      this._resonance_onoff();
      this.actionVolume();
      this._crossfader();

      target = this;
      SetTempoAction gainAction = new SetTempoAction(target);
      target.actionMap.put(ActionKeys.ACTION_MIXER_GAIN, gainAction);

      target = this;
      LoopToggleAction highKillAction = new LoopToggleAction(target);
      target.put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, highKillAction);

      target = this;
      MonitorToggleAction midKillAction = new MonitorToggleAction(target);
      target.put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, midKillAction);

      target = this;
      QuantizeToggleAction lowKillAction = new QuantizeToggleAction(target);
      target.put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, lowKillAction);

      this._mute();
      this._jogwheel();
      this._searchForward();
      this._searchBackward();
      this._setLoopIn();
      this._setLoopOut();

      target = this;
      FieldTToggleAction loopActivateAction = new FieldTToggleAction(target);
      target.put(ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE, loopActivateAction);

      this._monitorSwitch();

      target = this;
      CrossfaderBalanceAction pflMixAction = new CrossfaderBalanceAction(target);
      target.put(ActionKeys.ACTION_MIXER_PFL_MIX, pflMixAction);

      this._pitchValueFineUp();
      this._pitchValueFineDown();
      this._pitchBendUp();
      this._pitchBendDown();
      this._sampler();
      this._syncBPM();
      // The GUI and direct-play actions come from factory methods rather than from dedicated
      // classes.
      this.put(ActionKeys.ACTION_GUI_SHOW_MIXER,
            this.createActionGUIShowMixer());
      this
            .put(ActionKeys.ACTION_GUI_SHOW_FILEARCHIVE,
                  this.createActionGUIShowFileArchive());
      this.put(ActionKeys.ACTION_SP_DIRECT_PLAY, this
            .createDirectPlayAction());
   }

   @Override
   protected final void actionVolume() {
      PitchFaderAction5 volumeAction = new PitchFaderAction5(this);
      this.actionMap.put(ActionKeys.ACTION_MIXER_VOLUME, volumeAction);
   }

   @Override
   protected final void _pitchValueFineUp() {
      PlayerQAction pitchUpAction = new PlayerQAction(this);
      this.put(ActionKeys.ACTION_SP_PITCH_VALUE_UP, pitchUpAction);
   }

   @Override
   protected final void _pitchValueFineDown() {
      PlayerActionAdapter pitchDownAction = new PlayerActionAdapter(this);
      this.put(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN, pitchDownAction);
   }

   @Override
   protected final void _mute() {
      SelectionStateAction muteAction = new SelectionStateAction(this);
      this.put(ActionKeys.ACTION_MIXER_MUTE, muteAction);
   }

   @Override
   protected final void _eq() {
      SetPitchAction highAction = new SetPitchAction(this);
      this.actionMap.put(ActionKeys.ACTION_MIXER_EQ_HIGH, highAction);

      SetEqAction midAction = new SetEqAction(this);
      this.actionMap.put(ActionKeys.ACTION_MIXER_EQ_MID, midAction);

      FaderValueAction lowAction = new FaderValueAction(this);
      this.actionMap.put(ActionKeys.ACTION_MIXER_EQ_LOW, lowAction);
   }

   @Override
   protected final void _cutoff_onoff() {
      KeyLockToggleAction cutoffToggle = new KeyLockToggleAction(this);
      this.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF, cutoffToggle);
   }

   @Override
   protected final void _resonance_onoff() {
      ScratchToggleAction resonanceToggle = new ScratchToggleAction(this);
      this.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF, resonanceToggle);
   }

   @Override
   protected final void _flanger_onoff() {
      SyncToggleAction2 flangerToggle = new SyncToggleAction2(this);
      this.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF, flangerToggle);
   }

   @Override
   public final void _setLoopIn() {
      FieldIToggleAction loopInAction = new FieldIToggleAction(this);
      this.put(ActionKeys.ACTION_SP_SET_LOOP_IN, loopInAction);
   }

   @Override
   public final void _setLoopOut() {
      FieldJToggleAction loopOutAction = new FieldJToggleAction(this);
      this.put(ActionKeys.ACTION_SP_SET_LOOP_OUT, loopOutAction);
   }

   @Override
   protected final void _cue() {
      Deck1PrimaryToggleAction cuePressed = new Deck1PrimaryToggleAction(this);
      this.put(ActionKeys.ACTION_SP_CUE_PRESSED, cuePressed);
      Deck1SecondaryToggleAction cueReleased = new Deck1SecondaryToggleAction(this);
      this.put(ActionKeys.ACTION_SP_CUE_RELEASED, cueReleased);
   }

   @Override
   protected final void _play() {
      PlayerPrimaryButtonAction playAction = new PlayerPrimaryButtonAction(this);
      this.put(ActionKeys.ACTION_SP_PLAY, playAction);
   }

   @Override
   protected final void _stop() {
      PlayerSecondaryButtonAction stopAction = new PlayerSecondaryButtonAction(this);
      // The stop registration is stored under ACTION_SP_CUE, which the keymap binds to the cue
      // buttons.
      this.put(ActionKeys.ACTION_SP_CUE, stopAction);
   }

   @Override
   public final ActionMap getActionMap() {
      return this.actionMap;
   }

   @Override
   public final SoundPlayerPanel getSoundPlayerPanel(int playerId) {
      DualSoundPlayerPanel dualPlayer;
      switch (playerId) {
         // -1 returns whichever panel was resolved last, and falls back to the first player only
         // when nothing is cached yet; for example, after a call with id 2, id -1 yields the
         // second player.
         case -1:
            if (this.soundPlayerPanel2 == null) {
               dualPlayer = MainWindow.getInstance().getDualSoundPlayer();
               this.soundPlayerPanel2 = dualPlayer.firstPlayer;
            }

            return this.soundPlayerPanel2;
         case 1:
            dualPlayer = MainWindow.getInstance().getDualSoundPlayer();
            this.soundPlayerPanel2 = dualPlayer.firstPlayer;
            break;
         // Any id other than 1 and -1, including 0 and 2, selects the second player.
         default:
            dualPlayer = MainWindow.getInstance().getDualSoundPlayer();
            this.soundPlayerPanel2 = dualPlayer.secondPlayer;
      }

      return this.soundPlayerPanel2;
   }

   @Override
   protected final void _searchForward() {
      PlayerRunToggleAction searchForwardAction = new PlayerRunToggleAction(this);
      this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_FORWARD, searchForwardAction);
   }

   @Override
   protected final void _searchBackward() {
      PlayerRunTimerAction searchBackwardAction = new PlayerRunTimerAction(this);
      this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_BACKWARD, searchBackwardAction);
   }

   @Override
   protected final void _monitorSwitch() {
      PlayerSelectToggleAction monitorAction = new PlayerSelectToggleAction(this);
      this.actionMap.put(ActionKeys.ACTION_MIXER_MONITOR_ONOFF, monitorAction);
   }

   @Override
   protected final synchronized void jogwheelForPitching(int playerId, MidiStroke stroke) {
      int data2 = stroke.message.getData2();
      Timer timer;
      // pitchTimers is indexed by playerId - 1, so only ids from 1 up are valid here; the timer is
      // stopped now and started again below.
      if ((timer = this.pitchTimers[playerId - 1]).isRunning()) {
         timer.stop();
      }

      SoundPlayerPanel deck = this.getSoundPlayerPanelByPlayerID(playerId);
      // The calculation works on the slider value shifted up by 100, and this shifted value is
      // what goes to setPitch or setTimeStretch.
      double pitch = deck.pitchSlider.getCurrentValue() + 100.0D;
      int step;
      // values above 64 turn the wheel forward, below it backward
      if (data2 >= 65) {
         // Forward: 65 gives step 0 and 127 gives 50 * 62 / 62 = 50, so one tick raises the value
         // by 2.0 plus 0 to 50. Integer division truncates; for example, 96 gives 50 * 31 / 62 =
         // 25.
         step = 50 * (data2 - 65) / 62;
         pitch = pitch + this.pitchStepCoarse + (double) step;
      } else {
         // Backward, including 64 itself: 64 gives step 0 and 0 gives 50, so one tick lowers the
         // value by 2.0 plus 0 to 50.
         step = 50 * (64 - data2) / 64;
         pitch = pitch - this.pitchStepCoarse - (double) step;
      }

      // Started again on every tick, so its delay always counts from the most recent wheel
      // movement.
      timer.start();
      // The time-stretch path is taken only when the always-pitch preference is off and the deck's
      // pitchModeButton mode equals 1; in every other case the pitch is set.
      if (MidiPreferences_xponent.getInstance().isUseAlwaysPitchModeForJogwheels()
            || deck.pitchModeButton.mode != 1) {
         deck.settings.setPitch(pitch);
      } else {
         deck.settings.setTimeStretch(pitch);
      }
   }

   @Override
   protected final void _pitchBendUp() {
      PlayerHoldAction bendUpAction = new PlayerHoldAction(this);
      this.put(ActionKeys.ACTION_SP_PITCH_BEND_UP, bendUpAction);
   }

   @Override
   protected final void _pitchBendDown() {
      PlayerHoldSteppedAction bendDownAction = new PlayerHoldSteppedAction(this);
      this.put(ActionKeys.ACTION_SP_PITCH_BEND_DOWN, bendDownAction);
   }

   @Override
   protected final void jogwheelForFrameSearching(int playerId, MidiStroke stroke) {
      int data2 = stroke.message.getData2();
      boolean forward = true;
      // Exactly 64 adds nothing, but it is treated as backward.
      if (data2 > 64) {
         this.jogwheelAccumulator += data2 - 64;
      } else {
         this.jogwheelAccumulator += 64 - data2;
         forward = false;
      }

      if (this.jogwheelAccumulator >= this.jogwheelStepThreshold) {
         this.jogwheelAccumulator = 0;
         if (forward) {
            this.getSoundPlayerPanelByPlayerID(playerId).searchForwardButton.searchForward();
         } else {
            this.getSoundPlayerPanelByPlayerID(playerId).searchBackwardButton.searchBackward();
         }
      }
   }

   @Override
   protected final void _jogwheel() {
      JogwheelAction2 jogwheelAction = new JogwheelAction2(this);
      this.put(ActionKeys.ACTION_SP_JOGWHEEL, jogwheelAction);
   }
}
