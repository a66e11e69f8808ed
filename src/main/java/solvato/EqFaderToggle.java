/*
 * A toggle button that switches its owner's card panel: state 0 shows the fading card through the
 * owner, and any other state shows the "eq_fader" card directly.
 */
package solvato;

import java.awt.CardLayout;

public final class EqFaderToggle extends ToggleImageButton {
	private FadingCardPanel owner;

	public EqFaderToggle(final FadingCardPanel owner) {
		this.owner=owner;
		TooltipController.getInstance().register(this);
	}
     
	@Override
	public final void onStateChanged() {
		if(this.state==0) {
			owner.showFadingCard();
		} else {
			CardLayout layout=(CardLayout)owner.cardPanel.getLayout();
			layout.show(owner.cardPanel,"eq_fader");
		}
	}
}
