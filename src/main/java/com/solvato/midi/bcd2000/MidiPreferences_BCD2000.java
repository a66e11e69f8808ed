/*
 * Keeps two boolean settings for this controller in the inherited prefs store, behind a lazily
 * created synchronized singleton. createDefaultPreferences writes the pitch-bend flag back so that
 * it is stored, as false if it was unset. The EQ-order flag defaults to true.
 */
package com.solvato.midi.bcd2000;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_BCD2000 extends UMPreferences
{
	private static MidiPreferences_BCD2000 instance;

    public static synchronized MidiPreferences_BCD2000 getInstance()
    {
        if (instance == null)
        {
            instance = new MidiPreferences_BCD2000();            
        }

        return instance;
    }

    private MidiPreferences_BCD2000()
    {
    	init();
    }

    private void init()
    {
    }

	@Override
	protected int getKeyCount()
	{
		return 1;
	}

    @Override
    public void preferenceChange(PreferenceChangeEvent evt)
    {
    }

	@Override
	protected void createDefaultPreferences()
	{
		setChangePitchBendValue(isUsePitchBendButtonsForPitchValue());
	}

	public boolean isUsePitchBendButtonsForPitchValue()
	{
		return prefs.getBoolean("use_pitch_bend_buttons_for_pitch_value", false);
	}

	/**
	 * Writes the same key that isUsePitchBendButtonsForPitchValue reads, even though the method
	 * names differ.
	 */
	public void setChangePitchBendValue(boolean value)
	{
		prefs.putBoolean("use_pitch_bend_buttons_for_pitch_value", value);
	}
	
	public void setUseSolvaToEqOrder(boolean value)
	{
		prefs.putBoolean("use_solvato_eq_order", value);
	}

	public boolean isUseSolvaToEQOrder()
	{
		return prefs.getBoolean("use_solvato_eq_order", true);
	}

}
