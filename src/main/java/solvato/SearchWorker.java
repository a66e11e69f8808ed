/*
 * Runs a full-text search from the panel's field on a SwingWorker thread, then handles the result
 * in done on the event thread. A true result clears the field and reapplies the current search
 * type.
 */
package solvato;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class SearchWorker
  extends SwingWorker<Boolean, Object>
{
  private SearchPanel panel;
  
  SearchWorker(SearchPanel searchPanel)
  {
    this.panel = searchPanel;
  }
  
  protected final Boolean doInBackground()
  {
    TagValues query = new TagValues();
    query.fullText = this.panel.searchField.getText();
    // The Boolean result tells done whether to clear the field.
    return this.panel.mixer.showSearchResult(query, true, false);
  }
  
  @Override
  protected final void done()
  {
    try
    {
      Boolean found = (Boolean)get();
      if (found.booleanValue())
      {
        this.panel.searchField.setText("");
        int i = this.panel.typeCombo.getSelectedIndex();
        // For a non-zero index, switching to item 0 and back fires SearchTypeListener again, so
        // the current mode is reapplied to the now empty field.
        this.panel.typeCombo.setSelectedIndex(0);
        this.panel.typeCombo.setSelectedIndex(i);
      }
    }
    catch (InterruptedException e)
    {
      // Failures in the background search are only logged, with an empty message and the exception
      // attached.
      this.panel.logger.log(Level.WARNING, "", e);
    }
    catch (ExecutionException e)
    {
      this.panel.logger.log(Level.WARNING, "", e);
    }
  }
}
