/*
 * Parses the library file into the dialog's library, then builds the search filter over the loaded
 * data.
 */
package solvato;

final class LibraryLoadTask implements Runnable {
   private ITunesImportDialog owner;


   LibraryLoadTask(ITunesImportDialog owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.loader.load();
      this.owner.filter = new ListFilter(this.owner.library);
   }
}
