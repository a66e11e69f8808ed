/*
 * Stores the file from an application open-document event in the splash screen's startupFile
 * field.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.roydesign.event.ApplicationEvent;

final class OpenDocumentHandler implements ActionListener {

    private SplashScreen owner;

    OpenDocumentHandler(SplashScreen owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // Plain action events carry no file, so they are ignored and the cast cannot fail.
        if (e instanceof ApplicationEvent) {
            ApplicationEvent ae = (ApplicationEvent) e;
            owner.startupFile = ae.getFile();
        }
    }

}
