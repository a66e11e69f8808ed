/*
 * Shows a server-supplied image with clickable rectangular hot spots and reloads it when the
 * player reports a new track. loadAdvertising builds a query from the track's tags, the panel size
 * and system info, Base64-encodes it, appends it to a decrypted base address and hands it to
 * loadURL from a background worker. loadURL sends an asynchronous GET. When the response is
 * loaded, its listener hides the spinner, rebuilds imageMapAreas from the XML area elements and
 * shows the decoded image, a text message or the logo. The mouse listeners read imageMapAreas to
 * show tool tips and to follow links.
 */
package com.solvato.widgets.advertising;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.dom.SimpleDocument;
import org.jdesktop.dom.SimpleNodeList;
import org.jdesktop.http.Method;
import org.jdesktop.http.Session;
import org.jdesktop.http.async.XmlHttpRequest;
import org.jdesktop.jdic.desktop.Desktop;
import org.jdesktop.jdic.desktop.DesktopException;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXPanel;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

import solvato.AdvertisementFrame;
import solvato.AnimatedImagePanel;
import solvato.AudioPlayer;
import solvato.Base64Codec;
import solvato.CryptoStore;
import solvato.DesktopUtils;
import solvato.DomainHostnameVerifier;
import solvato.DualSoundPlayerPanel;
import solvato.FileAccess;
import solvato.LoadingLayer;
import solvato.PanelFactory;
import solvato.PlayerEvent;
import solvato.PlayerStateListener;
import solvato.PlayerStateNotifier;
import solvato.RemoteContentLoader;
import solvato.SystemInfo;
import solvato.Track;

/**
 * Content goes into container, which is dimmed while loadingSpinner runs above it. Image-map state
 * is replaced whenever a loaded response contains the expected elements.
 */
public class InfoPanelSwingXWSNew extends InfoPanel_AC implements PreferenceChangeListener, PlayerStateListener
{

    Logger log = Logger.getLogger(getClass().getName());
    // I18N messages
    private PanelFactory messages;
    private Image contentImage;
    /** The amount of transparency of the image.
     * 1.0 = opaque, 0.0 = fully transparent */
    private static float loadingAlpha = 0.8f;
    /**
     * Alpha applied to the container while a load is in progress, so the old content shows faintly
     * behind the spinner.
     */
    private static float dimmedAlpha = 0.2f;
    private static float opaqueAlpha = 1.0f;
    private Session httpSession;
    /**
     * Raw list of ImageMapArea, kept in response order; null until the first area is added, and
     * the mouse listeners treat null as no hot spots.
     */
    ArrayList imageMapAreas;
    // encrypted...
    String encryptedBaseUrl =
            "Rq4flNZJIPY4o5XWVQbgADgEl3/zM0VI6hxRzcuIbeO0PGD2bEJAsQKoA2zjaglT";
    /**
     * Last track passed to loadAdvertising, kept so updateIt can repeat the request for it.
     */
    private Track currentAd;
    /**
     * Starts true so the first updateIt call triggers a load even if loadAdvertising was never
     * called.
     */
    private boolean pendingReload = true;
    /**
     * Worker for the current request; a new load cancels it if it has not finished yet.
     */
    private SwingWorker loadWorker = null;
    // from I18N messages
    private String loadingMessage;
    // HTML templates
    private String htmlTemplate;
    private String serverProblemMessage;
    private String noInternetMessage;
    // visual components
    private Point centerPoint;
    private JXPanel container;
    JLabel imageLabel;
    private AnimatedImagePanel loadingSpinner;

