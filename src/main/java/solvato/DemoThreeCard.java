/*
 * Builds the third demo card: a background picture chosen by language and three image buttons at
 * fixed pixel positions for quitting, buying and the free edition, each wired to an action that is
 * given the owning dialog. It styles and fills dialog.card rather than this. It therefore relies
 * on the dialog storing this card in that field before loading starts, which
 * DemoThreeDialog.loadContent does.
 */
package solvato;

import java.awt.Cursor;

final class DemoThreeCard extends LoadingPanel {
	private DemoThreeDialog dialog;
	
	DemoThreeCard(DemoThreeDialog dialog) {
		super();
		
		this.dialog = dialog;
	}

	@Override
	protected final void loadContent() {
		/*
		 * set background
		 */
		BackgroundPanelUI backgroundUi = new BackgroundPanelUI();
		// After the dialog's constructor the language is only "de" or "en", so with "de" this
		// resolves "/res/pics/main/demo3_bg_de.png"; a missing resource yields a null URL.
		backgroundUi.backgroundUrl = this.getClass().getResource("/res/pics/main/demo3_bg_"+dialog.language+".png");
		dialog.card.setUI(backgroundUi);
		// configure layout
		dialog.card.setLayout(null);
		/* 
		 * quit button
		 */
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new DemoThreeQuitAction(dialog));
		ImageButtonUI buttonImage = new ImageButtonUI();
		buttonImage.image = dialog.getClass().getResource("/res/pics/main/b_demo_quit_"+dialog.language+".png");
		buttonImage.rolloverImage = dialog.getClass().getResource("/res/pics/main/b_demo_quit_"+dialog.language+".png");
		button.setUI(buttonImage);
		// The card has a null layout, so nothing repositions the buttons: setLocation fixes each
		// button's top-left corner in card pixels, here x 142, y 280.
		button.setLocation(142, 280);
		dialog.card.add(button);
		/* 
		 * buy button
		 */
		button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new DemoThreeBuyAction(dialog));
		buttonImage = new ImageButtonUI();
		buttonImage.image = dialog.getClass().getResource("/res/pics/main/b_demo_buy_"+dialog.language+".png");
		// Normal and rollover states use the same picture, so hovering changes only the cursor.
		buttonImage.rolloverImage = dialog.getClass().getResource("/res/pics/main/b_demo_buy_"+dialog.language+".png");
		button.setUI(buttonImage);
		button.setLocation(34, 194);
		dialog.card.add(button);
		/* 
		 * free edition button
		 */
		button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new DemoThreeFreeEditionAction(dialog));
		buttonImage = new ImageButtonUI();
		buttonImage.image = dialog.getClass().getResource("/res/pics/main/b_demo_free_"+dialog.language+".png");
		buttonImage.rolloverImage = dialog.getClass().getResource("/res/pics/main/b_demo_free_"+dialog.language+".png");
		button.setUI(buttonImage);
		// The buy and free-edition buttons share row y 194, at x 34 and x 250.
		button.setLocation(250, 194);
		dialog.card.add(button);
	}
	
}
