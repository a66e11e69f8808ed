package solvato;

import java.awt.Color;

public final class RightDeck extends EffectsSection {
    public LevelsPanel2 headerPanel;

    public RightDeck(AppContext owner) {
        this.setDoubleBuffered(true);
        DualSoundPlayerPanel dualSoundPlayerPanel;
        this.skin = (dualSoundPlayerPanel = MainWindow.getInstance().getDualSoundPlayer()).secondPlayer;
        SoundPlayerPanel deck;
        this.skinResources = (deck = this.skin).settings;
        this.setOpaque(false);
        if (this.preferences.isSkinningDebugMode()) {
            this.setOpaque(true);
            this.setBackground(Color.yellow);
        }
        RightDeck rightDeck = this;
        this.setLayout(null);
        RightDeck rightDeckRef = rightDeck;
        rightDeckRef.fader2 = new EqKnob(rightDeckRef.skinResources, 2);
        rightDeckRef.add(rightDeckRef.fader2);
        rightDeckRef.meter2 = new EqKillButton(2, rightDeckRef.skin);
        rightDeckRef.add(rightDeckRef.meter2);
        rightDeckRef.fader1 = new EqKnob(rightDeckRef.skinResources, 1);
        rightDeckRef.add(rightDeckRef.fader1);
        rightDeckRef.meter1 = new EqKillButton(1, rightDeckRef.skin);
        rightDeckRef.add(rightDeckRef.meter1);
        rightDeckRef.fader0 = new EqKnob(rightDeckRef.skinResources, 0);
        rightDeckRef.add(rightDeckRef.fader0);
        rightDeckRef.meter0 = new EqKillButton(0, rightDeckRef.skin);
        rightDeckRef.add(rightDeckRef.meter0);
        rightDeck.headerPanel = new LevelsPanel2(rightDeck.skinResources);
        rightDeck.add(rightDeck.headerPanel);
        rightDeck.equalizerPanel = new GainKnob(rightDeck.skinResources);
        rightDeck.add(rightDeck.equalizerPanel);
        rightDeck.effectPanel = new MonitorKnob(rightDeck.skinResources);
        rightDeck.add(rightDeck.effectPanel);
        rightDeck.panPanel = new PanKnob(rightDeck.skinResources);
        rightDeck.add(rightDeck.panPanel);
        rightDeck.routingPanel = new FlangerKnob(rightDeck.skinResources);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.routingPanel);
        }
        rightDeck.monitorPanel = new FlangerToggleButton(rightDeck.skin, rightDeck);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.monitorPanel);
        }
        rightDeck.levelPanel = new CutoffKnob(rightDeck.skinResources);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.levelPanel);
        }
        rightDeck.vuPanel = new CutoffToggleButton(rightDeck.skin, rightDeck);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.vuPanel);
        }
        rightDeck.sendPanel = new ResonanceKnob(rightDeck.skinResources);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.sendPanel);
        }
        rightDeck.tempoPanel = new ResonanceToggle(rightDeck.skin, rightDeck);
        if (BpmAnalyzer.isFeatureAvailable(1)) {
            rightDeck.add(rightDeck.tempoPanel);
        }
        rightDeck.leftChannel = new VolumeSlider(rightDeck.skinResources);
        rightDeck.add(rightDeck.leftChannel);
        rightDeck.crossfaderBar = new MuteToggleButton(rightDeck.skin);
        rightDeck.add(rightDeck.crossfaderBar);
        rightDeck.masterBar = new MonitorToggleButton(rightDeck.skin);
        rightDeck.add(rightDeck.masterBar);
    }
}
