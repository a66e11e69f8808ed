/*
 * Runnable that, when run, calls showFileArchive on the host of the given listener's panel.
 */
package solvato;

final class DeferredSelectTask implements Runnable {
   private ArchiveItemListener listener;


   DeferredSelectTask(ArchiveItemListener listener) {
      this.listener = listener;
   }

   public final void run() {
      this.listener.panel.host.showFileArchive();
   }

}
