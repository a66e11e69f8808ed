/*
 * Shows advertising HTML in a non-editable JEditorPane, requested over HTTPS from a base address
 * decrypted from an embedded key, with the current track's genre and artist, the panel size and
 * system details appended as parameters. Requests start from init, from player state events and
 * from updateIt, and all of them go through loadAdvertising. When the panel is not showing,
 * loadAdvertising only records the track and sets needsRefresh, so a later updateIt call replays
 * it. The loading, server-problem and no-connection pages are filled from templates once and then
 * cached, and getContentFromURL is a separate blocking download with its own fallback page.
 */
package com.solvato.widgets.advertising;

import com.solvato.preferences.SystemPreferences;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkListener;

import org.jdesktop.http.Method;
import org.jdesktop.http.Session;
import org.jdesktop.http.async.HtmlHttpRequest;
import org.jdesktop.swingworker.SwingWorker;

import solvato.AudioPlayer;
import solvato.CryptoStore;
import solvato.DesktopUtils;
import solvato.DomainHostnameVerifier;
import solvato.DualSoundPlayerPanel;
import solvato.FileAccess;
import solvato.PanelFactory;
import solvato.PlayerEvent;
import solvato.PlayerStateListener;
import solvato.PlayerStateNotifier;
import solvato.SkinManager;
import solvato.SoundPlayerPanel;
import solvato.SystemInfo;
import solvato.Track;
import solvato.TrustAllCertificates;

/**
 * Info panel implementation that uses the SwingX and SwingX-ws libraries.
 */
public class InfoPanelSwingXWS extends InfoPanel_AC implements PreferenceChangeListener, PlayerStateListener {

    Logger logger = Logger.getLogger(this.getClass().getName());
    private PanelFactory resources;
    /**
     * Decrypted by CryptoStore on every load to give the base address. The parameters are appended
     * directly, starting with "genre=", so the decrypted text itself must supply any query
     * separator.
     */
    String encodedKey = "JiomAQokZ85XPF6ocbESOtHVEG3LAx4o4nmv0FRDJ0SaVSt/uvHG8B4S8Y8XIlmk";

    /**
     * Last track passed to loadAdvertising, possibly null; updateIt reuses it when a load was
     * skipped while hidden.
     */
    private Track currentAdvertisement;

    // set when loading was skipped because the panel was not showing
    private boolean needsRefresh = true;

    /**
     * Worker of the most recent load; a new load cancels it first if it has not finished.
     */
    private SwingWorker loadTask = null;
    HyperlinkListener hyperlinkListener;

    private String loadingMessage;
    JEditorPane editorPane;
    Session session;
    /**
     * Filled HTML pages, built on first use and then reused, so the width and height substituted
     * are the panel size at that first call.
     */
    private String loadingTemplate;
    private String serverProblemsTemplate;
    private String noConnectionTemplate;

    /**
     * Builds the pane and SSL session before registering with the preference and player notifiers,
     * so events that reach this panel find session and editorPane already set.
     */
    public InfoPanelSwingXWS(DualSoundPlayerPanel dualPlayerPanel_, int lastOpenedTabIndex_) {
        super();
        resources = PanelFactory.getInstance();
        loadingMessage = resources.getString("middleconsole/infopanel/message[@id='loading_message']");

        editorPane = new JEditorPane();

        // Both the panel and the pane are non-opaque so the parent's painted background shows
        // through the HTML.
        setOpaque(false);
        editorPane.setOpaque(false);

        setAutoscrolls(true);
        editorPane.setAutoscrolls(true);

        editorPane.setFont(SkinManager.getInstance().microBoldFont);
        editorPane.setEditable(false);

        add(editorPane);

        hyperlinkListener = new InfoPanelSwingXWSClosure(this);

        initSSL();

        SystemPreferences.getInstance().addPreferencesChangeListener(this);

        PlayerStateNotifier.getInstance().addListener(this);
    }

    /**
     * Installs a default SSL socket factory and hostname verifier for every later
     * HttpsURLConnection in the process, then creates the shared Session used by loadAdvertising.
     * If any step throws, the exception is logged and session may stay null.
     */
    private void initSSL() {

        TrustManager[] trustAllCerts = new TrustManager[]{
            new TrustAllCertificates()
        };

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // With null key managers, trust managers and random source, the context uses the JVM
            // defaults for each.
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new DomainHostnameVerifier());

