/*
 * Clears the search field when a mouse release lands on the clear icon.
 */
package solvato;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class SearchClearListener implements MouseListener {
   private final int iconWidth;
   private final int iconHeight;
   private ITunesImportDialog owner;


   private SearchClearListener(ITunesImportDialog owner, byte marker) {
      this.owner = owner;
      // The icon size is read once here, so clearIcon must already be set when this listener is
      // built.
      this.iconWidth = this.owner.clearIcon.getIconWidth();
      this.iconHeight = this.owner.clearIcon.getIconHeight();
   }

   public final void mouseClicked(MouseEvent event) {
   }

   public final void mouseEntered(MouseEvent event) {
   }

   public final void mouseExited(MouseEvent event) {
   }

   public final void mousePressed(MouseEvent event) {
   }

   public final void mouseReleased(MouseEvent event) {
      // Only a release within the icon's width and height from the label's top-left corner counts.
      // Clearing the text fires the search listener, which refilters with the empty text unless
      // the hint is showing.
      if(event.getX() < this.iconWidth && event.getY() < this.iconHeight) {
         this.owner.searchField.setText("");
         this.owner.searchField.requestFocus();
      }

   }

   SearchClearListener(ITunesImportDialog owner) {
      this(owner, (byte)0);
   }
}
