/*
 * Builds a small fixed-size window that shows the file, progress and status of an update, with
 * close and cancel buttons, and checks a release location for a newer version. checkForUpdates
 * fetches upgrade.txt from the base address and compares its version with the local one. If the
 * server version is newer, it offers to open a download page; otherwise it reports the current
 * version, but only for a manual check.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

/**
 * Shows the progress of an update in its own frame and checks the server for
 * newer versions.
 */
public final class UpdateDialog extends JPanel {

    private JLabel fileLabel;
    private JProgressBar progressBar;
    private JButton closeButton;
    private JButton cancelButton;
    private JTextArea statusArea;
    /**
     * This field is package-visible so that CloseListener2 can dispose the window.
     */
    JFrame frame;
    private Logger logger;
    private PanelFactory resources = PanelFactory.getInstance();
    /**
     * upgrade.txt is fetched by appending "/upgrade.txt" to this address.
     */
    private String baseUrl;

    /**
     * Creates the dialog with the default release URL.
     */
    public UpdateDialog() {
        this(null, "http://www.vendor.example/_release");
    }

    /**
     * Builds the update frame and its content.
     */
    private UpdateDialog(String archiveName, String baseUrl) {
        logger = Logger.getLogger(getClass().getName());

        System.getProperty("file.separator");

        this.baseUrl = baseUrl;

        new Md5Hasher();
        String title = resources.getString("umupdater/title");
        frame = new IconFrame(title);

        // Closing the window disposes it, just as the close button does.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(360, 240);
        frame.setResizable(false);
        WindowStateStore.getInstance().registerFrame(frame);

        // Set up the layout
        double size[][] = {
            {TableLayout.MINIMUM, TableLayout.FILL},
            {30, 30, 20, 50, 20, TableLayout.MINIMUM}
        };
        // There are two columns: the first is as wide as its widest component and the second takes
        // the remaining space. There are six rows of 30, 30, 20, 50 and 20 pixels, then one sized
        // to its content. Constraints are "column,row" or "col1,row1,col2,row2" spans. Rows 2 and
        // 4 stay empty as spacing, and row 5 holds the buttons across both columns.
        this.setLayout(new TableLayout(size));
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JLabel fileLabelL = new JLabel(resources.getString("umupdater,l_update_file"));
        fileLabel = new JLabel();

        this.add(fileLabelL, "0,0");
        this.add(fileLabel, "1,0");

        //progress bar
        progressBar = new JProgressBar(0, 0, 100);
        // The bar is horizontal (orientation 0), runs from 0 to 100 and spans both columns of row
        // 1.
        this.add(progressBar, "0,1,1,1");

        JPanel buttonPanel = new JPanel();
        closeButton = resources.createButton("general,b_close");
        closeButton.addActionListener(new CloseListener2(this));

        cancelButton = new ShortcutButton();
        // The cancel button gets its label from Localizer using an XPath-style key, not from
        // PanelFactory like the close button.
        Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
        cancelButton.addActionListener(new CancelListener3(this));

        this.add(new JLabel(resources.getString("umupdater,l_state")), "0,3");
        statusArea = new JTextArea();
        this.statusArea.setLineWrap(true);
        this.add(statusArea, "1,3");

        buttonPanel.add(closeButton);
        buttonPanel.add(cancelButton);

        this.add(buttonPanel, "0,5,1,5");

        // This panel becomes the whole content of the frame.
        frame.getContentPane().add(this);
    }

    /**
     * Requests upgrade.txt from the server and returns its properties if they
     * announce a newer version than the local one, otherwise null.
     */
    private Properties fetchUpgradeProperties(boolean doAutoDelete) {
        URL updateURL = null;
        try {
            updateURL = new URL(baseUrl + "/upgrade.txt");
        } catch (java.net.MalformedURLException ex) {
            logger.info("URL " + baseUrl + "/upgrade.txt  fehlerhaft");
            return null;
        }

        InputStream urlStream = null;

        Properties properties = new Properties();
        //searching for the new UM version
        try {
            // An unreachable server disposes the frame as well as returning null.
            urlStream = updateURL.openStream();
        } catch (IOException e) {
            logger.info("Couldn't connecto to UM server for update check");
            frame.dispose();
            return null;
        }
        try {
            properties.load(urlStream);
            // The key being looked up starts with a double-quote character as part of its name.
            String serverVersionS = properties.getProperty("\"solvato.version");
            if (serverVersionS != null) {
                // keep only the part before the first blank
                try {
                    // Keeps only the text before the first space, so "2.5.1 beta" becomes "2.5.1".
                    // With no space, indexOf returns -1, substring throws, and the empty catch
                    // keeps the full string.
                    String shortVersion = serverVersionS.substring(0, serverVersionS.indexOf(" "));
                    serverVersionS = shortVersion;
                } catch (Exception e) {
                }
            }
            logger.info("Update-Check: Server UM-Version: " + serverVersionS);
            String localVersionS = SystemPreferences.getInstance().getSolvaToVersion();
            logger.info("Update-Check: Local UM-Version: " + localVersionS);

            int result = -1;
            if (serverVersionS != null) {
                result = DesktopUtils.compareVersions(serverVersionS, localVersionS);
            }
            // result stays -1 when the server gives no version. Only a positive comparison result
            // counts as a newer version.
            if (result <= 0) {
                // keine neuere Version
                properties = null;
            } else {
                // A newer version is still rejected when the file holds one property or none, so
                // it must carry at least one entry besides the version.
                if (properties.size() <= 1) {
                    properties = null;
                }
            }
        } catch (IOException e) {
            // An IOException during load skips the version comparison. The Properties object,
            // partly filled or empty, is then returned instead of null.
            logger.log(Level.WARNING, "", e);
        }
        return properties;
    }

    /**
     * A non-null result counts as a newer version: the user gets a yes/no question, and yes opens
     * a fixed web page. With no newer version, a message appears only for a manual check, so
     * automatic checks stay silent.
     */
    public void checkForUpdates(boolean manual) {
        Properties p;
        if ((p = fetchUpgradeProperties(false)) != null) {
            String message = PanelFactory.getInstance().getString("umupdater/dialog[@id='update_checker_true']/message");
            String title = PanelFactory.getInstance().getString("umupdater/dialog[@id='update_checker_true']/title");
            int answer = MessageDialogs.showOptionWithType(MainWindow.getInstance(),
                    message,
                    title,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.INFORMATION_MESSAGE);
            if (answer == JOptionPane.YES_OPTION) {
                try {
                    // The URL is a constant, so this catch is not expected to run.
                    DesktopUtil.openUrl(new URL("http://www.vendor.example/index.php?uma=9"));
                } catch (MalformedURLException e1) {
                }
            }
        } else {
            if (manual) {
                String message = PanelFactory.getInstance().getString("umupdater/dialog[@id='update_checker_false']/message");
                // The $version placeholder in the localized text is replaced with the locally
                // stored version.
                message = message.replace("$version", SystemPreferences.getInstance().getSolvaToVersion());
                String title = PanelFactory.getInstance().getString("umupdater/dialog[@id='update_checker_false']/title");
                MessageDialogs.showMessageDialog(MainWindow.getInstance(), message, title, JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
}
