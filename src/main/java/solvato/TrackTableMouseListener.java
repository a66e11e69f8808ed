/*
 * Mouse listener on the skin table: a click count above one, such as a double click, applies the
 * selected skin through the table's owning options panel.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrackTableMouseListener extends MouseAdapter {
    
	private SkinTable table;
	
	TrackTableMouseListener(SkinTable trackTable) 
	{
		this.table = trackTable;
	}

	@Override
	public final void mouseClicked(MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() > 1) {
			table.owner.applySelectedSkin();
		}
	}
}
