package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.Timer;

/**
 * Action mapper of the American Audio Radius 1000/2000. The console has one deck, switched
 * between the two players (see MidiPreferences_AmericanAudio_Radius1000.getPlayerID()). Its
 * button LEDs answer to the notes of their buttons (as Radius1000KeyMap reads them), on channel
 * 0 for player 1 and channel 1 for player 2; its display takes the segment commands of the
 * American Audio consoles (control change 77 = on, 78 = off), as MainController sends them to the
 * DP2.
 */
public class ActionMapper extends ConsoleActionMapper implements PlayerStateListener
{
	/** Play LED of player 1; lit while the play button is on. */
	public static final MidiStroke midiAc = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 42, 127);

	/** Play LED of player 2. */
	public static final MidiStroke midiAd = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 42, 127);

	/** Play LED of player 1 blinking (play button in its third mode). */
	public static final MidiStroke midiAf = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 42, 64);

	/** Play LED of player 2 blinking. */
	public static final MidiStroke midiAg = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 42, 64);

	/** Cue LED of player 1. */
	public static final MidiStroke buttonX = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 48, 127);

	/** Cue LED of player 2. */
	public static final MidiStroke buttonY = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 48, 127);

	/** Loop-in LED of player 1. */
	public static final MidiStroke buttonZ = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 11, 127);

	/** Loop-in LED of player 2. */
	public static final MidiStroke buttonAa = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 11, 127);

	/** Pitch/time LED of player 1. */
	public static final MidiStroke buttonAb = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 6, 127);

	/** Pitch/time LED of player 2. */
	public static final MidiStroke buttonAe = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 6, 127);

	/** Effects on/off LED (player 1 on channel 0, player 2 on channel 1). */
	private static final int EFFECTS_LED = 43;

	/** Radius settings. */
	protected MidiPreferences_AmericanAudio_Radius1000 midiPreferences;

	/** Radius settings as the display listeners read them. */
	protected MidiPreferences_AmericanAudio_Radius1000 settings;

	/** Pitch slider of player 1, shown in the display. */
	PitchSlider pitchControl1;

	/** Pitch slider of player 2. */
	PitchSlider pitchControl2;

	/** Search forward timers per player, run while the search forward key is held. */
	Timer[] timers1;

	/** Search backward timers per player, run while the search backward key is held. */
	Timer[] timers2;

	/** Refresh the displays of the players while they play. */
	private java.util.Timer[] displayTimers = new java.util.Timer[2];

	/**
	 * @param receiver MIDI out to the console
	 * @param midiMode not used
	 */
	public ActionMapper(Receiver receiver, int midiMode)
	{
		super(receiver, 1);

		this.midiPreferences = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		this.settings = this.midiPreferences;

		SoundPlayerPanel soundPlayer1 = getSoundPlayer1();
		SoundPlayerPanel soundPlayer2 = getSoundPlayer2();

		// LEDs of the console buttons, lit by initConsoleButtons
		this.playButtonLeft = soundPlayer1.playPause;
		this.playButtonRight = soundPlayer2.playPause;
		this.cueButtonLeft = soundPlayer1.cueButton;
		this.cueButtonRight = soundPlayer2.cueButton;
		soundPlayer1.playPause.addModeListener(new ToggleMidiAcListener(this));
		soundPlayer2.playPause.addModeListener(new ToggleMidiAdListener(this));
		soundPlayer1.cueButton.addModeListener(new ButtonXListener(this));
		soundPlayer2.cueButton.addModeListener(new YButtonListener(this));
		soundPlayer1.loopInButton.addModeListener(new ZButtonListener(this));
		soundPlayer2.loopInButton.addModeListener(new AaButtonListener(this));
		soundPlayer1.pitchModeButton.addModeListener(new ButtonAbListener(this));
		soundPlayer2.pitchModeButton.addModeListener(new ButtonAeListener(this));
		AppContext.getInstance().leftSection.getCutoffToggle().addItemListener(new EffectsToggleListener(this));

		// display
		this.pitchControl1 = soundPlayer1.pitchSlider;
		this.pitchControl1.addChangeListener(new BpmDisplayListener2(this));
		this.pitchControl2 = soundPlayer2.pitchSlider;
		this.pitchControl2.addChangeListener(new BpmDisplayListener(this));
		soundPlayer1.timeDisplay.bpmLabel.addPropertyChangeListener("text", new BpmPropertyListener1(this));
		soundPlayer2.timeDisplay.bpmLabel.addPropertyChangeListener("text", new BpmPropertyListener2(this));
		soundPlayer1.progressBar.addChangeListener(new DeckFaderListener1(this));
		soundPlayer2.progressBar.addChangeListener(new DeckFaderListener2(this));

		PlayerStateNotifier.getInstance().addListener(this);

		initConsoleButtons();
		resetTimer(1);
		resetTimer(2);
	}

	/**
	 * Registers the Radius actions under the keys of Radius1000KeyMap.
	 */
	@Override
	protected void createDefaultActions()
	{
		createSearchTimers();

		_play();
		_stop();
		_cue();
		_directPlay();
		_setLoopIn();
		_setLoopOut();
		_setLoopActive();
		_syncBPM();
		_changePitchMode();
		_pitchBendUp();
		_pitchBendDown();
		put(ActionKeys.ACTION_SP_PITCH_VALUE_UP, new PlayerCommandAction1(this));
		put(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN, new PlayerCommandAction2(this));
		_cutoff_onoff();
		_flanger_onoff();
		_resonance_onoff();
		_sampler();

		put(ActionKeys.ACTION_SP_TRACK_FORWARD, new SoundPanelSlotAction(this));
		put(ActionKeys.ACTION_SP_TRACK_BACKWARD, new SoundPanelCueAction(this));
		put(ActionKeys.ACTION_SP_SEARCH_FORWARD, new TimerToggleAction1(this));
		put(ActionKeys.ACTION_SP_SEARCH_BACKWARD, new TimerToggleAction2(this));
		put(ActionKeys.ACTION_SP_JOGWHEEL, new JogWheelAction2(this));
		put(ActionKeys.ACTION_SP_PITCH_FADER, new JogPlayerAction(this));
		put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, new JogStepAction(this));
		put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, new GainStepAction(this));
		put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, new PitchStepAction(this));
		put(ActionKeys.ACTION_MIXER_NEXT, new PanelCommandAction(this));
		put(MidiAction.ACTION_SP_LOAD_CUEPOINT_1, new SoundPlayerPadAction(this));
		put(MidiAction.ACTION_SP_LOAD_CUEPOINT_2, new SoundPlayerPadAction1(this));
		put(MidiAction.ACTION_SP_LOAD_CUEPOINT_3, new SoundPlayerPadAction2(this));
		put(MidiAction.ACTION_SWITCH_PLAYER, new PlayerIdToggleAction(this));
		put(MidiAction.ACTION_SWITCH_SAMPLE_CUE_MODE, new SampleCueToggleAction(this));
		put(MidiAction.ACTION_SWITCH_EFFECTS_MODE, new EffectsModeAction(this));
		put(MidiAction.ACTION_SWITCH_PITCHBEND_PITCHVALUE, new PitchModeToggleAction(this));
	}

	/**
	 * Creates the search timers; called from the base constructor, before the fields of this
	 * class are set.
	 */
	private void createSearchTimers()
	{
		timers1 = new Timer[2];
		timers2 = new Timer[2];
		for (int i = 0; i < 2; i++)
		{
			final int playerId = i + 1;
			timers1[i] = new Timer(200, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					new PanelLoopRunnable1(ActionMapper.this, playerId).run();
				}
			});
			timers1[i].setInitialDelay(0);
			timers2[i] = new Timer(200, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					new PanelLoopRunnable2(ActionMapper.this, playerId).run();
				}
			});
			timers2[i].setInitialDelay(0);
		}
	}

	/**
	 * Brings the display of a player back to its normal state: the time display, or the BPM if
	 * the BPM is to be shown.
	 *
	 * @param player 1 or 2
	 */
	public void resetTimer(int player)
	{
		if (midiPreferences.isShowBPMInDisplay())
		{
			refreshBpmDisplay(player);
		}
		else
		{
			sendDisplaySegment(player, 6, false);
			sendDisplaySegment(player, 10, false);
			sendDisplaySegment(player, 11, true);
		}
	}

	/**
	 * Shows the BPM segments of the display of a player and hides its time segment.
	 *
	 * @param player 1 or 2
	 */
	public void refreshBpmDisplay(int player)
	{
		sendDisplaySegment(player, 6, true);
		sendDisplaySegment(player, 10, true);
		sendDisplaySegment(player, 11, false);
	}

	/**
	 * Lights the effects on/off LED of a player.
	 *
	 * @param player 1 or 2
	 * @param enabled true if the effect is on
	 */
	public void setEffectsEnabled(int player, boolean enabled)
	{
		sendMidiOut(new MidiStroke(player, player - 1, ShortMessage.NOTE_ON, EFFECTS_LED, 127), enabled);
	}

	/**
	 * Refreshes the display of a player while it plays (events 1 and 2) and stops when it stops
	 * (event 3), as MainController does for the DP2.
	 */
	public void playerStateChanged(PlayerEvent event)
	{
		if (event.player == null)
		{
			return;
		}
		int player = event.player.settings.getPlayerId();
		if (player != 1 && player != 2)
		{
			return;
		}
		if (event.eventId == 1 || event.eventId == 2)
		{
			cancelDisplayTimer(player);
			displayTimers[player - 1] = new java.util.Timer("Radius1000-displayTimer" + player);
			displayTimers[player - 1].schedule(player == 1 ? new ResetTimerOneTask(this) : new ResetTimerTwoTask(this), 0L, 100L);
		}
		else if (event.eventId == 3)
		{
			cancelDisplayTimer(player);
		}
	}

	private void cancelDisplayTimer(int player)
	{
		if (displayTimers[player - 1] != null)
		{
			displayTimers[player - 1].cancel();
			displayTimers[player - 1].purge();
		}
	}

	/**
	 * Stops the timers of this mapper.
	 */
	public void dispose()
	{
		PlayerStateNotifier.getInstance().removeListener(this);
		cancelDisplayTimer(1);
		cancelDisplayTimer(2);
		for (int i = 0; i < 2; i++)
		{
			timers1[i].stop();
			timers2[i].stop();
		}
	}

	/**
	 * Turns one segment of a player's display on or off.
	 */
	private void sendDisplaySegment(int player, int segment, boolean on)
	{
		MidiStroke stroke = new MidiStroke();
		stroke.setMessage(player - 1, ShortMessage.CONTROL_CHANGE, on ? 77 : 78, segment);
		sendMidiOut(stroke);
	}
}
