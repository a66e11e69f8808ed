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

	private SavedPreferences saved;

	@Before
	public void remember() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
	}

	@After
	public void restore() throws Exception {
		saved.restore();
	}

	@Test
	public void applyStoresTheCardsValueAndCancelShowsTheStoredOne() throws Exception {
		// the dialog opens on the card that was shown last
		SystemPreferences.getInstance().setSetupCard(
				PanelFactory.getInstance().getString("setup/navigation/button[@id='talkover']/text"));
		SetupDialog dialog = SetupDialog.getInstance();
		TalkOverOptions card = dialog.talkOverPanel;
		UiWait.waitFor(() -> card.reducedVolumeSlider != null);

		card.reducedVolumeSlider.setValue(37);
		dialog.apply(false);
		assertEquals(37, SystemPreferences.getInstance().getTOVParamReducedValue());

		card.reducedVolumeSlider.setValue(80);
		dialog.cancel(true);
		assertEquals(37, card.reducedVolumeSlider.getValue());
	}
}
