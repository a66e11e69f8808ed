package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The folder tree of the file explorer: a node shows its visible subfolders, sorted, once loaded;
 * an unloaded folder still offers to be expanded.
 */
public class FileTreeNodeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsTheSubfoldersOfAFolder() throws Exception {
		folder.newFolder("b");
		folder.newFolder("a");
		folder.newFolder(".hidden");
		folder.newFile("song.mp3");

		FileTreeNode node = new FileTreeNode(folder.getRoot());
		assertFalse(node.isLeaf());
		node.loadChildren();
		assertTrue(node.isLoaded());
		assertEquals(2, node.getChildCount());
		assertEquals("a", node.getChildAt(0).toString());
		assertEquals(new File(folder.getRoot(), "b"), ((FileTreeNode) node.getChildAt(1)).getFile());
		((FileTreeNode) node.getChildAt(0)).loadChildren();
		assertTrue(node.getChildAt(0).isLeaf());
	}
}
