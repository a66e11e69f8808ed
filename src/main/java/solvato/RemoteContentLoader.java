/*
 * Starts loading a URL into an advertisement frame's info panel on a SwingWorker thread and
 * attaches a ContentSizeListener, which resizes the frame once loading ends.
 */
package solvato;

import org.jdesktop.http.async.XmlHttpRequest;
import org.jdesktop.swingworker.SwingWorker;

/**
 * Läd die Daten aus dem Web
 */
public final class RemoteContentLoader extends SwingWorker {
    private String url;
    final AdvertisementFrame frame;
    
    public RemoteContentLoader(AdvertisementFrame frame, String url) {
        this.frame = frame;
        this.url = url;
    }
    
    protected final Object doInBackground() {
    	XmlHttpRequest req = frame.infoPanel.loadRemoteConent(url);
		req.addReadyStateChangeListener(new ContentSizeListener(this,req));
		return true;
	}
}
