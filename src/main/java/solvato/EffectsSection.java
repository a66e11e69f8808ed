/*
 * Base panel for one mixer channel strip. It holds the volume slider, three EQ knobs with kill
 * buttons, gain, monitor and pan knobs, three effect knobs with toggles, and mute and monitor
 * buttons. The fields start null here, and subclasses must assign every one before stopAll,
 * startAll, refreshAll or notifyAllStateChanged run, since those dereference each control
 * directly. startAll refreshes every control and stopAll resets every control. refreshAll returns
 * only the EQ, gain and effect controls to their defaults, leaving volume, pan, monitor and mute
 * as they are.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JPanel;

public abstract class EffectsSection extends JPanel {
   protected SystemPreferences preferences = SystemPreferences.getInstance();
   /**
    * Player panel the buttons act on; its settings object is what the knobs and slider are built
    * against.
    */
   protected SoundPlayerPanel deck;
   protected Player settings;
   protected VolumeSlider volumeSlider;
   protected MuteToggleButton muteButton;
   protected MonitorToggleButton monitorButton;
   protected EqKnob lowEqKnob;
   protected EqKnob midEqKnob;
   protected EqKnob highEqKnob;
   protected MixerKnob gainKnob;
   protected MixerKnob monitorKnob;
   protected MixerKnob panKnob;
   protected MixerKnob cutoffKnob;
   protected MixerKnob resonanceKnob;
   protected MixerKnob flangerKnob;
   protected EqKillButton highEqKill;
   protected EqKillButton midEqKill;
   protected EqKillButton lowEqKill;
   protected FlangerToggleButton flangerToggle;
   protected CutoffToggleButton cutoffToggle;
   protected ResonanceToggle resonanceToggle;

   public final VolumeSlider getVolumeSlider() {
      return this.volumeSlider;
   }

   public final MuteToggleButton getMuteButton() {
      return this.muteButton;
   }

   public final MixerKnob getPanKnob() {
      return this.panKnob;
   }

   public final MixerKnob getCutoffKnob() {
      return this.cutoffKnob;
   }

   public final MixerKnob getResonanceKnob() {
      return this.resonanceKnob;
   }

   public final MixerKnob getFlangerKnob() {
      return this.flangerKnob;
   }

   public final MixerKnob getGainKnob() {
      return this.gainKnob;
   }

   public final EqKnob getEqHighKnob() {
      return this.highEqKnob;
   }

   public final EqKnob getEqLowKnob() {
      return this.lowEqKnob;
   }

   public final EqKnob getEqMidKnob() {
      return this.midEqKnob;
   }

   public final EqKillButton getHighEqKill() {
      return this.highEqKill;
   }

   public final EqKillButton getMidEqKill() {
      return this.midEqKill;
   }

   public final EqKillButton getLowEqKill() {
      return this.lowEqKill;
   }

   public final MixerKnob getMonitorKnob() {
      return this.monitorKnob;
   }

   public final MonitorToggleButton getMonitorButton() {
      return this.monitorButton;
   }

   /**
    * Returns the same mute button as getMuteButton.
    */
   public final MuteToggleButton getCrossfaderBar2() {
      return this.muteButton;
   }

   /**
    * Returns the same monitor button as getMonitorButton.
    */
   public final MonitorToggleButton getMasterBar2() {
      return this.monitorButton;
   }

   /**
    * Resets every control, including volume, pan, monitor and mute. AppContext.onQuit calls this
    * on both side sections.
    */
   public final void stopAll() {
      this.volumeSlider.reset();
      this.highEqKnob.reset();
      this.midEqKnob.reset();
      this.lowEqKnob.reset();
      this.highEqKill.reset();
      this.midEqKill.reset();
      this.lowEqKill.reset();
      this.gainKnob.reset();
      this.panKnob.reset();
      this.monitorKnob.reset();
      this.cutoffKnob.reset();
      this.flangerKnob.reset();
      this.resonanceKnob.reset();
      this.cutoffToggle.reset();
      this.flangerToggle.reset();
      this.resonanceToggle.reset();
      this.monitorButton.reset();
      this.muteButton.reset();
   }

   /**
    * Refreshes every control. AppContext calls this once, after the skin is loaded and the gain
    * balance is applied.
    */
   public final void startAll() {
      this.volumeSlider.refresh();
      this.highEqKnob.refresh();
      this.midEqKnob.refresh();
      this.lowEqKnob.refresh();
      this.highEqKill.refresh();
      this.midEqKill.refresh();
      this.lowEqKill.refresh();
      this.gainKnob.refresh();
      this.monitorKnob.refresh();
      this.panKnob.refresh();
      this.cutoffKnob.refresh();
      this.flangerKnob.refresh();
      this.resonanceKnob.refresh();
      this.cutoffToggle.refresh();
      this.flangerToggle.refresh();
      this.resonanceToggle.refresh();
      this.monitorButton.refresh();
      this.muteButton.refresh();
   }

   public final void refreshAll() {
      this.highEqKnob.resetToDefault();
      this.midEqKnob.resetToDefault();
      this.lowEqKnob.resetToDefault();
      this.highEqKill.resetState();
      this.midEqKill.resetState();
      this.lowEqKill.resetState();
      // Restore all but equalizer, if volumenormalizaton is enabled
      if (!this.preferences.isVolumeNormalization()) {
         this.gainKnob.resetToDefault();
      }
      // Effect knobs and toggles are reset regardless of the normalization setting; the volume
      // slider, pan and monitor controls are not touched here.
      this.cutoffKnob.resetToDefault();
      this.resonanceKnob.resetToDefault();
      this.flangerKnob.resetToDefault();
      this.flangerToggle.resetState();
      this.cutoffToggle.resetState();
      this.resonanceToggle.resetState();
   }

   public final ResonanceToggle getResonanceToggle() {
      return this.resonanceToggle;
   }

   public final CutoffToggleButton getCutoffToggle() {
      return this.cutoffToggle;
   }

   public final FlangerToggleButton getFlangerToggle() {
      return this.flangerToggle;
   }

   /**
    * Returns the knob of the effect that is switched on (flanger, cutoff, resonance in this order), the flanger knob
    * when none is.
    */
   public final MixerKnob getCurrentEffect() {
      // For example, with flanger off and both cutoff and resonance on, the cutoff knob is
      // returned; with flanger on, the flanger knob is returned whatever the others show.
      if (!this.flangerToggle.isSelected()) {
         if (this.cutoffToggle.isSelected()) {
            return this.cutoffKnob;
         }
         if (this.resonanceToggle.isSelected()) {
            return this.resonanceKnob;
         }
      }
      return this.flangerKnob;
   }

   /**
    * Calls each knob's change handler with a null event, so those handlers must accept null. The
    * volume slider and the pan and monitor knobs are not included.
    */
   public final void notifyAllStateChanged() {
      (this.highEqKnob).stateChanged(null);
      (this.midEqKnob).stateChanged(null);
      (this.lowEqKnob).stateChanged(null);
      (this.gainKnob).stateChanged(null);
      (this.cutoffKnob).stateChanged(null);
      (this.resonanceKnob).stateChanged(null);
      (this.flangerKnob).stateChanged(null);
   }
}
