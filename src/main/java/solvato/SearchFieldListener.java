/*
 * Starts a search when the search field fires its action, which a text field does on Enter; a
 * field with empty text does nothing.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchFieldListener
  implements ActionListener
{
  private SearchPanel panel;
  
  SearchFieldListener(SearchPanel searchPanel)
  {
    this.panel = searchPanel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    if (!this.panel.searchField.getText().equals("")) {
      this.panel.startSearch();
    }
  }
}
