package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JPanel;

public abstract class EffectsSection extends JPanel {
   protected SystemPreferences preferences = SystemPreferences.getInstance();
   protected SoundPlayerPanel skin;
   protected Player skinResources;
   protected VolumeSlider leftChannel;
   protected MuteToggleButton crossfaderBar;
   protected MonitorToggleButton masterBar;
   protected EqKnob fader0;
   protected EqKnob fader1;
   protected EqKnob fader2;
   protected MixerKnob equalizerPanel;
   protected MixerKnob effectPanel;
   protected MixerKnob panPanel;
   protected MixerKnob levelPanel;
   protected MixerKnob sendPanel;
   protected MixerKnob routingPanel;
   protected EqKillButton meter2;
   protected EqKillButton meter1;
   protected EqKillButton meter0;
   protected FlangerToggleButton monitorPanel;
   protected CutoffToggleButton vuPanel;
   protected ResonanceToggle tempoPanel;

   public final VolumeSlider getLeftChannel() {
      return this.leftChannel;
   }

   public final MuteToggleButton getCrossfaderBar() {
      return this.crossfaderBar;
   }

   public final MixerKnob getPanPanel() {
      return this.panPanel;
   }

   public final MixerKnob getLevelPanel() {
      return this.levelPanel;
   }

   public final MixerKnob getSendPanel() {
      return this.sendPanel;
   }

   public final MixerKnob getRoutingPanel() {
      return this.routingPanel;
   }

   public final MixerKnob getEqualizerPanel() {
      return this.equalizerPanel;
   }

   public final EqKnob getFader2() {
      return this.fader2;
   }

   public final EqKnob getFader0() {
      return this.fader0;
   }

   public final EqKnob getFader1() {
      return this.fader1;
   }

   public final EqKillButton getMeter2() {
      return this.meter2;
   }

   public final EqKillButton getMeter1() {
      return this.meter1;
   }

   public final EqKillButton getMeter0() {
      return this.meter0;
   }

   public final MixerKnob getEffectPanel() {
      return this.effectPanel;
   }

   public final MonitorToggleButton getMasterBar() {
      return this.masterBar;
   }

   public final MuteToggleButton getCrossfaderBar2() {
      return this.crossfaderBar;
   }

   public final MonitorToggleButton getMasterBar2() {
      return this.masterBar;
   }

   public final void stopAll() {
      this.leftChannel.reset();
      this.fader2.reset();
      this.fader1.reset();
      this.fader0.reset();
      this.meter2.reset();
      this.meter1.reset();
      this.meter0.reset();
      this.equalizerPanel.reset();
      this.panPanel.reset();
      this.effectPanel.reset();
      this.levelPanel.reset();
      this.routingPanel.reset();
      this.sendPanel.reset();
      this.vuPanel.reset();
      this.monitorPanel.reset();
      this.tempoPanel.reset();
      this.masterBar.reset();
      this.crossfaderBar.reset();
   }

   public final void startAll() {
      this.leftChannel.refresh();
      this.fader2.refresh();
      this.fader1.refresh();
      this.fader0.refresh();
      this.meter2.refresh();
      this.meter1.refresh();
      this.meter0.refresh();
      this.equalizerPanel.refresh();
      this.effectPanel.refresh();
      this.panPanel.refresh();
      this.levelPanel.refresh();
      this.routingPanel.refresh();
      this.sendPanel.refresh();
      this.vuPanel.refresh();
      this.monitorPanel.refresh();
      this.tempoPanel.refresh();
      this.masterBar.refresh();
      this.crossfaderBar.refresh();
   }

   public final void refreshAll() {
      this.fader2.resetToDefault();
      this.fader1.resetToDefault();
      this.fader0.resetToDefault();
      this.meter2.resetState();
      this.meter1.resetState();
      this.meter0.resetState();
      // Restore all but equalizer, if volumenormalizaton is enabled
      if (!this.preferences.isVolumeNormalization()) {
         this.equalizerPanel.resetToDefault();
      }
      this.levelPanel.resetToDefault();
      this.sendPanel.resetToDefault();
      this.routingPanel.resetToDefault();
      this.monitorPanel.resetState();
      this.vuPanel.resetState();
      this.tempoPanel.resetState();
   }

   public final ResonanceToggle getTempoPanel() {
      return this.tempoPanel;
   }

   public final CutoffToggleButton getVuPanel() {
      return this.vuPanel;
   }

   public final FlangerToggleButton getMonitorPanel() {
      return this.monitorPanel;
   }

   public final void notifyAllStateChanged() {
      (this.fader2).stateChanged(null);
      (this.fader1).stateChanged(null);
      (this.fader0).stateChanged(null);
      (this.equalizerPanel).stateChanged(null);
      (this.levelPanel).stateChanged(null);
      (this.sendPanel).stateChanged(null);
      (this.routingPanel).stateChanged(null);
   }
}
