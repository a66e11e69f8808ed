package com.solvato.widgets.advertising;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import solvato.DesktopUtil;

/**
 * Opens the links of the advertising content in the browser.
 */
final class InfoPanel2Closure implements HyperlinkListener
{
    private InfoPanel2 panel;

    InfoPanel2Closure(InfoPanel2 panel)
    {
        this.panel = panel;
    }

    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
            DesktopUtil.openUrl(e.getURL());
        }
    }
}
