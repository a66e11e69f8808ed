/*
 * A Metal file chooser UI that re-declares getApproveButton as public and final, passing the
 * superclass result through unchanged.
 */
package solvato;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * Custom implementation to expose buttons
 *
 */
public final class SkinFileChooserUI extends MetalFileChooserUI {

    public SkinFileChooserUI(JFileChooser filechooser) {
        super(filechooser);
    }

    @Override
    public final JButton getApproveButton(JFileChooser fc) {
        return super.getApproveButton(fc);
    }
}
