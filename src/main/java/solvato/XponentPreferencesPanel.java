/*
 * MIDI device settings panel in which four check boxes mirror four boolean settings of a shared
 * preferences object. Init and cancel reload the boxes from the preferences. Apply writes the
 * boxes back and then sends the preferences a change notice. Three of the boxes are placed in a
 * one-column layout, while the direct play box takes part only in reading and saving.
 */
package solvato;

import com.solvato.midi.xponent.MidiPreferences_xponent;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;

public final class XponentPreferencesPanel
    extends ConfigPanel
{
   /**
    * Fetched once in the constructor; every read and every save goes through this reference.
    */
   private MidiPreferences_xponent preferences;

   private LabeledCheckBox disableCrossfaderBox;

   private LabeledCheckBox syncButtonsBox, directPlayBox, pitchModeBox;

   public XponentPreferencesPanel()
   {
      Localizer.getInstance();
      preferences = MidiPreferences_xponent.getInstance();

      // One preferred-width column and four preferred-height rows; row 3 is left empty.
      setLayout(new TableLayout(new double[][]{{-2},{-2,-2,-2,-2}}));
      setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

      // Each box gets a default label text, which is then passed to the localizer under its own
      // key.
      disableCrossfaderBox = new LabeledCheckBox(" Disable Crossfader");
      Localizer.getInstance().localize(
          disableCrossfaderBox,
          "setup/midi/device[@id='general']/jlabel[@id='disable_crossfader']");
      add(disableCrossfaderBox, "0,0");

      syncButtonsBox = new LabeledCheckBox(" Use Sync Buttons for Mixer/FileArchive");
      Localizer.getInstance().localize(syncButtonsBox, "setup/midi/device[@id='xponent']/jlabel[@id='use_sync_buttons_for_mixer_filearchive']");
      add(syncButtonsBox, "0,1");
      
      // created and kept in sync, but not added to the layout
      directPlayBox = new LabeledCheckBox(" Use Direct Play Mode");
      Localizer.getInstance().localize(directPlayBox, "setup/midi/device[@id='xponent']/jlabel[@id='use_direct_play_mode']");
      
      pitchModeBox = new LabeledCheckBox(" Use always Pitch Mode for Jogwheels");
      Localizer.getInstance().localize(pitchModeBox, "setup/midi/device[@id='xponent']/jlabel[@id='use_pitchmode_for_jogwheels']");
      add(pitchModeBox, "0,2");
   }

   @Override
public final void init()
   {
      readState();
   }

   @Override
public final void cancel()
   {
      readState();
   }

   @Override
public final void apply()
   {
     saveState();
     // The boxes are saved before the change notice is sent.
     MidiPreferences_xponent.getInstance().preferencesChanged();
   }

   /**
    * Loads the check box states from the preferences
    */
   @Override
public final void readState()
   {
      // Overwrites any unsaved changes to the boxes, which is how cancel discards them.
      disableCrossfaderBox.setSelected(preferences.isDisableCrossfafer());

      syncButtonsBox.setSelected(preferences.isUseSyncButtonsForMixerFileArchive());
      
      directPlayBox.setSelected(preferences.isUseDirectPlayMode());
      
      pitchModeBox.setSelected(preferences.isUseAlwaysPitchModeForJogwheels());
   }

   /**
    * Transfers the check box states to the preferences
    */
   @Override
public final void saveState()
   {
      preferences.setDisableCrossfader(disableCrossfaderBox.isSelected());
      
      preferences.setUseSyncButtonsForMixerFileArchive(syncButtonsBox.isSelected());
      
      preferences.setUseDirectPlayMode(directPlayBox.isSelected());
      
      preferences.setUseAlwaysPitchModeForJogwheels(pitchModeBox.isSelected());
   }

}
