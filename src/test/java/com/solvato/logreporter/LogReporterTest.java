package com.solvato.logreporter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import solvato.LogPanel;

/**
 * The log reporter, its own program: a frame with the "send log files" panel,
 * whose send button is the default button.
 */
public class LogReporterTest {

	@Test
	public void showsTheLogPanelWithItsSendButton() {
		LogReporter reporter = new LogReporter();
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(reporter);
		try {
			assertTrue(frame.isVisible());
			LogPanel panel = (LogPanel) reporter.getComponent(0);
			assertSame(panel.getSendButton(), frame.getRootPane().getDefaultButton());
		} finally {
			frame.dispose();
		}
	}
}
