/*
 * Robolectric tests of AddToImageActivity. Each test builds the screen over a 100×100 picture, red
 * on the left and blue on the right. It then taps tabs and option rows, fills dialogs and swipes
 * views through AppDriver helpers, checking the activity's fields and rendered pixels. Filter
 * checks read GPUImage's private colour matrix by reflection and work out one pixel by hand
 * instead of rendering.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import static evergreen.girlfriend.photoeditor.com.AppDriver.find;
import static evergreen.girlfriend.photoeditor.com.AppDriver.halves;
import static evergreen.girlfriend.photoeditor.com.AppDriver.pickItem;
import static evergreen.girlfriend.photoeditor.com.AppDriver.rendered;
import static evergreen.girlfriend.photoeditor.com.AppDriver.swipe;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.FilterTools;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.StickerView;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class AddToImageTest {
    private AddToImageActivity screen;

    @Before
    public void setUp() {
        // The picture is set before the build, so it is in place when setup runs the activity's
        // lifecycle.
        FinalImageActivity.drawnLayer = halves(100, 100);
        screen = Robolectric.buildActivity(AddToImageActivity.class).setup().get();
    }

    @Test
    public void effectsTabAppliesTheChosenFilterAndHidesOnASecondTap() {
        screen.findViewById(R.id.effect_tab).performClick();
        assertEquals(View.VISIBLE, screen.optionsList.getVisibility());
        // There are eighteen filter rows, so positions run from 0 to 17 and the picks include the
        // last one.
        assertEquals(18, screen.optionsList.getAdapter().getItemCount());
        for (int item : new int[]{1, 2, 7, 17}) {
            pickItem(screen.optionsList, item);
            // Classes, not instances, are compared here, and types that share a class look alike;
            // the check below confirms that two specific types produce different classes.
            Class<?> expected = FilterTools.createFilter(screen, screen.filterRegistry.filters.get(item)).getClass();
            assertSame(expected, screen.gpuImageView.getFilter().getClass());
        }
        assertNotEquals(FilterTools.createFilter(screen, FilterTools.FilterType.I_1977).getClass(),
                FilterTools.createFilter(screen, FilterTools.FilterType.I_AMARO).getClass());
        screen.findViewById(R.id.effect_tab).performClick();
        assertEquals(View.GONE, screen.optionsList.getVisibility());
    }

    /** GPUImage's colour matrix filter on one pixel: colour times the matrix, uploaded column-major. */
    private static float[] colourMatrix(GPUImageFilter filter, float... colour) {
        float[] matrix = ReflectionHelpers.getField(filter, "mColorMatrix");
        float[] out = new float[4];
        for (int channel = 0; channel < 4; channel++) {
            for (int in = 0; in < 4; in++) {
                // Entry channel*4+in is row in, column channel of a column-major matrix, so
                // out[channel] sums colour[in] times column channel. With black input (0, 0, 0,
                // 1), only in = 3 contributes, giving matrix[channel*4+3].
                out[channel] += colour[in] * matrix[channel * 4 + in];
            }
        }
        return out;
    }

    @Test
    public void effectsKeepGreyGreyInInkwellAndOpaquePixelsOpaque() {
        float[] grey = colourMatrix(FilterTools.createFilter(screen, FilterTools.FilterType.I_INKWELL), 0.5f, 0.5f, 0.5f, 1f);
        assertArrayEquals(new float[]{0.5f, 0.5f, 0.5f, 1f}, grey, 0.001f);
        for (FilterTools.FilterType type : screen.filterRegistry.filters) {
            GPUImageFilter filter = FilterTools.createFilter(screen, type);
            // Only colour-matrix filters can be read this way, so the others are skipped; opaque
            // input must keep alpha 1.
            if (filter instanceof GPUImageColorMatrixFilter) {
                assertEquals(type.name(), 1f, colourMatrix(filter, 0.2f, 0.5f, 0.8f, 1f)[3], 0.001f);
            }
        }
        float[] lifted = colourMatrix(FilterTools.createFilter(screen, FilterTools.FilterType.I_1977), 0f, 0f, 0f, 1f);
        // By the helper's trace, this requires matrix[channel*4+3] to be 0.05 for each colour
        // channel and 1 for alpha, so black is lifted.
        assertArrayEquals(new float[]{0.05f, 0.05f, 0.05f, 1f}, lifted, 0.001f);
    }

    @Test
    public void overlaysTabShowsAFrameOverThePictureOrNone() {
        screen.findViewById(R.id.overlay_tab).performClick();
        pickItem(screen.optionsList, 3);
        // Row 3 is compared with frameIds[2], so row 0 is the no-frame choice and row n shows
        // frameIds[n - 1].
        Bitmap frame = ((BitmapDrawable) screen.getResources().getDrawable(screen.frameIds[2])).getBitmap();
        assertEquals(frame.getPixel(2, 2), ((BitmapDrawable) screen.originalView.getDrawable()).getBitmap().getPixel(2, 2));
        pickItem(screen.optionsList, 0);
        assertNull(((BitmapDrawable) screen.originalView.getDrawable()).getBitmap());
    }

    @Test
    public void stickersAreAddedInEditAndDragScaleDeleteOrLeaveEdit() {
        screen.findViewById(R.id.sticker_tab).performClick();
        pickItem(screen.optionsList, 4);
        screen.findViewById(R.id.sticker2_tab).performClick();
        pickItem(screen.optionsList, 1);
        // Idling lets both stickers be laid out, so they have a size before they are measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.stickerViews.size());
        StickerView sticker = (StickerView) screen.stickerViews.get(1);
        assertSame(sticker, screen.activeSticker);
        // cx and cy mark the sticker view's centre; half is a quarter of its smaller side and is
        // the offset used by every probe below.
        int cx = sticker.getWidth() / 2, cy = sticker.getHeight() / 2, half = Math.min(cx, cy) / 2;
        assertEquals(Color.RED, rendered(sticker).getPixel(cx - half, cy - half));

        swipe(sticker, cx, cy, cx + 40, cy);
        // Dragging 40 px right moves the drawing: a point on the old content's lower left turns
        // transparent, while one on the new centre line is opaque.
        assertEquals(0, Color.alpha(rendered(sticker).getPixel(cx - half + 5, cy + half - 5)));
        assertNotEquals(0, Color.alpha(rendered(sticker).getPixel(cx + 40, cy + half - 5)));
        // A drag that starts at the lower right of the moved content and goes half further
        // down-right should enlarge it, so a point below the earlier content becomes opaque.
        swipe(sticker, cx + 40 + half, cy + half, cx + 40 + 2 * half, cy + 2 * half);
        assertNotEquals(0, Color.alpha(rendered(sticker).getPixel(cx + 40, cy + half + 10)));

        // A tap on the canvas corner leaves edit mode; after it, the sticker's corner point no
        // longer draws red.
        swipe(screen.canvasLayout, 2, 2);
        assertNotEquals(Color.RED, rendered(sticker).getPixel(cx + 40 - 2 * half, cy - 2 * half));
        swipe(sticker, cx + 40, cy);
        assertSame(sticker, screen.activeSticker);
        // After a tap re-selects the sticker, a tap on that same corner point removes it from both
        // the list and the canvas.
        swipe(sticker, cx + 40 - 2 * half, cy - 2 * half);
        assertEquals(1, screen.stickerViews.size());
        assertEquals(-1, screen.canvasLayout.indexOfChild(sticker));
    }

    @Test
    public void textIsStyledAndAddedAsASticker() {
        screen.findViewById(R.id.text_tab).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        entry.findViewById(R.id.text_ok).performClick();
        // Empty text keeps the entry dialog open; OK closes it only once text is typed.
        assertTrue(entry.isShowing());
        ((EditText) entry.findViewById(R.id.text_input)).setText("Hi");
        entry.findViewById(R.id.text_ok).performClick();
        assertFalse(entry.isShowing());

        AlertDialog styling = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView preview = styling.findViewById(R.id.dummyText);
        assertEquals("Hi", preview.getText().toString());
        Spinner fonts = styling.findViewById(R.id.spinner);
        assertEquals(3, fonts.getAdapter().getCount());
        Typeface first = preview.getTypeface();
        fonts.setSelection(2);
        // Spinner selection callbacks are posted, so the looper must idle before the preview's
        // typeface changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, preview.getTypeface());

        styling.findViewById(R.id.text_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour grid is found by type in the picker's view tree, and its seventh swatch is
        // picked.
        GridLayout colours = find(picker.getWindow().getDecorView(), GridLayout.class);
        colours.getChildAt(6).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int coloured = preview.getCurrentTextColor();
        assertNotEquals(Color.WHITE, coloured);

        // Done turns the styled text into one sticker and makes it active.
        styling.findViewById(R.id.done_log).performClick();
        assertEquals(1, screen.stickerViews.size());
        assertNotNull(screen.activeSticker);
    }

    @Test
    public void backAndDiscardAskFirst() {
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer must leave the screen running; the positive answer to the discard
        // control then finishes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.discard_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
