/*
 * Builds one Swing ActionMap per deck and fills it with actions under string keys, most of which
 * embed the deck number, such as p1_play or p2_cue_pressed. The int constructor clears flags,
 * picks the left or right effects section, then calls the register methods in a fixed sequence.
 * Deck 1 also gets quit, menu, views, crossfader, minimize, mini mode, playlist focus, quicksearch
 * and, when feature 19 is reported, the sample slots. Register methods write through bind or
 * straight through actionMap.put, which have the same effect, and bindTo installs the finished map
 * on a component.
 */
package solvato;

import java.lang.management.ManagementFactory;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;

/**
 * Registry of action bindings per deck/player.
 * Maps action keys to Action implementations via an ActionMap.
 */
public class PlayerKeyBindings
{

    /**
     * Only 1 means the first deck: it selects the left section, the first player and the
     * deck-1-only keys. Every other value, including 0, is handled as the second deck.
     */
    public int deckNumber;

    /**
     * Maps each binding key to its action; putting a key again replaces the earlier action, and
     * the map is shared by reference through getActionMap and bindTo.
     */
    public ActionMap actionMap;

    /**
     * Null until the first getDeckPanel call caches the deck's player panel.
     */
    public SoundPlayerPanel deckPanel;

    /**
     * Left section for deck 1, right section otherwise; registerVolume and registerEqBands read
     * their slider and knobs from it, so the constructor assigns it before those calls.
     */
    public EffectsSection channelBindings;

    /**
     * The int constructor resets eqBound, cueBound, efxBound, sampleFlag, cueHeld and
     * sampleSlotsEnabled to false. effectsEnabled, jogEnabled and syncEnabled are never assigned
     * here and keep Java's default false.
     */
    public boolean eqBound;

    public boolean sampleSlotsEnabled;

    public boolean effectsEnabled;

    public boolean sampleFlag;

    public boolean cueHeld;

    public boolean jogEnabled;

    public boolean syncEnabled;

    public boolean cueBound;

    public boolean efxBound;

    /**
     * Registers nothing: actionMap and channelBindings stay null, and deckNumber stays 0, which
     * isFirstDeck and getDeckPanel treat as the second deck.
     */
    public PlayerKeyBindings()
    {
    }

    /**
     * Reads the runtime MXBean name, which HotSpot JVMs commonly format as pid@host, keeps the
     * text before the first '@' and parses it. For example, 4312@box yields 4312, while a
     * non-numeric prefix yields -1.
     */
    public static int getProcessId()
    {
      var pidName = ManagementFactory.getRuntimeMXBean().getName();
      var atIndex = pidName.indexOf("@");
      pidName = pidName.substring(0, atIndex);
      // atIndex is reused to hold the parsed id, so the returned value is that number, not the '@'
      // position.
      try { atIndex = Integer.parseInt(pidName); } catch (NumberFormatException e) { return -1; }
      return atIndex;
    }

    public PlayerKeyBindings(int deckNumber)
    {
        sampleFlag = false;
        cueHeld = false;
        sampleSlotsEnabled = false;
	cueBound = false;
        eqBound = false;
	efxBound = false;
        this.deckNumber = deckNumber;
        actionMap = new ActionMap();

        // Chosen before any register call, since the EQ and volume actions capture knobs from this
        // section when they are created.
        channelBindings = (deckNumber == 1) ? AppContext.getInstance().leftSection : AppContext.getInstance().rightSection;

        // Every key written by these calls is distinct, so the call order does not decide which
        // action ends up under a key.
        registerPlay();
        registerCueButton();
        registerCue();
        registerReverse();
        registerTrackForward();
        registerTrackBackward();
        registerLoadFile();
        registerSearchForward();
        registerSearchBackward();
        registerPitchBendUp();
        registerPitchBendDown();
        registerPitch();
        registerAutoMix();
        registerFrameSearch();
        registerMute();
	registerTalkover();
        registerSearch();
        registerVolume();
        registerEqBands();
        registerEqKills();
        registerSyncBpm();

	// The three effects get their _on and _off keys only when AudioPlayer reports feature 1;
	// otherwise those keys are absent from this map.
	if (AudioPlayer.isFeatureAvailable(1) ) { registerEffects(); }

        registerMonitorToggle();

        // The keys registered inside this block go into deck 1's map only.
        if ( isFirstDeck() )
        {
            registerQuit();
            registerMenu();
            registerShowViews();
            registerCrossfader();
            registerMinimize();
            registerMiniMode();
            registerPlaylistFocus();

            // The 32 sampler keys depend on AudioPlayer reporting feature 19.
            if ( AudioPlayer.isFeatureAvailable(19) ) { registerSampleSlots(); }

	    registerFocusQuicksearch();
        }
    }

