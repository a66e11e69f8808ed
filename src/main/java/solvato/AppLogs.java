package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.logging.Logger;

/**
 * Liefert die Pfade der Log-Dateien und Backup-Dateinamen.
 */
public final class AppLogs {
	
	private static AppLogs instance = null;
	public static Logger logger;
	
	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls share one
	 * object.
	 */
	public static synchronized AppLogs getInstance(){

		if (instance == null){
			instance = new AppLogs();
		}
		
		return instance;
	}
	
	private AppLogs(){
		
	}
	
	/**
	 * Liefert eine noch nicht existierende Backup-Datei (.bak0 bis .bak5).
	 * Sind alle belegt, wird die letzte gelöscht und zurückgegeben.
	 */
	public static File createBackupFile(String backupmainName){
		
		int backupfileIdx = 0;
		File backupfile = null;
		// Tries name.bak0 upward; with .bak0 to .bak4 present, the sixth pass builds name.bak5 and
		// stops.
		while ((backupfile == null) || (backupfile.exists())){
			backupfile = new File(backupmainName + ".bak" + backupfileIdx );
			backupfileIdx++;
			// Past index 5 the last candidate is deleted and returned, so at most six backups
			// exist.
			if (backupfileIdx > 5){
				backupfile.delete();
				break;
			}
		}
		return backupfile;
	}
	
	/**
	 * liefert den dynamischen Log-Pfad für die Fehler-Datei.
	 */
	public static String getErrorLogPath(){
		return SystemPreferences.getUMUserDirectory().concat(File.separator).concat("umerr.txt");
	}
	
	/**
	 * liefert den dynamischen Log-Pfad für die Log-Datei.
	 */
	public static String getLogPath(){
		return SystemPreferences.getUMUserDirectory().concat(File.separator).concat("umlog.txt");
	}
	
}
