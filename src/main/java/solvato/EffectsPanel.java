/*
 * Builds the control strip for the first deck of the dual player: EQ knobs with kill buttons, a
 * level fader, gain, monitor, pan and volume controls, mute and monitor buttons, and the flanger,
 * cutoff and resonance controls. Each control is given the deck or its settings and is added with
 * absolute positioning, since the layout is null. The deck, settings and preferences fields come
 * from EffectsSection.
 */
package solvato;

import java.awt.Color;

public final class EffectsPanel extends EffectsSection
{

    public LevelsPanel2 masterFader;

    public EffectsPanel(AppContext appContext)
    {
        deck = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
        settings = deck.settings;
        setOpaque(false);
        // In skinning debug mode the panel is painted solid yellow so its bounds show on screen.
        if(preferences.isSkinningDebugMode())
        {
            setOpaque(true);
            setBackground(Color.yellow);
        }
        setLayout(null);
        // Band indexes run 2 for high, 1 for mid and 0 for low, and each knob shares its index
        // with its kill button.
        highEqKnob = new EqKnob(settings, 2);
        add(highEqKnob);
        highEqKill = new EqKillButton(2, deck);
        add(highEqKill);
        midEqKnob = new EqKnob(settings, 1);
        add(midEqKnob);
        midEqKill = new EqKillButton(1, deck);
        add(midEqKill);
        lowEqKnob = new EqKnob(settings, 0);
        add(lowEqKnob);
        lowEqKill = new EqKillButton(0, deck);
        add(lowEqKill);
        masterFader = new LevelsPanel2(settings);
        add(masterFader);
        gainKnob = new GainKnob(settings);
        add(gainKnob);
        monitorKnob = new MonitorKnob(settings);
        add(monitorKnob);
        panKnob = new PanKnob(settings);
        add(panKnob);
        // The filter controls are always constructed, so their fields are never null, but they are
        // added to the panel only when feature 1 is available.
        flangerKnob = new FlangerKnob(settings);
        if(AudioPlayer.isFeatureAvailable(1))
            add(flangerKnob);
        flangerToggle = new FlangerToggleButton(deck, this);
        if(AudioPlayer.isFeatureAvailable(1))
            add(flangerToggle);
        cutoffKnob = new CutoffKnob(settings);
        if(AudioPlayer.isFeatureAvailable(1))
            add(cutoffKnob);
        cutoffToggle = new CutoffToggleButton(deck, this);
        if(AudioPlayer.isFeatureAvailable(1))
            add(cutoffToggle);
        resonanceKnob = new ResonanceKnob(settings);
        if(AudioPlayer.isFeatureAvailable(1))
            add(resonanceKnob);
        resonanceToggle = new ResonanceToggle(deck, this);
        if(AudioPlayer.isFeatureAvailable(1))
            add(resonanceToggle);
        volumeSlider = new VolumeSlider(settings);
        add(volumeSlider);
        muteButton = new MuteToggleButton(deck);
        add(muteButton);
        monitorButton = new MonitorToggleButton(deck);
        add(monitorButton);
    }
}
