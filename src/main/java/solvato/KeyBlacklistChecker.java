/*
 * Runs as a SwingWorker that sends key-related properties and system details to a remote address
 * and acts on the blacklist verdict in the reply. doInBackground builds a form-style body from the
 * driver properties, SystemInfo and SystemPreferences and POSTs it. It then scans the response
 * lines for kblb, kblt and kblm values, which set the blacklist code, title and message. After the
 * exchange it shows a warning for codes 0 to 2, asks the main window to quit for codes 1 and 2,
 * and fires task_done with whether the server answered 200 OK.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Logger;

import lombok.SneakyThrows;

import org.jdesktop.swingworker.SwingWorker;

public final class KeyBlacklistChecker extends SwingWorker {

    private PanelFactory i18n;
    /**
     * The default of 3 triggers neither the warning nor the quit; only a numeric kblb line from
     * the server changes it.
     */
    private int blacklistCode;
    /**
     * CryptoStore.decrypt turns this string into the address the report is posted to. If the
     * result is not a valid URL, nothing is sent.
     */
    private String urlKey;
    /**
     * Both stay null unless the server sends kblt or kblm lines. When set, they replace the
     * localized title and message of the warning dialog.
     */
    private String blacklistTitle;
    private String blacklistMessage;

    public KeyBlacklistChecker() {
        Logger.getLogger(this.getClass().getName());
        blacklistCode = 3;
        urlKey = "Rq4flNZJIPY4o5XWVQbgADgEl3/zM0VIbnSoybTwbKnhQJ5G4bReXTdO4nZg/BPg5QgSt1+VIRU=";
        i18n = PanelFactory.getInstance();
    }

    @Override
    @SneakyThrows
    protected Object doInBackground() throws Exception {
        boolean success = false;
        String kblr = null;
        String kblb = null;
        String kblt = null;
        String kblm = null;
        HttpURLConnection httpConnection = null;
        BufferedReader in = null;
        OutputStreamWriter wr = null;

        StringBuffer key = new StringBuffer();
        // Each value is read from the driver properties under a key returned by
        // CryptoStore.decrypt. A missing property is appended as the text "null", because
        // StringBuffer.append writes that for a null String.
        Properties p = AudioPlayer.getDriverProperties();
        key.append("kpi=");
        key.append(p.getProperty(CryptoStore.getInstance().decrypt("LHl1xhBHVHK0DbLrQ0558A==")));
        key.append("&");
        key.append("kem=");
        String email = p.getProperty(CryptoStore.getInstance().decrypt("glY2PHp8BP4="));
        // When the driver properties have no email, the one stored in the system preferences is
        // used.
        if (email == null) {
            email = SystemPreferences.getInstance().getUserEmail();
        }
        key.append(email);
        key.append("&");
        key.append("kci=");
        key.append(p.getProperty(CryptoStore.getInstance().decrypt("hmBFMAjXeekNOF9EU3Oaiw==")));
        key.append("&");
        key.append("krn=");
        key.append(p.getProperty(CryptoStore.getInstance().decrypt("/Cs4Va5018a0fLlnQUwBTg==")));
        key.append("&");

        // The body is a series of name=value pairs joined by &, like an HTML form post. The
        // SystemInfo fields are appended exactly as they are.
        SystemInfo sysinfo = new SystemInfo();
        key.append("userOS=");
        key.append(sysinfo.osName);
        key.append("&");
        key.append("pn=");
        key.append(sysinfo.buildInfo);

        key.append("&");
        key.append("cpua=");
        key.append(sysinfo.archDataModel);

        key.append("&");
        key.append("osa=");
        key.append(sysinfo.hardwareId);

        key.append("&");
        key.append("javaVM=");
        key.append(sysinfo.javaVersion);

        key.append("&");
        key.append("locale=");
        key.append(sysinfo.language);
        key.append("&");
        key.append("runtime=");
        key.append(sysinfo.getUptimeText());

        key.append("&");
        key.append("startuptime=");
        key.append(sysinfo.reservedMemory);

        key.append("&");
        key.append("uml=");
        key.append(sysinfo.installPath);
        key.append("&");
        key.append("umv=");
        key.append(sysinfo.appVersion);
        key.append("&");
        key.append("TotalMem=");
        key.append(sysinfo.totalMemory);
        key.append("&");
        key.append("MaxMem=");
        key.append(sysinfo.maxMemory);
        key.append("&");
        key.append("FreeMem=");
        key.append(sysinfo.freeMemory);

        String theKey = key.toString();
        // These last four pairs use String.concat, which throws NullPointerException on a null
        // argument, so these four values must be non-null, unlike the ones appended above.
        theKey = theKey.concat("&userName=").concat(sysinfo.userName);

        theKey = theKey.concat("&uhn=").concat(sysinfo.hostName);
        theKey = theKey.concat("&ror=").concat(SystemPreferences.getInstance().getRegisteredOrganisation());
        theKey = theKey.concat("&row=").concat(SystemPreferences.getInstance().getRegisteredOwner());

        // A MalformedURLException leaves url null and skips the whole exchange, so success stays
        // false and blacklistCode keeps its default.
        URL url = null;
        try {
            url = new URL(CryptoStore.getInstance().decrypt(urlKey));
        } catch (java.net.MalformedURLException ex) {
        }
        if (url != null) {
            try {

                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestMethod("POST");
                httpConnection.setDefaultUseCaches(false);
                httpConnection.setUseCaches(false);
                httpConnection.setDoOutput(true);
                httpConnection.setDoInput(true);

                // Content-Length is the character count of the body. It equals the number of bytes
                // sent only when each character encodes to a single byte in the platform charset.
                httpConnection.setRequestProperty(
                        "Content-Length", String.valueOf(theKey.length()));
                httpConnection.connect();

                OutputStream os = httpConnection.getOutputStream();

                wr = new OutputStreamWriter(os);
                wr.write(theKey);
                wr.flush();
                // Closing the writer completes the request body before getResponseCode reads the
                // status. wr stays non-null, so the finally block closes it again, which
                // OutputStreamWriter allows.
                wr.close();

                // if it was successfully sent, get the result back from the server
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // success means only that the server answered 200 OK, whatever the body
                    // contains.
                    success = true;
                    String line;
                    in = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
                    // Each line is checked for every marker independently, and a later line with
                    // the same marker overwrites the earlier value. The value is the second piece
                    // after splitting on =, so a line kblb=1 sets blacklistCode to 1, while kblb=x
                    // fails to parse and keeps the previous code.
                    while (null != (line = in.readLine())) {
                        if (line.contains("kblr")) {
                            String[] split = line.split("=");
                            try {
                                kblr = split[1];
                                Integer.parseInt(kblr);
                            } catch (NumberFormatException ex) {

                            }
                        }
                        if (line.contains("kblb=")) {
                            String[] split = line.split("=");
                            try {
                                kblb = split[1];
                                blacklistCode = Integer.valueOf(kblb);
                            } catch (NumberFormatException ex) {

                            }
                        }
                        if (line.contains("kblt=")) {
                            String[] split = line.split("=");
                            kblt = split[1];
                            // The title and message are passed through DesktopUtils.urlDecode
                            // before they are stored for display.
                            blacklistTitle = DesktopUtils.urlDecode(kblt);
                        }
                        if (line.contains("kblm=")) {
                            String[] split = line.split("=");
                            kblm = split[1];
                            blacklistMessage = DesktopUtils.urlDecode(kblm);
                        }
                    }
                }

            } catch (IOException ex) {
            } finally {
                if (wr != null) {
                    wr.close();
                }
                if (in != null) {
                    in.close();
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }
        }
        // Codes 0, 1 and 2 show the warning, and any other code, including the default 3, shows
        // nothing. For code 2, requestQuit(true) is reached twice, once from each of the next two
        // checks.
        if (this.blacklistCode == 0 || blacklistCode == 1 || blacklistCode == 2) {
            String message = i18n.getString("main/dialog[@id='key_on_blacklist']/message");
            if (blacklistMessage != null) {
                message = blacklistMessage;//remote defined displayed message
            }
            String title = i18n.getString("main/dialog[@id='key_on_blacklist']/title");
            if (blacklistTitle != null) {
                title = blacklistTitle;//remote defined title
            }
            MessageDialogs.showMessageDialog(MainWindow.getInstance(), message, title, MessageDialogs.WARNING_MESSAGE);
        }
        if (blacklistCode == 2) {
            MainWindow.getInstance().requestQuit(true);
        }
        if (blacklistCode == 1 || blacklistCode == 2) {
            MainWindow.getInstance().requestQuit(true);
        }
        // PropertyChangeSupport drops events whose old and new values are equal and non-null. So
        // task_done reaches listeners only when success is true.
        firePropertyChange("task_done", false, success);
        return success;
    }
}