    public void registerFocusQuicksearch()
    {
        bind("fa.focus_quicksearch", new ExecuteAction2(this));
    }

    /**
     * True only for deckNumber 1.
     */
    public boolean isFirstDeck()
    {
	if (deckNumber == 1) { return true; }
        return false;
    }

    public void registerMonitorToggle()
    {
        Action toggleMonitor = new ToggleSelectionAction(this);
        // Deck 2, for example, yields the key p2_monitor_onoff.
        bind("p" + deckNumber + "_monitor_onoff", toggleMonitor);
    }

    public void registerSyncBpm()
    {
        Action syncBpm = new TransportAction(this);
        bind("p" + deckNumber + "_" + "sync_bpm", syncBpm);
    }

    public void registerPlaylistFocus()
    {
	Action playlistFocus = new FocusSwapAction(this);
        // The key is spelled change_playlist_fokus, and a lookup must use that exact spelling to
        // match.
        bind("change_playlist_fokus", playlistFocus);
    }

    /**
     * On the first call, looks up the first or second player of the main window's dual player and
     * caches it. Later calls return the cached panel without asking the main window again.
     */
    public SoundPlayerPanel getDeckPanel()
    {
	if (deckPanel == null)
        {
            deckPanel = (deckNumber == 1)
		? MainWindow.getInstance().getDualSoundPlayer().firstPlayer
		: MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
        }
        return deckPanel;
    }

    public void registerCrossfader()
    {
        AppContext context = AppContext.getInstance();
        FadingCardPanel cards = context.midSection;
        CrossfaderSlider crossfader = cards.primaryPanel;
        // The boolean sets direction: true for the right binding and false for the left. The EQ
        // and volume bindings use the same convention for up and down.
        bind("crossfader_right", new DialogAction(crossfader, true));
        bind("crossfader_left", new DialogAction(crossfader, false));
        bind("crossfader_move2right", new EzDeckButtonAction(this));
        bind("crossfader_move2left", new EzSecondButtonAction(this));
    }

