/*
 * Progress panel for the import dialog whose content area uses a BorderLayout.
 */
package solvato;

import java.awt.BorderLayout;

final class ImportProgressPanel extends LoadingPanel {

   ImportProgressPanel(ITunesImportDialog owner) {
   }

   protected final void loadContent() {
      this.setLayout(new BorderLayout());
   }
}
