/*
 * A timer callback that copies the master left and right levels, at indexes 0 and 1 of the audio
 * player's buffer, into the panel's two meters with no offset.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;

/**
 * Updates the MasterLevels
 *
 */
final class MasterLevelsUpdater implements ActionListener {
			private MasterLevelsPanel panel;

			MasterLevelsUpdater(final MasterLevelsPanel panel) {
				super();
				this.panel=panel;
			}

			public final void actionPerformed(ActionEvent event) {
				IntBuffer buf = AudioPlayer.getMasterLevels();
				panel.leftLevels.setValue(buf.get(0));
				panel.rightLevels.setValue(buf.get(1));
			}
		}
