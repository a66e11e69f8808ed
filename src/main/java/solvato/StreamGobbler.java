/*
 * Thread that copies a stream into a StringWriter one byte at a time until end of stream, each
 * byte becoming one char. The output field holds the full text once run returns. A read error ends
 * the loop quietly, keeping what was read.
 */
package solvato;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

final class StreamGobbler extends Thread {
  private InputStream input;

  StringWriter output;

  StreamGobbler(InputStream stream) {
    this.input = stream;
    output = new StringWriter();
  }

  @Override
  public final void run() {
    try {
      int nextChar;

      while ((nextChar = input.read()) != -1) {
        output.write(nextChar);
      }
    } catch (IOException ioe) {
      // stop reading on error
    }
  }
}
