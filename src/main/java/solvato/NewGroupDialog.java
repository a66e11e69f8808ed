package solvato;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name of a new group; fires "group_name" with the name when the user confirms.
 * The dialog shows itself (not modal) when created.
 */
final class NewGroupDialog extends PackingDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	private JTextField nameField;
	private ShortcutButton okButton;

	NewGroupDialog() {
		super(MainWindow.getInstance());
		Localizer strings = Localizer.getInstance();
		setTitle(strings.getString("filearchive,dialogs,fa_new_group,title"));
		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new AntialiasedLabel(strings.getString("filearchive,dialogs,fa_new_group,message")), BorderLayout.NORTH);
		nameField = new JTextField(20);
		nameField.addActionListener(this);
		panel.add(nameField, BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		okButton = new ShortcutButton();
		strings.localize(okButton, "general/jbutton[@id='ok']");
		okButton.addActionListener(this);
		buttons.add(okButton);
		ShortcutButton cancelButton = new ShortcutButton();
		strings.localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new NewGroupCancelListener(this));
		buttons.add(cancelButton);
		panel.add(buttons, BorderLayout.SOUTH);
		add(panel);
		pack();
		setLocationRelativeTo(MainWindow.getInstance());
		setVisible(true);
	}

	public final void actionPerformed(ActionEvent e) {
		String name = nameField.getText().trim();
		if (name.length() == 0) {
			return;
		}
		dispose();
		firePropertyChange("group_name", null, name);
	}

	/**
	 * Closes the dialog without a new group.
	 */
	static final class NewGroupCancelListener implements ActionListener {
		private NewGroupDialog dialog;

		NewGroupCancelListener(NewGroupDialog dialog) {
			this.dialog = dialog;
		}

		public final void actionPerformed(ActionEvent e) {
			dialog.dispose();
		}
	}
}
