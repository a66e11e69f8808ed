package solvato;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Cell editor that stops editing after 15 seconds without focus or key input.
 */
public final class TimedCellEditor extends DefaultCellEditor {
	public TimedCellEditor(JTextField field) {
		super(field);
		
		// set time 
		idleTimer.setRepeats(false);
		// Single-shot: fires once, 15000 ms after the last restart, and then editing stops.
		idleTimer.setInitialDelay(15 * 1000);
		// Started at construction, so the countdown runs even before the first edit begins.
		idleTimer.start();
		
		// add focus listener
		field.addFocusListener(new EditorFocusListener(this));
		
		// add key listener
		field.addKeyListener(new EditorKeyListener(this));
	}

	
	@Override
	public final Component getTableCellEditorComponent(JTable arg0, Object arg1, boolean arg2, int arg3, int arg4) {		
		JTextField jtf = (JTextField) super.getTableCellEditorComponent(arg0, arg1, arg2, arg3, arg4);
		// Every editor component gets a one-pixel gold border.
		jtf.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, SkinManager.goldBorder));
		
		return jtf;
	}
	
	
	Timer idleTimer = new Timer(15 * 1000, new EditorTimeoutListener(this));
}
