/*
 * Shows a 550 by 550 advertising info panel, opaque on a dark grey background, inside a scroll
 * pane. The window is packed after construction and centred on screen before each setVisible call.
 */
package solvato;

import com.solvato.widgets.advertising.InfoPanelSwingXWSNew;

import java.awt.Color;

/**
 * Anzeige von Werbeeinblendungen
 */
public final class AdvertisementFrame extends IconFrame {

    InfoPanelSwingXWSNew infoPanel;
    
	public AdvertisementFrame() {
    	setSize(600,600);
    	infoPanel = new InfoPanelSwingXWSNew(null, 550, 550);
    	infoPanel.setOpaque(true);
    	infoPanel.setBackground(new Color(50,50,50));
    	add(new DropScrollPane(infoPanel));
		pack();
	}
	
 	@Override
 	public final void setVisible(boolean aFlag) {
        setLocationRelativeTo(null);
        super.setVisible(aFlag);
    }
}
