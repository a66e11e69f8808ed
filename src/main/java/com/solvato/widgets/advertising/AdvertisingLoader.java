/*
 * SwingWorker that hands the loading of an info panel's content to a separate low-priority thread
 * running AdvertisingLoaderTask, which reads the panel and track from this object's fields.
 */
package com.solvato.widgets.advertising;

import org.jdesktop.swingworker.SwingWorker;

import solvato.Track;

class AdvertisingLoader extends SwingWorker{

    final Track track;
    final InfoPanel2 panel;

    AdvertisingLoader(InfoPanel2 panel, Track track) {
        super();
        this.panel = panel;
        this.track = track;
    }

    /**
     * Returns right after starting the thread, so the worker counts as done while the task may
     * still be running.
     */
    protected Object doInBackground() {
        Runnable r = new AdvertisingLoaderTask(this);
        Thread thread = new Thread(r);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        return null;
    }
}
