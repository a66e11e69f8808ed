package solvato;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Akzeptiert nur Hostnamen, die den hinterlegten Wert enthalten.
 */
public final class DomainHostnameVerifier implements HostnameVerifier {
    
	public final boolean verify(String hostname, SSLSession session) {
		// Substring match against the decrypted value; the SSL session is not examined.
		if (hostname.contains(CryptoStore.getInstance().decrypt("pBWJWrQGVdYT8p5e639jYopfQ/2OsXfg")))
			return true;
		return false;
	}

}
