/*
 * Applies a newly selected search type to the search panel and stores it as the file-archive
 * search type preference. Mode 1 clears the field and switches to filtering, mode 2 clears it and
 * switches to highlighting, and any other mode turns both off but keeps the text.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SearchTypeListener
  implements ItemListener
{
  private SearchPanel panel;
  
  SearchTypeListener(SearchPanel searchPanel)
  {
    this.panel = searchPanel;
  }
  
  public final void itemStateChanged(ItemEvent event)
  {
    // 1 is ItemEvent.SELECTED; the deselect event for the previous item is ignored, so each change
    // is applied once.
    if (event.getStateChange() != 1) {
      return;
    }
    SearchTypeItem item = (SearchTypeItem)event.getItem();
    SearchPanel target = this.panel;
    target.searchMode = item.type;
    if (this.panel.searchMode == 1)
    {
      this.panel.searchField.setText("");
      SearchPanel searchPanel = this.panel;
      searchPanel.setFilterEnabled(true);
      this.panel.setHighlightEnabled(false);
      // The field was just cleared, so the filter is recomputed for empty text.
      this.panel.updateFilter();
    }
    else if (this.panel.searchMode == 2)
    {
      this.panel.searchField.setText("");
      SearchPanel searchPanel =  this.panel;
      searchPanel.setFilterEnabled(false);
      this.panel.setHighlightEnabled(true);
      this.panel.updateHighlight();
    }
    else
    {
      SearchPanel searchPanel = this.panel;
      searchPanel.setFilterEnabled(false);
      this.panel.setHighlightEnabled(false);
    }
    SystemPreferences.getInstance().setFileArchiveSearchType(this.panel.searchMode);
  }
}
