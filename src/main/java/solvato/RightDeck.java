/*
 * Builds the right-hand mixer channel by binding this section to the second player of the main
 * window's dual player. Every control is created against that player's settings object or the
 * player itself, so MainWindow's dual player must exist before this constructor runs. The effect
 * knobs and toggles are always created, so the inherited reset, refresh and notify methods can
 * reach them. They are added to the panel only when AudioPlayer reports feature 1 as available.
 * With a null layout, each control places itself, or stays unplaced.
 */
package solvato;

import java.awt.Color;

public final class RightDeck extends EffectsSection {
    /**
     * Level panel for this channel; it is not covered by the inherited reset and refresh methods.
     */
    public LevelsPanel2 masterFader;

    public RightDeck(AppContext owner) {
        this.setDoubleBuffered(true);
        DualSoundPlayerPanel dualSoundPlayerPanel;
        this.deck = (dualSoundPlayerPanel = MainWindow.getInstance().getDualSoundPlayer()).secondPlayer;
        SoundPlayerPanel deck;
        // Must follow the deck assignment, because settings is read from that deck.
        this.settings = (deck = this.deck).settings;
        this.setOpaque(false);
        // In skinning debug mode the panel is made opaque yellow so its bounds show on screen.
        if (this.preferences.isSkinningDebugMode()) {
            this.setOpaque(true);
            this.setBackground(Color.yellow);
        }
        RightDeck rightDeck = this;
        this.setLayout(null);
        RightDeck rightDeckRef = rightDeck;
        // EQ bands are indexed 2 for high, 1 for mid and 0 for low; each knob and its kill button
        // share the same index.
        rightDeckRef.highEqKnob = new EqKnob(rightDeckRef.settings, 2);
        rightDeckRef.add(rightDeckRef.highEqKnob);
        rightDeckRef.highEqKill = new EqKillButton(2, rightDeckRef.deck);
        rightDeckRef.add(rightDeckRef.highEqKill);
        rightDeckRef.midEqKnob = new EqKnob(rightDeckRef.settings, 1);
        rightDeckRef.add(rightDeckRef.midEqKnob);
        rightDeckRef.midEqKill = new EqKillButton(1, rightDeckRef.deck);
        rightDeckRef.add(rightDeckRef.midEqKill);
        rightDeckRef.lowEqKnob = new EqKnob(rightDeckRef.settings, 0);
        rightDeckRef.add(rightDeckRef.lowEqKnob);
        rightDeckRef.lowEqKill = new EqKillButton(0, rightDeckRef.deck);
        rightDeckRef.add(rightDeckRef.lowEqKill);
        rightDeck.masterFader = new LevelsPanel2(rightDeck.settings);
        rightDeck.add(rightDeck.masterFader);
        rightDeck.gainKnob = new GainKnob(rightDeck.settings);
        rightDeck.add(rightDeck.gainKnob);
        rightDeck.monitorKnob = new MonitorKnob(rightDeck.settings);
        rightDeck.add(rightDeck.monitorKnob);
        rightDeck.panKnob = new PanKnob(rightDeck.settings);
        rightDeck.add(rightDeck.panKnob);
        rightDeck.flangerKnob = new FlangerKnob(rightDeck.settings);
        // The knob already exists, so only its visibility depends on the feature check.
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.flangerKnob);
        }
        // Effect toggles also receive this section, unlike the mute and monitor buttons, which
        // take only the deck.
        rightDeck.flangerToggle = new FlangerToggleButton(rightDeck.deck, rightDeck);
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.flangerToggle);
        }
        rightDeck.cutoffKnob = new CutoffKnob(rightDeck.settings);
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.cutoffKnob);
        }
        rightDeck.cutoffToggle = new CutoffToggleButton(rightDeck.deck, rightDeck);
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.cutoffToggle);
        }
        rightDeck.resonanceKnob = new ResonanceKnob(rightDeck.settings);
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.resonanceKnob);
        }
        rightDeck.resonanceToggle = new ResonanceToggle(rightDeck.deck, rightDeck);
        if (AudioPlayer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.resonanceToggle);
        }
        rightDeck.volumeSlider = new VolumeSlider(rightDeck.settings);
        rightDeck.add(rightDeck.volumeSlider);
        rightDeck.muteButton = new MuteToggleButton(rightDeck.deck);
        rightDeck.add(rightDeck.muteButton);
        rightDeck.monitorButton = new MonitorToggleButton(rightDeck.deck);
        rightDeck.add(rightDeck.monitorButton);
    }
}
