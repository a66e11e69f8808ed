package solvato;

import com.jidesoft.swing.TreeSearchable;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

/**
 * Expandable tree with searching support: typing a text selects the matching node.
 *
 */
public class SearchableTree extends ExpandableTree implements PreferenceChangeListener
{
	private TreeSearchable searchable;

	public SearchableTree()
	{
		super();
		installSearchable();
	}

	private void installSearchable()
	{
		searchable = new TreeSearchable(this);
		searchable.setCaseSensitive(false);
		searchable.setWildcardEnabled(true);
		searchable.addSearchableListener(new SearchableHandler());
	}

	/**
	 * Subclasses react to the preferences they display.
	 */
	public void preferenceChange(PreferenceChangeEvent evt)
	{
	}
}
