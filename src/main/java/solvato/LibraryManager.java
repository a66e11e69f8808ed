package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Central access to the file archive: files, groups and stored properties.
 */
public final class LibraryManager extends Observable {

	/**
	 * Created lazily by getInstance and then reused, so there is only one manager.
	 */
	private static LibraryManager instance = null;
	
	public Logger log = null;
	
	public FileArchiveDatabase store = null;

	
	
	private LibraryManager() {
		// The localizer is set up before the archive database is opened and its counts are logged.
		Localizer.getInstance();
		this.log = Logger.getLogger(this.getClass().getName());
		this.store = FileArchiveDatabase.getInstance();
		this.log.info("Nr of Files: " + this.store.countAllFiles());
		this.log.info("Nr of Groups: " + this.store.countGroups());
	}

	/**
	 * Synchronized so that two concurrent first calls cannot create two managers and open the
	 * database twice.
	 */
	public static synchronized LibraryManager getInstance() {
		if (LibraryManager.instance == null) {
			LibraryManager.instance = new LibraryManager();
		}
		
		return LibraryManager.instance;
	}
	
	
	/**
	 * Reconnects the archive database.
	 */
	public final void reload() {
		// The store gets a fresh connection to the archive path. The closing flag is cleared only
		// if initialization on it succeeds; otherwise it is left as it was.
		this.store.connection = DatabaseConnection.getInstance().connect(DatabaseConnection.getInstance().archivePath, false);
		if (this.store.connectAndInitialize()) {
			this.store.closing = false;
		}
	}

	/**
	 * @param group
	 * @param file
	 * @param copy
	 */
	public boolean addFileToGroup(FolderNode group, Track2 file, boolean copy) {
		boolean success = false;
		
		// The copy flag is passed on as importFile's readTags. A file already in the archive is
		// only linked to the group, and one already in the group counts as success without a
		// write. A file new to the archive is inserted together with its group membership.
		if (this.importFile(file, copy)) {
			if (this.isFileInGroup(file, group) == false) {
				success = this.store.linkFileToGroup(group, file);
			} else {
				success = true;
			}
		} else {
			success = this.store.insertFileInGroup(group, file);
		}
		
		return success;
	}

	/**
	 * @param file
	 * @param cuePointIndex
	 * @param position
	 */
	public final boolean saveCuePoint(Track2 file, int cuePointIndex, long position) {
		// The cue point is set on the object before the database write and is kept even if that
		// write fails.
		file.putCuePoint(cuePointIndex, position);
		return this.store.saveCuePoint(file, cuePointIndex, position);
	}


	/**
	 * @param group
	 * @param file
	 * @return
	 */
	public final boolean addFileChecked(FolderNode group, Track2 file) {
		boolean success = false;
		
		// The group with id "root" never takes files directly; callers get false and a warning.
		if (group.getId().equals("root")) {
			this.log.warning("It is not allowed to add a file to the root group! Use group 'unsorted' e.g.");
		} else {
			success = this.addFileToGroup(group, file, true);
		}
		
		return success;
	}
	
	/**
	 * @param file
	 */
	public final boolean addToDefaultGroup(Track2 file) {
		return this.addFileChecked(this.getDefaultGroup(), file);
	}

	/**
	 * @param parent
	 * @param group
	 */
	public final boolean addSubgroup(FolderNode parent, FolderNode group) {
		return this.store.addSubgroup(parent, group);
	}
	
	/**
	 * Takes over the stored data if the file is already in the archive, otherwise reads its tags.
	 * @param file
	 * @return true if the file was already in the archive
	 */
	public final boolean importFile(Track2 file, boolean readTags) {
		boolean alreadyImported = false;
		
		Track2 dbFile = this.store.getFileBySrc(file.getPath());
		if (dbFile != null) {
			file.copyFrom(dbFile);
			alreadyImported = true;			
		} else {
			file.setPath(file.getPath().replace("file://", ""));
			
			// first read metadata from file
			if (dbFile == null || readTags && !SystemPreferences.getInstance().isUseFACaching()) {
				Id3Service.getInstance().loadTags(file);
			}
		}
		
		return alreadyImported;
	}
	
	
	/**
	 * @param group
	 * @return
	 */
	public final boolean clearGroup(FolderNode group) {
		return this.store.clearGroup(group);
	}


	public final ArrayList findFiles(FolderNode group, String sortBy, String order) {
		return this.store.searchFilesInGroup(group, sortBy, order);
	}

	/**
	 * @param parent
	 * @param includeChildren
	 * @return
	 */
	public final ArrayList getFilesInGroup(FolderNode parent, boolean includeChildren) {
		return this.searchFilesInGroup(parent, includeChildren, null, null);
	}