    public void registerSampleSlots()
    {
        DualSoundPlayerPanel duoPlayer = DualSoundPlayerPanel.getInstance();
        MiddleConsolePanel consolePanel = duoPlayer.consolePanel;
        MiddleConsolePanel2 infoPanel = consolePanel.infoPanel;
        SampleBankPanel samplePlayer = infoPanel.samplePlayer;
        // All 32 sampler actions share this one slot array; every _on binding passes 401 and every
        // _off binding 402.
        ShortcutToggleButton[] allSlots = samplePlayer.slotGrid.getSlots();

        // Identify a slot by its key, not its action class. slot1_on uses ClickEmulationAction and
        // slot1_off uses ReleasePad0Action, and the numbers in later class names do not equal the
        // slot numbers.
        bind("sampleplayer.slot1_on", new ClickEmulationAction(this, 401, allSlots));
        bind("sampleplayer.slot1_off", new ReleasePad0Action(this, 402, allSlots));

        bind("sampleplayer.slot2_on", new PressPad0Action(this, 401, allSlots));
        bind("sampleplayer.slot2_off", new ReleasePad1Action(this, 402, allSlots));

        bind("sampleplayer.slot3_on", new PressPad1Action(this, 401, allSlots));
        bind("sampleplayer.slot3_off", new ReleasePad2Action(this, 402, allSlots));

        bind("sampleplayer.slot4_on", new PressPad2Action(this, 401, allSlots));
        bind("sampleplayer.slot4_off", new ReleasePad3Action(this, 402, allSlots));

        bind("sampleplayer.slot5_on", new PressPad3Action(this, 401, allSlots));
	bind("sampleplayer.slot5_off", new ReleasePad4Action(this, 402, allSlots));

        bind("sampleplayer.slot6_on", new PressPad4Action(this, 401, allSlots));
	// From slot6_off on, the class names switch from PressPad/ReleasePad to PadRelease/PadPress.
	bind("sampleplayer.slot6_off", new PadRelease5(this, 402, allSlots));

        bind("sampleplayer.slot7_on", new PadPress6(this, 401, allSlots));
	bind("sampleplayer.slot7_off", new PadRelease6(this, 402, allSlots));

        bind("sampleplayer.slot8_on", new PadPress7(this, 401, allSlots));
	bind("sampleplayer.slot8_off", new PadRelease7(this, 402, allSlots));

        bind("sampleplayer.slot9_on", new PadPress8(this, 401, allSlots));
	bind("sampleplayer.slot9_off", new PadRelease8(this, 402, allSlots));

        bind("sampleplayer.slot10_on", new PadPress9(this, 401, allSlots));
	bind("sampleplayer.slot10_off", new PadRelease9(this, 402, allSlots));

        bind("sampleplayer.slot11_on", new PadPress10(this, 401, allSlots));
	bind("sampleplayer.slot11_off", new PadRelease10(this, 402, allSlots));

        bind("sampleplayer.slot12_on", new PadPress11(this, 401, allSlots));
	bind("sampleplayer.slot12_off", new PadRelease11(this, 402, allSlots));

        bind("sampleplayer.slot13_on", new PadPress12(this, 401, allSlots));
	bind("sampleplayer.slot13_off", new PadRelease12(this, 402, allSlots));

        bind("sampleplayer.slot14_on", new PadPress13(this, 401, allSlots));
	bind("sampleplayer.slot14_off", new PadRelease13(this, 402, allSlots));

        bind("sampleplayer.slot15_on", new PadPress14(this, 401, allSlots));
	bind("sampleplayer.slot15_off", new PadRelease14(this, 402, allSlots));

        bind("sampleplayer.slot16_on", new PadPress15(this, 401, allSlots));
	bind("sampleplayer.slot16_off", new PadRelease15(this, 402, allSlots));
    }

    /**
     * Press and release get separate keys, p<n>_cue_pressed and p<n>_cue_released, distinct from
     * the p<n>_cue key that registerCueButton binds.
     */
    public void registerCue()
    {
        Action cuePressed = new ActivateAction(this);
        bind("p" + deckNumber + "_cue_pressed", cuePressed);

        Action cueReleased = new DeactivateAction(this);
        bind("p" + deckNumber + "_cue_released", cueReleased);
    }

    /**
     * Each of the three bands gets an up (true) and a down (false) DialogAction on the same knob
     * from channelBindings, giving six keys.
     */
    public void registerEqBands()
    {
        Action eqLowUp = new DialogAction(channelBindings.getEqLowKnob(), true);
        bind("p" + deckNumber + "_eq_low_up", eqLowUp);

        Action eqLowDown = new DialogAction(channelBindings.getEqLowKnob(), false);
        bind("p" + deckNumber + "_eq_low_down", eqLowDown);

        Action eqMidUp = new DialogAction(channelBindings.getEqMidKnob(), true);
        bind("p" + deckNumber + "_eq_mid_up", eqMidUp);

        Action eqMidDown = new DialogAction(channelBindings.getEqMidKnob(), false);
        bind("p" + deckNumber + "_eq_mid_down", eqMidDown);

        Action eqHighUp = new DialogAction(channelBindings.getEqHighKnob(), true);
        bind("p" + deckNumber + "_eq_high_up", eqHighUp);

        Action eqHighDown = new DialogAction(channelBindings.getEqHighKnob(), false);
        bind("p" + deckNumber + "_eq_high_down", eqHighDown);
    }

