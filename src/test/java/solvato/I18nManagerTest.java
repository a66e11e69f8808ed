package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.jdom.Element;
import org.junit.Test;

/**
 * The language file the program's texts come from: it loads, offers itself as
 * a language and answers the lookups of the dialogs.
 */
public class I18nManagerTest {

	@Test
	public void languageFileAnswersTheDialogsLookups() {
		Element root = I18nManager.getInstance().getRootElement();
		assertNotNull(root);
		// LocaleXmlLoader offers a language file only if its type is 16
		assertEquals("16", XPathQuery.query(root, "meta/languageType").getTextTrim());
		// as the error dialog of TrackLoadWorker looks its message up
		Element message = XPathQuery.query(root, "errors/jdialog[@id='load_file']/message");
		assertEquals("The file $1 could not be loaded.", message.getTextTrim());
		// commas separate the steps as slashes do
		assertEquals(message, XPathQuery.query(root, "errors,jdialog[@id='load_file'],message"));
		assertNull(XPathQuery.query(root, "errors/jdialog[@id='no_such_dialog']/message"));
	}
}
