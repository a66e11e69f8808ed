package solvato;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public final class SkinTable extends SearchableTable
{
	SkinTableModel model;
	Logger logger = Logger.getLogger(getClass().getName());
	
	SkinningOptions owner;
	
    public SkinTable(SkinningOptions u)
    {
    	Localizer.getInstance();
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
		PanelFactory.getInstance();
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

	public final SkinFile getSelectedSkin()
	{
		int modelIndex = getSelectedModelRow();
		SkinFile track = model.skinOfRow(modelIndex);
		return (track);
	}
}