	/**
	 * @param parent
	 * @param includeChildren
	 * @return
	 */
	public final ArrayList searchFilesInGroup(FolderNode parent, boolean includeChildren, String sortBy, String order) {
		// A null group yields null, not an empty list.
		if (parent == null) {
			return null;
		}
		
		ArrayList files = null;
		// For the root with children included, one ordered query over all files replaces the
		// recursive walk.
		if (parent.getId().equals("root") && includeChildren) {
			files = this.store.getAllFilesOrdered(true, false, sortBy, order);
		} else {
			files = this.findFiles(parent, sortBy, order);
			
			// Subgroups are walked depth first and appended to this group's list, so a group's own
			// files come before those of its subgroups.
			if (includeChildren) {
				ArrayList children = this.store.getChildGroups(parent.getId());
				Iterator it = children.iterator();
				while (it.hasNext()) {
					FolderNode group = (FolderNode)it.next();
					files.addAll(this.searchFilesInGroup(group, true, sortBy, order));
				}
			}
		}
		
		return files;
	}

	/**
	 * @param unused
	 * @return
	 */
	public final ArrayList getAllFiles(boolean unused, boolean pathsOnly) {
		return this.store.getAllFiles(false, pathsOnly);
	}

	/**
	 * @return
	 */
	public final FolderNode getDefaultGroup() {
		// The default group is the one with id "0".
		return this.store.getGroupById("0");
	}

	/**
	 * @param file
	 * @param group
	 */
	public final boolean isFileInGroup(Track2 file, FolderNode group) {
		return this.store.isFileInGroup(file, group);
	}

	/**
	 * @param file
	 * @return
	 */
	public final boolean removeFile(Track2 file) {
		return this.store.removeFileFromGroup(file.getParent(), file);
	}

	/**
	 * @param group
	 * @return
	 */
	public final boolean removeGroup(FolderNode group) {
		return this.store.removeGroup(group);
	}

	/**
	 * @param group
	 * @param cascade
	 * @return
	 */
	public final boolean isGroupEmpty(FolderNode group, boolean cascade) {
		return this.store.isGroupEmpty(group, cascade);
	}

	/**
	 * @param file
	 * @return
	 */
	public final boolean updateFile(Track2 file) {
		return this.store.updateFile(file);
	}
	
	/**
	 * @param group
	 * @return
	 */
	public final boolean updateGroup(FolderNode group) {
		return this.store.updateGroup(group);
	}

	/**
	 * @param file
	 * @return
	 */
	public static boolean isLoadedInDeck(Track2 file) {
		if (DualSoundPlayerPanel.getInstance().firstPlayer.playlist.model.containsItem(file)) {
			return true;
		} else if (DualSoundPlayerPanel.getInstance().secondPlayer.playlist.model.containsItem(file)) {
			return true;
		}
		
		return false;
	}

	/**
	 * @param key
	 * @param value
	 * @param encrypted
	 * @return
	 */
	public final boolean storeProperty(String key, String value, boolean encrypted) {
		// With encrypted set, clearValue holds the ciphertext from CryptoStore. An existing key is
		// updated and a new one inserted, so each key keeps one value.
		String clearValue = encrypted ? CryptoStore.getInstance().encrypt(value) : value;
		if (this.store.hasSystemKey(key)) {
			return this.store.updateSystemValue(key, clearValue);
		} else {
			return this.store.storeSystemKey(key, clearValue);
		}
	}

	/**
	 * @param key
	 * @param encrypted
	 * @return
	 */
	public final String getProperty(String key, boolean encrypted) {
		String value = this.store.getSystemValue(key);
		// A missing key returns null without decrypting. A value must be read with the same
		// encrypted flag it was stored with.
		if (value != null && encrypted) {
			value = CryptoStore.getInstance().decrypt(value);
		}
		
		return value;
	}

	/**
	 * @param sessionId
	 * @return
	 */
	public final boolean removeHistorySession(String sessionId) {
		return this.store.removeHistorySession(sessionId);
	}

	public final boolean zipFolder(File srcFolder, File destZipFile)
	{
		boolean success = true;
	    ZipOutputStream zip = null;
	    File[] srcFiles = srcFolder.listFiles(new NonLockFileFilter(this));
		
		FileOutputStream fileWriter = null;
		
		byte[] buffer = new byte[1024];
		
        try
        {
            fileWriter = new FileOutputStream(destZipFile);
            zip = new ZipOutputStream(fileWriter);
        
            for(int i=0; i<srcFiles.length; i++)
            {
                // Entries use the bare file name, so the archive is flat: /data/a.db is stored as
                // a.db.
                File file= srcFiles[i];
                FileInputStream in = new FileInputStream(file);
                //put next entry to the zip stream
                zip.putNextEntry(new ZipEntry(file.getName()));
                int len;
                // read returns -1 at end of stream; each pass copies up to 1024 bytes.
                while ((len = in.read(buffer)) > 0)
                {
                    zip.write(buffer, 0, len);
                }
                zip.closeEntry();
                in.close();
            }
        } catch (IOException ex) {
        	// Any I/O error stops the loop and returns false; the destination keeps whatever was
        	// written so far.
        	success = false;
        	this.log.log(Level.WARNING, "", ex);
        } finally {
            //close current ZipOutputStream and its undelying FileOutputStream.
            if (zip != null){
                try {
                    // Closing the zip stream finishes the archive and also closes the underlying
                    // FileOutputStream.
                    zip.close();
                } catch (IOException ex) {
                    this.log.log(Level.WARNING, "", ex);
                }
            }
        }
        return success;
	}

