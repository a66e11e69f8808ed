/*
 * Accepts every data flavor and reports each import as successful without reading the
 * Transferable, so drops on its component are taken but change nothing; clipboard export does
 * nothing.
 */
package solvato;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

public final class PlaylistTransferHandler extends TransferHandler {
	@Override
	public final boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
		return true;
	}
	
	@Override
	public final void exportToClipboard(JComponent comp, Clipboard clip, int action) {	
		
	}
	
	
	@Override
	public final Icon getVisualRepresentation(Transferable t) {
		return super.getVisualRepresentation(t);
	}
	
	
	@Override
	public final boolean importData(JComponent comp, Transferable t) {
		return true;
	}	
}
