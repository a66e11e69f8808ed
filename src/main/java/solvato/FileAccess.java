package solvato;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.awt.shell.ShellFolder;

/**
 * File helper methods.
 */
public class FileAccess
{
  
  public FileAccess() {
  }
  
  
  
  /**
   * Returns a list of files found in the specified directory and all its sub-directories.
   * 
   * @param directory the directory to parse
   * @param filter the filter to use
   * @param subDirs not used; the contents are never sorted
   * 
   * @return a list of files
   */
  public static ArrayList listFiles(File directory, FileFilter filter, boolean subDirs)
  {
    // The subDirs argument is ignored: the walk always recurses into every subdirectory and never
    // sorts.
    ArrayList result = new ArrayList();
    collectFiles(result, directory, filter, false);
    return result;
  }


  /**
   * This method collects all required files and adds them to the given collection.<br>
   * The method calls itself for all sub-directories.
   * 
   * @param listing should contain the resulting list of files when the method has returned
   * @param directory the directory to parse
   * @param filter the filter to use
   * @param subDirs whether to sort the contents of each directory
   */
  private static void collectFiles(ArrayList listing, File directory, FileFilter filter, boolean subDirs)
  {
    // Non-directories and unreadable or missing paths return silently, so a bad root gives an
    // empty list.
    if (!directory.isDirectory() || !directory.canRead() || !directory.exists()) return;

    // Get directory's contents
    File[] contents = directory.listFiles(filter);

    // Sort name alphabetically
    if (subDirs) Arrays.sort(contents);

    // The filter also applies to subdirectories. A directory it rejects is never entered, so the
    // filter must accept directories for recursion to reach nested files.
    for (int i = 0; i < contents.length; i++) {
      // Any entry that is not a regular file is recursed into. collectFiles returns at once for
      // entries that are not directories.
      if (contents[i].isFile()) {
        try {
          listing.add(contents[i]);
        }
        catch (Exception e) {
          continue;
        }
      }
      else collectFiles(listing, contents[i], filter, subDirs);
    }
  }


  /**
   * Copies the source file(!) to the target.
   * 
   * @param source the file to copy (has to be a file!)
   * @param target the target file
   * 
   * @return whether the copying was successful
   */
  public static boolean copyFile(File source, File target)
  {
    FileChannel srcChannel = null;
    FileChannel dstChannel = null;
    FileInputStream input = null;
    FileOutputStream output = null;

    // Opening the output stream creates or truncates the target before any byte is copied.
    try {
      // Create channel on the source
      input = new FileInputStream(source);
      srcChannel = input.getChannel();

      // Create channel on the destination
      output = new FileOutputStream(target);
      dstChannel = output.getChannel();

      // Copy file contents from source to destination
      long size = srcChannel.size();
      long position = 0;
      // transferTo may move fewer bytes than asked, so the loop repeats until position reaches
      // size. A large file may take several passes.
      while (position < size) {
        long count = srcChannel.transferTo(position, size - position, dstChannel);
        // A non-positive count ends the loop, so it cannot spin on a source that yields no bytes.
        if (count <= 0) break;
        position += count;
      }
    }
    catch (IOException e) {
      // Any I/O failure, including a missing source or an unwritable target, is logged and returns
      // false. The finally block still closes whatever was opened.
      LoggerHolder.logger.log(Level.WARNING, "", e);
      return false;
    }
    finally {
      if (input != null)
        try {
          input.close();
        }
        catch (IOException e) {
          LoggerHolder.logger.log(Level.WARNING, "", e);
        }
      if (srcChannel != null)
        try {
          srcChannel.close();
        }
        catch (IOException e) {
          LoggerHolder.logger.log(Level.WARNING, "", e);
        }

      if (output != null)
        try {
          output.close();
        }
        catch (IOException e) {
          LoggerHolder.logger.log(Level.WARNING, "", e);
        }
      if (dstChannel != null)
        try {
          dstChannel.close();
        }
        catch (IOException e) {
          LoggerHolder.logger.log(Level.WARNING, "", e);
        }
    }

    return true;
  }


