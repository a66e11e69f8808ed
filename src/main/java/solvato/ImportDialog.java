/*
 * Packing dialog that hosts the file-archive import panel under the given frame.
 */
package solvato;

import java.awt.Frame;

final class ImportDialog extends PackingDialog
{
	ImportDialog(FileArchiveImportPanel importPanel, Frame frame) {
		super(frame);
	}
}
