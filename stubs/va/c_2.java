/*
 * Stand-in for the colour picker dialog library (no registry here serves it), written from its
 * callers in this app: offers colours spread around the hue wheel from the initial colour,
 * reports each pick and hands the chosen colour to the Ok listener.
 */
package va;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import ua.e_2;
import ua.g_2;

/** The dialog builder. */
public class c_2 {
    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 12;
    private g_2 selectionListener;
    private String okText, cancelText;
    private a_2 okListener;
    private DialogInterface.OnClickListener cancelListener;
    private int selectedColor;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public c_2 a(String title) {
        this.title = title;
        return this;
    }

    public c_2 b(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    public c_2 a(e_2.a_2 wheelType) {
        return this;
    }

    public c_2 a(int density) {
        this.density = density;
        return this;
    }

    public c_2 a(g_2 listener) {
        this.selectionListener = listener;
        return this;
    }

    public c_2 a(String text, a_2 listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public c_2 a(String text, DialogInterface.OnClickListener listener) {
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

    public AlertDialog a() {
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
                        selectionListener.a(color);
                    }
                }
            });
        }
        return new AlertDialog.Builder(context).setTitle(title).setView(grid)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.a(dialog, selectedColor, new Integer[]{selectedColor});
                        }
                    }
                })
                .setNegativeButton(cancelText, cancelListener).create();
    }
}
