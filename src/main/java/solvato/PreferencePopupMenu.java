/*
 * Popup menu that keeps its intelli-menu mode in step with the "gui.show_menus_completely"
 * preference, so the mode is on only when menus are not shown completely. The constructor reads
 * the preference once and registers the menu as a listener on SystemPreferences. Painting adds the
 * skin manager's rendering hints when antialiasing is enabled.
 */
package solvato;

import com.software4java.javax.swing.jadaptivemenu.JAMPopupMenu;
import com.software4java.javax.swing.jadaptivemenu.JAdaptiveMenuAPI;
import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

/**
 * Extends the JAdaptiveMenu JAMPopupMenu to react to changes of user preferences.
 *
 */
public class PreferencePopupMenu extends JAMPopupMenu implements PreferenceChangeListener
{

    static {
        // Runs once, when the class is loaded, so the menu API is initialized before the first
        // menu is constructed.
        JAdaptiveMenuAPI.initAPI(
            "YOUR_LICENSE_ID", 
            "YOUR_LICENSE_KEY"
      );
    }

    public PreferencePopupMenu() {
        super();
        registerPreferences();
    }
    
    private void registerPreferences()
    {
        SystemPreferences prefs = SystemPreferences.getInstance();
        prefs.addPreferencesChangeListener( this );
        setIntelliMenuModeEnabled( prefs.isShowMenusCompletely()? false : true );
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    protected void paintComponent(Graphics graphics)
    {
        
        Graphics2D g2d = (Graphics2D) graphics;
        
        if ( SystemPreferences.getInstance().isAntialiased() ){
            g2d.addRenderingHints( 
                SkinManager.getInstance().renderingHints );
        }
       
        super.paintComponent( g2d );
    }

    /**
     * @see java.util.prefs.PreferenceChangeListener#preferenceChange(java.util.prefs.PreferenceChangeEvent)
     */
    public void preferenceChange( PreferenceChangeEvent event )
    {
        // Only this key matters. The new value is read again from SystemPreferences instead of
        // being taken from the event.
        if ( event.getKey().equals( "gui.show_menus_completely" ) ){
            setIntelliMenuModeEnabled( 
                SystemPreferences.getInstance().isShowMenusCompletely()? false : true );
        }
    }
}