  /**
   * Static method that checks the given file to be a Windows shortcut file, resolving the 
   * target and returning the target if it is possible, otherwise returns the 
   * unchanged file.
   * 
   * @param file the shortcut's location
   * 
   * @return the shortcut's target or the unchanged file
   */
  public static File resolveLink(File file)
  {
    // Only paths ending in ".lnk", compared case-sensitively, are resolved; every other file is
    // returned unchanged.
    if (file.getPath().endsWith(".lnk")) {
      ShellFolder direct = null;
      try {
        direct = ShellFolder.getShellFolder(file).getLinkLocation();
      }
      catch (FileNotFoundException e) {
        // A shortcut that cannot be found falls through to return the original file.
        ;
      }
      // A link with no resolvable location also returns the original file.
      if (direct != null) return direct;
    }
    return file;
  }

  /**
   * copyFile logs through LoggerHolder; the read and write methods use this logger.
   */
  private static Logger logger = Logger.getLogger(FileAccess.class.getName());



  /**
   * Writes the given text to the given file.
   * 
   * @param file the file to write
   * @param text the text to write into the file
   * 
   * @return whether the writing was successful
   */
  public static boolean writeFile(File file, String text)
  {
    FileWriter fileWriter = null;
    try {
      // FileWriter uses the platform default charset and replaces any existing content of the
      // file.
      fileWriter = new FileWriter(file);
      fileWriter.write(text);
    }
    catch (IOException ioe) {
      logger.log(Level.WARNING, "", ioe);
      return false;
    }
    finally {
      try {
        if (fileWriter != null) fileWriter.close();
      }
      catch (IOException e) {
        logger.log(Level.WARNING, "", e);
      }
    }
    return true;
  }



  /**
   * If an existing file is specified, reads the file content and returns the content in text form
   * with a line feed appended.
   * 
   * @param file the file to read
   *
   * @return the text read from the file
   */
  public static String readFile(File file)
  {
    // A null or missing file gives an empty string, without the trailing line feed.
    if (file == null || !file.exists()) return "";

    StringBuffer text = new StringBuffer();
    FileReader fileReader = null;
    try {
      // Decoded with the platform default charset. On a read error the text read so far is kept.
      fileReader = new FileReader(file);
      int c = 0;
      while ((c = fileReader.read()) != -1)
        text.append((char) c);
    }
    catch (IOException ioe) {
      // After a read error the partial text is still returned, with the line feed appended.
      logger.log(Level.WARNING, "", ioe);
    }
    finally {
      try {
        if (fileReader != null) fileReader.close();
      }
      catch (IOException e) {
        logger.log(Level.WARNING, "", e);
      }
    }

    // Make sure there's a linefeed at the end
    text.append("\n");

    return text.toString();
  }



  /**
   * If a stream is specified, reads the stream content, closes the stream and returns the content
   * in text form with a line feed appended.
   * 
   * @param stream the stream to read
   *
   * @return the text read from the stream
   */
  public static String readStream(InputStream stream)
  {
    // A null stream gives "" without a line feed. Any other stream is closed here, even after an
    // error.
    if (stream == null) return "";

    StringBuffer text = new StringBuffer();
    BufferedReader reader = null;
    try {
      // Decoded with the platform default charset.
      reader = new BufferedReader(new InputStreamReader(stream));
      int c = 0;
      while ((c = reader.read()) != -1)
        text.append((char) c);
    }
    catch (IOException ioe) {
      logger.log(Level.WARNING, "", ioe);
    }
    finally {
      if (reader != null)
        try {
          reader.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
      if (stream != null)
        try {
          stream.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
    }

    // Make sure there's a linefeed at the end
    text.append("\n");

    return text.toString();
  }

}
