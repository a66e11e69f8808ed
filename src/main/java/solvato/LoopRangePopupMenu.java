/*
 * Popup menu with Load and Save submenus, each holding six loop-range banks for the deck's current
 * track. show first relabels every bank from the track's stored loop points and does not open when
 * no track is loaded. Choosing a save item stores the deck's current loop in and out points in the
 * track and in the library store, while a load item moves the deck's loop buttons to the stored
 * range.
 */
package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public final class LoopRangePopupMenu extends PreferencePopupMenu implements ActionListener {

    private Logger logger;
    private SoundPlayerPanel owner;
    private JMenu loadMenu;
    private JMenu saveMenu;
    private Localizer config;

    public LoopRangePopupMenu(SoundPlayerPanel owner) {
        logger = Logger.getLogger(getClass().getName());
        config = Localizer.getInstance();
        this.owner = owner;
        loadMenu = new JMenu(config.getString("soundplayer/b_loop/popupmenu/jmenuitem[@id='load_loop_range']/label"));
        loadMenu.addActionListener(this);
        add(loadMenu);
        saveMenu = new JMenu(config.getString("soundplayer/b_loop/popupmenu/jmenuitem[@id='save_loop_range']/label"));
        saveMenu.addActionListener(this);
        add(saveMenu);
        // Bank items are numbered 1 to 6 in their labels and action commands; the last character
        // of the command is later parsed back into a 0-based bank.
        for (int i = 0; i < 6; i++) {
            JMenuItem item = new JMenuItem((new StringBuilder("LOOP ")).append(i + 1).append(": ").toString());
            item.setActionCommand((new StringBuilder("load_loop_range")).append(i + 1).toString());
            item.addActionListener(this);
            loadMenu.add(item);
            item = new JMenuItem((new StringBuilder("LOOP ")).append(i + 1).append(": ").toString());
            item.setActionCommand((new StringBuilder("save_loop_range")).append(i + 1).toString());
            item.addActionListener(this);
            saveMenu.add(item);
        }

    }

    private boolean registerPreferences() {
        Track2 track = owner.currentTrack;
        if (track == null) {
            return false;
        }
        // Loop points are keyed by the 0-based bank index, so item i shows bank i.
        for (int i = 0; i < loadMenu.getItemCount(); i++) {
            String s = (new StringBuilder("LOOP ")).append(i + 1).append(": ").toString();
            if (track.getLoopPoints().containsKey(Integer.valueOf(i))) {
                Long value[] = (Long[])track.getLoopPoints().get(Integer.valueOf(i));
                // Millisecond values are shown as minutes:seconds:hundredths: 83450 ms is 83 s,
                // which gives "01:23", and 8345 % 100 = 45, which gives "01:23:45".
                s = (new StringBuilder(String.valueOf(s))).append(String.format("%02d:%02d:%02d", new Object[] {
                    Long.valueOf((value[0].longValue() / 1000L) / 60L), Long.valueOf((value[0].longValue() / 1000L) % 60L), Long.valueOf((value[0].longValue() / 10L) % 100L)
                })).append(" - ").toString();
                s = (new StringBuilder(String.valueOf(s))).append(String.format("%02d:%02d:%02d", new Object[] {
                    Long.valueOf((value[1].longValue() / 1000L) / 60L), Long.valueOf((value[1].longValue() / 1000L) % 60L), Long.valueOf((value[1].longValue() / 10L) % 100L)
                })).toString();
            }
            loadMenu.getItem(i).setText(s);
            saveMenu.getItem(i).setText(s);
        }

        return true;
    }

    public final void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        long start = owner.settings.getLoopIn();
        long end = owner.settings.getLoopOut();
        if (cmd.indexOf("save_loop_range") != -1) {
            // The command "save_loop_range3" yields '3' minus one, which is bank 2; this relies on
            // the bank numbers having a single digit.
            int bank = Integer.parseInt(cmd.substring(cmd.length() - 1)) - 1;
            logger.info((new StringBuilder("save loop range to bank ")).append(bank).toString());
            Track2 song = owner.currentTrack;
            song.putLoopPoint(bank, start, end);
            boolean success = LibraryManager.getInstance().store.saveLoopRange(song, bank, start, end);
            if (!success) {
                logger.warning((new StringBuilder("Couldn't save loop range ")).append(start).append(" for file ").append(song).toString());
            }
            // Relabels the items so that both submenus show the newly saved range.
            registerPreferences();
        } else {
            // Any command that lacks "save_loop_range" is treated as a load; a bank with no stored
            // range leaves the loop buttons untouched.
            int bank = Integer.parseInt(cmd.substring(cmd.length() - 1)) - 1;
            if (owner.currentTrack.getLoopPoints().containsKey(Integer.valueOf(bank))) {
                Long value[] = owner.currentTrack.getLoopPoint(bank);
                owner.loopInButton.setLoopIn(true, value[0]);
                owner.loopOutButton.setLoopOut(true, value[1]);
            }
        }
        setVisible(false);
    }

    public final void show(Component invoker, int x, int y) {
        // When no track is loaded, registerPreferences returns false and the menu does not open.
        if (registerPreferences()) {
            super.show(invoker, x, y);
        }
    }
}
