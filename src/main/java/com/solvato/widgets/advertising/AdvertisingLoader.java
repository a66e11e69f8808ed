package com.solvato.widgets.advertising;

import org.jdesktop.swingworker.SwingWorker;

import solvato.Track5;

class AdvertisingLoader extends SwingWorker{

    final Track5 track;
    final InfoPanel2 panel;

    AdvertisingLoader(InfoPanel2 panel, Track5 track) {
        super();
        this.panel = panel;
        this.track = track;
    }

    protected Object doInBackground() {
        Runnable r = new AdvertisingLoaderTask(this);
        Thread thread = new Thread(r);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        return null;
    }
}
