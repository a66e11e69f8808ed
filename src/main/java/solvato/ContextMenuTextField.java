/*
 * Builds a text field with a right-click popup menu offering undo, cut, copy, insert, delete and
 * select all, labelled in German or English by the default locale. Each constructor calls
 * buildContextMenu, which calls setLocale to fill the label map before reading any labels. Menu
 * clicks go through ContextMenuActionListener, and document edits are passed by
 * DocumentChangeListener to the objects in changeListeners.
 */
package solvato;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Text field with copy & paste context menu.
 * 
 */
public final class ContextMenuTextField extends JTextField
{
	/**
	 * Static, so all instances share one map; each setLocale call replaces it, while menus built
	 * earlier keep the labels they already received.
	 */
	private static HashMap labels;

	/**
	 * Not created here; it stays null until a caller assigns a list, and DocumentChangeListener
	 * sends no notifications while it is null.
	 */
	public ArrayList<ContextMenuChangeListener> changeListeners;

	/**
	 * If the language of the locale is German, then
	 * German localization is loaded.
	 */
	@Override
	public final void setLocale(Locale locale)
	{
		super.setLocale(locale);

		labels = new HashMap();

		// Compares only the language code, so any German locale such as de_DE or de_AT gets German
		// labels; every other language gets English.
		if (locale.getLanguage().equals(Locale.GERMAN.getLanguage()))
		{
			labels.put("undo", "R\u00fcckg\u00e4ngig");
			labels.put("copy", "Kopieren");
			labels.put("cut", "Ausschneiden");
			labels.put("insert", "Einf\u00fcgen");
			labels.put("delete", "L\u00f6schen");
			labels.put("select_all", "Alles markieren");
		}
		else
		{
			labels.put("undo", "Undo");
			labels.put("copy", "Copy");
			labels.put("cut", "Cut");
			labels.put("insert", "Insert");
			labels.put("delete", "Delete");
			labels.put("select_all", "Select All");
		}
	}

	public ContextMenuTextField()
	{
		buildContextMenu();
	}

	private void buildContextMenu()
	{
		// Must run before the labels.get calls below, because this call is what fills the label
		// map.
		setLocale(Locale.getDefault());
		ContextMenuActionListener actionListener = new ContextMenuActionListener(this);

		JPopupMenu popupMenu = new JPopupMenu();

		JMenuItem undoItem = new JMenuItem((String) labels.get("undo"));
		undoItem.setActionCommand("undo");
		undoItem.addActionListener(actionListener);
		
		JMenuItem cutItem = new JMenuItem((String) labels.get("cut"));
		cutItem.setActionCommand("cut");
		cutItem.addActionListener(actionListener);

		JMenuItem copyItem = new JMenuItem((String) labels.get("copy"));
		copyItem.setActionCommand("copy");
		copyItem.addActionListener(actionListener);

		JMenuItem insertItem = new JMenuItem((String) labels.get("insert"));
		insertItem.setActionCommand("insert");
		insertItem.addActionListener(actionListener);

		JMenuItem deleteItem = new JMenuItem((String) labels.get("delete"));
		deleteItem.setActionCommand("delete");
		deleteItem.addActionListener(actionListener);

		JMenuItem selectAllItem = new JMenuItem((String) labels.get("select_all"));
		selectAllItem.setActionCommand("select_all");
		selectAllItem.addActionListener(actionListener);

		popupMenu.add(undoItem);

		popupMenu.addSeparator();

		popupMenu.add(cutItem);
		popupMenu.add(copyItem);
		popupMenu.add(insertItem);
		popupMenu.add(deleteItem);

		popupMenu.addSeparator();

		popupMenu.add(selectAllItem);
		
		popupMenu.setInheritsPopupMenu(true);
		
		this.setComponentPopupMenu(popupMenu);
		this.getDocument().addDocumentListener(new DocumentChangeListener(this));
	}

	public ContextMenuTextField(int columns)
	{
		super(10);
		buildContextMenu();
	}

	public ContextMenuTextField(String text)
	{
		super(text);
		buildContextMenu();
	}
}
