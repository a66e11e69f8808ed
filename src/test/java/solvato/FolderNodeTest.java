package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import org.junit.Test;

/**
 * The colour of a group as the library database stores it: written as text and read back, and a group
 * without colour.
 */
public class FolderNodeTest {

	@Test
	public void storesTheGroupColourAsText() {
		FolderNode group = new FolderNode("House");
		group.setColor(new Color(0x12, 0xab, 0xef));
		assertEquals("#12abef", group.getColorString());

		FolderNode read = new FolderNode("House");
		read.setColorFromString(group.getColorString());
		assertEquals(new Color(0x12, 0xab, 0xef), read.getColor());

		FolderNode plain = new FolderNode("Plain");
		assertNull(plain.getColorString());
		plain.setColorFromString(null);
		assertNull(plain.getColor());
	}
}
