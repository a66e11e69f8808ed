package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
     * To respond to double click actions on the skin list.
     */
final class DoubleClickListener extends MouseAdapter {
    private SkinChooserPanel panel;

    DoubleClickListener(SkinChooserPanel panel) {
        this.panel = panel;
    }

    @Override
    final public void mouseClicked( MouseEvent event ) {
        // if double click invoked then apply the selected skin.
        if( event.getClickCount() >= 2 ) {
            SkinFile skinFile = (SkinFile)panel.skinList.getSelectedValue();
            // Because && binds tighter than ||, this reads: professional or professional demo, or
            // a free skin, or (basic edition and a basic skin). In any other case a double click
            // does nothing.
            if(AudioPlayer.isProfessional() || AudioPlayer.isProfessionalDemo() || skinFile.free ||
                    AudioPlayer.isBasic() && skinFile.basic) {
                panel.applySkin();
            }

        }
    }
}
