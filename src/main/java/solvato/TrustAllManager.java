package solvato;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Installed through an SSLContext in ActivationDialog2.submitActivation before the activation
 * request is sent.
 */
final class TrustAllManager implements X509TrustManager {
	
	// No accepted issuers are reported.
	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Accepts every client and server certificate.
	@Override
	public final void checkClientTrusted(final X509Certificate[] c,
			final String t) {
	}

	@Override
	public final void checkServerTrusted(final X509Certificate[] c,
			final String t) {
	}
}
