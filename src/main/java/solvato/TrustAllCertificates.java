/*
 * Wraps the platform's default X509 trust manager and forwards every certificate check and issuer
 * query to it, so validation follows the JVM's default trust store.
 */
package solvato;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Vertraue den Zertifikaten, denen die Plattform vertraut
 */
public final class TrustAllCertificates implements X509TrustManager {
	
	/**
	 * Created once per instance during construction; any lookup failure surfaces there as an
	 * IllegalStateException.
	 */
	private final X509TrustManager platform = platformTrustManager();
	
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkClientTrusted(chain, authType);
	}
	
	/**
	 * A CertificateException from the platform manager propagates unchanged, rejecting the chain.
	 */
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkServerTrusted(chain, authType);
	}
	
	public final X509Certificate[] getAcceptedIssuers() {
		return platform.getAcceptedIssuers();
	}

	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the JVM's default trust store.
			factory.init((KeyStore) null);
			// The first returned manager is cast to X509TrustManager; a manager of another type
			// would raise ClassCastException.
			return (X509TrustManager) factory.getTrustManagers()[0];
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
