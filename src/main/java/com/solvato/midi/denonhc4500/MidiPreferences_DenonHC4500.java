/*
 * Keeps the controller's settings as ints and booleans in the inherited prefs store, one key per
 * setting; per-deck settings append the deck number to the key name. getInstance hands out one
 * lazily created instance, so the input map and any other user share it. Getters return 0 or false
 * when a key was never written, with two exceptions. getPitchSliderMode falls back to the last
 * value set in this instance. getKnobMode returns 1 for players other than 1 and 2.
 */
package com.solvato.midi.denonhc4500;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_DenonHC4500 extends UMPreferences {
    
    private static MidiPreferences_DenonHC4500 instance;
    
    /**
     * Used only as the fallback for reading psm. It starts at 0 and follows the last value passed
     * to setPitchSliderMode.
     */
    private int pitchSliderMode = 0;

    public int getPitchSliderMode() {
        return prefs.getInt("psm", pitchSliderMode);
        
    }

    public void setPitchSliderMode(int pitchSliderMode) {
        this.pitchSliderMode = pitchSliderMode;
    
        prefs.putInt("psm", pitchSliderMode);
    }
    
    /**
     * synchronized makes sure only one instance is created even if threads call at once. The
     * constructor is private, so this method is the only way to get an instance.
     */
    public static synchronized MidiPreferences_DenonHC4500 getInstance() {
		if (instance == null) {
                    instance = new MidiPreferences_DenonHC4500();
		}

		return instance;
	}
        
        private MidiPreferences_DenonHC4500() {
        super();

	}
        
        private void init() {
            
        }
        
        @Override
        public void preferenceChange(PreferenceChangeEvent pce) {
        
        }
        
        @Override
	protected void createDefaultPreferences() {
            // Reads the stored value, which is 0 if absent, and writes it back. After defaults are
            // created, the pitch_button_mode key therefore exists in the store.
            setPitchButtonMode(getPitchButtonMode());
	}
        
    public void setPitchButtonMode(int pitchButtonMode) {
        
        prefs.putInt("pitch_button_mode",pitchButtonMode);
    }

    public int getPitchButtonMode() {
        return prefs.getInt("pitch_button_mode",0);
    }
    
    public int getEffectsMode() {
        return prefs.getInt("fx_mode",0);
    }
    
    /**
     * The number is appended after a dot, giving function_keys_mode.1 and function_keys_mode.2 for
     * the two decks. Any int gets its own key.
     */
    public int getFunctionKeysMode(int num) {
        return prefs.getInt("function_keys_mode."+num,0);
    }
    
    public int getJogMode(int num) {
        return prefs.getInt("jogmode."+num,0);
    }
    
    @Override
    protected int getKeyCount() {
        return 2;
    }
    
    
    /**
     * Only players 1 and 2 have stored knob modes, each defaulting to 0. Any other player number
     * returns 1 without reading the store, and setKnobMode ignores such players too.
     */
    public int getKnobMode(int player) {
        if (player == 1) {
            return prefs.getInt("knob_mode.1",0);
        } else if (player == 2) {
            return prefs.getInt("knob_mode.2",0);
        } else {
            return 1;
        }
    }
    
    public int getTimeMode(int player) {
        return prefs.getInt("timemode."+player,0);
    }
    
    
    
    /**
     * These keys have no dot before the number: num 2 gives backkeypressed2, unlike the dotted
     * per-deck keys. The same holds for playlist_mode_on.
     */
    public boolean isBackKeyPressed(int num) {
        
        return prefs.getBoolean("backkeypressed"+num,false);
    }
    
    public boolean isEnableFATreeMode() {
        return prefs.getBoolean("fa_tree_mode_on",false);
    }
    
    
    public boolean isPlayListModeOn(int num) {
        return prefs.getBoolean("playlist_mode_on"+num,false);
    }
    
    public boolean isShowBPMInDisplay() {
        return prefs.getBoolean("show_bpm_in_display",false);
    }
    
    public void setBackKeyPressed(int num,boolean pressed) {
                    
        prefs.putBoolean("backkeypressed"+num,pressed);
    }
    
    public void setEffectsMode(int mode) {
        prefs.putInt("fx_mode",mode);
    
    }
    
    public void setEnableFATreeMode(boolean treeMode) {
        prefs.putBoolean("fa_tree_mode_on",treeMode);
    }
    
    public void setFunctionKeysMode(int num,int mode) {
        
        prefs.putInt("function_keys_mode."+num,mode);
    }
    
    public void setJogMode(int num,int mode) {
        
        prefs.putInt("jogmode."+num,mode);
    }
    
    
    
    
    
    public void setKnobMode(int player, int mode) {
        if (player == 1) {
            prefs.putInt("knob_mode.1",mode);
        } else if (player == 2) {
            prefs.putInt("knob_mode.2",mode);
        }
    }
    
    public void setPlayListModeOn(int num,boolean playListModeOn) {
        prefs.putBoolean("playlist_mode_on"+num,playListModeOn);
    }
    
    public void setTimeMode(int num,int mode) {
        
        prefs.putInt("timemode."+num,mode);
    }
    
    public void showBPMInDisplay(boolean show) {
        prefs.putBoolean("show_bpm_in_display",show);
    }
    
    
    
    
    
}
