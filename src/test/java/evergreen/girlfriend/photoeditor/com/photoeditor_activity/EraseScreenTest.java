/*
 * Covers EraseActivity, opened from the layers screen's erase button on a 90 by 90 picture split
 * into vertical thirds. setUp stores the picture in FreeCropActivity.sourceBitmap, builds
 * FinalImageActivity, presses erase, opens the started screen and waits for its BrushMode view.
 * The view centres its scaled bitmap, so setUp records the left and top gaps. x and y turn a
 * fraction of the bitmap into a touch point in view coordinates, and pixel reads the edited bitmap
 * at the same fraction. Tests check colour erase with its threshold, the offset and smoothed
 * eraser, repair, zoom, undo and redo, and save or cancel back to the bottom layer.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.open;
import static evergreen.girlfriend.photoeditor.com.AppDriver.rendered;
import static evergreen.girlfriend.photoeditor.com.AppDriver.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImageSize;

@RunWith(RobolectricTestRunner.class)
public class EraseScreenTest {
    private static final int DARK_RED = 0xFFE60000;
    private FinalImageActivity layers;
    private EraseActivity erase;
    private BrushMode view;
    private int left, top;

    /** Thirds: red, a red 25 away from it, blue. */
    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(picture);
        canvas.drawRect(0, 0, 30, 90, evergreen.girlfriend.photoeditor.com.AppDriver.paint(Color.RED));
        canvas.drawRect(30, 0, 60, 90, evergreen.girlfriend.photoeditor.com.AppDriver.paint(DARK_RED));
        FreeCropActivity.sourceBitmap = picture;
        layers = Robolectric.buildActivity(FinalImageActivity.class).setup().get();
        layers.findViewById(R.id.eraseButton).performClick();
        erase = open(EraseActivity.class);
        idleUntil("the erase view", () -> erase.eraseView != null);
        view = erase.eraseView;
        // Half the spare space on each axis; for example, a 300 wide layout around a 240 wide
        // bitmap gives left = 30.
        left = (view.getLayoutParams().width - view.getBitmap().getWidth()) / 2;
        top = (view.getLayoutParams().height - view.getBitmap().getHeight()) / 2;
    }

    private int pixel(float fractionX, float fractionY) {
        Bitmap bitmap = view.getBitmap();
        return bitmap.getPixel((int) (bitmap.getWidth() * fractionX), (int) (bitmap.getHeight() * fractionY));
    }

    private float x(float fraction) {
        return left + view.getBitmap().getWidth() * fraction;
    }

    private float y(float fraction) {
        return top + view.getBitmap().getHeight() * fraction;
    }

    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
    }

    @Test
    public void loadsScaledAndCentredInColourModeWithUndoAndRedoOff() {
        Bitmap shown = view.getBitmap();
        // The bitmap is scaled to ImageSize.height and fills either the view width or the layout
        // height.
        assertEquals(ImageSize.height, shown.getHeight());
        assertTrue(shown.getWidth() == erase.viewWidth || shown.getHeight() == erase.layoutHeight);
        assertEquals(BrushMode.COLOR_MODE, view.getMode());
        Bitmap screen = rendered(view);
        assertEquals(Color.RED, screen.getPixel((int) x(0.1f), (int) y(0.5f)));
        assertEquals(Color.BLUE, screen.getPixel((int) x(0.9f), (int) y(0.5f)));
        // Disabled buttons are drawn at alpha 0.3.
        assertFalse(erase.undoButton.isEnabled() || erase.redoButton.isEnabled());
        assertEquals(0.3f, erase.undoButton.getAlpha(), 0.001f);
    }

    @Test
    public void theCanvasKeepsItsSizeAndShowsTheWholePictureInEveryMode() {
        int[] modes = {R.id.mode_color, R.id.mode_eraser, R.id.mode_repair, R.id.mode_zoom};
        for (int mode : modes) {
            // The looper is idled after each switch so layout settles. The canvas keeps
            // layoutHeight, the mode's panel stays inside its parent, and the blue bottom row is
            // still drawn.
            erase.findViewById(mode).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(erase.layoutHeight, erase.canvasLayout.getHeight());
            View panel = mode == R.id.mode_color ? erase.controlsPanel : erase.sizePanel;
            assertTrue(panel.getBottom() <= ((View) panel.getParent()).getHeight());
            Bitmap screen = rendered(erase.canvasLayout);
            int bottom = top + view.getBitmap().getHeight() - 1;
            assertEquals(Color.BLUE, screen.getPixel((int) x(0.9f), bottom));
        }
    }

    @Test
    public void colourEraseTakesTheTappedColourWithinTheThreshold() {
        erase.findViewById(R.id.mode_color).performClick();
        // A tap on the red third clears both the red and the dark red, which falls within the
        // default threshold, but leaves the blue.
        swipe(view, x(0.1f), y(0.5f));
        assertEquals(0, Color.alpha(pixel(0.1f, 0.5f)));
        assertEquals(0, Color.alpha(pixel(0.5f, 0.5f)));
        assertEquals(Color.BLUE, pixel(0.9f, 0.5f));
        // Setting the threshold to 10 redoes the last pick with the tighter limit: the red stays
        // cleared and the dark red comes back.
        slide(erase.findViewById(R.id.threshold_bar), 10);
        assertEquals("10", erase.magicThresholdText.getText().toString());
        assertEquals(0, Color.alpha(pixel(0.1f, 0.5f)));
        assertEquals(DARK_RED, pixel(0.5f, 0.5f));
    }

    @Test
    public void eraserClearsAlongTheFingerAboveItAndRepairRestores() {
        erase.findViewById(R.id.mode_eraser).performClick();
        assertEquals(0, view.getMode());
        // With brush 40 and offset 20, a stroke 20 below the middle line erases on the line
        // itself, so the brush works above the finger; the row at 0.2 stays dark red.
        slide(erase.brushSizeBar, 40);
        slide(erase.findViewById(R.id.offset_bar), 20);
        swipe(view, x(0.2f), y(0.5f) + 20, x(0.8f), y(0.5f) + 20);
        assertEquals(0, Color.alpha(pixel(0.5f, 0.5f)));
        assertEquals(DARK_RED, pixel(0.5f, 0.2f));
        // With smoothing at 10, a short stroke near 0.2 leaves the pixel 20 to the right of its
        // centre partly transparent. Any edit enables undo.
        slide(erase.findViewById(R.id.smooth_bar), 10);
        swipe(view, x(0.5f), y(0.2f) + 20, x(0.5f), y(0.21f) + 20);
        int edge = Color.alpha(view.getBitmap().getPixel((int) (x(0.5f) - left) + 20, (int) (y(0.2f) - top)));
        assertTrue("soft edge " + edge, edge > 0 && edge < 255);
        assertTrue(erase.undoButton.isEnabled());

        // Repair is MODE_CIRCLE and restores the original pixels along the same stroke.
        erase.findViewById(R.id.mode_repair).performClick();
        assertEquals(BrushMode.MODE_CIRCLE, view.getMode());
        swipe(view, x(0.2f), y(0.5f) + 20, x(0.8f), y(0.5f) + 20);
        assertEquals(DARK_RED, pixel(0.5f, 0.5f));
    }

    @Test
    public void zoomMovesThePictureWithoutEditing() {
        erase.findViewById(R.id.mode_zoom).performClick();
        assertEquals("Zoom & Move", erase.zoomLabel.getText().toString());
        Bitmap before = view.getBitmap();
        // In zoom mode a 40 pixel drag shifts the drawing right by 40, keeps the same bitmap
        // object and adds no undo step.
        swipe(view, 50, 50, 90, 50);
        assertSame(before, view.getBitmap());
        Bitmap screen = rendered(view);
        assertEquals(Color.RED, screen.getPixel((int) x(0.05f) + 40, (int) y(0.5f)));
        assertFalse(erase.undoButton.isEnabled());
    }

    @Test
    public void undoAndRedoStepThroughTheEdits() {
        // The first tap clears both red thirds; the second clears the blue one.
        swipe(view, x(0.1f), y(0.5f));
        swipe(view, x(0.9f), y(0.5f));
        // Each undo reverts one tap; after both are undone, undo is disabled while redo is
        // enabled.
        erase.undoButton.performClick();
        assertEquals(Color.BLUE, pixel(0.9f, 0.5f));
        assertTrue(erase.undoButton.isEnabled() && erase.redoButton.isEnabled());
        erase.undoButton.performClick();
        assertEquals(Color.RED, pixel(0.1f, 0.5f));
        assertFalse(erase.undoButton.isEnabled());
        // Redo is also reachable through size_redo; the two redos reapply both taps and leave redo
        // disabled.
        erase.redoButton.performClick();
        erase.findViewById(R.id.size_redo).performClick();
        assertEquals(0, Color.alpha(pixel(0.9f, 0.5f)));
        assertFalse(erase.redoButton.isEnabled());
        assertEquals(0.3f, erase.redoButton.getAlpha(), 0.001f);
    }

    @Test
    public void saveHandsTheResultToTheLayerAndCancelLeavesItAlone() {
        // Cancel returns RESULT_CANCELED and the bottom layer keeps its red.
        erase.findViewById(R.id.erase_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(erase).getResultCode());
        assertEquals(Color.RED, ((BitmapDrawable) FinalImageActivity.bottomImageView.getDrawable()).getBitmap().getPixel(5, 5));

        layers.findViewById(R.id.eraseButton).performClick();
        erase = open(EraseActivity.class);
        idleUntil("the erase view", () -> erase.eraseView != null);
        view = erase.eraseView;
        // Clearing the blue third and saving finishes the screen and puts a bitmap as wide as the
        // view's onto the bottom layer. ImagePaths.bitmap comes out about two thirds as wide,
        // within 2, the width of the two thirds still opaque.
        swipe(view, x(0.9f), y(0.5f));
        erase.findViewById(R.id.erase_save).performClick();
        assertTrue(erase.isFinishing());
        Bitmap bottom = ((BitmapDrawable) FinalImageActivity.bottomImageView.getDrawable()).getBitmap();
        assertEquals(view.getBitmap().getWidth(), bottom.getWidth());
        assertEquals(0, Color.alpha(bottom.getPixel(bottom.getWidth() - 2, 5)));
        assertEquals(view.getBitmap().getWidth() * 2 / 3, ImagePaths.bitmap.getWidth(), 2);
    }

    @Test
    public void withNoPictureHandedOverOrReadTheScreenSaysSoAndBacksOut() {
        // The static image is cleared so neither run can reuse an earlier test's picture. Both a
        // plain intent and one whose cropfile names a missing folder end with the toast, a
        // finished screen and no erase view.
        EraseActivity.setImage(null);
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), EraseActivity.class);
        for (Intent intent : new Intent[]{plain, new Intent(plain).putExtra("cropfile", "/no/such/folder")}) {
            EraseActivity empty = Robolectric.buildActivity(EraseActivity.class, intent).setup().get();
            idleUntil("the screen to close", empty::isFinishing);
            assertEquals("Please select the picture.", ShadowToast.getTextOfLatestToast());
            assertNull(empty.eraseView);
        }
    }
}
