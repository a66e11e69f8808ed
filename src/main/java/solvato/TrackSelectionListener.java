/*
 * Updates the skin options panel when the selected row of the skin table changes. The apply button
 * is enabled or disabled by comparing the skin's edition flags with the running edition. The skin
 * is then recorded as selected, and its preview and detail fields are filled. Clearing the
 * selection or reselecting the current skin changes nothing.
 */
package solvato;

import java.awt.Image;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TrackSelectionListener implements ListSelectionListener {
	
    private SkinTable table;
	
	TrackSelectionListener(SkinTable trackTable) 
	{
		this.table = trackTable;
	}

	public final void valueChanged(ListSelectionEvent event) 
	{
		SkinFile track = table.getSelectedSkin();
		// Comparing with owner.selectedSkin skips the work when the shown skin is selected again.
		if (track != null && !track.equals(table.owner.selectedSkin)) 
		{
			SkinningOptions owner = table.owner;
			
			 // Starts enabled; the labelled block only disables it, and break leaves the block
			 // once a check rules the skin out: Basic rejects professional skins, Free rejects
			 // professional and basic ones, Home rejects any skin without the home flag.
			 owner.applyButton.setEnabled(true);
	    	
			// skins not allowed for the running edition cannot be applied
			editionCheck:
			{
	    	if (AudioPlayer.isBasic()) {
	    		if (track.professional) {
	    			owner.applyButton.setEnabled(false);
	    			break editionCheck;
	    		}
			}
			if (AudioPlayer.isFree()) {
				if (track.professional) {
	    			owner.applyButton.setEnabled(false);
					break editionCheck;
				}
				else if (track.basic) {
	    			owner.applyButton.setEnabled(false);
					break editionCheck;
				}
			}
			if (AudioPlayer.isHome()) {
				if (!track.home) {
	    			owner.applyButton.setEnabled(false);
				}
			}
			}
			
			owner.selectedSkin = track;
			URL imageUrl = track.imageUrl;
			ImageIcon temp = new ImageIcon(imageUrl);
			// Width 150 with height -1 keeps the aspect ratio; for example a 600x400 preview
			// becomes 150x100.
			ImageIcon icon = new ImageIcon(temp.getImage().getScaledInstance(150, -1, Image.SCALE_SMOOTH));
			owner.previewLabel.setIcon(icon);
			owner.nameField.setText(track.title);
			owner.versionField.setText(track.version);
			owner.licenceField.setText(track.licenceName);
			owner.descriptionField.setText(track.description);
			owner.authorField.setText(track.author);
			owner.copyrightField.setText(track.copyright);
			owner.resolutionField.setText(track.sizeString);
			owner.colorSchemeBox.setModel(new DefaultComboBoxModel(track.colorSchemes));
		}
	}
}
