/*
 * Lets a RatingPanel's star labels set its rating, but only while the panel is editable. A right
 * click clears the rating to 0, and any other button takes the number stored as the clicked
 * label's name. The five stars are then redrawn, e.g. a rating of 3 fills labels 0 to 2 and
 * empties labels 3 and 4.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

final class RatingMouseListener
  extends MouseAdapter
{
  private RatingPanel ratingPanel;
  
  RatingMouseListener(RatingPanel panel)
  {
    this.ratingPanel = panel;
  }
  
  @Override
  public final void mousePressed(MouseEvent event)
  {
    if (!this.ratingPanel.editable) {
      return;
    }
    if (SwingUtilities.isRightMouseButton(event))
    {
      this.ratingPanel.rating = 0;
    }
    else
    {
      // the star label's name holds its rating value
      JLabel starLabel = (JLabel)event.getSource();
      RatingPanel panel = this.ratingPanel;
      Integer value = new Integer(starLabel.getName());
      panel.rating = value.intValue();
    }
    int i = 0;
    while (i < this.ratingPanel.rating) {
      this.ratingPanel.starLabels[(i++)].setIcon(this.ratingPanel.fullStarIcon);
    }
    for (int j = this.ratingPanel.rating; j < 5; j++)
    {
      RatingPanel panel = this.ratingPanel;
      panel.starLabels[j].setIcon(this.ratingPanel.emptyStarIcon);
    }
  }
}