	public final boolean unzipFile(File srcZipFile, File destDir) {
		boolean success = true;
		
	    ZipInputStream zis = null;
		
		//get the zip file content
        try
        {
            //read the zip from file
            zis = new ZipInputStream(new FileInputStream(srcZipFile));
        
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null)
            {
                String filename = destDir.getAbsolutePath()+File.separator+ze.getName();    
                // Canonical paths resolve "..", so an entry such as "../x" is judged by where it
                // would really land.
                String destDirPath = destDir.getCanonicalPath();
                // The trailing separator keeps a sibling such as "/data/outside" from passing as a
                // child of "/data/out".
                if (!destDirPath.endsWith(File.separator)) {
                    destDirPath += File.separator;
                }
                // A rejected entry ends the whole extraction with false; entries already written
                // stay on disk.
                if (!new File(filename).getCanonicalPath().startsWith(destDirPath)) {
                    throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
                }
                FileOutputStream fos = new FileOutputStream(filename);
                int len;
                byte[] buffer = new byte[1024];    
                while ((len = zis.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, len);
                }
                
                fos.close();
            }
        }
        catch (IOException ex)
        {
        	success = false;
            this.log.log(Level.WARNING, "", ex);
            ex.printStackTrace();
        } finally {
        	if (zis != null) {
                try {
                	zis.close();
                } catch (IOException ex) {
                    this.log.log(Level.WARNING, "", ex);
                }
            }
        }
		return success;
	}

	/**
	 * @return
	 */
	public final UserObjectTreeNode buildTreeModel() {
		// create virtual folders
		this.store.treeRoot = new ObjectTreeNode(this.store.rootGroup);
		
		// Cleared so that repeated builds do not pile up children on the root group.
		this.store.rootGroup.clearChildren();

		// insert Virtual folders and history
		if (AudioPlayer.isFeatureAvailable(10)) {
			// history group in treeRoot, not rootNode!
			FolderNode historyGroup = this.store.getGroupById("2");
			// The history group sits directly under treeRoot, ahead of all other groups, with its
			// sessions as children.
			historyGroup.setParent(this.store.rootGroup);
			ObjectTreeNode historyFolder = new ObjectTreeNode(historyGroup);
			this.store.treeRoot.add(historyFolder);
			
			ArrayList sessions = this.store.getAllHistorySessions();
			Iterator it = sessions.iterator();
			while (it.hasNext()) {
				MixingSession session = (MixingSession)it.next();
				historyFolder.add(new ObjectTreeNode(session));
			}
		}
		
		Iterator it = null;
		
		// read out all Node that have no parent, Node who are subgroups of others will be added at the parent
		ArrayList groupList = this.store.getAllGroups();
		
		// first put all groups in a map based on parents 
		this.store.groupMap = new HashMap();
		FolderNode group = null;
		
		// Sorting by name first keeps each parent's child list in name order.
		Collections.sort(groupList, new GroupNameComparator());
		it = groupList.iterator();
		
		while (it.hasNext()) {
			group = (FolderNode)it.next();
			
			// history group is already added
			if (group.getId().equals("2")) {
				// Group "2" is excluded from the normal tree whether or not the history feature
				// added it above.
				continue;
			}
			
			// groupMap maps a parent id to the list of its direct child groups.
			ArrayList groupChildList = (ArrayList)this.store.groupMap.get(group.getParentId());
			if (groupChildList == null) {
				groupChildList = new ArrayList();
				this.store.groupMap.put(group.getParentId(), groupChildList);
			}
			groupChildList.add(group);
		}
		
		// now sort them into the groups by adding it to the parent node
		// create DefaultMutableTreeNode and add it to parent folder
		this.store.buildGroupTree(this.store.groupMap, this.store.treeRoot, this.store.rootGroup);

		// search and unsorted groups go to the top, behind the history group if present
		if (AudioPlayer.isFeatureAvailable(10)) {
			// History holds index 0, so search and unsorted go to 1 and 2. They are removed first
			// so that the insert indices count without them.
			this.store.treeRoot.remove(this.store.searchNode);
			this.store.treeRoot.remove(this.store.unsortedNode);
			this.store.treeRoot.insert(this.store.searchNode, 1);
			this.store.treeRoot.insert(this.store.unsortedNode, 2);
		} else {
			// Without history, search and unsorted take indices 0 and 1.
			this.store.treeRoot.remove(this.store.searchNode);
			this.store.treeRoot.remove(this.store.unsortedNode);
			this.store.treeRoot.insert(this.store.searchNode, 0);
			this.store.treeRoot.insert(this.store.unsortedNode, 1);
		}
		
		return this.store.treeRoot;
	}
}
