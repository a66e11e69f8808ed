/*
 * Builds the debug frame once, on the first getInstance call, and keeps it in a static field.
 * Every later call returns that same frame object. Input sits above output in a vertical split.
 * The button's DebugSendListener reads inputArea and writes the command result into outputArea,
 * which is why both fields are package-visible. Window placement is handed to WindowStateStore
 * after the frame is packed.
 */
package solvato;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Debug window: text typed into the upper area is run as an audio player
 * command, the result is shown in the lower area.
 */
public final class
DebugConsole extends javax.swing.JFrame
{
	AntialiasedTextArea inputArea = null;
	AntialiasedTextArea outputArea = null;

	private String resourcePath = "/res/pics/";

	private static DebugConsole instance = null;

	public static synchronized
	DebugConsole getInstance()
    {
        if ( instance == null )
            instance = new DebugConsole();
        return instance;
    }

	private
	DebugConsole()
    {
		// Turns the classpath-relative folder into the file part of its URL, so icon file names
		// can be appended to it as a plain path.
		resourcePath = getClass().getResource(resourcePath).getFile();
        setIconImage(new javax.swing.ImageIcon(resourcePath + "icon_frame.gif").getImage());
        setTitle("UM Debugging Console");
        setName  ("debugdialog");

		this.getContentPane().setLayout(new BorderLayout());

		inputArea = new AntialiasedTextArea(10, 40);
		inputArea.setBorder(BorderFactory.createTitledBorder("DEBUG MESSAGES"));

		outputArea = new AntialiasedTextArea(10, 40);
		outputArea.setBackground( SkinManager.silver );
		outputArea.setBorder(BorderFactory.createTitledBorder("DEBUG RETURN"));

		// Read-only, so the lower pane only ever holds results that the send listener puts there.
		outputArea.setEditable( false );
		ShortcutButton sendButton = new ShortcutButton("Debug");
		sendButton.addActionListener(new DebugSendListener( this ));

		JSplitPane textPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

		textPanel.setTopComponent(new JScrollPane( inputArea ));
		textPanel.setBottomComponent(new JScrollPane( outputArea ));

		getContentPane().add(textPanel, BorderLayout.CENTER);
		getContentPane().add(sendButton, BorderLayout.SOUTH);

        this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		this.pack();

		WindowStateStore.getInstance().registerWindow((Window) this);
    }
}
