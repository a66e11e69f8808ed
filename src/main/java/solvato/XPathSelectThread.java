/*
 * Runs a single-node XPath query on its own thread and stores the match in slot 0 of the caller's
 * array. The caller must wait for the thread to finish before reading that slot. An error is
 * logged with the expression and leaves the slot unchanged.
 */
package solvato;

import org.jdom.Element;
import org.jdom.xpath.XPath;

final class XPathSelectThread extends Thread {
	private Object[] results;
	private Element element;
	private String expression;

	XPathSelectThread(Object[] result, Element element, String expr) {
		this.results = result;
		this.element = element;
		this.expression = expr;
	}

	public final void run() {
		try {
			this.results[0] = XPath.selectSingleNode(this.element,
					this.expression);
		} catch (Exception e) {
			LoggerHolder.error("Error! Elements: " + this.expression
					+ " - Error-Msg: " + e.getMessage());
		}
	}
}
