/*
 * Stand-in for the colour picker dialog library (no registry here serves it), written from its
 * callers in this app: offers colours spread around the hue wheel from the initial colour,
 * reports each pick and hands the chosen colour to the Ok listener.
 */
package com.flask.colorpicker;

/** The colour wheel. */
public class ColorPickerView {
    /** Wheel types. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
