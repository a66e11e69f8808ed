/*
 * When run, advances the fading panel in the shared AppContext's mid section to the next song.
 */
package solvato;

final class DeferredTransportForwardTask implements Runnable {
	DeferredTransportForwardTask(final DeferredTransportForwardAction owner) { }
	public final void run() {
    	final AppContext context = AppContext.getInstance();
    	context.midSection.fadingPanel.clickNextSong();
	}
}
