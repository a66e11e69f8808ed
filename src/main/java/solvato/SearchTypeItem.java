/*
 * Combo-box entry: the combo box displays it through toString, and it carries the search mode that
 * SearchTypeListener copies into the panel.
 */
package solvato;

public final class SearchTypeItem
{
  private String label = "";
  
  int type = 0;
  
  public SearchTypeItem(SearchPanel panel, String label, int type)
  {
    this.label = label;
    this.type = type;
  }
  
  @Override
  public final String toString()
  {
    return this.label;
  }
}