    /**
     * The player argument is not read here; init looks up DualSoundPlayerPanel.getInstance()
     * instead.
     */
    public InfoPanelSwingXWSNew(DualSoundPlayerPanel player, int wid, int hei)
    {
        // initialize I18N
        messages = PanelFactory.getInstance();
        loadingMessage =
                messages.getString("middleconsole/infopanel/message[@id='loading_message']");

        // Must run before any request, because loadURL attaches httpSession, which is created only
        // in initSSL.
        initSSL();
        setOpaque(false);

        imageLabel = new JLabel();
        imageLabel.setOpaque(false);
        imageLabel.setBackground(Color.blue);
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setVerticalAlignment(SwingConstants.CENTER);

        imageLabel.addMouseListener(new MouseAdapter()
        {

            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Clicks before the first successful response have no hot spots to test.
                if (imageMapAreas == null)
                {
                    return;
                }
                ImageMapArea iter;

                // find the image map area under the mouse
                Point p = e.getPoint();
                // The first area in list order that contains the point wins, so overlapping areas
                // resolve to the one listed first in the XML.
                for (Iterator it = imageMapAreas.iterator(); it.hasNext();)
                {
                    iter = (ImageMapArea) it.next();
                    if (iter.bounds.contains(p))
                    {
                        String href;
                        // The target attribute selects the action: open the system browser, open a
                        // separate frame loaded by RemoteContentLoader, or load the link into this
                        // panel itself. Any other target does nothing, but the click is still
                        // consumed by the return below.
                        if (iter.target.equals("browser"))
                        {
                            try
                            {
                                href = iter.href;
                                Desktop.browse(new URL(href));
                                return;
                            } catch (DesktopException ex)
                            {
                                log.log(Level.WARNING, "", ex);
                                return;
                            } catch (MalformedURLException ex)
                            {
                                log.log(Level.WARNING, "", ex);
                                return;
                            }
                        } else if (iter.target.equals("umpopup"))
                        {
                            href = iter.href;
                            showInfoPopup(href);
                        } else if (iter.target.equals("uminfopanel"))
                        {
                            href = iter.href;
                            // Goes through loadURL directly, so no spinner is started for this
                            // load; the response listener still hides it when loading finishes.
                            loadURL(href);
                        }
                        return;
                    }
                }
            }
        });

        imageLabel.addMouseMotionListener(new MouseMotionAdapter()
        {

            @Override
            public void mouseMoved(MouseEvent e)
            {
                if (imageMapAreas == null)
                {
                    return;
                }
                ImageMapArea iter;

                // find the image map area under the mouse
                Point p = e.getPoint();
                // Same first-match rule as the click handler, so the tool tip always names the
                // area a click would follow.
                for (Iterator it = imageMapAreas.iterator(); it.hasNext();)
                {
                    iter = (ImageMapArea) it.next();
                    if (iter.bounds.contains(p))
                    {
                        imageLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        // An area without a title attribute has a null title, which clears the
                        // tool tip while keeping the hand cursor.
                        imageLabel.setToolTipText(iter.title);
                        return;
                    }
                }
                imageLabel.setToolTipText(null);
                imageLabel.setCursor(Cursor.getDefaultCursor());
            }
        });

        container = new JXPanel();
        container.setBackground(Color.red);
        container.setOpaque(false);
        container.setSize(getWidth(), getHeight());
        // push gaps on both sides of the single cell centre imageLabel horizontally and
        // vertically.
        container.setLayout(new MigLayout("", "push[]push", "push[]push"));
        container.add(imageLabel, "grow");

        loadingSpinner = new AnimatedImagePanel();
        loadingSpinner.setAlpha(loadingAlpha);
        loadingSpinner.setImage(getClass().getResource("/res/pics/stuff/ajax-loader-strip.png"), 24);

