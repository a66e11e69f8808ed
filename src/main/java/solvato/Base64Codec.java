package solvato;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding of the data sent to and received from the servers
 * (log reports, advertising requests and images).
 */
public final class Base64Codec {

	private Base64Codec() {
	}

	/** Encodes the given bytes. */
	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/** Encodes the UTF-8 bytes of the given text. */
	public static String encode(String text) {
		return encode(text.getBytes(StandardCharsets.UTF_8));
	}

	/** Decodes the given Base64 text; line breaks and blanks are skipped. */
	public static byte[] decode(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
