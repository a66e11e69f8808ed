package solvato;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The window that imports the library of another DJ program: the program, the page where its data is
 * chosen, the page showing the import, and the import button.
 */
public final class ImporterPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;

	IconFrame frame;
	ShortcutButton importButton;
	private ImportPanel page;

	public ImporterPanel(DjSoftware software) {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page = new DBImporterPage(this);

		TaskPaneGroup group = new TaskPaneGroup();
		CollapsibleTaskPane softwarePane = new CollapsibleTaskPane(group);
		softwarePane.setTitle("1. Choose the DJ software");
		softwarePane.add(new JLabel(software.label));
		softwarePane.setExpanded(true);
		group.addPane(softwarePane);

		CollapsibleTaskPane selectionPane = new CollapsibleTaskPane(group);
		selectionPane.add(page.createSelectionPanel(selectionPane));
		selectionPane.setExpanded(true);
		group.addPane(selectionPane);

		CollapsibleTaskPane importPane = new CollapsibleTaskPane(group);
		importPane.add(page.createImportPanel(importPane));
		importPane.setExpanded(true);
		group.addPane(importPane);
		add(group, BorderLayout.CENTER);

		JPanel buttons = new JPanel();
		importButton = new ShortcutButton();
		Localizer.getInstance().localize(importButton,
				"filearchive/dialogs/dialog[@id='filearchive_importer']/jbutton[@id='import']");
		importButton.addActionListener(this);
		buttons.add(importButton);
		add(buttons, BorderLayout.SOUTH);

		frame = new IconFrame(software.label);
		frame.add(this);
		frame.setSize(500, 520);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public final void actionPerformed(ActionEvent e) {
		page.startImport();
	}
}
