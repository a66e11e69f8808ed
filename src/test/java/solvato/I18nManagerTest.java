package solvato;

import static org.junit.Assert.assertEquals;

import org.jdom.Element;
import org.junit.Test;

/**
 * The shipped language file loads and is one that the language choice offers.
 */
public class I18nManagerTest {

	@Test
	public void languageFileLoadsAsALanguage() {
		Element root = I18nManager.getInstance().getRootElement();
		// LocaleXmlLoader offers a language file only if its type is 16
		assertEquals("16", XPathQuery.query(root, "meta/languageType").getTextTrim());
	}
}
