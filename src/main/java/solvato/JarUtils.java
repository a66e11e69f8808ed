/*
 * Static byte-handling helpers. extractResource copies one named entry of a jar file to a file on
 * disk, formatSize turns a byte count into a short MB, KB or bytes label, and compress deflates a
 * byte array in memory. The methods share no state except the class logger, so they can be called
 * in any order.
 */
package solvato;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;

public class JarUtils {

    private static Logger logger = Logger.getLogger(JarUtils.class.getName());

    /**
     * Extracts a resource from the given res.jar
     *
     * @param resource The resource in the Jar-file for example
     * "config/names.properties"
     * @param targetFile The target file on the hard disc
     */
    public static boolean extractResource(File resJar, String resource, File targetFile) {

        boolean success = false;
        JarFile res = null;
        InputStream in = null;
        BufferedInputStream bis = null;
        FileOutputStream out = null;
        try {
            // A missing jar returns false before anything is opened, so the finally block has
            // nothing to close.
            if (!resJar.exists()) {
                logger.info("res.jar doesn't exists! Mixdesk isn't in a consistent state.");
                return false;
            }
            res = new JarFile(resJar);
            ZipEntry jarEntry = res.getEntry(resource);
            in = res.getInputStream(jarEntry);

            // The target file is created, or truncated if it exists, before any byte is copied.
            out = new FileOutputStream(targetFile);

            bis = new BufferedInputStream(in);
            int i;
            // Copies one byte per read from the entry stream until read returns -1 at the end of
            // the entry.
            while ((i = in.read()) != -1) {
                out.write(i);
            }
            out.flush();
            // Reached only when every byte has been written and flushed. Any IOException before
            // this point leaves the result false, and the caller gets that result rather than an
            // exception.
            success = true;
        } catch (IOException ex) {
            success = false;
            logger.log(Level.WARNING, "", ex);
        } finally {
            // Each stream is closed in its own try block, so a failure while closing one is logged
            // and does not stop the others from closing.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }

        return success;
    }

    /**
     * The second parameter is not read. Counts above 1,048,576 print in MB with at most one
     * fraction digit, counts above 10 KB print in KB, and the rest print as bytes. In an English
     * locale, 3,000,000 gives "2.9 MB", 20,480 gives "20 KB" and 5,000 gives "5,000 bytes".
     * Exactly 1,048,576 is not above 1.0, so it gives "1,024 KB".
     */
    public static String formatSize(long bytes, int i) {
        NumberFormat numberformat = NumberFormat.getNumberInstance();
        numberformat.setMaximumFractionDigits(1);
        double size = bytes / 1048576D;
        if (size > 1.0D) {
            return numberformat.format(size).concat(" MB");
        }

        size = bytes / 1024D;
        if (size > 10D) {
            return numberformat.format(size).concat(" KB");
        } else {
            return numberformat.format(bytes).concat(" bytes");
        }
    }

    /**
     * To compress the orig data
     */
    public static byte[] compress(byte orig[]) {
        // finish marks the input as complete, and the loop below depends on it: without finish,
        // finished never turns true and deflate keeps returning zero.
        Deflater compressor = new Deflater();
        compressor.setLevel(Deflater.BEST_COMPRESSION);
        compressor.setInput(orig);
        compressor.finish();
        // The initial capacity is only a size guess taken from the input length; the stream grows
        // if the compressed form is larger, which tiny or random input can cause.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(orig.length);
        byte[] buf = new byte[1024];

        // Each deflate call fills up to 1024 bytes of buf and returns how many it wrote, so only
        // that many are appended. An empty input still yields a short non-empty stream, because
        // the default Deflater adds a header and a checksum.
        while (!compressor.finished()) {
            int count = compressor.deflate(buf);
            bos.write(buf, 0, count);
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, so this catch is not expected to run.
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        byte[] compressedData = bos.toByteArray();

        return compressedData;
    }
}
