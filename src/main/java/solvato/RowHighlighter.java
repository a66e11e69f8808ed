/*
 * Colors table rows as a SwingX highlighter. It first clears the border, then sets selection
 * colors, using focused variants when the table has focus, or alternating row backgrounds. It then
 * looks up the row's track in the model and recolors it if it is loaded in a deck, already played,
 * or the current track of either deck. Later checks override earlier foreground colors, so a deck
 * match wins, and it also applies even to selected rows.
 */
package solvato;

import java.awt.Component;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

/**
 * Colors the table rows by selection state and marks tracks that are flagged by the library manager,
 * already played or currently loaded in one of the decks.
 *
 */
public final class RowHighlighter extends AbstractHighlighter
{
    private FileArchiveTable table;
    
    /**
     * When false, doHighlight returns the component unchanged.
     */
    private boolean enabled = true;
    
    private Logger logger = Logger.getLogger(getClass().getName());
    
    /**
     * The two deck panels are captured once at construction and read on every highlight call.
     */
    private SoundPlayerPanel deckA;
    
    private SoundPlayerPanel deckB;
    
    public RowHighlighter(FileArchiveTable table) {
        this.table = table;

        DualSoundPlayerPanel instance = DualSoundPlayerPanel.getInstance();
        
        this.deckA = instance.firstPlayer;
        
        this.deckB = DualSoundPlayerPanel.getInstance().secondPlayer;
    }

    @Override
    protected final Component doHighlight(Component component, ComponentAdapter adapter) {
        if (!enabled) return component;

        // Renderer components are reused across cells, so borders set earlier are cleared first.
        if (component instanceof JComponent) ((JComponent)component).setBorder(null);

        if (adapter.isSelected()) {
            // isInstantiated is checked first, so getInstance is only called once a focus policy
            // exists.
            if (FocusOrderPolicy.isInstantiated() && FocusOrderPolicy.getInstance().isFocused(adapter.getComponent())) {
                component.setBackground(SkinManager.focusSelectionBackground);
                component.setForeground(SkinManager.focusSelectionForeground);
            } else {
                component.setBackground(SkinManager.selectionBackground);
                component.setForeground(SkinManager.selectionForeground);
            }
        } else {
            component.setForeground(SkinManager.tableForeground);

            // Even view rows use the base background and odd rows use the alternate one.
            component.setBackground(adapter.row % 2 == 0 ? SkinManager.tableBackground : SkinManager.tableAltBackground);
        }

        if (adapter.column >= adapter.getColumnCount()) logger.info("index >= colcount!!!" + adapter.column + " >=" + adapter.getColumnCount());

        Track2 track = null;
        // The view row is converted to a model index because sorting can reorder rows. Rows past
        // the count leave the track null and skip the track rules.
        if (adapter.row < table.getRowCount()) track = table.getTrackAt(table.convertRowIndexToModel(adapter.row));

        if (track != null) {
            // Unlike the deck check below, this color and the played color are skipped for
            // selected rows so the selection colors stay visible.
            if (LibraryManager.getInstance().isLoadedInDeck(track) && !adapter.isSelected()) component.setForeground(SkinManager.playlistFileForeground);

            boolean playedEntry = MixingHistory.getInstance().containsSong(track);
            
            if ((playedEntry != false) && !adapter.isSelected()) component.setForeground(SkinManager.fileAlreadyPlayedColor);

            Track deckATrack = deckA.currentTrack;
            Track deckBTrack = deckB.currentTrack;
            
            // Tracks are matched by path, so distinct objects for the same file still count as
            // loaded.
            if ((deckATrack != null && deckATrack.getPath().equals(track.getPath())) || (deckBTrack != null && deckBTrack.getPath().equals(track.getPath()))) {
                component.setForeground(SkinManager.fileLoadedForeground);
                component.setFont(component.getFont().deriveFont(Font.BOLD));
            }

        }

        return component;
    }
}
