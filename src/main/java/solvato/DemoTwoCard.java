/*
 * Builds the second demo card: a background picture chosen by language and two image buttons,
 * continue and buy, placed at fixed pixel positions. Like the third card, it configures
 * dialog.card, which DemoTwoDialog sets to this card before the load starts.
 */
package solvato;

import java.awt.Cursor;

final class DemoTwoCard extends LoadingPanel {
	private DemoTwoDialog dialog;
	
	DemoTwoCard(DemoTwoDialog dialog) {
		super();
		
		this.dialog = dialog;
	}

	@Override
	protected final void loadContent() {
		/*
		 * set background
		 */
		BackgroundPanelUI backgroundUi = new BackgroundPanelUI();
		// With language "en" this resolves "/res/pics/main/demo2_bg_en.png"; a missing resource
		// gives a null URL.
		backgroundUi.backgroundUrl = this.getClass().getResource("/res/pics/main/demo2_bg_"+dialog.language+".png");
		dialog.card.setUI(backgroundUi);
		// configure layout
		dialog.card.setLayout(null);
		/* 
		 * continue button
		 */
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new DemoTwoContinueAction(dialog));
		ImageButtonUI buttonImage = new ImageButtonUI();
		buttonImage.image = dialog.getClass().getResource("/res/pics/main/b_demo_continue_"+dialog.language+".png");
		buttonImage.rolloverImage = dialog.getClass().getResource("/res/pics/main/b_demo_continue_"+dialog.language+".png");
		button.setUI(buttonImage);
		// Null layout: setLocation fixes the top-left corner in card pixels; both buttons sit on
		// row y 275, at x 31 and x 250.
		button.setLocation(31, 275);
		dialog.card.add(button);
		/* 
		 * buy button
		 */
		button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new DemoTwoBuyAction(dialog));
		buttonImage = new ImageButtonUI();
		buttonImage.image = dialog.getClass().getResource("/res/pics/main/b_demo_buy_"+dialog.language+".png");
		// Normal and rollover share one picture, so hovering only changes the cursor.
		buttonImage.rolloverImage = dialog.getClass().getResource("/res/pics/main/b_demo_buy_"+dialog.language+".png");
		button.setUI(buttonImage);
		button.setLocation(250, 275);
		dialog.card.add(button);
	}
	
}
