package solvato;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/**
 * This class handles reading and writing of M3U playlist files.
 */
public final class PlaylistFile {

    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Returns the resolved path of each entry. I/O errors are rethrown unchanged through
     * sneakyThrow, so an IOException reaches callers without a throws clause.
     */
    public final Vector readPlaylist(File file) {
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            Vector entries = parseEntries(file, reader);
            reader.close();
            fileReader.close();
            return entries;
        } catch (Throwable t) {
            // I/O errors are passed on without being declared
            throw sneakyThrow(t);
        }
    }

    private static Vector parseEntries(File file, BufferedReader reader)
            throws IOException {
        Vector entries = new Vector();

        String fileDir = file.getParentFile().getAbsolutePath().concat(File.separator);

        // The drive prefix is the part of the playlist's absolute path before the first colon;
        // "C:\m\l.m3u" gives "C". Without a colon, the whole absolute path is kept.
        String drivePrefix = file.getAbsolutePath();
        int idx = drivePrefix.indexOf(":");
        if (idx != -1) {
            String trDrivePrefix = drivePrefix.substring(0, idx);
            drivePrefix = trDrivePrefix;
        }

        String line;
        if ((line = reader.readLine()) == null) {
            // empty playlist file
            return entries;
        }
        // In extended format, lines containing "EXTINF:" and blank lines are skipped. Every other
        // line, including other lines starting with "#", is taken as a path. In plain format, the
        // first line is an entry too.
        if (line.equals("#EXTM3U")) {

            // read extended playlist info
            while ((line = reader.readLine()) != null) {
                if (line.indexOf("EXTINF:") == -1&& line.length() != 0) {
                    entries.add(resolvePath(line, drivePrefix, fileDir));

                }

            }
        } else {

            // this is not an extended playlist
            if (line.length() != 0) {
                entries.add(resolvePath(line, drivePrefix, fileDir));
            }

            // read the rest of the entries
            while ((line = reader.readLine()) != null) {
                if (line.length() != 0) {
                    entries.add(resolvePath(line, drivePrefix, fileDir));
                }
            }
        }
        return entries;
    }

    /**
     * Resolve the path entries. A relative entry must reference a file in the
     * directory of the playlist (fileDir). If no such file exists, the
     * drivePrefix is used instead.
     *
     * @param line the path entry
     * @param drivePrefix the drive, where the playlist file is located
     * @param fileDir the directory, where the playlist file is located
     */
    private static String resolvePath(String line, String drivePrefix, String fileDir) {
        // A line is absolute if it starts with '/' or contains ':'. Blank lines never get here, so
        // charAt(0) is in range. A relative line is tried in the playlist's directory first, then
        // at the drive root. For "a.mp3" in "C:\m\l.m3u" that gives "C:\m\a.mp3" if it exists,
        // otherwise "C:\a.mp3".
        if (line.charAt(0) != '/' && line.indexOf(":") == -1) {
            // The line is a relative path. So it must be in the fileDir and
            // not in the current directory
            String trimmed = fileDir.concat(line);
            File f = new File(trimmed);
            if (!f.exists()) {
                line = drivePrefix + ":" + File.separator + line;
            } else {
                line = trimmed;
            }
        }
        return line;
    }

    /**
     * Writes an extended M3U file with an EXTINF line and a path line per track. Write errors are
     * logged, not thrown. The writer is closed in every case.
     */
    public final void writePlaylist(ArrayList list, File file, int autosave) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write("#EXTM3U");
            for (Iterator it = list.iterator(); it.hasNext();) {
                Track item = (Track) it.next();
                writer.newLine();
                String pattern = "#EXTINF:$length,$artist - $title";
                pattern = pattern.replaceFirst("\\$length",
                        String.format("%2d", item.getLength() / 1000L));
                // quoteReplacement makes '$' and '\' in tag text appear literally instead of being
                // read as group references.
                pattern = pattern.replaceFirst("\\$artist", Matcher.quoteReplacement(item.getArtist()));
                pattern = pattern.replaceFirst("\\$title", Matcher.quoteReplacement(item.getAlbum()));

                writer.write(pattern);
                writer.newLine();
                writer.write(item.getPath());
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
