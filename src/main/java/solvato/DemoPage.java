/*
 * Builds the demo page: a localized background and two absolutely positioned image buttons,
 * handled by DemoButtonListener and ProButtonListener. All the images come from language-suffixed
 * resources under /res/pics/main.
 */
package solvato;

import java.awt.Cursor;

final class DemoPage extends LoadingPanel {
	private DemoDialog demoDialog;

	

	DemoPage(DemoDialog pDemoDialog) {
		super();
		demoDialog = pDemoDialog;

	}

	@Override
	protected final void loadContent() {
		// Installed on demoDialog.demoPage, which DemoDialog sets to this page before loading
		// starts; DemoTaskListener later reads this UI's background icon height.
		BackgroundPanelUI backgroundUi = new BackgroundPanelUI();
		backgroundUi.backgroundUrl = getClass().getResource("/res/pics/main/demo_bafree_bg_"
				+ demoDialog.language + ".png");
		demoDialog.demoPage.setUI(backgroundUi);
		// With a null layout, the buttons keep the fixed coordinates set below, 31,99 and 250,99.
		demoDialog.demoPage.setLayout(null);
		
		IconButton demoButton = new IconButton();
		demoButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		demoButton.addActionListener(new DemoButtonListener(demoDialog));
		ImageButtonUI demoButtonUi = new ImageButtonUI();
		
		demoButtonUi.image = demoDialog.getClass().getResource("/res/pics/main/b_demo_start_" + demoDialog.language
				+ ".png");
		// Rollover uses the same file as the normal image, so hovering does not change the
		// picture.
		demoButtonUi.rolloverImage = demoDialog.getClass().getResource("/res/pics/main/b_demo_start_"
				+ demoDialog.language + ".png");
		demoButton.setUI(demoButtonUi);
		demoButton.setLocation(31, 99);
		demoDialog.demoPage.add(demoButton);

		IconButton proButton = new IconButton();
		proButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		proButton.addActionListener(new ProButtonListener(demoDialog));
		ImageButtonUI proButtonUi = new ImageButtonUI();
		proButtonUi.image = demoDialog.getClass().getResource("/res/pics/main/b_demo_bafree_" + demoDialog.language
				+ ".png");
		proButtonUi.rolloverImage = demoDialog.getClass().getResource("/res/pics/main/b_demo_bafree_"
				+ demoDialog.language + ".png");
		proButton.setUI(proButtonUi);
		proButton.setLocation(250, 99);
		demoDialog.demoPage.add(proButton);
		
		System.out.println("card1.getHeight() xx= " + demoDialog.demoPage.getSize());
	}
}
