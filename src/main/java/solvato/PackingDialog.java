package solvato;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A dialog that knows how to pack itself, while retaining the
 * current width.
 * <br>
 * Not to be instantiated directly - for ancestors only.
 */
public abstract class PackingDialog extends JDialog {
	
	/**
	 * packHeight keeps the current width. Before the dialog has been sized that width is 0, so set
	 * a width first or the dialog collapses horizontally.
	 */
	public PackingDialog() {}

	public PackingDialog(Frame owner, String title) {
		super(owner, title);
	}

	public PackingDialog(Frame owner) {
		super(owner);
	}

	public PackingDialog(Dialog owner) {
		super(owner);
	}

    /**
	 * Packs the window keeping the current width.
	 * Applicable for windows which don't need to be resized horizontally.
	 */
	public final void packHeight()
    {

        // save the current width before packing
        final int width = getWidth(); 
        
        // pack window - neccessary for it to calculate its height
        // but with this, we lose width
        pack();
        
        // restore the width
        setSize(width, getHeight());
    }
    
    
}
