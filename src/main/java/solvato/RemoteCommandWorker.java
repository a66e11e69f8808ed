package solvato;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Sends one remote command to MADRIX(TM) ("http://host:port/RemoteCommands/command") and
 * returns its answer, or an empty string if MADRIX can't be reached.
 */
final class RemoteCommandWorker extends SwingWorker {

  private Logger logger = Logger.getLogger(getClass().getName());

  private String host;

  private int port;

  private String command;

  RemoteCommandWorker(String host, int port, String command) {
    this.host = host;
    this.port = port;
    this.command = command;
  }

  @Override
  protected final Object doInBackground() throws Exception {
    HttpURLConnection connection = null;
    try {
      URL url = new URL("http", this.host, this.port, "/RemoteCommands/" + this.command);
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(3000);
      connection.setReadTimeout(3000);
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) != -1) {
        answer.write(buffer, 0, read);
      }
      in.close();
      return answer.toString("UTF-8").trim();
    } catch (Exception ex) {
      this.logger.log(Level.INFO, "MADRIX command " + this.command + " failed", ex);
      return "";
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
