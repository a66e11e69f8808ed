package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
DebugSendListener implements ActionListener
{
	private DebugConsole frame;

	DebugSendListener(DebugConsole solvaToFrame)
	{
		frame = solvaToFrame;
	}

    /**
     * Sends the whole input text as one command and replaces the output text with the result.
     */
    public final void
	actionPerformed(ActionEvent evt)
    {
		// Run the entered text as a command and show the result
		frame.outputArea.setText(AudioPlayer.command(frame.inputArea.getText()));

		// Request focus back on the input area
        frame.inputArea.requestFocus();
    }
}
