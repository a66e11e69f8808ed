/*
 * Lays out the activation dialog's main panel. A background sidebar spans both rows, a card panel
 * holds the page content, and a header bar uses its own CardLayout for four button sets: "enter",
 * "valid", "invalid" and "licenceInfo". The card layouts, panels and okButton are written back
 * into the dialog. The listeners wired here can then switch pages by showing the same card name in
 * both layouts. The method ends by showing the licence info page.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Builds the content of the activation dialog.
 * 
 */
final class ActivationPanel extends LoadingPanel {

	private ActivationDialog dialog;
	
	ActivationPanel(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void loadContent() {
		final int sideBarWidth = 163;
		final int headerHeight = 40;
		// Column 0 is the fixed 163-pixel sidebar. Row 0 holds the page cards and row 1 the header
		// buttons.
		double[][] size = new double[][] {
				{ sideBarWidth, TableLayout.FILL }, // columns
				{ TableLayout.FILL, -3 } // rows
		};

		final TableLayout layout = new TableLayout(size);
		dialog.mainPanel.setLayout(layout);

		final JPanel bgPanel = dialog
				.createBackgroundPanel();

		// "0,0,0,1" makes the sidebar span column 0 across both rows.
		dialog.mainPanel.add(bgPanel, "0,0,0,1");

		final JPanel cardPanel = new JPanel();
		cardPanel.setBackground(Color.white);
		dialog.cardLayout = new CardLayout();
		cardPanel.setLayout(dialog.cardLayout);
		// The card panel has no cards yet; pages such as "invalid" are added to dialog.cardPanel
		// later.
		dialog.cardLayout.first(cardPanel);
		dialog.cardPanel = cardPanel;
		dialog.cardPanel.setBorder(BorderFactory.createEmptyBorder(15, 15,
				15, 15));
		dialog.mainPanel.add(dialog.cardPanel, "1,0");

		final SeparatorPanel controlPane = new SeparatorPanel();
		controlPane.setSize(370, headerHeight);
		dialog.headerLayout = new CardLayout();
		controlPane.setLayout(dialog.headerLayout);

		final JPanel enterPanel = new JPanel();

		dialog.okButton = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='activate']");
		dialog.okButton.addActionListener(new ActivateAction2(dialog));
		// Starts disabled; nothing in this method enables it.
		dialog.okButton.setEnabled(false);

		enterPanel.add(dialog.okButton);

		final ShortcutButton purchaseButton = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='purchase']");

		purchaseButton.setEnabled(true);
		purchaseButton.addActionListener(new PurchaseAction(dialog));

		enterPanel.add(purchaseButton);

		final ShortcutButton closeButton = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='close']");
		closeButton.addActionListener(new CloseAction2(dialog));

		enterPanel.add(closeButton);

		controlPane.add("enter", enterPanel);

		final JPanel validPanel = new JPanel();

		final ShortcutButton ok_button2a = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='close_um']");
		ok_button2a.addActionListener(new ActivationQuitListener(dialog));

		validPanel.add(ok_button2a);
		controlPane.add("valid", validPanel);

		final JPanel invalidPanel = new JPanel();

		final ShortcutButton retryButton = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='back']");
		retryButton.addActionListener(new ActivationEnterListener(dialog));

		invalidPanel.add(retryButton);

		final ShortcutButton cancelButton2 = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='close']");
		cancelButton2.addActionListener(new ActivationCloseListener(dialog));

		invalidPanel.add(cancelButton2);

		controlPane.add("invalid", invalidPanel);

		final JPanel licenceInfoPanel = new JPanel();
		final ShortcutButton okButton2 = dialog.strings
				.createButton("activation/jdialog/jbutton[@id='change']");
		okButton2.addActionListener(new ActivationRetryListener(dialog));

		licenceInfoPanel.add(okButton2);
		
		final ShortcutButton cancelButton2a = dialog.strings
		.createButton("activation/jdialog/jbutton[@id='close']");
		cancelButton2a.addActionListener(new ActivationCancelListener(dialog));

		licenceInfoPanel.add(cancelButton2a);
		
		controlPane.add("licenceInfo", licenceInfoPanel);
		// "enter" was the first header card added, so it shows until a listener switches cards.
		dialog.headerLayout.first(controlPane);

		dialog.headerPanel = controlPane;
		dialog.mainPanel.add(dialog.headerPanel, "1,1");

		// Must come after cardPanel and headerPanel are stored in the dialog, because page
		// switching shows cards through those fields.
		dialog.showLicenceInfoPage();
	}
}
