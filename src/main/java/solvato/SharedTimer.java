/*
 * Runs one Swing timer that fires about every 50 ms and passes each tick on to every registered
 * listener, in the order they were added.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Timer;

/**
 * SharedTimer ist ein von verschiedenen Listener in regelmaessigen Abstaenden
 * aufgerufener Timer.
 *
 */
public final class SharedTimer implements ActionListener {
    /**
     * Created on first use by getInstance, which is synchronized so that only one instance is ever
     * built.
     */
    private static SharedTimer instance=null;
    private LinkedList listeners=new LinkedList();
    public   Timer  timer;
    private int delay=50;

    // Singleton
    public static synchronized SharedTimer getInstance() {
            if(instance==null) {
                    instance = new SharedTimer();
            }
            return instance;
    }

    private SharedTimer() {
            // The delay is read only here, so the timer keeps 50 ms.
            timer = new Timer(delay, this);
            // Coalescing merges queued ticks into one if listeners fall behind.
            timer.setCoalesce(true);
            if(!timer.isRunning()) timer.start();
    }

    public final void addActionListener(ActionListener listener) {
            listeners.add(listener);
    }

    //actionPerformed is triggered by the timer
    public final void actionPerformed(ActionEvent e) {

            // The size is checked on each pass, so a listener added during dispatch also receives
            // the current tick.
            for(int i=0;i<listeners.size();i++) {

                    ((ActionListener)listeners.get(i)).actionPerformed(e);

            }

    }

}