            session = new Session();
            session.setSslSecurityLevel(Session.SecurityLevel.Medium);

        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Loads the default advertisement, with a null track, only when neither deck of the dual
     * player has a current track.
     */
    @Override
    public void init() {
        boolean deckLoaded = false;

        DualSoundPlayerPanel dualPlayerPanel = DualSoundPlayerPanel.getInstance();
        SoundPlayerPanel playerA = dualPlayerPanel.firstPlayer;
        if (playerA.currentTrack != null) {
            deckLoaded = true;
        } else {
            SoundPlayerPanel playerB = DualSoundPlayerPanel.getInstance().secondPlayer;
            if (playerB.currentTrack != null) {
                deckLoaded = true;
            }
        }
        if (!deckLoaded) {
            loadAdvertising(null);
        }
    }

    /**
     * Stores the track, then either defers the load when hidden or replaces any running worker
     * with a new one. The worker schedules the HTTP request, and the ready-state listener it
     * attaches to the request receives the response. A null advertisement still loads, using genre
     * UM_NO_GENRE and an empty artist.
     */
    public void loadAdvertising(final Track advertisement) {
        currentAdvertisement = advertisement;

        // Skipping while hidden keeps getWidth and getHeight, which go into the request, from
        // being read before the panel is laid out on screen.
        if (!isShowing()) {
            needsRefresh = true;
            return;
        }

        needsRefresh = false;

        // cancel(true) acts only on the worker, so it stops a worker that has not yet scheduled
        // its request.
        if (loadTask != null && !loadTask.isDone()) {
            loadTask.cancel(true);
        }

        loadTask = new SwingWorker() {

            @Override
            protected Object doInBackground() {
                // The Thread is never started; invokeLater runs its run method on the event
                // dispatch thread, and doInBackground returns null straight after scheduling it.
                Thread runner = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String genre = "UM_NO_GENRE";
                        String artist = "";
                        if (advertisement != null) {
                            genre = advertisement.getVersion();
                            artist = advertisement.getArtist();
                        }

                        SystemInfo systemInfo = new SystemInfo();
                        // Each value passes through DesktopUtils.decodeString, but width and
                        // height are the raw panel size at send time, for example "&w=300&h=200"
                        // for a 300 by 200 panel.
                        String advHtmlParams = "genre=" + DesktopUtils.decodeString(genre)
                                + "&artist=" + DesktopUtils.decodeString(artist)
                                + "&w=" + getWidth()
                                + "&h=" + getHeight()
                                + "&umv=" + DesktopUtils.decodeString(systemInfo.appVersion)
                                + "&uos=" + DesktopUtils.decodeString(systemInfo.osName)
                                + "&uml=" + DesktopUtils.decodeString(systemInfo.installPath)
                                + "&umloc=" + DesktopUtils.decodeString(systemInfo.language);

                        String advUrlString = CryptoStore.getInstance().decrypt(encodedKey) + advHtmlParams;


                        HtmlHttpRequest request = new HtmlHttpRequest();
                        request.setSession(session);
                        // The listener gets both the panel and the request so it can read the
                        // request's state when that state changes.
                        request.addReadyStateChangeListener(new InfoPanelSwingXWSClosure3x1x1(InfoPanelSwingXWS.this, request));
                        request.open(Method.GET, advUrlString);
                        request.setFollowsRedirects(true);
                        request.send();
                    }
                });
                runner.setPriority(Thread.MIN_PRIORITY);
                SwingUtilities.invokeLater(runner);
                return null;
            }
        };

        // The worker runs when feature 10 is reported unavailable, or when the show-info-panel
        // preference is on; otherwise it is created but never executed.
        if (!AudioPlayer.isFeatureAvailable(10) || SystemPreferences.getInstance().isShowInfoPanel()) {
            loadTask.execute();
        }
    }

    /**
     * Download the content of an URL
     *
     * @param url the address to read
     * @return String null if the server does not answer with HTTP 200
     */
    public String getContentFromURL(URL url) {
        // Blocking download that also resets the process-wide HTTPS defaults. If creating the
        // context fails, sc stays null, the next block's NullPointerException is logged and the
        // method returns null.
        StringBuffer sb = null;
        SSLContext sc = null;
        HttpsURLConnection conn = null;

        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, null, null);

        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }

        InputStream is = null;
        BufferedReader br = null;
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new DomainHostnameVerifier());

            // Open connection
            conn = (HttpsURLConnection) url.openConnection();

            // connect
            conn.connect();

            // check if url exists
            int responseCode = conn.getResponseCode();

            // Any other status leaves sb null, so the method returns null.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(is));
                String line = "";

                sb = new StringBuffer();

                // Each line ends with "\n" whatever the server used, so the result always ends
                // with a newline when any line was read.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
            }

        } catch (Exception exception) {
            // Only routing, name-resolution and socket failures (ConnectException is a
            // SocketException) produce the offline page. Other failures are logged, and if they
            // happen mid-read, sb still holds the lines read so far and those are returned.
            if (exception instanceof NoRouteToHostException
                    || exception instanceof UnknownHostException
                    || exception instanceof SocketException) {
                sb = new StringBuffer();

                // The offline page centres the localised no-connection text over the bundled logo,
                // sized to the current panel width and height.
                String logoImgSrc = getClass().getResource("/res/pics/um_logo.png").toExternalForm();


                sb.append(
                        "" + "<html>\n"
                        + "<head>\n"
                        + "\n"
                        + "    <style type=\"text/css\">\n"
                        + "        body {\n"
                        + "            font-family: sans-serif;\n"
                        + "            font-size: 9pt;\n"
                        + "            color: white; /*  background-color: black;*/\n"
                        + "        }\n"
                        + "\n"
                        + "        .adv_box {\n" + "            position: absolute;\n"
                        + "            top: 0;\n"
                        + "            left: 0;\n"
                        + "            z-index: 2;\n"
                        + "            width: " + getWidth() + ";\n"
                        + "            height: " + getHeight() + ";\n"
                        + "            border-width: 0;\n"
                        + "            border-color: white;\n"
                        + "            border-style: solid;\n"
                        + "            overflow: scroll;\n"
                        + "            background-image: url( \"" + logoImgSrc + "\" );\n"
                        + "            background-repeat: no-repeat;\n"
                        + "            background-position: center;\n"
                        + "            background-attachment: fixed;\n"
                        + "        }\n"
                        + "\n"
                        + "        a {\n"
                        + "            color: white;\n"
                        + "        }\n"
                        + "\n"
                        + "\n"
                        + "    </style>\n"
                        + "\n"
                        + "</head>\n"
                        + "<body>\n"
                        + "\n"
                        + "<div class=\"adv_box\" align=\"center\" background=\"" + logoImgSrc + "\">\n"
                        + "    <table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n"
                        + "        <tr align=\"center\" valign=\"middle\">\n"
                        + "            <td align=\"center\" height=\"" + getHeight() + "\" width=\"" + getWidth() + "\" valign=\"middle\">\n"
                        + resources.getString("middleconsole/infopanel/jlabel[@id='error_no_internetconnection']")
                        + "            </td>\n"
                        + "        </tr>\n"
                        + "    </table>\n"
                        + "</div>\n"
                        + "\n"
                        + "</body>\n"
                        + "</html>");

                sb.append("\n");
            } else {
                logger.log(Level.WARNING, "", exception);
            }

        } finally {
            // Runs on every path, so the connection and both readers are released even after an
            // exception.
            if (conn != null) {
                conn.disconnect();
            }

            if (is != null) {
                try {
                    is.close();

                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (br != null) {
                try {
                    br.close();

                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }

        if (sb != null) {
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Stand-alone demo. The frame is made visible before loading because loadAdvertising only
     * fetches when the panel is showing.
     */
    public static void main(String[] args) {
        InfoPanelSwingXWS infoPnl = new InfoPanelSwingXWS(null, 200);

        JFrame frame = new JFrame("Advertising");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.setSize(600, 400);
        frame.add(infoPnl);
        frame.setVisible(true);

        // If the Track constructor throws, the exception is ignored and the default, track-less
        // advertisement is requested.
        Track fakeTrack5 = null;
        try {
            fakeTrack5 = new Track("");
        } catch (Exception ex) {
        }
        if (fakeTrack5 != null) {
            fakeTrack5.setVersion("Dance");
            fakeTrack5.setArtist("Westbam");
        }

        infoPnl.loadAdvertising(fakeTrack5);
    }

    @Override
    public void playerStateChanged(PlayerEvent pe) {
        // Only event id 0 carrying a player triggers a reload, using that player's current track,
        // which may be null.
        if (pe.eventId == 0) {
            if (pe.player != null) {
                SoundPlayerPanel soundPlayer = pe.player;
                loadAdvertising(soundPlayer.currentTrack);
            }
        }
    }

    @Override
    public void preferenceChange(PreferenceChangeEvent pce) {
        // Only the show-info-panel key matters here, and the new value is read back from
        // SystemPreferences rather than from the event.
        if (pce.getKey().equals("g.show_info_panel")) {
            setVisible(SystemPreferences.getInstance().isShowInfoPanel());
        }
    }

    @Override
    public void updateIt() {
        // needsRefresh starts true, so the first call loads even when no earlier load was skipped.
        if (needsRefresh) {
            loadAdvertising(currentAdvertisement);
        }
    }

    public void showLoadingMessage(boolean yesno) {
        // The template is read and filled once. The dollar sign is escaped because in a regex it
        // anchors the end of input, so "$width" becomes, for example, "300". replaceAll also
        // treats "$" and "\" in the replacement text as special.
        if (loadingTemplate == null) {
            String logoImgSrc3 = getClass().getResource("/res/pics/um_logo.png").toExternalForm();
            loadingTemplate = FileAccess.readStream(getClass().getResourceAsStream("/res/tpl/infopanel_loading.tpl"));
            String loaderImgSrc = getClass().getResource("/res/pics/stuff/ajax-loader.gif").toExternalForm();

            loadingTemplate = loadingTemplate.replaceAll("\\$imgSrc", logoImgSrc3);
            loadingTemplate = loadingTemplate.replaceAll("\\$width", String.valueOf(getWidth()));
            loadingTemplate = loadingTemplate.replaceAll("\\$height", String.valueOf(getHeight()));
            loadingTemplate = loadingTemplate.replaceAll("\\$loaderImg", loaderImgSrc);
            loadingTemplate = loadingTemplate.replaceAll("\\$loadingMessage", loadingMessage);
        }

        editorPane.setContentType("text/html");
        editorPane.setText(loadingTemplate);
    }

    /**
     * Shown when the server is not available.
     */
    public void showMessage_ServerProblems() {
        // Same fill-once scheme as the loading page, with the localised server-not-available text
        // as $message.
        if (serverProblemsTemplate == null) {
            String logoImgSrc1 = getClass().getResource("/res/pics/um_logo.png").toExternalForm();
            serverProblemsTemplate = FileAccess.readStream(getClass().getResourceAsStream("/res/tpl/infopanel_serverproblems.tpl"));

            serverProblemsTemplate = serverProblemsTemplate.replaceAll("\\$imgSrc", logoImgSrc1);
            serverProblemsTemplate = serverProblemsTemplate.replaceAll("\\$width", String.valueOf(getWidth()));
            serverProblemsTemplate = serverProblemsTemplate.replaceAll("\\$height", String.valueOf(getHeight()));
            serverProblemsTemplate = serverProblemsTemplate.replaceAll("\\$message", resources.getString("errors/jdialog[@id='server_not_available']/message"));
        }

        editorPane.setContentType("text/html");
        editorPane.setText(serverProblemsTemplate);
    }
    /**
     * Shown when there is no internet connection.
     */
    public void showMessage_NoInternetConnection() {

        // Same fill-once scheme, with the same localised no-connection text that getContentFromURL
        // embeds in its offline page.
        if (noConnectionTemplate == null) {
            String logoImgSrc2 = getClass().getResource("/res/pics/um_logo.png").toExternalForm();
            noConnectionTemplate = FileAccess.readStream(getClass().getResourceAsStream("/res/tpl/infopanel_noconnection.tpl"));

            noConnectionTemplate = noConnectionTemplate.replaceAll("\\$imgSrc", logoImgSrc2);
            noConnectionTemplate = noConnectionTemplate.replaceAll("\\$width", String.valueOf(getWidth()));
            noConnectionTemplate = noConnectionTemplate.replaceAll("\\$height", String.valueOf(getHeight()));
            noConnectionTemplate = noConnectionTemplate.replaceAll("\\$message", resources.getString("middleconsole/infopanel/jlabel[@id='error_no_internetconnection']"));
        }

        editorPane.setContentType("text/html");
        editorPane.setText(noConnectionTemplate);
    }
}
