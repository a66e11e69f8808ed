package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version rules: the update check offers an update only for a newer
 * server version, and a licence is valid for its version and older ones.
 */
public class DesktopUtilsTest {

	@Test
	public void updateOnlyForANewerServerVersion() {
		assertTrue(DesktopUtils.compareVersions("2.4.10", "2.4.3") > 0);
		assertTrue(DesktopUtils.compareVersions("2.5", "2.4.3 build 512") > 0);
		assertEquals(0, DesktopUtils.compareVersions("2.4.3", "2.4.3 build 512"));
		assertTrue(DesktopUtils.compareVersions("2.4", "2.4.1") < 0);
	}

	@Test
	public void licenceCoversItsVersionAndOlderOnes() {
		assertTrue(DesktopUtils.isOlderVersion("2.4", "2.4.3"));
		assertTrue(DesktopUtils.isOlderVersion("2.5", "2.4.3"));
		assertFalse(DesktopUtils.isOlderVersion("2.3", "2.4.3"));
		assertFalse(DesktopUtils.isOlderVersion("2.4.2", "2.4.3"));
	}
}
