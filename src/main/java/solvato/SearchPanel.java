package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.jdesktop.swingx.decorator.PatternPredicate;

/**
 * The search bar below the file archive table. Three modes ({@link #searchMode}): 0 searches the
 * archive and shows the result as a group of the search folder, 1 filters the table while typing,
 * 2 highlights the matching rows while typing.
 */
public final class SearchPanel extends JPanel implements DocumentListener {
	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(this.getClass().getName());
	LibraryPanel mixer;
	JTextField searchField;
	JComboBox typeCombo;
	ShortcutButton searchButton;
	int searchMode = 0;
	private boolean filterEnabled = false;
	private boolean highlightEnabled = false;
	private ColorHighlighter highlighter;

	public SearchPanel(LibraryPanel mixer) {
		this.mixer = mixer;
		Localizer strings = Localizer.getInstance();
		double[][] size = { { TableLayout.PREFERRED, 4, TableLayout.FILL, 4, TableLayout.PREFERRED },
				{ TableLayout.FILL } };
		setLayout(new TableLayout(size));
		setOpaque(false);

		typeCombo = new JComboBox();
		typeCombo.addItem(new SearchTypeItem(this, strings.getString("filearchive/search/type[@id='archive']"), 0));
		typeCombo.addItem(new SearchTypeItem(this, strings.getString("filearchive/search/type[@id='filter']"), 1));
		typeCombo.addItem(new SearchTypeItem(this, strings.getString("filearchive/search/type[@id='highlight']"), 2));
		typeCombo.addItemListener(new SearchTypeListener(this));
		add(typeCombo, "0,0");

		searchField = new JTextField();
		searchField.addKeyListener(new EnterKeyListener(this));
		searchField.addFocusListener(new NoopFocusListener(this));
		searchField.getDocument().addDocumentListener(this);
		add(searchField, "2,0");

		searchButton = new ShortcutButton();
		strings.localize(searchButton, "filearchive/search/jbutton[@id='search']");
		searchButton.addActionListener(new SearchFieldListener(this));
		add(searchButton, "4,0");

		int type = SystemPreferences.getInstance().getFileArchiveSearchType();
		if (type >= 0 && type < typeCombo.getItemCount()) {
			typeCombo.setSelectedIndex(type);
			searchMode = type;
		}
		filterEnabled = searchMode == 1;
		highlightEnabled = searchMode == 2;
	}

	/**
	 * Runs the archive search for the text (mode 0); in the other modes the table follows the text anyway.
	 */
	final void startSearch() {
		if (searchMode == 0) {
			new SearchWorker(this).execute();
		} else if (searchMode == 1) {
			updateFilter();
		} else {
			updateHighlight();
		}
	}

	/**
	 * Switches the filtering of the table while typing on or off; off shows all rows again.
	 */
	final void setFilterEnabled(boolean enabled) {
		filterEnabled = enabled;
		if (!enabled) {
			mixer.table.setFilters(null);
		}
	}

	/**
	 * Switches the highlighting of the matching rows on or off.
	 */
	public final void setHighlightEnabled(boolean enabled) {
		highlightEnabled = enabled;
		if (!enabled && highlighter != null) {
			mixer.table.removeHighlighter(highlighter);
			highlighter = null;
		}
	}

	/**
	 * Shows only the rows with a cell containing the text (all rows if it is empty).
	 */
	final void updateFilter() {
		if (!filterEnabled) {
			return;
		}
		String text = searchField.getText();
		if (text.length() == 0) {
			mixer.table.setFilters(null);
			return;
		}
		TablePatternFilter filter = new TablePatternFilter(mixer.table);
		filter.setPattern(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
		mixer.table.setFilters(new FilterPipeline(new Filter[] { filter }));
	}

	/**
	 * Highlights the rows with a cell containing the text.
	 */
	final void updateHighlight() {
		if (!highlightEnabled) {
			return;
		}
		if (highlighter != null) {
			mixer.table.removeHighlighter(highlighter);
			highlighter = null;
		}
		String text = searchField.getText();
		if (text.length() > 0) {
			Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
			highlighter = new ColorHighlighter(new PatternPredicate(pattern, PatternPredicate.ALL),
					null, SkinManager.highlightForeground);
			mixer.table.addHighlighter(highlighter);
		}
		mixer.table.repaint();
	}

	/**
	 * Clears the search text and shows the whole group again.
	 */
	public final void reset() {
		searchField.setText("");
		setFilterEnabled(searchMode == 1);
		setHighlightEnabled(searchMode == 2);
		mixer.resetFilter();
	}

	public final void insertUpdate(DocumentEvent e) {
		textChanged();
	}

	public final void removeUpdate(DocumentEvent e) {
		textChanged();
	}

	public final void changedUpdate(DocumentEvent e) {
		textChanged();
	}

	private void textChanged() {
		if (searchMode == 1) {
			updateFilter();
		} else if (searchMode == 2) {
			updateHighlight();
		}
	}
}
