package solvato;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public final class TrackTable2 extends SearchableTable
{
	SkinTableModel model;
	Logger logger = Logger.getLogger(getClass().getName());
	
	UM25SkinningOptions owner;
	
    public TrackTable2(UM25SkinningOptions u)
    {
    	Localizer.initialize();
    	owner = u;

    	setFocusable(false);
    	this.model = new SkinTableModel();
        setModel(this.model);
		setSelectionMode(0);
		getSelectionModel().addListSelectionListener(new TrackSelectionListener(this));
		addMouseListener(new TrackTableMouseListener(this));
		setSortable(true);
		setFillsViewportHeight(false);
		setColumnControlVisible(true);
		Highlighter hl = HighlighterFactory.createAlternateStriping(
				SkinManager.tableBackground, SkinManager.tableAltBackground); 
		setHighlighters(hl);
		PanelFactory.init();
		JTableHeader header = getTableHeader();
		header.setBackground(SkinManager.tableHeaderBackground);
		header.setForeground(SkinManager.tableHeaderForeground);
		header.setReorderingAllowed(true);
		header.setFont(SkinManager.getInstance().smallFont);
		setGridColor(Color.white);
		setShowHorizontalLines(false);
		ListFilter.bindEnterKey(this, KeyEvent.VK_ENTER);
    }

	@Override
	public final void selectRow(int row) 
	{
		if (row == -1) return;
		if (getRowCount() > row) {
			setRowSelectionInterval(row, row);
			requestFocus(true);
		}
	}

	public final Track3 installSearchable()
	{
		int viewIndex = getSelectedRow();
		Track3 track = model.getSkin(viewIndex);
		return (track);
	}
}
