package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;

import org.junit.Test;

/**
 * The licence check of the start (SplashScreen.checkActivation): the engine
 * must accept the key file with the purchase id and name an edition. The
 * stand-in engine refuses, so the start goes to the invalid-licence dialog and
 * every feature stays closed.
 */
public class AudioPlayerLicenceTest {

	@Test
	public void engineRefusesTheKeyAndNamesNoEdition() {
		String keyFile = new File(System.getProperty("java.io.tmpdir"), "solvato.uky").getAbsolutePath();
		assertNotEquals(1, AudioPlayer.keyFingerprint(keyFile, "0"));
		assertFalse(AudioPlayer.hasLicense());
		assertFalse(AudioPlayer.isProfessional() || AudioPlayer.isBasic() || AudioPlayer.isHome() || AudioPlayer.isFree());
		assertEquals("?", AudioPlayer.getProductName());
		assertFalse(AudioPlayer.isFeatureAvailable(4));
	}
}
