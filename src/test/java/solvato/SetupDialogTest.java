package solvato;

import static org.junit.Assert.assertEquals;

import com.solvato.preferences.SystemPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The preferences dialog: apply stores the value of an opened card (talk-over), cancel shows the stored
 * value on the card again.
 */
public class SetupDialogTest {

	private int savedVolume;
	private String savedCard;

	@Before
	public void remember() {
		savedVolume = SystemPreferences.getInstance().getTOVParamReducedValue();
		savedCard = SystemPreferences.getInstance().getSetupCard();
	}

	@After
	public void restore() {
		SystemPreferences.getInstance().setTOVParams(10000, 9, savedVolume, 0);
		if (savedCard != null) {
			SystemPreferences.getInstance().setSetupCard(savedCard);
		}
	}

	@Test
	public void applyStoresTheCardsValueAndCancelShowsTheStoredOne() throws Exception {
		// the dialog opens on the card that was shown last
		SystemPreferences.getInstance().setSetupCard(
				PanelFactory.getInstance().getString("setup/navigation/button[@id='talkover']/text"));
		SetupDialog dialog = SetupDialog.getInstance();
		TalkOverOptions card = dialog.talkOverPanel;
		long end = System.currentTimeMillis() + 10000;
		while (card.reducedVolumeSlider == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}

		card.reducedVolumeSlider.setValue(37);
		dialog.apply(false);
		assertEquals(37, SystemPreferences.getInstance().getTOVParamReducedValue());

		card.reducedVolumeSlider.setValue(80);
		dialog.cancel(true);
		assertEquals(37, card.reducedVolumeSlider.getValue());
	}
}