    /**
     * Flanger, cutoff and resonance each get an _on and an _off key, each bound to its own action
     * instance built with this registry.
     */
    public void registerEffects()
    {
        Action efxOn = new SelectMenuItemAction(this);
        bind("p" + deckNumber + "_efx_flanger_on", efxOn);

        Action efxOff = new UnbindCueAction(this);
        bind("p" + deckNumber + "_efx_flanger_off", efxOff);

	Action filterOn = new BindEffectsAction(this);
	bind("p" + deckNumber + "_efx_cutoff_on", filterOn);

	Action filterOff = new UnbindEffectsAction(this);
	bind("p" + deckNumber + "_efx_cutoff_off", filterOff);

	Action resoOn = new BindEfxAction(this);
	bind("p" + deckNumber + "_efx_resonance_on", resoOn);

	Action resoOff = new UnbindEfxAction(this);
	bind("p" + deckNumber + "_efx_resonance_off", resoOff);
    }

    /**
     * High, mid and low kill each get separate _on and _off keys, six in all.
     */
    public void registerEqKills()
    {
        Action eqHighKillOn = new BindEqAction(this);
        bind("p" + deckNumber + "_eq_high_kill_on", eqHighKillOn);

        Action eqHighKillOff = new UnbindEqAction(this);
        bind("p" + deckNumber + "_eq_high_kill_off", eqHighKillOff);

        Action eqMidKillOn = new BindJogAction(this);
        bind("p" + deckNumber + "_eq_mid_kill_on", eqMidKillOn);

        Action eqMidKillOff = new UnbindJogAction(this);
        bind("p" + deckNumber + "_eq_mid_kill_off", eqMidKillOff);

	Action eqLowKillOn = new BindSampleSlotsAction(this);
	bind("p" + deckNumber + "_eq_low_kill_on", eqLowKillOn);

	Action eqLowKillOff = new UnbindSampleSlotsAction(this);
	bind("p" + deckNumber + "_eq_low_kill_off", eqLowKillOff);
    }

    /**
     * These two keys carry no deck prefix yet are put into both decks' maps, each with an action
     * built for its own registry.
     */
    public void registerAutoMix()
    {
        Action playNextSong = new FadeInCardAction(this);
        bind("playNextSong", playNextSong);

        Action autoMix = new FadeOutCardAction(this);
        bind("autoMix", autoMix);
    }

    public void registerFrameSearch()
    {
        Action frameSearchForward = new ZdNudgeRightAction(this);
        bind("p" + deckNumber + "_frameSearchForward", frameSearchForward);

        Action frameSearchBackward = new ZdNudgeLeftAction(this);
        bind("p" + deckNumber + "_frameSearchBackward", frameSearchBackward);
    }

    public void registerLoadFile()
    {
        Action loadSelectedFile = new LoadNextTrackAction(this);
        // Written with actionMap.put rather than bind; the effect is identical.
        actionMap.put("p" + deckNumber + "_loadSelectedFile", loadSelectedFile);
    }

    public void registerMenu()
    {
	Action menu = new ShowMenuAction(this);
        bind("menu", menu);
    }

    public void registerMinimize()
    {
	bind("minimize_to_tray", new StartDockHelperAction(this));
    }

    public void registerMute()
    {
	Action muteOn = new BindSyncAction(this);
        bind("p" + deckNumber + "_mute_on", muteOn);

        Action muteOff = new UnbindSyncAction(this);
        bind("p" + deckNumber + "_mute_off", muteOff);
    }

