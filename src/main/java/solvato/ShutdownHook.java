/*
 * Runs at shutdown: sets the stored process id to -1 and takes the splash screen's main window out
 * of fullscreen when that window exists.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class ShutdownHook implements Runnable {

    private SplashScreen owner;

    ShutdownHook(SplashScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        SystemPreferences s = SystemPreferences.getInstance();
        s.setPID(-1);

        if (owner.mainWindow != null) {
            owner.mainWindow.leaveFullscreen();
        }
    }

}
