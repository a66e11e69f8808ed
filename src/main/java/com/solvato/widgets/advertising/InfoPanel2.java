/*
 * Shows advertising HTML in a JEditorPane for the track that is playing. Player events, init and
 * updateIt all go through loadAdvertising, which remembers the track. If the panel is on screen,
 * it replaces any running AdvertisingLoader with a new one; otherwise it sets needsReload so that
 * updateIt can load later. The loader's task calls loadPage, which fetches the page over HTTPS
 * with getContentFromURL and puts the text into the editor pane. Network failures produce a
 * built-in page, sized to the panel, showing a logo and a localized no-connection message.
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
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.event.HyperlinkListener;

import org.jdesktop.swingworker.SwingWorker;

import solvato.DomainHostnameVerifier;
import solvato.DualSoundPlayerPanel;
import solvato.PanelFactory;
import solvato.PlayerEvent;
import solvato.PlayerStateListener;
import solvato.PlayerStateNotifier;
import solvato.SkinManager;
import solvato.SoundPlayerPanel;
import solvato.Track;

/**
 * InfoPanel
 */
public class InfoPanel2 extends InfoPanel_AC  implements PreferenceChangeListener, PlayerStateListener {

    Logger logger = Logger.getLogger(getClass().getName());
    private PanelFactory resourceBundle;
    /**
     * Decrypted by CryptoStore in AdvertisingLoaderTask into the base address that the query
     * string is appended to.
     */
    String encodedKey = "JiomAQokZ85XPF6ocbESOtHVEG3LAx4o4nmv0FRDJ0SaVSt/uvHG8B4S8Y8XIlmk";

    /**
     * Last track passed to loadAdvertising, possibly null; updateIt reuses it for a deferred load.
     */
    private Track advertising;

    /**
     * Starts true, so the first updateIt loads content even if nothing has been requested yet.
     */
    private boolean needsReload = true;

    private SwingWorker loader = null;
    /**
     * Package-visible so that AdvertisingLoaderTask can detach and reattach it around a load.
     */
    HyperlinkListener linkListener;
    JEditorPane editorPane;

    public InfoPanel2(DualSoundPlayerPanel dualSoundPlayerPanel, int height) {
        resourceBundle = PanelFactory.getInstance();
        resourceBundle.getString("middleconsole/infopanel/message[@id='loading_message']");

        editorPane = new JEditorPane();
        setOpaque(false);
        editorPane.setOpaque(false);
        editorPane.setAutoscrolls(true);
        editorPane.setFont(SkinManager.getInstance().microBoldFont);
        editorPane.setEditable(false);

        linkListener = new InfoPanel2Closure(this);

        // From here on, preference and player events can reach this panel.
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        PlayerStateNotifier.getInstance().addListener(this);
    }

    public void init() {
        boolean ownTrack = false;

        // A track on either player counts; the default content is requested with a null track only
        // when both players are empty.
        SoundPlayerPanel firstPlayer = DualSoundPlayerPanel.getInstance().firstPlayer;
        if (firstPlayer.currentTrack != null) {
            ownTrack = true;
        } else {
            SoundPlayerPanel secondPlayer = DualSoundPlayerPanel.getInstance().secondPlayer;
            if (secondPlayer.currentTrack != null) {
                ownTrack = true;
            }
        }
        if(!ownTrack){
            loadAdvertising(null); // Load default advertising...
        }
    }

    public void showLoadingMessage(boolean isShowing) {
    }

    public void loadAdvertising(Track track) {
        advertising = track;
        // While off screen the request is only recorded; nothing is fetched until updateIt runs
        // with needsReload set.
        if (!isShowing()) {
            needsReload = true;
            return;
        }
        needsReload = false;

        // Because doInBackground returns right after starting its thread, this check and cancel
        // act on the worker, not on the thread it started.
        if (loader != null && !loader.isDone()) {
            loader.cancel(true);
        }
        loader = new AdvertisingLoader(this, track);
        loader.execute();
    }

