package solvato;

public class NativeBufferListener implements ButtonModeListener {
	private MainController mixer;

	NativeBufferListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	/**
	 * Mode 1 sends player 1 shift-off with true; every other mode sends false.
	 */
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER1_SHIFT_OFF, true);
		}
		else {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER1_SHIFT_OFF, false);
		}
	}

	public NativeBufferListener() {
		super();
	}
	/**
	 * Allocates a direct {@code ByteBuffer} whose {@code ByteOrder}
	 * matches the architecture native order.
	 * @param bytes quantity of bytes to allocate
	 * @return {@code ByteBuffer} of the requested size.
	 */
	public static java.nio.ByteBuffer allocateNativeBuffer(int bytes) {
		final java.nio.ByteBuffer buffer =
			java.nio.ByteBuffer.allocateDirect(bytes);
		// Direct buffers start big-endian; the order must be set before views are taken, since
		// views copy it when created.
		buffer.order(java.nio.ByteOrder.nativeOrder());
		return buffer;		
	}
	/**
	 * Allocates a native integer buffer. The buffer has an underlying
	 * {@code ByteOrder} that matches the architecture native order.
	 * @param integers quantity of integers to allocate
	 * @return {@code IntBuffer} of the requested size.
	 */
	public static java.nio.IntBuffer allocateNativeIntBuffer(
		final int integers
	) {
		final java.nio.ByteBuffer buffer =
			NativeBufferListener.allocateNativeBuffer(4 * integers);
		return buffer.asIntBuffer();		
	}
	/**
	 * Allocates a native floating-point buffer. The buffer has an underlying
	 * {@code ByteOrder} that matches the architecture native order.
	 * @param floats quantity of floats to allocate
	 * @return {@code FloatBuffer} of the requested size.
	 */
	public static java.nio.FloatBuffer allocateNativeFloatBuffer(
		final int floats
	) {
		final java.nio.ByteBuffer buffer =
			NativeBufferListener.allocateNativeBuffer(4 * floats);
		return buffer.asFloatBuffer();
	}
	/**
	 * Reads 256 bytes from the buffer's current position as a string, then
	 * restores that position.
	 */
	public static String readNativeString(
		final java.nio.ByteBuffer buffer, final int pos, final int size
	) {
		final byte[] bytes = new byte[256];
		final int originalPos = buffer.position();
		buffer.position(originalPos);
		// Always reads exactly 256 bytes; with fewer remaining, get throws
		// BufferUnderflowException and the position is not restored.
		buffer.get(bytes, 0, 256);
		// Rewind also discards any mark; the next line puts the position back.
		buffer.rewind();
		buffer.position(originalPos);
		// Decodes with the platform default charset; zero bytes stay in the string rather than
		// ending it.
		return new String(bytes);
	}

}
