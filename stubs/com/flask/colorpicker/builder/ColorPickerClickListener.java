/*
 * Stand-in for the colour picker dialog library (no registry here serves it), written from its
 * callers in this app: offers colours spread around the hue wheel from the initial colour,
 * reports each pick and hands the chosen colour to the Ok listener.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The Ok button's listener: the chosen colour, and all colours the dialog holds. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int color, Integer[] allColors);
}
