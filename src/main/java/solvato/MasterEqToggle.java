/*
 * Skinned on/off toggle for the master equalizer. On each state change, every equalizer slider's
 * value is sent to the audio player with the new on/off flag. reset then stores the state in
 * SystemPreferences, and refresh reads the stored state back into the button. ToggleMouseListener
 * also sets the state from right-button presses and releases.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

public final class MasterEqToggle
    extends PlayerItemBase
{

    //~ Instance fields --------------------------------------------------------

    private EqualizerPanel equalizerPanel;

    //~ Constructors -----------------------------------------------------------

    public MasterEqToggle(EqualizerPanel equalizerPanel)
    {
        super("master_effects,equalizer,b_onoff", "meq_onoff_on");
        this.equalizerPanel = equalizerPanel;
        addMouseListener(new ToggleMouseListener(this));
        loadSkin("master_effects,equalizer,togglebutton", "onoff");
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Switches the master equalizer on or off.
     */
    public final void itemStateChanged(ItemEvent ie)
    {
        EqualizerPanel eq = equalizerPanel;
        boolean isOn = ie.getStateChange() == ItemEvent.SELECTED;

        // The band index is the slider's position in the panel's list, so the third slider sets
        // band 2.
        for (int i = 0; i < eq.sliders.size(); i++)
        {
            AudioPlayer.setMasterEq(i, ((EqualizerSlider) eq.sliders.get(i)).getValue(),
                isOn);
        }

        // The state is saved only after all bands have been sent to the player.
        reset();
    }

    @Override
    public final void reset()
    {
        SystemPreferences.getInstance().setMasterEQOnOff(isSelected());
    }

    @Override
    public final void refresh()
    {
        setSelected(SystemPreferences.getInstance().isMasterEQOnOff());
    }
}
