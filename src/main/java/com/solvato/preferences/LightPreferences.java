/*
 * Keeps the light settings in the user preferences node of this package through one lazily created
 * instance: the madrix.* keys (enabled flag, host, port) and a controller number.
 */
package com.solvato.preferences;

import java.util.prefs.PreferenceChangeEvent;

public class LightPreferences extends UMPreferences {
	private static LightPreferences instance;

	/**
	 * 
	 * @return Singleton Instanz
	 */
	public static synchronized LightPreferences getInstance() {
		if (instance == null) {
			instance = new LightPreferences();
		}
		return instance;
	}
	

	
    private void init() {
    	
    }
	
	/**
	 * Singleton, keine Instanziierung von außen
	 */
	private LightPreferences() {
		init();
	}
	
	@Override
	protected int getKeyCount() {
		// The count includes lightcontroller, which createDefaultPreferences does not write. That
		// key is stored only once setLightController runs.
		return 4;
	}


	@Override
	public void preferenceChange(final PreferenceChangeEvent evt) {
	}

	@Override
	protected void createDefaultPreferences() {
		setMadrixEnabled(isMadrixEnabled());
		setMadrixHost(getMadrixHost());
		setMadrixPort(getMadrixPort());
	}	
	
	public String getMadrixHost() {
		return prefs.get("madrix.host", "127.0.0.1");
	}
	
	public int getMadrixPort() {
		return prefs.getInt("madrix.port", 80);
	}
	public void setMadrixHost(final String host) {
		// Preferences.put rejects a null host with a NullPointerException.
		prefs.put("madrix.host", host);		
	}
	public void setMadrixPort(final int port) {
		prefs.putInt("madrix.port", port);		
	}	
	public boolean isMadrixEnabled () {
		return prefs.getBoolean("madrix.enabled", false);
	}
	public void setMadrixEnabled (final boolean enabled) {
		prefs.putBoolean("madrix.enabled", enabled);
	}
	public void setLightController(final int controller) {
		prefs.putInt("lightcontroller", controller);
	}

	public int getLightController() {
		return prefs.getInt("lightcontroller", 1);
	}
}
