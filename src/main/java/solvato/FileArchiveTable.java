/*
 * Builds a sortable, skinnable track table over a PlaylistTableModel2 whose rows are Track2
 * objects. The constructor wires everything once: column renderers and editors, widths, header
 * styling, drag and drop, and key bindings. It also registers the table with the window state
 * store, the preferences and the player notifier, and after that the table reacts through
 * preferenceChange, playerStateChanged and updateUI. Selection helpers convert view rows to model
 * indices before asking the model for tracks, so they stay correct while the view is sorted.
 * Styling and font are reapplied on every look-and-feel update and on font preference changes.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.table.ColumnHeaderRenderer;
import org.jdesktop.swingx.table.TableColumnExt;

public final class FileArchiveTable extends SearchableTable implements PreferenceChangeListener, PlayerStateListener {
	private PlaylistTableModel2	tableModel;
	private JTableHeader		header;
	/**
	 * While true, changeSelection ignores every selection change, which freezes the current rows.
	 */
	boolean						selectionLocked	= false;
	Logger						logger;
	LibraryPanel				controller;
	Localizer					localizer;
	private TablePlayStopRenderer indexRenderer;
	DateColumnControlButton		columnControl;

	public FileArchiveTable(LibraryPanel c) {
		// The model is created before any field is set, then linked back to this table through
		// setTable so the two reference each other.
		super(new PlaylistTableModel2(c.groupManager));
		tableModel = (PlaylistTableModel2) getModel();
		tableModel.setTable(this);

		// Every column, hidden ones included, gets an identifier built from its model index, so
		// model column 7 becomes "col7" whatever its header text says.
		Iterator i = getColumns(true).iterator();
		while (i.hasNext())
		{
			TableColumn col = (TableColumn) i.next();
			col.setIdentifier("col" + col.getModelIndex());
		}

		controller = c;
		localizer = PanelFactory.getInstance();
		logger = Logger.getLogger(getClass().getName());
		setName("fatable");
		setRolloverEnabled(false);

		applyFont(SystemPreferences.getInstance().getFileArchiveFont());

		// default renderer for all columns
		UppercaseCellRenderer uRenderer = new UppercaseCellRenderer(this);
		setDefaultRenderer(Object.class, uRenderer);
		// Registering the same renderer for Integer keeps integer-typed columns from falling back
		// to JTable's built-in number renderer.
		setDefaultRenderer(Integer.class, uRenderer);

		// decibel column
		TableColumnExt col = getColumnExt(16);
		if (col != null)
			col.setCellRenderer(new DecibelCellRenderer());

		TableColumnExt rating = getColumnExt(8);

		// The rating column gets a matching renderer and editor pair; that editor only starts on a
		// double click.
		if (rating != null) {
			rating.setCellRenderer(new RatingCellRenderer());
			rating.setCellEditor(new RatingCellEditor());
		}

		indexRenderer = new TablePlayStopRenderer(this);

		col = getColumnExt(0);
		if (col != null)
			col.setCellRenderer(indexRenderer);

		// default editor for text cells
		ContextMenuTextField tf = new ContextMenuTextField();
		// The editor field takes the table font, which applyFont set a few lines above, so edited
		// text matches the rendered rows.
		tf.setFont(getFont());
		setDefaultEditor(Object.class, new TimedCellEditor(tf));

		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// column widths
		PanelFactory.getInstance();
		TableColumnExt indexColumn = getColumnExt(0);
		TableColumnExt bitrateColumn = getColumnExt(1);
		TableColumnExt column2 = getColumnExt(2);
		TableColumnExt bpmColumn = getColumnExt(6);
		TableColumnExt timeColumn = getColumnExt(7);
		getColumnExt(10);
		getColumnExt(11);
		TableColumnExt column5 = getColumnExt(5);
		TableColumnExt column12 = getColumnExt(12);
		TableColumnExt column9 = getColumnExt(9);
		TableColumnExt column10 = getColumnExt(10);
		TableColumnExt ratingColumn = getColumnExt(8);
		TableColumnExt qualityColumn = getColumnExt(14);
		TableColumnExt column15 = getColumnExt(15);
		bpmColumn.setPreferredWidth(40);
		// Prototype values are sample contents JXTable can measure when sizing a column, e.g.
		// "139.9" for column 6 and "99:99" for column 7.
		bpmColumn.setPrototypeValue("139.9");
		bpmColumn.setMaxWidth(60);
		bpmColumn.setMinWidth(40);
		timeColumn.setMinWidth(50);
		timeColumn.setPreferredWidth(50);
		timeColumn.setPrototypeValue("99:99");
		indexColumn.setPreferredWidth(20);
		indexColumn.setPrototypeValue(">>");
		indexColumn.setMaxWidth(20);
		indexColumn.setMinWidth(20);
		bitrateColumn.setPreferredWidth(20);
		bitrateColumn.setMinWidth(30);
		ColumnSizer.setWidths(bitrateColumn, 30, 70, 30);
		ColumnSizer.setWidths(indexColumn, 20, 20, 20);
		ColumnSizer.setWidths(bitrateColumn, 30, 40, 30);
		ColumnSizer.setWidths(timeColumn, 50, 60, 50);
		ColumnSizer.setWidths(column10, 50, 100, 50);
		ColumnSizer.setWidths(column12, 40, 40, 40);
		ColumnSizer.setWidths(column5, 60, -1, 60);
		ColumnSizer.setWidths(column9, 30, 50, 30);
		ColumnSizer.setWidths(ratingColumn, 70, 80, 70);
		ColumnSizer.setWidths(qualityColumn, 30, 70, 50);
		ColumnSizer.setWidths(column15, 70, 80, 70);
		ColumnSizer.setWidths(column2, 70, 120, 70);
		// packAll runs after all limits are set; TableColumn clamps preferred widths to the min
		// and max, so packed widths stay inside them.
		packAll();

		setSortable(true);

		// Column 0 is excluded from sorting only when player feature 10 is available, column 1
		// whenever it exists, and column 14 sorts with NumericAwareComparator.
		if (AudioPlayer.isFeatureAvailable(10))
		{
			col = getColumnExt(0);
			if (col != null)
				col.setSortable(false);
		}

		col = getColumnExt(1);
		if (col != null)
			col.setSortable(false);

		col = getColumnExt(14);
		if (col != null)
			col.setComparator(new NumericAwareComparator());


		@SuppressWarnings("unused")
		Skin2 skin = Skin2.getInstance();

		header = getTableHeader();
	 	header.setReorderingAllowed(true);
	 	header.setBackground(SkinManager.tableHeaderBackground);
	 	header.setForeground(SkinManager.tableHeaderForeground);
	 	header.setFont(SkinManager.getInstance().smallFont);
	 	header.setDraggedDistance(20);
	 	header.setAutoscrolls(true);

		header.addMouseListener(new HeaderClickListener(this));

		TableCellRenderer cr = header.getDefaultRenderer();
		if (cr instanceof ColumnHeaderRenderer) {
			TriangleIcon up = new TriangleIcon(true, new Dimension(8, 6), new Color(0xaaaaaa));
			up.alignment = 4;
			TriangleIcon down = new TriangleIcon(false, new Dimension(8, 6), new Color(0xaaaaaa));
			down.alignment = 4;
		}
		// This white background does not last, because applyStyle below sets the skin's header
		// colours again.
		header.setBackground(Color.WHITE);
		header.setDefaultRenderer(new HeaderRenderer(this, cr));

		// Column drags and resizes repaint only the header until they finish, not the table body.
		header.setUpdateTableInRealTime(false);
		setFillsViewportHeight(false);
		setColumnControlVisible(true);
		setAutoStartEditOnKeyStroke(false);

		applyStyle();

		// DropTarget
		setTransferHandler(new PlaylistTransferHandler());
		DropTarget dnd = new TableDropTarget(this, controller);
		setDropTarget(dnd);

		// DragSource, copy or move
		DragSource ds = DragSource.getDefaultDragSource();
		// 0x1 | 0x2 are the DnDConstants copy and move action bits.
		ds.createDefaultDragGestureRecognizer(this, 0x1 | 0x2, new TableDragGestureListener(this));

		columnControl = new DateColumnControlButton(this);
		setColumnControl(columnControl);

		// register the table with the window state store, together with the default hidden columns
		WindowStateStore.getInstance().registerTable(this,
				SystemPreferences.getInstance().fa_getDefaultTableHiddenColumns());

		// From here on preferenceChange receives every preference change, so font and double-click
		// settings apply while the table is open.
		SystemPreferences.getInstance().addPreferencesChangeListener(this);

		addKeyListener(new TableKeyHandler(this));
		addMouseListener(new TableMouseListener(this));

		addHighlighter(new RowHighlighter(this));

		// repaint when the player state changes
		PlayerStateNotifier.getInstance().addListener(this);

		// add the context menu keystroke support
		InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ShowContextMenuAction contextMenu = new ShowContextMenuAction(this, "showContextMenu", 1, c);
		// 525 is KeyEvent.VK_CONTEXT_MENU; because of the input map chosen, the binding also fires
		// while a child of the table, such as a cell editor, has focus.
		inputMap.put(KeyStroke.getKeyStroke(525, 0), "showContextMenu");
		getActionMap().put("showContextMenu", contextMenu);

		// add the preview stroke support
		if (AudioPlayer.isFeatureAvailable(10))
		{
			PreviewTrackAction previewTrack = new PreviewTrackAction(this, "previewTrack", 1);
			// The preview keystroke comes from preferences and is bound only when feature 10 is
			// available, the same condition as the sorting rule for column 0.
			inputMap.put(SystemPreferences.getInstance().fa_getPreviewPlayerKeyStroke(), "previewTrack");
			getActionMap().put("previewTrack", previewTrack);
		}

	}

	/**
	 * Row height follows the font: 1.2 times the font's line height, truncated, so a line height
	 * of 15 pixels gives rows of 18 pixels.
	 */
	private void applyFont(Font font) {
		setFont(font);
		int h = getFontMetrics(getFont()).getHeight();
		setRowHeight((int) (h * 1.2));
	}

	/**
	 * Also runs from updateUI, which JTable's constructor calls before header is assigned, hence
	 * the null check. On a non-native look and feel it installs the themed table and header UIs,
	 * and it ends by reapplying the font and row height.
	 */
	private void applyStyle() {
		if (header != null) {
			header.setBackground(SkinManager.tableHeaderBackground);
			header.setForeground(SkinManager.tableHeaderForeground);
		}

		setGridColor(SkinManager.gridColor);
		setShowGrid(SkinManager.horizontalLines, SkinManager.verticalLines);
		setBackground(SkinManager.tableBackground);

		Skin2 skin = Skin2.getInstance();
		if (!skin.isNativeLnf()) {
			ThemedTableUI tui = new ThemedTableUI();
			setUI(tui);

			ThemedHeaderUI hUI = new ThemedHeaderUI(this);
			getTableHeader().setUI(hUI);
		}

		applyFont(SystemPreferences.getInstance().getFileArchiveFont());

	}

	/**
	 * Returns the tracks of the selected rows.
	 */

	public ArrayList getSelectedTrackList() {
		int[] selection = getSelectedRows();
		ArrayList matches = new ArrayList(selection.length);

		for (int row : selection) {
			// View rows are converted to model indices first, so a sorted view still yields the
			// tracks shown; an empty selection gives an empty list.
			int index = convertRowIndexToModel(row);
			matches.add(((PlaylistTableModel2) getModel()).getSongAt(index));
		}

		return matches;
	}

	/**
	 * Takes a model index, unlike the selection helpers, which convert view rows; any negative row
	 * yields null.
	 */
	public Track2 getTrackAt(int row) {
			return row >= 0 ? ((PlaylistTableModel2) getModel()).getSongAt(row) : null;
	}

	public Track2[] getSelectedTracks() {
		int[] rows = getSelectedRows();
		Track2[] tracks = new Track2[rows.length];

		// Same conversion as getSelectedTrackList, but the tracks go into an array in the order of
		// the selected rows.
		for (int row = 0; row < rows.length; row++)
		{
			int trackRow = convertRowIndexToModel(rows[row]);
			tracks[row] = ((PlaylistTableModel2) getModel()).getSongAt(trackRow);
		}
		return tracks;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
	}

	public void playerStateChanged(PlayerEvent playerEvent) {
		// Only player event id 0 triggers a repaint; other player events leave the table as it is.
		if (playerEvent.eventId == 0)
			repaint();
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
		super.preferenceChange(evt);

		if (evt.getKey().equals("fa.font")) {
			applyFont(SystemPreferences.getInstance().getFileArchiveFont());
			repaint();
		}

		if(evt.getKey().equals("fa.table.dblclick_action")) {
			// Inline cell editing is switched on only when the double-click action is
			// ACTION_ID3_INLINE, and off for any other action.
			if (SystemPreferences.getInstance().fa_getTableDoubleClickAction() == EditAction.ACTION_ID3_INLINE ) {
				setEditable(true);
			} else {
				setEditable(false);
			}
		}
	}

	@Override
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
		// Requests for rows past the end are dropped instead of reaching JTable.
		if (rowIndex >= getRowCount()) return;

		// keep the current selection when an already selected row is hit
		// or while the selection is locked
		if (!isRowSelected(rowIndex) && !selectionLocked) super.changeSelection(rowIndex, columnIndex, toggle, extend);
	}

	public void deleteSelectedFiles() {
		DeleteFilesTask task = new DeleteFilesTask(this);
		String msg = localizer.getString("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/title");
		String cancel = localizer.getString("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/message");
		// Both dialog strings come from the same localized dialog entry, one from its title and
		// one from its message.
		ProgressDialog5 pd = new ProgressDialog5(task, msg, cancel);
		pd.showAndRun(new Runnable[0]);
	}

	public void updateTrack(Track2 track) {
		((PlaylistTableModel2) getModel()).updateSong(track);
	}

	public Track2 getFirstSelectedTrack() {
		ArrayList matches = getSelectedTrackList();
		Track2 track = null;
		// Returns the track of the top-most selected row, since getSelectedRows is in ascending
		// order, or null when nothing is selected.
		if (matches != null && matches.size() > 0) track = (Track2) matches.get(0);
		return track;
	}

	public void removeSelectedFromGroup() {
		Track2[] tracks = getSelectedTracks();
		if (tracks == null || tracks.length == 0) return;
		// All selected tracks are removed in one store call from the parent group of the first
		// track.
		LibraryManager.getInstance().store.removeFilesFromGroup(tracks[0].getParent(), tracks);
		int row = getSelectedRow();
		if (row == -1) return;
		// The currently selected view row index is handed to ReselectRowTask, which the
		// controller's refresh receives to run.
		ReselectRowTask r2 = new ReselectRowTask(this, row);
		controller.refresh(false, false, new Runnable[] { r2 });
	}

	@Override
	public void updateUI() {
		// A look-and-feel change resets colours and fonts, so the skin styling is reapplied after
		// super.updateUI.
		super.updateUI();
		applyStyle();
	}

	@Override
	public AbstractTableModel getTypedModel() {
		return (PlaylistTableModel2) getModel();
	}

}
