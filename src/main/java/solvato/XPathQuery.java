package solvato;

import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Element;

public class XPathQuery {

	private static Logger logger = Logger.getLogger(XPathQuery.class.getName());

	public static Element query(final Element rootNode, String path) {
		// using 5 secs timeout on the process
		path = path.replaceAll(",", "/");
		return queryWithTimeout(rootNode, path);
	}

	public static Element queryWithTimeout(final Element rootNode, final String xPath) {
		XPathSelectThread xpathSelectThread;
		Object[] resultArray = {
			null
		};

		xpathSelectThread = new XPathSelectThread(resultArray, rootNode, xPath);
		xpathSelectThread.start();

		try {
			xpathSelectThread.join(5000); // Wait for 5 seconds before timeout, whatever
											// comes first...
		} catch (InterruptedException e) {
		}

		// did we get a response, or a timeout?
		if ((resultArray[0] == null) || !(resultArray[0] instanceof Element)) {
			return null;
		}
		return (Element) resultArray[0];
	}

	public static Element queryByAttribute(Element rootNode, String path, Attribute attr) {
		path = path.replaceAll(",", "/");
		path = path.concat("[@").concat(attr.getName()).concat("='").concat(attr.getValue()).concat("']");
		return queryWithTimeout(rootNode, path);
	}

}
