/*
 * Popup menu that loads, saves, resets or configures the sample bank of a SampleBankPanel. The
 * menu items are built from a configuration path. actionPerformed tells them apart by each source
 * component's name and then hides the menu.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

public final class SampleBankMenu extends PreferencePopupMenu implements ActionListener {
   public static SampleBankMenu instance;
   private SampleBankPanel console;

   SampleBankMenu(SampleBankPanel console) {
      this.console = console;
      // This menu is passed both as the target of loadMenu and as the ActionListener. That way
      // every item built from this path reaches actionPerformed.
      PanelFactory.getInstance().loadMenu("middleconsole,sampleplayer,popupmenu", this, this);
   }

   public final void actionPerformed(ActionEvent event) {
      Component source = (Component)event.getSource();
      // The source must be a Component with a non-null name, because the name is compared with
      // equals.
      String name = source.getName();
      if(name.equals("load_sample_bank")) {
         SampleBankPanel panel = this.console;
         String lastSampleBank;
         File startFile;
         // The file dialog starts at the last loaded bank. If no bank was stored, it starts at the
         // default sample directory.
         if((lastSampleBank = SystemPreferences.getInstance().getSamplePlayerLastSampleBank()) != null) {
            startFile = new File(lastSampleBank);
         } else {
            startFile = new File(SystemPreferences.getInstance().getSamplePlayerDefaultSampleDir());
         }

         File chosen;
         // A cancelled dialog returns null. Only a chosen file that loads successfully updates the
         // stored last bank and the panel's current file.
         if((chosen = SaveFileChooser.getInstance(startFile).chooseOpenFile(startFile)) != null && panel.loadSampleBank(chosen)) {
            panel.preferences.setSamplePlayerLastSampleBank(chosen);
            panel.sampleBankFile = chosen;
         }
      } else if(name.equals("save_sample_bank")) {
         this.console.saveToLastSampleBank();
      } else if(name.equals("save_sample_bank_as")) {
         SampleBankPanel panel;
         File startFile;
         // Save As starts at the panel's current bank file. If there is none yet, it starts at the
         // default sample directory.
         if((startFile = (panel = this.console).sampleBankFile) == null) {
            startFile = new File(panel.preferences.getSamplePlayerDefaultSampleDir());
         }

         File chosen;
         // Both the preference and the current file change only after the save reports success. A
         // failed save keeps the old target.
         if((chosen = SaveFileChooser.getInstance(startFile).chooseSaveFile(startFile)) != null && panel.saveSampleBank(chosen)) {
            panel.preferences.setSamplePlayerLastSampleBank(chosen);
            panel.sampleBankFile = chosen;
         }
      } else if(name.equals("reset_sample_bank")) {
         this.console.loadDefaultSampleBank();
      } else if(name.equals("config")) {
         SampleBankPanel panel;
         (panel = this.console).slotGrid.showMenu(panel.getLocationOnScreen(), true);
      }

      // The menu is hidden after every action, including names that match no branch.
      this.setVisible(false);
   }

   @Override
   protected final void firePopupMenuCanceled() {
      super.firePopupMenuCanceled();
   }

   @Override
   protected final void firePopupMenuWillBecomeInvisible() {
      super.firePopupMenuWillBecomeInvisible();
   }

   @Override
   protected final void firePopupMenuWillBecomeVisible() {
      super.firePopupMenuWillBecomeVisible();
   }
}
