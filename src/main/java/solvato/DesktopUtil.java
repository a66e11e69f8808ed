/*
 * Static helpers that open URLs and folders in the platform's browser or file manager, locate the
 * user's music folder, and delete files or move them to the trash. Each one picks its path by
 * operating system through OsFlagListener. On macOS they run the open command and wait for its
 * exit code; elsewhere they use JDIC's Desktop.browse. On Windows, revealing a folder goes through
 * ExplorerOpener and finding the music folder goes through Shell32. Caught failures are logged or
 * turned into false or a fallback.
 */
package solvato;

import com.sun.jna.platform.FileUtils;
import com.sun.jna.platform.win32.Shell32Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.roydesign.mac.MRJAdapter;

import org.jdesktop.jdic.desktop.Desktop;
import org.jdesktop.jdic.desktop.DesktopException;

public class DesktopUtil {

  private static Logger logger = Logger.getLogger(DesktopUtil.class.getName());

  /**
   * Returns false for a null URL or when the chosen opener fails; on macOS success means the open
   * command exited with status 0.
   */
  public static boolean openUrl(URL url) {
    if (url == null) {
      return false;
    }

    // Starts true so that only a caught failure flips it.
    boolean openedUrl = true;
    if (OsFlagListener.isMacOs()) {
      openedUrl = openUrlViaScript(url);
    } else {
      try {
        // for Windows and Linux
        Desktop.browse(url);
      } catch (DesktopException e) {
        openedUrl = false;
        logger.log(Level.INFO, "Default browser by JDIC not accessible. Using AppleScript to open finder", e);
      }
    }
    return openedUrl;
  }

  /**
   * Runs open with the URL's external form, blocks until the process ends, and reports success
   * only for exit status 0; an interrupted wait is logged and the exit status is still read.
   */
  private static boolean openUrlViaScript(URL url) {
    boolean opened = false;
    String s = url.toExternalForm();
    String script = "open " + s + "";

    System.out.println("script = " + script);
    Runtime rt = Runtime.getRuntime();
    try {
      Process p = rt.exec(script);
      // Wait until the command has finished.
      try {
        p.waitFor();
      } catch (InterruptedException e1) {
        logger.log(Level.WARNING, "", e1);
      }
      if (p.exitValue() == 0) {
        opened = true;
      }
    } catch (IOException e) {
      logger.log(Level.WARNING, "", e);
    }
    return opened;
  }

  /**
   * Shows the given file's folder (or the given folder) in the system's file browser.
   */
  public static boolean openFile(File file) {
    if (file == null) {
      return false;
    }
    if (OsFlagListener.isWindows()) {
      return ExplorerOpener.openInExplorer(file);
    }
    if (OsFlagListener.isMacOs()) {
      return revealInFinder(file);
    }
    // On other systems a plain file is swapped for its parent directory, which is then browsed as
    // a file URL; a file without a parent yields false.
    try {
      File parentFile = file;
      if (file.isFile()) {
        parentFile = file.getParentFile();
      }
      if (parentFile != null) {
        Desktop.browse(parentFile.toURL());
        return true;
      } else {
        return false;
      }
    } catch (DesktopException e) {
      // JDIC could not reach a browser; reported as false without logging.
      return false;
    } catch (MalformedURLException e) {
      logger.log(Level.WARNING, "", e);
      return false;
    }
  }

  /**
   * Opens the folder holding the file, or the folder itself, in Finder and treats exit status 0 as
   * success; a file without a parent yields false.
   */
  private static boolean revealInFinder(File file) {
    boolean opened = false;

    File extractedFile = file;
    if (file.isFile()) {
      extractedFile = file.getParentFile();
    }
    if (extractedFile == null) {
      return false;
    }

    String ext = extractedFile.getAbsolutePath();
    System.out.println("ext = " + ext);
    // This quoted string appears only in the failure log message; the process gets the path as a
    // separate argument.
    String script = "open \"" + ext + "\"";

    Runtime rt = Runtime.getRuntime();
    try {
      // pass the path as a single argument so that paths with spaces stay intact
      Process p = rt.exec(new String[] { "open", ext });

      // Wait until the command has finished.
      try {
        p.waitFor();
      } catch (InterruptedException e) {
        logger.log(Level.WARNING, "", e);
      }

      if (p.exitValue() == 0) {
        opened = true;
      } else {
        logger.warning("Failed opening file in finder. script:" + script);
      }

      // Standard output and error are read only after waitFor returns, and both are echoed to the
      // console.
      InputStreamReader isr = new InputStreamReader(p.getInputStream());
      BufferedReader br = new BufferedReader(isr);
      String line = null;
      while ((line = br.readLine()) != null) {
        System.out.println(line);
      }
      br.close();

      InputStreamReader iser = new InputStreamReader(p.getErrorStream());
      BufferedReader bre = new BufferedReader(iser);
      String line2 = null;
      while ((line2 = bre.readLine()) != null) {
        System.out.println(line2);
      }
      bre.close();

    } catch (IOException e) {
      logger.log(Level.WARNING, "", e);
    }
    return opened;
  }

  /**
   * Asks the platform for the user's music folder (MRJAdapter on macOS, Shell32's CSIDL_MYMUSIC on
   * Windows) and falls back to user.home when nothing is found or the folder does not exist; on
   * any other system the home directory is returned.
   */
  public static File getMusicFolder() {
    File musicFolder = null;

    if (OsFlagListener.isMacOs()) {
      try {
        // user domain, music folder type
        musicFolder = MRJAdapter.findFolder((short) -32763, -1251709085, false);
      } catch (Exception e) {
        // ignore, handled below
      }
    } else if (OsFlagListener.isWindows()) {
      try {
        String path = Shell32Util.getFolderPath(SpecialFolder.CSIDL_MYMUSIC.folderId);
        if (path != null) {
          musicFolder = new File(path);
        }
      } catch (UnsatisfiedLinkError e) {
        logger.log(Level.WARNING, "", e);
      } catch (Exception e) {
        logger.log(Level.WARNING, "", e);
      }
    }

    if ((musicFolder == null) || !musicFolder.exists()) {
      String home = System.getProperty("user.home");
      musicFolder = new File(home);
    }
    return musicFolder;
  }

  /**
   * With toTrash, the file is moved to the trash through JNA's FileUtils, and the result is true
   * unless an IOException occurs; otherwise the file is deleted for good and File.delete's result
   * is returned.
   */
  public static boolean deleteFile(File file, boolean toTrash) {
    boolean success = false;
    if (toTrash) {
      try {
        FileUtils.getInstance().moveToTrash(new File[] { file });
        success = true;
      } catch (IOException e) {
        logger.log(Level.WARNING, "", e);
      }
    } else {
      success = file.delete();
    }
    return success;
  }
}
