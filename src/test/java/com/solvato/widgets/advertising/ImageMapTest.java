package com.solvato.widgets.advertising;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The info panel's advert comes with an image map: each area ("x1,y1,x2,y2")
 * becomes a link area on the image with its target and tool tip.
 */
public class ImageMapTest {

	@Test
	public void areaBecomesALinkOnTheImage() throws Exception {
		InfoPanelSwingXWSNew panel = new InfoPanelSwingXWSNew(null, 200, 100);
		String xml = "<area coords=\"10,20,110,70\" href=\"http://example.org/\" target=\"browser\" title=\"Shop\"/>";
		Element node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		ImageMapArea area = panel.parseImageArea(node);
		assertEquals(new Rectangle(10, 20, 100, 50), area.bounds);
		assertEquals("http://example.org/", area.href);
		assertEquals("browser", area.target);
		assertEquals("Shop", area.title);
	}
}
