package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Loading a track: the deck's state flags (empty, loading, loaded) change as the
 * loading goes on, and the crossfader buttons' updater is told of each change.
 */
public class ComponentStateTest {

	private int changes;

	@Test
	public void rulesSetOnlyTheirFlagsAndTellTheListeners() {
		ComponentState state = new ComponentState(this);
		state.addListener(new Dismissable() {
			public void dismiss() {
				changes++;
			}
		});
		state.setStates(new LayoutRule(1, true));
		state.setStates(new LayoutRule[] { new LayoutRule(2, true) });

		assertTrue(state.isFlagSet(1));
		assertTrue(state.isFlagSet(2));
		assertFalse(state.isFlagSet(3));

		state.setStates(new LayoutRule(2, false), new LayoutRule(3, true));
		assertTrue(state.isFlagSet(1));
		assertFalse(state.isFlagSet(2));
		assertTrue(state.isFlagSet(3));
		assertEquals(3, changes);
	}
}
