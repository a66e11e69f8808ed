package com.solvato.widgets.advertising;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.http.async.AsyncHttpRequest.ReadyState;
import org.jdesktop.http.async.HtmlHttpRequest;

/**
 * Shows the advertising page once its request has been answered, or the
 * "no connection" message if it failed.
 */
final class InfoPanelSwingXWSClosure3x1x1 implements PropertyChangeListener
{
    private InfoPanelSwingXWS panel;
    private HtmlHttpRequest request;

    InfoPanelSwingXWSClosure3x1x1(InfoPanelSwingXWS panel, HtmlHttpRequest request)
    {
        this.panel = panel;
        this.request = request;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        if (ReadyState.LOADED == e.getNewValue())
        {
            if (request.getException() != null)
            {
                panel.showMessage_NoInternetConnection();
                return;
            }
            panel.editorPane.setContentType("text/html");
            panel.editorPane.setText(request.getResponseText());
            panel.editorPane.removeHyperlinkListener(panel.hyperlinkListener);
            panel.editorPane.addHyperlinkListener(panel.hyperlinkListener);
        }
    }
}
