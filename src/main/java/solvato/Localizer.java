package solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jdom.Element;

/**
 * Looks up the texts of the user interface in the language file loaded by
 * {@link I18nManager} and puts them on components and menus.
 * <p>
 * A text is addressed by its XPath below the root of the language file
 * (commas and slashes both separate the steps). A component's element holds
 * its text in a <code>text</code> or <code>label</code> child and its tooltip
 * in a <code>tt</code> child; a menu's element holds one <code>jmenuitem</code>
 * per item, the item named after its <code>id</code>.
 */
public class Localizer {

	private static Logger logger = Logger.getLogger(Localizer.class.getName());

	private static Localizer instance;

	/** The root element of the language file. */
	protected Element rootElement;

	protected Localizer() {
		rootElement = I18nManager.getInstance().getRootElement();
	}

	/**
	 * Returns the shared instance; {@link PanelFactory#getInstance()} gives the
	 * one that also builds components.
	 */
	public static synchronized Localizer getInstance() {
		if (instance == null) {
			instance = new Localizer();
		}
		return instance;
	}

	/**
	 * Returns the element at the given path, or null if there is none.
	 */
	private Element findElement(String path) {
		if (rootElement == null) {
			return null;
		}
		return XPathQuery.query(rootElement, path);
	}

	/**
	 * Returns the text of an element: its own text, or that of its
	 * <code>text</code> or <code>label</code> child; null if it has none.
	 */
	private static String textOf(Element e) {
		String text = e.getTextTrim();
		if (text.length() > 0) {
			return text;
		}
		Element child = e.getChild("text");
		if (child == null) {
			child = e.getChild("label");
		}
		return child == null ? null : child.getTextTrim();
	}

	/**
	 * Returns the text at the given path. A missing text gives the path itself,
	 * never null.
	 *
	 * @param path the XPath of the text
	 * @return the text
	 */
	public String getString(String path) {
		Element e = findElement(path);
		String text = e == null ? null : textOf(e);
		if (text == null) {
			logger.warning("Missing text: " + path);
			return path;
		}
		return text;
	}

	/**
	 * Sets the text and tooltip of a label or button from the element at the
	 * given path; what the element lacks is left as it is.
	 *
	 * @param c the component
	 * @param path the XPath of the component's element
	 */
	public void localize(JComponent c, String path) {
		Element e = findElement(path);
		if (e == null) {
			logger.warning("Missing text: " + path);
			return;
		}
		String text = textOf(e);
		if (text != null) {
			if (c instanceof AbstractButton) {
				((AbstractButton) c).setText(text);
			} else if (c instanceof JLabel) {
				((JLabel) c).setText(text);
			}
		}
		Element tt = e.getChild("tt");
		if (tt != null) {
			c.setToolTipText(tt.getTextTrim());
		}
	}

	/**
	 * Adds the items of the menu at the given path to a menu: a
	 * <code>jmenuitem</code> becomes a menu item whose name and action command
	 * are its id, a <code>jmenu</code> a sub menu, a <code>separator</code> a
	 * separator.
	 *
	 * @param path the XPath of the menu
	 * @param menu the menu, popup menu or menu bar to fill
	 * @param listener the listener of the items, may be null
	 */
	public void loadMenu(String path, JComponent menu, ActionListener listener) {
		Element e = findElement(path);
		if (e == null) {
			logger.warning("Missing menu: " + path);
			return;
		}
		addMenuItems(e, menu, listener);
	}

	private void addMenuItems(Element e, JComponent menu, ActionListener listener) {
		for (Element child : (List<Element>) e.getChildren()) {
			String type = child.getName();
			if (type.equals("separator")) {
				menu.add(menu instanceof JMenu || menu instanceof JPopupMenu ? new JPopupMenu.Separator() : new JSeparator());
			} else if (type.equals("jmenuitem") || type.equals("jmenu")) {
				JMenuItem item = type.equals("jmenu") ? new JMenu() : new JMenuItem();
				String id = child.getAttributeValue("id");
				item.setName(id);
				item.setActionCommand(id);
				String text = textOf(child);
				if (text != null) {
					item.setText(text);
				}
				Element tt = child.getChild("tt");
				if (tt != null) {
					item.setToolTipText(tt.getTextTrim());
				}
				if (item instanceof JMenu) {
					addMenuItems(child, item, listener);
				} else if (listener != null) {
					item.addActionListener(listener);
				}
				menu.add(item);
			}
		}
	}

	/**
	 * Returns the menu item of the given name in a menu or its sub menus, or
	 * null if there is none.
	 *
	 * @param menu the menu
	 * @param name the item's name (its id in the language file)
	 * @return the menu item or null
	 */
	public JMenuItem findMenuItem(Container menu, String name) {
		Component[] components = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
		for (Component c : components) {
			if (c instanceof JMenuItem && name.equals(c.getName())) {
				return (JMenuItem) c;
			}
			if (c instanceof JMenu) {
				JMenuItem item = findMenuItem((JMenu) c, name);
				if (item != null) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Enables or disables the menu item of the given name, if the menu has it.
	 */
	public void setMenuItemEnabled(Container menu, String name, boolean enabled) {
		JMenuItem item = findMenuItem(menu, name);
		if (item != null) {
			item.setEnabled(enabled);
		}
	}
}