    /**
     * Loads page by URL and sets it to Jeditorpane.
     */
    final boolean loadPage(URL url) {
        // Returns false only when nothing was fetched; an exception while setting the text is
        // logged, and the method still returns true.
        try {
            String content = getContentFromURL(url);
            if (content == null) {
                return false;
            }
            editorPane.setContentType("text/html");

            // Removes only the first exact occurrence of this meta tag; the pattern contains no
            // regex special characters, so it matches literally, and any other spelling of the tag
            // stays.
            String temp = content.replaceFirst("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />",
                    "");
            temp = temp.trim();

            editorPane.setText(temp);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return true;
    }

    private boolean loadPage2(URL url) {
        try {
            editorPane.setPage(url);
            return true;
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
            return false;
        }
    }

    /**
     * Loads URL and stores HTML content in string buffer.
     */
    public String getContentFromURL(URL url) {
        // Stays null unless a 200 response is read or a network failure builds the fallback page,
        // and null is then returned.
        StringBuffer htmlContent = null;
        HttpsURLConnection connection = null;

        InputStream crunchifyStream = null;
        BufferedReader crunchifyReader = null;
        try {
            // Replaces the JVM-wide default hostname verifier, so it applies to every HTTPS
            // connection opened afterwards, not only this one.
            HttpsURLConnection.setDefaultHostnameVerifier(new DomainHostnameVerifier());
            // A non-HTTPS URL makes this cast fail; the general catch logs that, and the method
            // returns null.
            connection = (HttpsURLConnection) url.openConnection();

            connection.connect();

            if (connection.getResponseCode() == 200) {
                crunchifyStream = connection.getInputStream();
                crunchifyReader = new BufferedReader(new InputStreamReader(crunchifyStream));
                String oneLine = null;
                htmlContent = new StringBuffer();
                while ((oneLine = crunchifyReader.readLine()) != null) {
                    // Lines are rejoined with \n, whatever line terminators the server used.
                    htmlContent.append(oneLine);
                    htmlContent.append("\n");
                }
            }
        } catch (Exception ex) {
            // ConnectException is a SocketException, so a refused connection also gets the
            // fallback page; a failure of these kinds during reading replaces any partial content
            // with that page.
            if (ex instanceof NoRouteToHostException || ex instanceof UnknownHostException || ex instanceof SocketException) {
                htmlContent = new StringBuffer();

                String logoURL = getClass().getResource("/res/pics/um_logo.png").toExternalForm();


                StringBuilder content = new StringBuilder();
                // Width and height come from the panel's size at the time of the failure.
                content.append("<html>\n" +
                        "<head>\n" +
                        "\n" +
                        "    <style type=\"text/css\">\n" +
                        "        body {\n" +
                        "            font-family: sans-serif;\n" +
                        "            font-size: 9pt;\n" +
                        "            color: white; /*  background-color: black;*/\n" +
                        "        }\n" +
                        "\n" +
                        "        .adv_box {\n" +
                        "            position: absolute;\n" +
                        "            top: 0;\n" +
                        "            left: 0;\n" +
                        "            z-index: 2;\n" +
                        "            width: " + getWidth() + ";\n" +
                        "            height: " + getHeight() + ";\n" +
                        "            border-width: 0;\n" +
                        "            border-color: white;\n" +
                        "            border-style: solid;\n" +
                        "            overflow: scroll;\n" +
                        "            background-image: url( \"" + logoURL + "\" );\n" +
                        "            background-repeat: no-repeat;\n" +
                        "            background-position: center;\n" +
                        "            background-attachment: fixed;\n" +
                        "        }\n" +
                        "\n" +
                        "        a {\n" +
                        "            color: white;\n" +
                        "        }\n" +
                        "\n" +
                        "\n" +
                        "    </style>\n" +
                        "\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "\n" +
                        "<div class=\"adv_box\" align=\"center\" background=\"" + logoURL + "\">\n" +
                        "    <table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n" +
                        "        <tr align=\"center\" valign=\"middle\">\n" +
                        "            <td align=\"center\" height=\"" + getHeight()+ "\" width=\"" + getWidth() + "\" valign=\"middle\">\n" +
                                        resourceBundle.getString("middleconsole/infopanel/jlabel[@id='error_no_internetconnection']") +
                        "            </td>\n" +
                        "        </tr>\n" +
                        "    </table>\n" +
                        "</div>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html>");
                htmlContent.append(content.toString());
                htmlContent.append("\n");
            } else {
                // Other failures are only logged; if one happens after reading has started, the
                // lines read so far are still returned.
                logger.log(Level.WARNING, "", ex);
            }
        } finally {
            // The connection is disconnected first, then the stream and the reader are closed;
            // each close failure is logged separately, so the next close still runs.
            if (connection != null) {
                connection.disconnect();
            }
            if (crunchifyStream != null) {
                try {
                    crunchifyStream.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (crunchifyReader != null) {
                try {
                    crunchifyReader.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        if (htmlContent != null) {
            return htmlContent.toString();
        }
        return null;
    }

    /**
     * Stand-alone test: shows the panel in a 600 by 400 frame and requests content for a sample
     * track. If Track cannot be built, content is requested with null.
     */
    public static void main(String[] args) {
        InfoPanel2 panel;
        panel = new InfoPanel2(null, 200);

        JFrame test = new JFrame("Advertising");
        test.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        test.setLocationRelativeTo(null);
        test.setSize(600, 400);

        test.add(panel);
        test.setVisible(true);

        Track track = null;
        try {
            track = new Track("");
        } catch (Exception ex) {
        }
        if (track != null) {
            track.setVersion("Dance");
            track.setArtist("Westbam");
        }
        panel.loadAdvertising(track);
    }

    public void playerStateChanged(PlayerEvent e) {
        System.out.println("Info-Panel: solvaToEvent = " + e);
        PlayerEvent event = e;
        // Only event id 0 with a player triggers a load, using that player's current track, which
        // may be null and then yields the default content.
        if (event.eventId == 0) {
            SoundPlayerPanel player = event.player;
            if (player != null) {
                loadAdvertising(player.currentTrack);
            }
        }
    }

    public void preferenceChange(PreferenceChangeEvent evt) {
        if (evt.getKey().equals("g.show_info_panel")) {
            // Visibility follows the stored setting, read from SystemPreferences rather than from
            // the event value.
            setVisible(SystemPreferences.getInstance().isShowInfoPanel());
        }
    }

    @Override
    public void updateIt() {
        // Does nothing unless a load was deferred while the panel was hidden, or none has run yet.
        if(needsReload){
            loadAdvertising(advertising);
        }
    }

}
