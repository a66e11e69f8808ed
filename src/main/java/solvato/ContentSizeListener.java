/*
 * Watches the ready state of an asynchronous HTTP request. Once the request reaches LOADED without
 * an exception, it resizes the loader's advertisement panel to the loaded image plus a 10 pixel
 * margin and repacks the frame.
 */
package solvato;

import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.http.async.AsyncHttpRequest;
import org.jdesktop.http.async.XmlHttpRequest;

final class ContentSizeListener implements PropertyChangeListener {
    
    private XmlHttpRequest req;
    
    private RemoteContentLoader loader;
    

    ContentSizeListener(RemoteContentLoader loader, XmlHttpRequest req) {
        this.loader = loader;
        this.req = req;
    }
    
    public final void propertyChange(PropertyChangeEvent event) {
        if (AsyncHttpRequest.ReadyState.OPEN != event.getNewValue() && AsyncHttpRequest.ReadyState.LOADED == event.getNewValue()) {
            if (req.getException() == null) {
                Image img = loader.frame.infoPanel.getContentImage();
                if (img != null) {
                    loader.frame.infoPanel.setWholePanelSize(img.getWidth(null)+10, img.getHeight(null)+10);
                    loader.frame.pack();
                    // After packing, a frame taller than 840 pixels (height minus 50 above 790) is
                    // cut to 740 and keeps its width; e.g. 900 becomes 740 but 830 stays.
                    if ((loader.frame.getHeight()-50)>790) {
                        AdvertisementFrame frame1;
                        frame1 = loader.frame;
                        frame1.setSize(frame1.getWidth(), 740);
                    }
                }
            }
        }
    }
}
