/*
 * Stand-in for JDIC's org.jdesktop.jdic.fileutil.FileUtil (JDIC is not served by any registry):
 * moves files to the trash, through java.awt.Desktop where the platform supports it, else into the
 * freedesktop.org home trash (XDG_DATA_HOME/Trash).
 */
package org.jdesktop.jdic.fileutil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * File operations of the desktop.
 */
public class FileUtil {

	/**
	 * Moves the given file or folder to the trash.
	 *
	 * @return true if the file was moved to the trash
	 */
	public boolean recycle(File file) throws IOException {
		if (!file.exists()) {
			return false;
		}
		if (java.awt.Desktop.isDesktopSupported()
				&& java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.MOVE_TO_TRASH)) {
			return java.awt.Desktop.getDesktop().moveToTrash(file);
		}
		return moveToHomeTrash(file.getAbsoluteFile().toPath());
	}

	/** Trash of the freedesktop.org trash specification: files/ plus a .trashinfo file in info/. */
	private static boolean moveToHomeTrash(Path source) throws IOException {
		String dataHome = System.getenv("XDG_DATA_HOME");
		if (dataHome == null || dataHome.equals("")) {
			dataHome = System.getProperty("user.home") + "/.local/share";
		}
		Path trash = Paths.get(dataHome, "Trash");
		Path filesDir = trash.resolve("files");
		Path infoDir = trash.resolve("info");
		Files.createDirectories(filesDir);
		Files.createDirectories(infoDir);

		String name = source.getFileName().toString();
		String info = "[Trash Info]\nPath=" + encodePath(source.toString()) + "\nDeletionDate="
				+ LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "\n";
		for (int n = 1; ; n++) {
			String trashName = n == 1 ? name : name + "." + n;
			Path infoFile = infoDir.resolve(trashName + ".trashinfo");
			Path target = filesDir.resolve(trashName);
			if (Files.exists(target)) {
				continue;
			}
			// creating the info file first reserves the name
			try (OutputStream out = Files.newOutputStream(infoFile, StandardOpenOption.CREATE_NEW)) {
				out.write(info.getBytes(StandardCharsets.UTF_8));
			} catch (FileAlreadyExistsException e) {
				continue;
			}
			try {
				Files.move(source, target);
				return true;
			} catch (IOException e) {
				Files.deleteIfExists(infoFile);
				throw e;
			}
		}
	}

	/** Percent-encodes a path as the trash specification asks (RFC 2396, '/' kept). */
	private static String encodePath(String path) {
		StringBuilder sb = new StringBuilder();
		for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/-_.!~*'()".indexOf(c) >= 0) {
				sb.append((char) c);
			} else {
				sb.append('%').append(String.format("%02X", c));
			}
		}
		return sb.toString();
	}
}
