package solvato;

import java.awt.Image;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TrackSelectionListener implements ListSelectionListener {
	
    private TrackTable2 table;
	
	TrackSelectionListener(TrackTable2 trackTable) 
	{
		this.table = trackTable;
	}

	public final void valueChanged(ListSelectionEvent event) 
	{
		Track3 track = table.installSearchable();
		if (track != null && !track.equals(table.owner.selectedTrack)) 
		{
			UM25SkinningOptions owner = table.owner;
			
			 owner.actionButton.setEnabled(true);
	    	
			// skins not allowed for the running edition cannot be applied
			editionCheck:
			{
	    	if (AudioPlayer.isBasic()) {
	    		if (track.professional) {
	    			owner.actionButton.setEnabled(false);
	    			break editionCheck;
	    		}
			}
			if (AudioPlayer.isFree()) {
				if (track.professional) {
	    			owner.actionButton.setEnabled(false);
					break editionCheck;
				}
				else if (track.basic) {
	    			owner.actionButton.setEnabled(false);
					break editionCheck;
				}
			}
			if (AudioPlayer.isHome()) {
				if (!track.home) {
	    			owner.actionButton.setEnabled(false);
				}
			}
			}
			
			owner.selectedTrack = track;
			URL imageUrl = track.imageUrl;
			ImageIcon temp = new ImageIcon(imageUrl);
			ImageIcon icon = new ImageIcon(temp.getImage().getScaledInstance(150, -1, Image.SCALE_SMOOTH));
			owner.previewLabel.setIcon(icon);
			owner.titleField.setText(track.title);
			owner.artistField.setText(track.artist);
			owner.albumField.setText(track.album);
			owner.descriptionField.setText(track.description);
			owner.authorField.setText(track.author);
			owner.copyrightField.setText(track.copyright);
			owner.sizeField.setText(track.sizeString);
			owner.playlistCombo.setModel(new DefaultComboBoxModel(track.playlistItems));
		}
	}
}
