/*
 * Reacts to a new device chosen in the CD dialog's combo box by storing it and its index, then
 * looking up the disc info.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CDDeviceListener implements ItemListener {

	private CdOpenDialog owner;

	CDDeviceListener(CdOpenDialog owner) {
        this.owner = owner;
    }

	public final void itemStateChanged(ItemEvent itemEvent) {
		// 1 is ItemEvent.SELECTED, so the matching deselection event is ignored.
		if (itemEvent.getStateChange() == 1) {
			NamedValue d = (NamedValue) itemEvent.getItem();
			owner.selection = d;
			owner.preferences.setLastCDDeviceIndex(owner.deviceCombo.getSelectedIndex());
			owner.lookupCdInfo();
			// The disc is loaded only when CDDB reading is enabled in the preferences.
			if (owner.preferences.isReadFromCDDB()) {
				owner.loadCd();
			}
		}
	}
}
