package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file table of the file explorer: the folders and audio files (here a playlist: the engine stand-in names no audio format) of the folder selected in the tree.
 */
public class FileTableModelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsFoldersAndPlayableFilesOfTheSelectedFolder() throws Exception {
		folder.newFolder("sub");
		folder.newFile("set.m3u");
		folder.newFile("notes.txt");
		FileExplorerPanel.selectedNode = new FileTreeNode(folder.getRoot());

		FileTableModel model = new FileTableModel();
		model.displayMode = model.fileMode;
		model.reload();
		assertEquals(2, model.getRowCount());
		assertEquals("set.m3u", model.getValueAt(0, 0).toString());
		assertEquals("sub", model.getValueAt(1, 0).toString());
	}
}
