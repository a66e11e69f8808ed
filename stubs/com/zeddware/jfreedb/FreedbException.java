/*
 * Stand-in for jfreedb's com.zeddware.jfreedb.FreedbException (jfreedb is not served by any registry):
 * a failed exchange with a freedb (CDDB) server.
 */
package com.zeddware.jfreedb;

/**
 * Thrown when an exchange with the freedb server fails.
 */
public class FreedbException extends Exception {

	public FreedbException(String message) {
		super(message);
	}

	public FreedbException(String message, Throwable cause) {
		super(message, cause);
	}
}
