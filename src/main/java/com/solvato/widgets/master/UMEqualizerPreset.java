package com.solvato.widgets.master;

/**
 * Stores the equalizer slider values for all bands. The number of bands is
 * given at construction.
 */
public class UMEqualizerPreset {
    
    private int[] bandValues;
    
    public UMEqualizerPreset(int numberOfBands) {
        // Every band starts at zero until values are set.
        bandValues = new int[numberOfBands];
    }

    public int[] getBandValues() {
        // Returns the stored array itself, so changes by the caller alter this preset.
        return bandValues;
    }

    public void setBandValues(int[] bandValues) {
        // Keeps the given array without copying it.
        this.bandValues = bandValues;
    }

}
