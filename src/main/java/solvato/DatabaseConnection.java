/*
 * Holds a single, lazily created JDBC connection to an HSQLDB file database in the current
 * file-archive directory; it is opened when the singleton is first built. connect loops over
 * attempts. A leftover lock file or another running instance is cleared once and the attempt is
 * retried. A second failure of that kind ends startup with an error dialog. Any other error offers
 * to delete the database files and rebuild them. getConnection reopens through connect whenever
 * the held connection is null or closed.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DatabaseConnection {

	private static DatabaseConnection instance = null;
	private Connection connection;
	private Logger logger = Logger.getLogger(getClass().getName());  	
	private Localizer messages = Localizer.getInstance(); 
	/**
	 * Database path without extension, the archive directory plus "default"; the default.lck,
	 * default.script and default.data files handled below sit beside it.
	 */
	public String archivePath;

	public static synchronized DatabaseConnection getInstance() {

		if (instance == null) {
			instance = new DatabaseConnection();
		}
		return instance;
	}

	private DatabaseConnection() {
		archivePath = SystemPreferences.getInstance().getCurrentFileArchiveDirectory().getAbsolutePath().concat(File.separator).concat("default");
		connect(archivePath, false);
	}

	/**
	 * hasDeletedBackupFile marks that the one allowed recovery step has already been taken, and
	 * outside callers pass false. The method returns the connection field, which keeps its
	 * previous value when no attempt succeeded.
	 */
	public final Connection connect(String archiveName, boolean hasDeletedBackupFile) {
		Stopwatch watch = null;
		
		// Each continue repeats the whole attempt; every other path reaches the break below, so
		// the loop ends after one pass unless a recovery step succeeded.
		while(true){
			/*
			 * Zeitmessung für das Connecten. */
			watch = new Stopwatch(true); 
			watch.startWithLabel("Connecting with db...");
			logger.info("Connecting to db " + archiveName);
			
			try {
				Class.forName("org.hsqldb.jdbcDriver");
			}catch (ClassNotFoundException e) {
				/*
				 * Falls kein HSQL-Driver gefunden ist.
				 */
				logger.log(Level.WARNING, "HSQL-DB-Driver not found!", e);
				String title = messages.getString("errors/jdialog[@id='unspecified_error']/title");
				String message = messages.getString("errors/jdialog[@id='unspecified_error']/message");
				MessageDialogs.showMessageDialog(SplashScreen.getInstance(), message, title, MessageDialogs.ERROR_MESSAGE);
				SplashScreen.getInstance().shutdown(false);
				// Returning here skips the stopwatch stop after the loop.
				return this.connection;
			}
			
			/*
			 * Properties anlegen 
			 */
			Properties dbProperties = new Properties();
			
			try {
				
				this.connection = DriverManager.getConnection("jdbc:hsqldb:file:" + archiveName, "SA","");
				
			} catch (SQLException e) {
				int errCode = e.getErrorCode();
				logger.info("FileArchive corrupt. error-code= " + errCode);
				
				// Error code -1 leads to the lock-file and stale-instance recovery; every other
				// code takes the rebuild path below.
				if (errCode == -1 ){
					
					if(!hasDeletedBackupFile ){
						logger.log(Level.INFO, "Database hsql could not be created. error-code=" + errCode, e);
						/*
						 * Übrig gebliebene Sperrdatei default.lck löschen und neu versuchen.
						 */
						if (e.getMessage().contains("default.lck")){
							File lockFile = new File(SystemPreferences.getInstance().getCurrentFileArchiveDirectory().getAbsolutePath().concat(File.separator).concat("default.lck"));
							
							if (lockFile.exists()){
								// The flag is reused for the lock deletion, so a successful
								// deletion spends the single recovery and a second -1 failure goes
								// straight to the error branch.
								hasDeletedBackupFile = lockFile.delete();
								if (hasDeletedBackupFile) {
									continue;
								}
							}
						}
						
						// Reached when the message names no lock file, the file is absent, or it
						// could not be deleted; a successful termination also spends the recovery.
						boolean hasKilledUmByForce = DesktopUtils.terminateStaleInstance(); 
						if (hasKilledUmByForce) {
							hasDeletedBackupFile = true;
							continue;
						}else {
							logger.info("Couldn't kill other um instance!");

							// TODO: bug-report?
							if (System.err instanceof ErrorLogStream) {
								((ErrorLogStream) System.err).showDebugDialog();
							}
							
							
							// After shutdown the loop still breaks, and the method returns the
							// unchanged field.
							SplashScreen.getInstance().shutdown(false);
						}
					}else {
						// Second -1 failure after a recovery step: the debug dialog is shown if
						// System.err is an ErrorLogStream, then the generic error, then shutdown.
						logger.log(Level.INFO, "second try => Database hsql could not be created: ", e);
						// TODO: bug-report?
						if (System.err instanceof ErrorLogStream) {
							((ErrorLogStream) System.err).showDebugDialog();
						}
					
						String title = messages.getString("errors/jdialog[@id='unspecified_error']/title");
						String message = messages.getString("errors/jdialog[@id='unspecified_error']/message");
						MessageDialogs.showMessageDialog(SplashScreen.getInstance(), message, title, MessageDialogs.ERROR_MESSAGE);
						SplashScreen.getInstance().shutdown(false);
					}
					
				}else{
					/*
					 * Datenbank beschädigt: nach Rückfrage die Dateien löschen
					 * und die Datenbank neu anlegen.
					 */
					String title = messages.getString("errors/jdialog[@id='db_corrupt_rebuild']/title");
					String message = messages.getString("errors/jdialog[@id='db_corrupt_rebuild']/message");
					// Option 0 is treated as consent to delete; any other answer goes straight to
					// the quit below.
					int option = MessageDialogs.showOptionWithType(SplashScreen.getInstance(), message, title, 0, 0);
				
					if (option == 0){
						/*
						 * Datenbankdateien löschen 
						 */
						File fileArchiveDir = SystemPreferences.getInstance().getCurrentFileArchiveDirectory();
						boolean deleteSucceeded = true;
						File defaultBackupFile = new File(fileArchiveDir.getAbsolutePath().concat(File.separator).concat("default.backup"));
						File defaultPropFile = new File(fileArchiveDir.getAbsolutePath().concat(File.separator).concat("default.properties"));
						File defaultScriptFile = new File(fileArchiveDir.getAbsolutePath().concat(File.separator).concat("default.script"));
						File defaultDataFile = new File(fileArchiveDir.getAbsolutePath().concat(File.separator).concat("default.data"));
						
						if (defaultBackupFile.exists()){
							// Failures to delete default.backup or default.properties are ignored;
							// only the script and data files decide whether the rebuild can go
							// ahead.
							defaultBackupFile.delete();
						}
						
						if (defaultPropFile.exists()){
							defaultPropFile.delete();
						}
						
						if (defaultScriptFile.exists()){
							deleteSucceeded &= defaultScriptFile.delete();
						}
						
						if (defaultDataFile.exists()){
							deleteSucceeded &= defaultDataFile.delete();
						}
						
						if (deleteSucceeded){
							/*
							 * löschen hat geklappt? => neu versuchen 
							 */
							hasDeletedBackupFile = true;
							// The retry runs with the flag set, so a later -1 error is given no
							// further recovery.
							continue;
						}else{
							/*
							 * löschen nicht geklappt, fehlermeldung anzeigen. 
							 */
							String fileWriteErrorTitle = messages.getString("errors/jdialog[@id='db_corrupt_rebuild_error']/title");
							String fileWriteErrorMessage = messages.getString("errors/jdialog[@id='db_corrupt_rebuild_error']/message");
							MessageDialogs.showOptionWithType(SplashScreen.getInstance(), fileWriteErrorMessage, fileWriteErrorTitle, 0, 0);
						}
					}

					// Runs both after a failed deletion and when the user declines the rebuild.
					SplashScreen.getInstance().quit();
				} 
			}				
			break;
		} // end dbconnect while(true)
		
		// watch is recreated on every pass, so the logged time covers only the last attempt.
		watch.stopWithLabel("connected to db.");
		
		return this.connection;
	}

	public final Connection getConnection() {
		try {
			// eine Verbindung nur dann herstellen wenn sie null oder geschlossen ist.
			if (this.connection == null || this.connection.isClosed()) {
				// The reconnect passes false, so it gets a fresh recovery allowance and may again
				// clear a lock or a stale instance.
				this.connection = connect(this.archivePath, false);
			}
		} catch (SQLException e) {
			// If isClosed fails, the current connection is left in place and returned as it is.
			logger.log(Level.WARNING, "", e);
		}

		return this.connection;
	}

	public final void closeConnection() {
		try {
			// The field is not cleared; getConnection detects the closed state through isClosed
			// and reopens.
			this.connection.close();
		} catch (SQLException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
