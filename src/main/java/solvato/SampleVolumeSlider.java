package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The volume slider that controls the overall volume for the sample console.
 */
public final class SampleVolumeSlider extends SkinnedIntSlider implements ChangeListener {

    // map the different skin bindings to PlayerMode
    private WidgetDescriptor playlistVolumeBinding = new WidgetDescriptor("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/sampleplayer/slider[@id='volume']");
    /**
     * Each player mode has its own skin entry; updateBinding picks one.
     */
    private WidgetDescriptor waitlistVolumeBinding = new WidgetDescriptor("dualsoundplayer/middleconsole[@mode='waitlist']/panel2/cards/sampleplayer/slider[@id='volume']");

    // the parent sample bank
    private SampleBankPanel console;

    // The tooltip prefix, created from the localized string
    private String tooltipPrefix;


    /**
     * Constructor
     */
    public SampleVolumeSlider(SampleBankPanel console) {
        // Not tied to a player; the volume acts on the console's slots.
        super((Player) null);

        this.console = console;
        TooltipController.getInstance().register(this);

        // initialize default values
        setMinimum(1);
        setMaximum(100);
        setOrientation(SwingConstants.HORIZONTAL);
        setOpaque(false);
        setMajorTickSpacing(10);
        setMinorTickSpacing(1);
        setOpaque(false);
        setPaintTrack(false);
        setFocusable(false);

        tooltipPrefix = Localizer.getInstance().getString("middleconsole/sampleplayer/slider[@id='sampler_volume']/tt") + ": ";

        // apply the skin binding and listen for value changes
        updateBinding();
        addChangeListener(this);
    }


    /**
     * Update the skin binding depending on the current player mode
     */
    private void updateBinding() {
        // Mode is read on each call, so a UI update after a mode change loads the matching skin.
        final WidgetDescriptor binding = (preferences.isWaitListMode()) ? waitlistVolumeBinding : playlistVolumeBinding;
        super.loadSkin(binding.id);
    }


    /**
     * {@inheritDoc}
     * Returns the current volume value appended to the tooltip prefix.
     */
    @Override
    public final String getToolTipText() {
        // Read on each hover, so it follows the current value: localized prefix, ": ", value.
        return this.tooltipPrefix + String.valueOf(getValue());
    }


    public final void refresh() {
        // Loads the stored master volume into the slider; the change listener then applies it to
        // the slots.
        setValue(SystemPreferences.getInstance().getSamplePlayerVolume());
    }


    public final void reset() {
        // Stores the slider's value as the master volume preference.
        SystemPreferences.getInstance().setSamplePlayerVolume(getValue());
    }


    /**
     * Adjust volume for the grid's samples, according to
     * the new slider value and the current slot volume.
     */
    public final void stateChanged(ChangeEvent evt) {
        // Without a console there are no slots to adjust.
        if (this.console != null) {
            final double value = (double) getValue();
            final ArrayList samples = this.console.sampleBank.getSamples();

            Iterator iter = samples.iterator();
            while (iter.hasNext()) {
                SampleSlot sample = (SampleSlot) iter.next();
                // Empty slots are skipped; only loaded samples get a new volume.
                if (sample.getSampleFile() != null) {
                    // Slot volume scaled by master percent, times 100: slot 80 at master 50 gives
                    // 80 * 0.5 * 100 = 4000.
                    final int vol = (int) (sample.getVolume() * (value / 100.0) * 100.0);
                    AudioPlayer.setSampleVolume(sample.getSlotNr(), vol);
                }
            }
        }
    }


    @Override
    public final void reset2() {
        // 100 is the maximum, so the master then passes slot volumes unscaled.
        setValue(100);
    }


    /**
     * Overridden to have a skin binding for each player mode, which
     * is updated on this method.
     */
    @Override
    public final void updateUI() {
        // Rebinding waits until a skin is set; earlier calls do nothing.
        if (skin != null) {
            updateBinding();
        }
    }
}
