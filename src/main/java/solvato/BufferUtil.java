package solvato;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Buffers shared with the native audio engine (direct, in the platform's byte order).
 */
public final class BufferUtil {

	private BufferUtil() {
	}

	/**
	 * Returns a direct buffer of the given number of ints.
	 */
	public static IntBuffer createIntBuffer(int size) {
		return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}
}
