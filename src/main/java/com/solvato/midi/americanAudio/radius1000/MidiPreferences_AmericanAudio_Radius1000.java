/*
 * Persists this controller's settings in the inherited prefs store, and each read falls back to a
 * fixed default when its key is missing. Deck-based and pad-based settings join an id onto a base
 * key; for example, effect pad 3 uses "fx_mode3" and deck 1's time mode uses "timemode.1". The
 * synchronized getInstance creates one shared instance on first use. Besides the per-deck modes,
 * it keeps a player id that defaults to 1 and a sample cue mode.
 */
package com.solvato.midi.americanAudio.radius1000;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_AmericanAudio_Radius1000 extends UMPreferences
{
	/**
	 * Fallback for the psm key. setPitchSliderMode updates it, so a missing key reads as the last
	 * value set in this run.
	 */
	private int pitchSliderMode = 0;
	
	public int getPitchSliderMode()
	{
		return prefs.getInt("psm", pitchSliderMode); 
	}
	public void setPitchSliderMode(int psm)
	{
		pitchSliderMode = psm; 
		prefs.putInt("psm", psm); 
	}

	private static MidiPreferences_AmericanAudio_Radius1000 instance;
    public static synchronized MidiPreferences_AmericanAudio_Radius1000 getInstance()
    {
        if (instance == null)
        {
            instance = new MidiPreferences_AmericanAudio_Radius1000();
        }

        return instance;
    }

    private MidiPreferences_AmericanAudio_Radius1000()
    {
    	init();
    }

    private void init()
    {
    }

	@Override
	protected int getKeyCount()
	{
		return 2;
	}

    @Override
    public void preferenceChange(PreferenceChangeEvent evt)
    {
    }

	@Override
	protected void createDefaultPreferences()
	{
		// Reading the value and writing it back stores the pitch button mode, or 0 if it was
		// absent, so the key exists afterwards.
		int pitchButton = getPitchButtonMode();
		setPitchButtonMode(pitchButton);
	}

	public void setPitchButtonMode(int value)
	{
		prefs.putInt("pitch_button_mode", value);
	}
	public int getPitchButtonMode()
	{
		return prefs.getInt("pitch_button_mode", 0);
	}

	public int getEffectsMode(int effectPadID)
	{
		return prefs.getInt("fx_mode" + effectPadID, 0);
	}

	/**
	 * The value comes first and the pad id second, the reverse of the order in the deck-keyed
	 * setters.
	 */
	public void setEffectsMode(int i, int effectPadID)
	{
		prefs.putInt("fx_mode" + effectPadID, i);
	}
	
	
	public int getFunctionKeysMode(int deckID)
	{
		return prefs.getInt("function_keys_mode." + deckID, 0);
	}

	public void setFunctionKeysMode(int deckID, int i)
	{
		prefs.putInt("function_keys_mode." + deckID, i);
	}
	
	public int getJogMode(int deckID)
	{
		return prefs.getInt("jogmode." + deckID, 0);
	}

	public void setJogMode(int deckID, int i)
	{
		prefs.putInt("jogmode." + deckID, i);
	}

	/**
	 * Writes only for decks 1 and 2; any other id leaves the store unchanged.
	 */
	public void setKnobMode(int deckID, int i)
	{
		if(deckID == 1)
		{
			prefs.putInt("knob_mode.1", i);
		}
		if(deckID == 2)
		{
			prefs.putInt("knob_mode.2", i);
		}
	}
	
	public boolean isEnableFATreeMode()
	{
		return prefs.getBoolean("fa_tree_mode_on", false);
	}

	public void setEnableFATreeMode(boolean enableFATree)
	{
		prefs.putBoolean("fa_tree_mode_on", enableFATree);
	}

	public int getTimeMode(int deckID)
	{
		return prefs.getInt("timemode." + deckID, 0);
	}

	public void setTimeMode(int deckID, int timemode)
	{
		prefs.putInt("timemode." + deckID, timemode);
	}

	public boolean isPlayListModeOn(int deckID)
	{
		// There is no dot between the base key and the id, so deck 2 reads "playlist_mode_on2".
		return prefs.getBoolean("playlist_mode_on" + deckID, false);
	}

	public void setPlayListModeOn(int deckID, boolean b)
	{
		prefs.putBoolean("playlist_mode_on" + deckID, b);
	}
	
	public boolean isShowBPMInDisplay()
	{
		return prefs.getBoolean("show_bpm_in_display", false);
	}
	
	public void showBPMInDisplay(boolean b)
	{
		prefs.putBoolean("show_bpm_in_display", b);
	}
	
	public boolean isBackKeyPressed(int deckID)
	{
		// Same dot-less key scheme as the playlist flag, for example "backkeypressed1".
		return prefs.getBoolean("backkeypressed" + deckID, false);
	}

	public void setBackKeyPressed(int deckID, boolean b)
	{
		prefs.putBoolean("backkeypressed" + deckID, b);
	}
	public void setPlayerID(int playerID)
	{
		prefs.putInt("playerID", playerID);
	}

	public int getPlayerID()
	{
		return prefs.getInt("playerID", 1);
	}
	
	public void setSampleCueMode(int cueID)
	{
		prefs.putInt("sample_cue_mode", cueID);
	}

	public int getSampleCueMode()
	{
		return prefs.getInt("sample_cue_mode", 0);
	}
}
