package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The key blacklist check that runs after the start: the server address is a
 * hidden string, so no server answers here; the key is then not taken as
 * blacklisted and the program keeps running.
 */
public class KeyBlacklistCheckerTest {

	@Test
	public void withoutAnAnswerTheKeyIsNotBlacklisted() throws Exception {
		KeyBlacklistChecker checker = new KeyBlacklistChecker();
		assertEquals(Boolean.FALSE, checker.doInBackground());
	}
}
