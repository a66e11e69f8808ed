/*
 * Builds and shows a window holding a LogPanel. main first tries to apply the system look and
 * feel. The constructor then sizes the panel, makes its send button the default and centers the
 * frame.
 */
package com.solvato.logreporter;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import solvato.IconFrame;
import solvato.OsFlagListener;
import solvato.LogPanel;

public class LogReporter extends JPanel {

	private IconFrame frame;

	/**
	 * Constructor
	 */
	public LogReporter() {
		
		frame = new IconFrame("LogReporter");
		
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);
		if (OsFlagListener.isMacOs()) {
			this.setBorder(BorderFactory.createTitledBorder(""));
		}
		
		LogPanel p = new LogPanel();
		p.setOpaque(false);
		p.loadUserDetails();
		// This is a single growing cell. ":400:" and ":450:" set the preferred height and width,
		// and pack() uses them instead of the earlier 800x600 size.
		this.setLayout(new MigLayout("insets 0", "[fill,grow]", "[fill,grow]"));
		this.add(p, "grow, h :400:, w :450:");

		// Pressing Enter in the frame activates the send button.
		frame.getRootPane().setDefaultButton(p.getSendButton());
		
		frame.add(this);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		try {
			UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new LogReporter();
	}
}
