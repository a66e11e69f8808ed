/*
 * Packing dialog that hosts an AddFilesPanel under the given frame.
 */
package solvato;

import java.awt.Frame;

final class ProgressDialog extends PackingDialog
{
	ProgressDialog(AddFilesPanel panel, Frame frame) {
		super(frame);
	}
}
