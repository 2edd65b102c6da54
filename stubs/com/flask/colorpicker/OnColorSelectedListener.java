/*
 * Stand-in for the colour picker dialog library (no registry here serves it), written from its
 * callers in this app: offers colours spread around the hue wheel from the initial colour,
 * reports each pick and hands the chosen colour to the Ok listener.
 */
package com.flask.colorpicker;

/** Told of each colour picked. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
