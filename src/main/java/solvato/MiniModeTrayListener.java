/*
 * Tray-button handler that disposes the mini window, which stops its clock and saves window state,
 * then asks the main window to start its dock helper.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MiniModeTrayListener implements ActionListener{
    
    private MiniModeWindow owner;

    MiniModeTrayListener(MiniModeWindow owner){
        this.owner = owner;
    }
    
    
    public final void actionPerformed(ActionEvent event){
        this.owner.dispose();
        MainWindow.getInstance().startDockHelper();        
        }
}
