/*
 * Singleton preferences for the importer that keep the last used directory and database file as
 * absolute-path strings in the inherited prefs node, returning File objects built from them.
 */
package com.solvato.importer.dbimporter;

import com.solvato.preferences.UMPreferences;

import java.io.File;
import java.util.prefs.PreferenceChangeEvent;

public class DBImporterPreferences extends UMPreferences {

	private String appVersion = "0.2";
	
	private static DBImporterPreferences instance;
	
	@Override
	protected int getKeyCount() {
		return 1;
	}

	public synchronized static DBImporterPreferences getInstance() {
		if (null == instance) instance = new DBImporterPreferences();
		return instance;
	}
	
	public String getAppVersion() {
		return appVersion;
	}

	@Override
	protected void createDefaultPreferences() {
		// Writes the current or default directory back, so last_dir exists as a stored key
		// afterwards.
		setLastDir(getLastDir());
		
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}

	public void setLastDir(File lastDir){
		prefs.put("last_dir", lastDir.getAbsolutePath());
	}
	
	public File getLastDir(){
		// With no stored value, the default "/" yields the root File rather than null.
		return new File(prefs.get("last_dir", "/"));
	}
	
	public File getLastDatabaseFile(){
		return new File(prefs.get("last_database_file", "/"));
	}
	
	public void setLastDatabaseFile(File lastDatabaseFile) {
		prefs.put("last_database_file", lastDatabaseFile.getAbsolutePath());
	}
}
