/*
 * Stand-in for the colour picker dialog library (no registry here serves it), written from its
 * callers in this app: offers colours spread around the hue wheel from the initial colour,
 * reports each pick and hands the chosen colour to the Ok listener.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/** The dialog builder. */
public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 12;
    private OnColorSelectedListener selectionListener;
    private String okText, cancelText;
    private ColorPickerClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private int selectedColor;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /**
     * This stub ignores the wheel type and always shows a grid of swatches. The real library draws
     * a FLOWER or CIRCLE colour wheel.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.selectionListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    /** The offered colours: density hues around the wheel, from the initial colour's. */
    private int[] colors() {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        int[] colors = new int[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{(hsv[0] + 360f * i / density) % 360f, hsv[1], hsv[2]});
        }
        return colors;
    }

    public AlertDialog build() {
        selectedColor = initialColor;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (final int color : colors()) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (selectionListener != null) {
                        selectionListener.onColorSelected(color);
                    }
                }
            });
        }
        return new AlertDialog.Builder(context).setTitle(title).setView(grid)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
                        }
                    }
                })
                .setNegativeButton(cancelText, cancelListener).create();
    }
}
