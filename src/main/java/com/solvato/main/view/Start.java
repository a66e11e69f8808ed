package com.solvato.main.view;

import java.io.File;

import solvato.AppLogs;
import solvato.FileAccess;
import solvato.SplashScreen;
import solvato.ConfigLoader;

/**
 * Starter class for Solvato. It performs the following:
 * 1.) Backup existing logfiles
 * 2.) Load the config and set up the global SplashScreen
 * 3.) Start loading
 */
public class Start {
	
	/**
	 * Public and static so that other classes can read the command-line arguments once main has
	 * stored them.
	 */
	public static String args[] = null;

	public static void main(String[] args) {

		Start.args = args;
		
		/**
		 * 1.) Backup existing logfiles
		 */
		String pathOfLog = AppLogs.getLogPath();

		File logFile = new File(pathOfLog);

		// Backed up only when present, so a first run without log files skips the copy.
		if (logFile.exists()) {
			FileAccess.copyFile(logFile, AppLogs.createBackupFile(pathOfLog));
		}

		String pathOfErrorLog = AppLogs.getErrorLogPath();
		File errorLogFile = new File(pathOfErrorLog);

		if (errorLogFile.exists()) {
			FileAccess.copyFile(errorLogFile, AppLogs.createBackupFile(pathOfErrorLog));
		}
		
		/**
		 * 2.) Load the config and set up the SplashScreen
		 */
		ConfigLoader.load(new File("lib/config.ini"));
		
		// Runs after the config load above. Its path, lib/config.ini, is resolved against the
		// current working directory, not the classpath.
		SplashScreen.getInstance().setupLayout();
		
		/**
		 * 3.) Start loading
		 */
		SplashScreen.getInstance().startLoading();
	}
}
