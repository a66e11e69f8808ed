/*
 * Key listener for the file archive table. It leaves keys alone while a cell is being edited and
 * handles key code 127 itself. Arrow keys affect the selection or seek the preview player, table
 * shortcuts pass through, and every other key is re-dispatched to the main window's panel.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class TableKeyHandler extends KeyAdapter {
	
	 public TableKeyHandler(FileArchiveTable table) {
		 this.table = table;
		 this.table.getModel();
	 }
	 
	 
	 @Override
	 public final void keyPressed(KeyEvent arg0) {
				  // let the table do its stuff first
				  if (table.isEditing()) {
					  return;
				  }
				  
				  // Key code 127 alone removes the selection from the group, and with Control it
				  // deletes the files; both consume the event.
				  if (!arg0.isControlDown() && arg0.getKeyCode() == 127) {
					  table.removeSelectedFromGroup();
					  arg0.consume();
					  return;
				  }
				  else if (arg0.isControlDown() && arg0.getKeyCode() == 127) {
					  table.deleteSelectedFiles();
					  arg0.consume();
					  return;
				  }
				  else if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
					  if (table.isEditing()) {
						  // stop editing the rating column
						  int editingCol = table.getEditingColumn();
						  int colModel = table.getColumnModel().getColumn(editingCol).getModelIndex();

						  if (colModel == 8) {
							  RatingCellEditor ed = (RatingCellEditor) table.getDefaultEditor(Integer.class);
							  ed.stopCellEditing();
							  arg0.consume();
						  }
					  }
					  return;
				  }
				  else if (arg0.getKeyCode() == KeyEvent.VK_DOWN || arg0.getKeyCode() == KeyEvent.VK_UP) {
					  // Clears the selection without consuming the event, so the table still
					  // handles the arrow key.
					  table.clearSelection();
				  }
				  else if (arg0.isControlDown() && arg0.getKeyCode() == KeyEvent.VK_A ||
						   arg0.isShiftDown() && arg0.getKeyCode() == KeyEvent.VK_PAGE_UP ||
						   arg0.isShiftDown() && arg0.getKeyCode() == KeyEvent.VK_PAGE_DOWN) 
				  {
					  // table pass through
				  } 
				  
				  // skip within the preview player
				  else if (arg0.getKeyCode() == KeyEvent.VK_RIGHT &&
						  AudioPlayer.isFeatureAvailable(10)) 
				  {					  
					  // When feature 10 is available, Right and Left seek the preview player by +5
					  // and -5.
					  PreviewPlayerPanel.getInstance((LibraryPanel) null).searchBar.seekBy(+5);
				  }
				  else if (arg0.getKeyCode() == KeyEvent.VK_LEFT &&
						  AudioPlayer.isFeatureAvailable(10)) 
				  {
					  PreviewPlayerPanel.getInstance((LibraryPanel) null).searchBar.seekBy(-5);					  
				  }
				  
				  // pass on to main window's main panel for further processing
				  else {
					  MainWindow.getInstance().getMainPanel().dispatchEvent(arg0);
				  }
	 }
	 
	
	 private FileArchiveTable table;
}
