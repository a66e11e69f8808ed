/*
 * Lists audio files in a folder and candidate drives for the user to choose from. listAudioFiles
 * resolves a link first and filters with an AudioFileFilter that also admits directories and
 * playlists. listDrives builds NamedValue entries from absolute paths, each paired with the same
 * empty systemFile string.
 */
package solvato;

import com.l2fprod.common.util.OS;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.filechooser.FileSystemView;

/* Hilfsklasse zum Auflisten von Audiodateien und Laufwerken.
 */
public class FileScanner {

	static {
		Logger.getLogger(FileScanner.class.getName());
	}
	
	/**
	 * Listet alle Audiodateien eines Verzeichnisses auf.
	 */
	public static ArrayList listAudioFiles(File dir, boolean recursive){
		AudioFileFilter audioFilter = new AudioFileFilter(true, true);
		ArrayList list = null;
		File resolvedDir = FileAccess.resolveLink(dir);
		
		if (recursive){
			// Recursive listing is handed to FileAccess.listFiles with the same filter.
			list = FileAccess.listFiles(resolvedDir, audioFilter, false);
		}else{
			/* 
			 * Non-recursive 
			 */
			File[] files = resolvedDir.listFiles(audioFilter);
			list = new ArrayList(files.length);
			for (File file : files){
				list.add(file);
			}
		}
		
		return list;
	}
	
	public static Vector listDrives(){
		File[] roots = null;

		Vector attachedDevices = new Vector(2);
		String systemFile = "";
		// On Windows only read-only drives that are not floppies are kept, so a writable hard disk
		// is skipped while a read-only disc drive is listed.
		if (OS.isWindows()){
			roots = File.listRoots();
			for (File f: roots){
				boolean isDrive = FileSystemView.getFileSystemView().isDrive(f);
				String dev = f.getAbsolutePath();
				String name = f.getName();
				boolean fcanwrite = f.canWrite();
				
				// Nur nicht beschreibbare Laufwerke, die keine Diskettenlaufwerke sind
				if (isDrive && 
					!FileSystemView.getFileSystemView().isFloppyDrive(f) && 
					!fcanwrite){
					attachedDevices.add(new NamedValue(f.getAbsolutePath(), 
									   systemFile));
				}
			}
		}	else{
			/* 
			 * Andere Systeme: Einträge unter /mnt
			 */
			File f = new File("/mnt/");
			File[] devs = f.listFiles();
			
			// listFiles returns null when /mnt is missing or unreadable, which leaves the vector
			// empty; otherwise every entry is added without the drive and write checks used on
			// Windows.
			if (devs != null){
				for (File dev: devs){
					boolean isDrive = FileSystemView.getFileSystemView().isDrive(dev);
					String devstr = dev.getAbsolutePath();
					String name = dev.getName();
					boolean fcanwrite = dev.canWrite();
					
					attachedDevices.add(new NamedValue(dev.getAbsolutePath(), 
				    									   systemFile));
				}
			}
		}
		return attachedDevices;
	}
	
}
