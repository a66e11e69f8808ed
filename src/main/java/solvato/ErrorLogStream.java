/*
 * PrintStream that writes to the file named at construction. On request it scans the application's
 * log and error files for warning or exception text and offers to send a bug report.
 * showDebugDialog reads both files, asks the user, and runs a BugReportTask on its own thread;
 * that task calls back into the public sendBugReport. sendBugReport posts both file contents as a
 * form to a service URL decrypted at runtime. It reports success only for an HTTP 200 reply.
 */
package solvato;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PrintStream für die Fehlerausgabe, der auf Anfrage die Log-Dateien
 * prüft und das Senden eines Fehlerberichts anbietet. 
 */
public class ErrorLogStream extends PrintStream {
	
	private static Logger logger = Logger.getLogger(ErrorLogStream.class.getName());

	/**
	 * Encrypted service URL, decrypted through CryptoStore just before each send.
	 */
	private static String reportUrlKey = "Ql63UnguOJndrOK3YFNb1IlYIVuRyZogZWRmajvMxg33Bq9VtT4d4RZmclKgivgBvashbTwsAXydhUN9Y6eDfQjPYvy1C0AM";
	
	public ErrorLogStream(String filename) throws FileNotFoundException {
		super(filename);
	}

	public final void showDebugDialog() {

		String errlog = readLogFile();
		String errtxt = readErrorFile();
		
		StringBuffer errstk = new StringBuffer();
		errstk.append("");
		
		// The log file is checked only for WARNING, and the error file for both Exception and
		// WARNING. Both are case-sensitive substring checks, and a missing file reads as empty, so
		// it never opens the dialog.
		if (errlog.contains("WARNING") || errtxt.contains("Exception") || errtxt.contains("WARNING")) {

			String title = Localizer.getInstance().getString(
					"debug/debugdialog/title");
			String message = Localizer.getInstance().getString(
					"debug/debugdialog/message");

			int option = MessageDialogs.showOptionWithType(MainWindow.getInstance(),
					message, title, MessageDialogs.YES_NO_OPTION, 0);

			if (option == MessageDialogs.YES_OPTION) {
				BugReportTask brThread;
				Thread t; 
				// errstk takes the pidFile position and ends up in the pidfile form field.
				brThread = new BugReportTask(this, errstk.toString(), errtxt, errlog);
				t = new Thread(brThread);
				t.start();
				try {
					// Waits at most 30000 ms (30 seconds); a slower upload keeps running after
					// this method returns, and its result dialog appears later.
					t.join(30000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Reads the whole log file and puts a newline before each line, so lines A and B give newline,
	 * A, newline, B. A missing file gives an empty string, and a read error returns what was read
	 * up to that point.
	 */
	private static String readLogFile(){
		StringBuffer rval = new StringBuffer();
		BufferedReader br = null;
		
		File logfile = new File(AppLogs.getLogPath());
		if (logfile.exists()){
			
			try {
				br = new BufferedReader(new FileReader(logfile));
				String line;
				while ((line = br.readLine()) != null) {
					rval.append("\n");
					rval.append(line);
				}
				
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						logger.log(Level.WARNING, "", e);
						e.printStackTrace();
					}
				}
			}
		}
		
		return rval.toString();
	}
	

	/**
	 * Same reading rules as readLogFile, applied to the error-log path.
	 */
	private static String readErrorFile(){
		StringBuffer rval = new StringBuffer();
		BufferedReader br = null;

		File errFile = new File(AppLogs.getErrorLogPath());

		if (errFile.exists()){
			
			try {
				br = new BufferedReader(new FileReader(errFile));
				String line;
				while ((line = br.readLine()) != null) {
					rval.append("\n");
					rval.append(line);
				}
				
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						logger.log(Level.WARNING, "", e);
						e.printStackTrace();
					}
				}
			}
			
		}
		return rval.toString();
	}
	
	
	/**
	 * Public entry used by BugReportTask; it sends the report with an empty e-mail field.
	 */
	public static boolean sendBugReport( String errstk, String errtxt, String errlog) {
		return sendBugReport(errstk, errtxt, errlog, "");
	}
	
	private static boolean sendBugReport( String errstk, String errtxt, String errlog, String userEmail) {
		boolean rval = false;
	
		SystemInfo sysInfo = new SystemInfo();
		sysInfo.reservedMemory = SplashScreen.startupDuration;
		URL url = null;
		HttpURLConnection connection = null;
		DataOutputStream dos = null;
		
		
		StringBuffer postdata = new StringBuffer();
		postdata.append("username=").append(sysInfo.userName);
		postdata.append("&useremail=").append(userEmail);
		postdata.append("&runtime=").append(sysInfo.getUptimeText());
		postdata.append("&pidfile=").append(errstk);
		// Only the two file contents are URL-encoded; the user name, runtime, pidfile and install
		// path are appended as they are.
		postdata.append("&umerr=").append(URLEncoder.encode(errtxt));
		postdata.append("&umlog=").append(URLEncoder.encode(errlog));
		postdata.append("&licence=").append(sysInfo.installPath);
		
		String postheader = postdata.toString();

		/*
		 * Service-URL entschlüsseln. 
		 */
		try {
			url = new URL(CryptoStore.getInstance().decrypt(reportUrlKey));
		} catch (MalformedURLException e ){
			logger.log(Level.WARNING, "", e);
		}

		if (url != null) {
			try {
				connection = (HttpURLConnection) url.openConnection();
				try {
					connection.setRequestMethod("POST");
					connection.setDefaultUseCaches(false);
					connection.setUseCaches(false);
					connection.setDoOutput(true);
					connection.setDoInput(true);
					// writeBytes below writes one byte per char, so the char count equals the
					// number of bytes sent.
					connection.setRequestProperty("Content-Length", String.valueOf(postheader.length()));
					connection.connect();
				
					dos = new DataOutputStream(connection.getOutputStream());
					
					dos.writeBytes(postheader);
					dos.flush();
					dos.close();

					int code = connection.getResponseCode();
			
					// Only exactly 200 counts as sent; any other status, including other 2xx
					// codes, leaves rval false.
					if (Integer.valueOf(code).equals(Integer.valueOf(HttpURLConnection.HTTP_OK))){
						logger.info("Bugreport successfully send!");
						rval = true;
					}else{
						logger.warning("Couldn't send bugreport. ResponseCode = " + code);
					}
					
					connection.disconnect();
				
				}catch (IOException e) {
					// Senden fehlgeschlagen: Bericht gilt als nicht gesendet
				}
			} catch (IOException e) {
				// Verbindung fehlgeschlagen: Bericht gilt als nicht gesendet
			}
		}
		
		return rval;
	}	
	
	
}