    public void registerPitch()
    {
        Action pitchUp = new LevelDragStartAction(this);
        bind("p" + deckNumber + "_pitch_up", pitchUp);

        Action pitchDown = new LevelDragEndAction(this);
        bind("p" + deckNumber + "_pitch_down", pitchDown);
    }

    public void registerPitchBendDown()
    {
        Action pitchBendDownPressed = new TempoHoldStartAction(this);
        bind("p" + deckNumber + "_pitchBendDown_pressed", pitchBendDownPressed);

        Action pitchBendDownReleased = new TempoHoldEndAction(this);
        bind("p" + deckNumber + "_pitchBendDown_released", pitchBendDownReleased);
    }

    public void registerPitchBendUp()
    {
        Action pitchBendUpPressed = new EqHoldStartAction(this);
        bind("p" + deckNumber + "_pitchBendUp_pressed", pitchBendUpPressed);

        Action pitchBendUpReleased = new StopAction(this);
        bind("p" + deckNumber + "_pitchBendUp_released", pitchBendUpReleased);
    }

    public void registerPlay()
    {
        Action play = new ZdFirstButtonAction(this);
        bind("p" + deckNumber + "_play", play);
    }

    public void registerQuit()
    {
	bind("quit", new MixerAudioToggleAction(this));
    }

    public void registerReverse()
    {
        Action rev = new ZdSecondButtonAction(this);
        bind("p" + deckNumber + "_rev", rev);
    }

    /**
     * Like the autoMix keys, search has no deck prefix but is put into every deck's map.
     */
    public void registerSearch()
    {
        bind("search", new ShowPreferencesAction(this));
    }

    public void registerSearchBackward()
    {
        Action backwards = new EjectDeckAction(this);
        actionMap.put("p" + deckNumber + "_searchBackward", backwards);
    }

    public void registerSearchForward()
    {
        Action forwards = new StopDeckAction(this);
        actionMap.put("p" + deckNumber + "_searchForward", forwards);
    }

    public void registerCueButton()
    {
        Action cue = new ZdThirdButtonAction(this);
        bind("p" + deckNumber + "_cue", cue);
    }

    public void registerMiniMode()
    {
	bind("switch_to_minimode", new ResetEngineAction(this));
    }

    public void registerShowViews()
    {
	bind("gui.show_mixer", new ShowMixerAction(this));
	bind("gui.show_filearchive", new ArchiveSelectAction(this));
	bind("gui.show_mastger", new MasterSelectAction(this));
    }

    public void registerTalkover()
    {
	bind("tov_manual", new ToggleMixerAction(this));
    }

    public void registerTrackBackward()
    {
        Action trackBackward = new ZdLastButtonAction(this);
        actionMap.put("p" + deckNumber + "_trackBackward", trackBackward);
    }

    public void registerTrackForward()
    {
        Action trackForward = new ZdFourthButtonAction(this);
        actionMap.put("p" + deckNumber + "_trackForward", trackForward);
    }

    public void registerVolume()
    {
        Action volumeUp = new DialogAction(channelBindings.getVolumeSlider(), true);
        bind("p" + deckNumber + "_volume_up", volumeUp);

        Action volumeDown = new DialogAction(channelBindings.getVolumeSlider(), false);
        bind("p" + deckNumber + "_volume_down", volumeDown);
    }

    /**
     * Returns the live map, not a copy, so puts made through it also change what bindTo installed.
     */
    public ActionMap getActionMap()
    {
        return actionMap;
    }

    /**
     * Replaces the component's ActionMap with this one, and Swing fires an action only when the
     * component's InputMap maps a keystroke to one of these keys. Several components may share the
     * map, so later bind calls reach all of them.
     */
    public void bindTo(JComponent component)
    {
        component.setActionMap(actionMap);
    }

    /**
     * A key bound twice keeps only the last action.
     */
    public void bind(String key, Action action)
    {
        actionMap.put(key, action);
    }

}
