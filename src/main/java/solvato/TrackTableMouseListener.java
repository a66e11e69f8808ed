package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrackTableMouseListener extends MouseAdapter {
    
	private TrackTable2 table;
	
	TrackTableMouseListener(TrackTable2 trackTable) 
	{
		this.table = trackTable;
	}

	@Override
	public final void mouseClicked(MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() > 1) {
			table.owner.applySelected();
		}
	}
}