        // Registers for preference and player events; both callbacks can arrive any time after
        // construction.
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        PlayerStateNotifier.getInstance().addListener(this);
        // The spinner is added with the larger Integer constraint (501 vs 500); with a layered
        // parent this draws it above the content.
        add(container, new Integer(500));
        add(loadingSpinner, new Integer(501));
        // Done last so the spinner exists when calcCenterPointForLoadingImage positions it.
        setWholePanelSize(wid, hei);
    }

    /**
     * Unlike setPanelSize, this also lays out the container and re-centres the spinner for the new
     * size.
     */
    public void setWholePanelSize(int wid, int hei)
    {
        setPanelSize(wid, hei);
        container.setSize(wid, hei);
        container.doLayout();

        calcCenterPointForLoadingImage();
    }

    public void setPanelSize(int wid, int hei)
    {
        setSize(wid, hei);
        // Preferred size is pinned to the actual size so a parent layout keeps the requested
        // dimensions.
        setPreferredSize(getSize());
        container.setSize(getSize());
    }

    final void showInfoPopup(String href)
    {
        AdvertisementFrame adf = new AdvertisementFrame();
        adf.setTitle("SolvaTo - Infos");
        adf.setVisible(true);
        RemoteContentLoader rcl = new RemoteContentLoader(adf, href);
        rcl.execute();
    }

    public void showDisabledImage()
    {
        // The bundled logo stands in whenever no usable advertising image is available; the
        // spinner is stopped as well.
        showImage(new ImageIcon(getClass().getResource("/res/pics/um_logo.png")).getImage());
        showLoadingImage(false);
    }

    /**
     * Creates the list lazily with room for four areas; duplicates are kept as separate entries.
     */
    final void addLinkToImageMap(ImageMapArea imap)
    {
        if (imageMapAreas == null)
        {
            imageMapAreas = new ArrayList(4);
        }
        imageMapAreas.add(imap);
    }

    /**
     * Empties the list but keeps the object, so after a cleared response the listeners iterate an
     * empty list rather than returning on null.
     */
    final void clearImageMap()
    {
        if (imageMapAreas != null)
        {
            imageMapAreas.clear();
        }
    }

    final ImageMapArea parseImageArea(Node areaNode)
    {
        ImageMapArea imap = new ImageMapArea(this);

        Node coordsNode;
        // coords holds corner points, not a width and height. For "10,20,110,70" the rectangle
        // gets x=10, y=20, width=100, height=50.
        String coords = (coordsNode = areaNode.getAttributes().getNamedItem("coords")).getTextContent();
        // "x1,y1,x2,y2"
        Rectangle r = null;
        if (coords != null)
        {
            String[] list = coords.split(",");
            r = new Rectangle();
            r.x = Integer.parseInt(list[0]);
            r.y = Integer.parseInt(list[1]);
            r.width = Integer.parseInt(list[2]) - r.x;
            r.height = Integer.parseInt(list[3]) - r.y;
        }
        imap.bounds = r;

        Node hrefNode;
        // href and target are read unconditionally, while title is optional and stays unset when
        // absent.
        imap.href = (hrefNode = areaNode.getAttributes().getNamedItem("href")).getTextContent();
        Node targetNode;
        imap.target = (targetNode = areaNode.getAttributes().getNamedItem("target")).getTextContent();
        Node titleNode = areaNode.getAttributes().getNamedItem("title");
        if (titleNode != null)
        {
            imap.title = titleNode.getTextContent();
        }
        return imap;
    }

    private void initSSL()
    {
        try
        {
            // Sets the default verifier for every HttpsURLConnection in the process, not only for
            // this panel's requests.
            HttpsURLConnection.setDefaultHostnameVerifier(new DomainHostnameVerifier());
            httpSession = new org.jdesktop.http.Session();
        } catch (Exception e)
        {
            // On failure httpSession stays null and requests are created without a session.
            log.log(Level.WARNING, "", e);
        }
    }

    @Override
    public void init()
    {
        // Advertising is loaded for no particular track only when neither player has a current
        // track; the second player is consulted only when the first has none.
        DualSoundPlayerPanel parentPlayer = DualSoundPlayerPanel.getInstance();
        boolean firstLoaded = parentPlayer.firstPlayer.currentTrack != null;
        boolean secondLoaded = false;
        if (!firstLoaded)
        {
            parentPlayer = DualSoundPlayerPanel.getInstance();
            secondLoaded = parentPlayer.secondPlayer.currentTrack != null;
        }
        boolean bothFree = !(firstLoaded || secondLoaded);
        if (bothFree)
        {
            loadAdvertising(null, true);
        }
    }

    /**
     * Resets currentFrame in both directions, so every spinner run starts from the first frame of
     * the strip.
     */
    final void showLoadingImage(boolean show)
    {
        repaint();
        if (show)
        {
            container.setAlpha(dimmedAlpha);
            loadingSpinner.setVisible(true);
            loadingSpinner.currentFrame = 0;
            loadingSpinner.animationTimer.start();
        } else
        {
            container.setAlpha(opaqueAlpha);
            loadingSpinner.setVisible(false);
            loadingSpinner.currentFrame = 0;
            loadingSpinner.animationTimer.stop();
        }
    }

    /**
     * Always forces the load, so this overload never defers until updateIt.
     */
    public void loadAdvertising(final Track track)
    {
        loadAdvertising(track, true);
    }

    public void loadAdvertising(final Track track, boolean force)
    {
        // remember the current track
        this.currentAd = track;

        // Loading is deferred only when the panel is hidden, has a non-zero size and the caller
        // did not force it; updateIt later repeats the request for currentAd.
        if (!isShowing()
                && getWidth() > 0 && getHeight() > 0
                && !force)
        {
            pendingReload = true;
            return; // delay loading until updateIt() is called
        } else
        {
            pendingReload = false;
        }
        if (loadWorker != null && !loadWorker.isDone())
        {
            // cancel(true) interrupts the worker thread, which is normally waiting in join below.
            loadWorker.cancel(true);
        }
        loadWorker =
                new SwingWorker()
        {

            protected Object doInBackground() throws Exception
            {
                // The request is built on a minimum-priority thread and the worker waits for it
                // with join, so the worker is done only after run has finished.
                Thread t = new Thread(new Runnable()
                {

                    public void run()
                    {
                        try
                        {
                            String _genre = "UM_NO_GENRE";
                            String artist = "";
                            String album = "";
                            String title = "";
                            // check once more, maybe the track
                            // has been changes, or the advertising
                            // shall not be loaded anymore...
                            if (track != null && isShowing() && getWidth() > 0 && getHeight() > 0)
                            {
                                _genre = track.getGenre();
                                artist = track.getArtist();
                                album = track.getAlbum();
                                title = track.getTitle();
                            }

                            SystemInfo sInfo = new SystemInfo();
                            // Width and height are read at request time, so the server sees the
                            // panel's current size even when track data is left out.
                            String params = "genre=" + DesktopUtils.decodeString(_genre)
                                    + "&w=" + getWidth() + "&h=" + getHeight()
                                    + "&" + "artist=" + DesktopUtils.decodeString(artist)
                                    + "&" + "alb=" + DesktopUtils.decodeString(album)
                                    + "&" + "tit=" + DesktopUtils.decodeString(title)
                                    + "&" + "umv=" + DesktopUtils.decodeString(sInfo.appVersion)
                                    + "&" + "uos=" + DesktopUtils.decodeString(sInfo.osName)
                                    + "&" + "uml=" + DesktopUtils.decodeString(sInfo.installPath)
                                    + "&" + "umloc=" + DesktopUtils.decodeString(sInfo.language);

                            // The whole query string is Base64-encoded and sent as the single
                            // params value.
                            params = Base64Codec.encode(params);
                            String url = CryptoStore.getInstance().decrypt(encryptedBaseUrl) + "params=" + params;
                            // Debug logging is enabled only when the system property
                            // solvato.infopanel.debug is exactly "true".
                            if (isInfoPanelDebugMode())
                            {
                                log.info("InfoPanel: URL=" + url);
                            }
                            loadURL(url);
                        } catch (Exception ex)
                        {
                            log.log(Level.WARNING, "", ex);
                        }
                    }
                });
                t.setPriority(Thread.MIN_PRIORITY);
                t.start();
                t.join();
                return true;
            }
        };

        // show the disabled image if the InfoPanel shall not be displayed
        if (!AudioPlayer.isFeatureAvailable(6)
                && !SystemPreferences.getInstance().isShowInfoPanel())
        {
            showDisabledImage();
            return;
        }
        // The spinner is started on the calling thread before the worker runs, and the response
        // listener in loadURL stops it.
        showLoadingImage(true);
        loadWorker.execute();
    }

    final boolean isInfoPanelDebugMode()
    {
        return System.getProperty("solvato.infopanel.debug", "false").equals("true");
    }

    /**
     * Same as loadURL but starts the spinner first; the request is returned so callers can inspect
     * it.
     */
    public XmlHttpRequest loadRemoteConent(String url)
    {
        showLoadingImage(true);
        return loadURL(url);
    }

    final XmlHttpRequest loadURL(String url)
    {
        // Each call creates a new request on the shared httpSession. Only the LOADED state is
        // handled; every other state is ignored.
        final XmlHttpRequest request = new org.jdesktop.http.async.XmlHttpRequest();
        request.setSession(httpSession);
        request.addReadyStateChangeListener(new PropertyChangeListener()
        {

            public void propertyChange(PropertyChangeEvent evt)
            {
                if (org.jdesktop.http.async.AsyncHttpRequest.ReadyState.OPEN != evt.getNewValue())
                {
                    if (org.jdesktop.http.async.AsyncHttpRequest.ReadyState.LOADED == evt.getNewValue())
                    {
                        // The spinner is hidden before any branch, so every loaded response,
                        // whether success or error, ends the loading display.
                        showLoadingImage(false);
                        Exception exx = request.getException();
                        if (isInfoPanelDebugMode())
                        {
                            log.info("Ex=" + exx);
                        }
                        if (exx == null)
                        {
                            // all data loaded by Ajax loader, now call the
                            // processing method
                            SimpleDocument doc = request.getResponseXML();

                            // no XML document: the server has a problem
                            if (doc == null)
                            {
                                showMessage_ServerProblems();
                                return;
                            } else
                            {
                                SimpleNodeList imageMapNodes;
                                Node e;
                                // If the content element, the rect area list or its text is
                                // missing, the method returns and the previous image and hot spots
                                // stay in place.
                                if ((e = doc.getElement("uminfo/content")) == null)
                                {
                                    return;
                                }
                                if ((imageMapNodes = doc.getElements("uminfo/imagemap/area[@shape='rect']")) == null)
                                {
                                    return;
                                }
                                String strContent; // this is the image, BASE64
                                if ((strContent = e.getTextContent()) == null)
                                {
                                    return;
                                }

                                // process the image map
                                clearImageMap();
                                Node areaNode;
                                int l = imageMapNodes.getLength();
                                for (int i = 0; i < l; i++)
                                {
                                    areaNode = imageMapNodes.item(i);
                                    ImageMapArea imap = parseImageArea(areaNode);
                                    if (imap == null)
                                    {
                                        continue;
                                    }
                                    addLinkToImageMap(imap);
                                }

                                byte[] imgBytes = Base64Codec.decode(strContent);

                                InputStream src = new ByteArrayInputStream(imgBytes);

                                BufferedImage preciseImage;
                                try
                                {
                                    // ImageIO returns null for bytes no reader recognises, which
                                    // shows the logo instead of an empty label.
                                    preciseImage = javax.imageio.ImageIO.read(src);
                                    if (preciseImage != null)
                                    {
                                        showImage(preciseImage);
                                    } else
                                    {
                                        showDisabledImage();
                                    }
                                } catch (Exception ex)
                                {
                                    log.log(Level.WARNING, "", ex);
                                }
                                return;
                            }
                        } else
                        {
                            // A SocketException is treated as a missing connection and gets its
                            // own message.
                            if (exx instanceof java.net.SocketException)
                            {
                                showMessage_NoInternetConnection();
                                return;
                            } else
                            {
                                String s = exx.getMessage();
                                // A parse error on a response that is not the 404 page falls
                                // through to the logo below; the 404 page and all other exceptions
                                // show the server-problem text.
                                if (exx instanceof SAXParseException &&
                                        !request.getResponseText().contains("<TITLE>404 Not Found</TITLE>"))
                                {
                                    // parse error without a 404 page: show the disabled image
                                } else
                                {
                                    showMessage_ServerProblems();
                                    return;
                                }
                            }
                        }
                        showDisabledImage();
                        return;
                    }
                }
            }
        });
        // Redirects are enabled after open but before send, so they apply to this request.
        request.open(Method.GET, url);
        request.setFollowsRedirects(true);
        request.send();
        return request;
    }

    public JLabel getImageLabel()
    {
        return imageLabel;
    }

    /**
     * Setting an icon clears any HTML message text left by showTextMessage, so only one of the two
     * is visible.
     */
    final void showImage(Image i)
    {
        contentImage = i;
        imageLabel.setText(null);
        imageLabel.setIcon(new ImageIcon(contentImage));
    }

    public Image getContentImage()
    {
        return contentImage;
    }

    /**
     * Stand-alone demo: a 200x200 panel without a player in a 600x400 frame. If the Track cannot
     * be created, a null track is passed and only default values are sent.
     */
    public static void main(String[] args)
    {
        InfoPanelSwingXWSNew mini = new InfoPanelSwingXWSNew(null, 200, 200);
        JFrame frame = new JFrame("Advertising");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.setSize(600, 400);
        frame.add(mini);
        frame.setVisible(true);

        Track track = null;
        try
        {
            track = new Track("");
        } catch (Exception ex)
        {
        }
        if (track != null)
        {
            track.setGenre("Dance");
            track.setArtist("Westbam");
        }
        mini.loadAdvertising(track);
    }

    public void playerStateChanged(PlayerEvent event)
    {
        Track track;
        // Only event id 0 with a non-null player triggers a reload, using the event's payload as
        // the track.
        switch (event.eventId)
        {
            case 0:
                if (event.player != null)
                {
                    track = event.payload;
                    loadAdvertising(track);
                }
                break;
        }
    }

    public void preferenceChange(PreferenceChangeEvent pce)
    {
        // Reacts only to the g.show_info_panel key, and only when
        // AudioPlayer.isFeatureAvailable(6) is false; the panel is then shown or hidden to match
        // the preference.
        if (pce.getKey().equals("g.show_info_panel") && !AudioPlayer.isFeatureAvailable(6))
        {
            setVisible(SystemPreferences.getInstance().isShowInfoPanel());
        }
    }

    @Override
    public void updateIt()
    {
        // Repeats the last request only if loadAdvertising deferred it or no load has run yet.
        if (pendingReload)
        {
            loadAdvertising(currentAd);
        }
    }

    private void calcCenterPointForLoadingImage()
    {
        // Does nothing until the constructor has created loadingSpinner.
        if (loadingSpinner == null)
        {
            return;
        }
        centerPoint = LoadingLayer.centeredPoint(getWidth(), getHeight(), loadingSpinner.getWidth(), loadingSpinner.getHeight());
        // check for out-of-range
        if (centerPoint.y < 0)
        {
            centerPoint.y = 0;
        }
        if (centerPoint.x < 0)
        {
            centerPoint.x = 0;
        }
        System.out.println("centerPointForLoadingImage = " + centerPoint);
        loadingSpinner.setLocation(centerPoint);
    }

    public void showLoadingMessage(boolean yn)
    {
        String sImgSrc;
        String sLoaderImg;
        // The template is read and filled in only on the first call. Later size or message changes
        // do not update the cached htmlTemplate.
        if (htmlTemplate == null)
        {
            sImgSrc = getClass().getResource("/res/pics/um_logo.png").toExternalForm();

            htmlTemplate = FileAccess.readStream(this.getClass().getResourceAsStream("/res/tpl/infopanel_loading.tpl"));
            sLoaderImg = getClass().getResource("/res/pics/stuff/ajax-loader.gif").toExternalForm();

            htmlTemplate = htmlTemplate.replaceAll("\\$imgSrc", sImgSrc);
            htmlTemplate = htmlTemplate.replaceAll("\\$width", String.valueOf(getWidth()));
            htmlTemplate = htmlTemplate.replaceAll("\\$height", String.valueOf(getHeight()));
            htmlTemplate = htmlTemplate.replaceAll("\\$loaderImg", sLoaderImg);
            htmlTemplate = htmlTemplate.replaceAll("\\$loadingMessage", loadingMessage);

        }

    }

    public void showMessage_ServerProblems()
    {
        // Message texts are looked up once from the I18N resources and cached in their fields.
        if (serverProblemMessage == null)
        {
            serverProblemMessage =
                    messages.getString("errors/jdialog[@id='server_not_available']/message");
        }
        showTextMessage(serverProblemMessage);
    }

    public void showTextMessage(String theMessage)
    {
        // The message is wrapped in a white, centred HTML block; the text is inserted as is, so
        // any markup in it is rendered.
        String tmpHtml =
                "<html><div style=\"color: white; width: 100%; text-align:center;\">" +
                theMessage + "</div></html>";

        // Removing the icon first leaves only the message visible in the label.
        imageLabel.setIcon(null);
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setText(tmpHtml);

    }

    public void showMessage_NoInternetConnection()
    {
        if (noInternetMessage == null)
        {
            noInternetMessage =
                    messages.getString("middleconsole/infopanel/jlabel[@id='error_no_internetconnection']");
        }
        showTextMessage(noInternetMessage);
    }

    /**
     * Re-centres the spinner after a look-and-feel change, because its size may change with it.
     */
    @Override
    public void updateUI()
    {
        super.updateUI();
        calcCenterPointForLoadingImage();
    }
}
