/*
 * Builds a query string from the track and panel, appends it to a base address decrypted from the
 * panel's encodedKey, and loads the result into the panel's editor pane. During the load the pane
 * is disabled and the panel's link listener is detached, and both are restored afterwards.
 */
package com.solvato.widgets.advertising;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;

import solvato.CryptoStore;
import solvato.SystemInfo;

class AdvertisingLoaderTask implements Runnable {

    private AdvertisingLoader loader;

    AdvertisingLoaderTask(AdvertisingLoader advLoader) {
        this.loader = advLoader;
    }

    public void run() {
        System.out.println("load info panel content...");

        // Defaults used without a track; with no track and a 300 by 120 panel the query starts
        // genre=UM_NO_GENRE&artist=&w=300&h=120.
        String genre = "UM_NO_GENRE";
        String artist = "";

        if (loader.track != null) {
            // The genre parameter takes the track's version value.
            genre = loader.track.getVersion();
            artist = loader.track.getArtist();
        }

        SystemInfo systemInfo = new SystemInfo();

        StringBuilder sb = new StringBuilder();

        // URLEncoder.encode without a charset argument uses the platform default encoding.
        sb.append("genre=" + URLEncoder.encode(genre));
        sb.append("&artist=" + URLEncoder.encode(artist));
        sb.append("&w=" + loader.panel.getWidth());
        sb.append("&h=" + loader.panel.getHeight());
        sb.append("&umv=" + URLEncoder.encode(systemInfo.appVersion));
        sb.append("&uos=" + URLEncoder.encode(systemInfo.osName));
        sb.append("&uml=" + URLEncoder.encode(systemInfo.installPath));
        sb.append("&umloc=" + URLEncoder.encode(systemInfo.language));
        String query = sb.toString();

        URL url = null;
        try {
            // The query is appended directly to the decrypted text, so that text must end where
            // parameters can follow.
            url = new URL(CryptoStore.getInstance().decrypt(loader.panel.encodedKey) + query);
            loader.panel.editorPane.removeHyperlinkListener(loader.panel.linkListener);

            loader.panel.editorPane.setEnabled(false);
            loader.panel.showLoadingMessage(true);
            loader.panel.loadPage(url);
            System.out.println("add hyperlink listener");
            loader.panel.editorPane.addHyperlinkListener(loader.panel.linkListener);
            loader.panel.editorPane.setEnabled(true);
        } catch (MalformedURLException ex) {
            // A malformed address fails before the listener is removed or the pane is disabled, so
            // the pane is left as it was.
            loader.panel.logger.log(Level.WARNING, "", ex);
        }
    }
}
