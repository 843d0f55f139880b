// Stand-in for com.pip.chiralcode.colorpicker.ProgressItem: one coloured section of a
// CustomSeekBar.
package com.pip.chiralcode.colorpicker;

public class ProgressItem {

    /** Colour resource id (R.color.*) of the section. */
    public int color;

    /** Share of the bar's width taken by the section, in percent. */
    public float progressItemPercentage;
}
