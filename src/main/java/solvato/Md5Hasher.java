/*
 * Computes an MD5 checksum over several input streams read one after another as if they were
 * joined, and returns it as lowercase hex. Each instance creates one MessageDigest. Every call
 * resets that digest first, so calls on the same instance share and overwrite its state.
 */
package solvato;

import java.io.IOException;
import java.io.SequenceInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Md5Hasher
{
  private MessageDigest digest;
  private int bufferSize;
  private String algorithm;
  private String unusedText;
  private Logger logger;

  public Md5Hasher()
  {
    bufferSize = 8192;
    algorithm = "MD5";
    unusedText = null;
    logger = Logger.getLogger(getClass().getName());
    digest = null;
    try
    {
      // If MD5 is not available, digest stays null. Each later computeChecksum then fails on
      // reset, logs the error and returns without a hash.
      digest = MessageDigest.getInstance(algorithm);
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Streams are read in the Vector's order. An empty Vector gives the MD5 of zero bytes. On any
   * read error the partial digest is dropped and the initial checksum value is returned.
   */
  public final String computeChecksum(Vector streams)
  {
    String checksum = "";
    DigestInputStream dis = null;
    SequenceInputStream sis = null;

    byte[] buf = new byte[bufferSize];

    try
    {
      digest.reset();
      sis = new SequenceInputStream(streams.elements());
      dis = new DigestInputStream(sis, digest);
      // read returns -1 only after the last stream in the sequence is exhausted, so every stream
      // passes through the digest.
      while (dis.read(buf, 0, bufferSize) != -1)
      {
        // reading updates the digest
      }

      byte[] digestBuf = digest.digest();
      checksum = toHex(digestBuf);
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "", e);
    }
    finally
    {
      // Closing the SequenceInputStream also closes any streams it has not finished. The
      // DigestInputStream close then closes that same sequence a second time.
      if (sis != null)
      {
        try
        {
          sis.close();
        }
        catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (dis != null)
      {
        try
        {
          dis.close();
        }
        catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
    }

    return checksum;
  }

  private static String toHex(byte[] buf)
  {
    StringBuffer strbuf = new StringBuffer();
    for (int i = 0; i < buf.length; i++)
    {
      // Masking maps each byte to 0 to 255, so byte -1 becomes ff rather than ffffffff. Values
      // below 16 get a leading zero (0x0a becomes 0a), so each byte gives exactly two characters.
      int uByte = 0xff & buf[i];
      String hexString = Integer.toHexString(uByte);
      if( hexString.length() < 2 )
      {
        strbuf.append("0");
      }
      strbuf.append(hexString);
    }
    return strbuf.toString();
  }

}
