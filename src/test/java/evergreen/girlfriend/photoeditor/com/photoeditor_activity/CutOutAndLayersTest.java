/*
 * Exercises the cut-out screen and the layers screen through their views with Robolectric. The
 * cut-out test traces paths on CropImageView, switches between tracing and moving, and checks both
 * the cut bitmap and the hand-off to the layers screen. The layers tests first seed
 * FreeCropActivity.sourceBitmap through layers(), since FinalImageActivity's bottom layer shows
 * that bitmap once built. They then drive the option list, the radio buttons, the colour dialog
 * and merge. Results are read from the static bottom and top image views, from rendered view
 * pixels and from the intents started for a result.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import static evergreen.girlfriend.photoeditor.com.AppDriver.find;
import static evergreen.girlfriend.photoeditor.com.AppDriver.galleryPicture;
import static evergreen.girlfriend.photoeditor.com.AppDriver.halves;
import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.nextStarted;
import static evergreen.girlfriend.photoeditor.com.AppDriver.pickItem;
import static evergreen.girlfriend.photoeditor.com.AppDriver.rendered;
import static evergreen.girlfriend.photoeditor.com.AppDriver.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.CropImageView;

@RunWith(RobolectricTestRunner.class)
public class CutOutAndLayersTest {
    /**
     * Valid only while the view holds a BitmapDrawable; any other drawable makes the cast throw
     * ClassCastException.
     */
    private static Bitmap shown(android.widget.ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads the middle pixel of the view as drawn, so a colour filter shows up even though the
     * underlying bitmap is unchanged.
     */
    private static int centre(View view) {
        return rendered(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static FinalImageActivity layers() {
        // Must be assigned before the activity is built, because the bottom layer shows it right
        // after setup().
        FreeCropActivity.sourceBitmap = halves(100, 100);
        return Robolectric.buildActivity(FinalImageActivity.class).setup().get();
    }

    @Test
    public void cutOutTracesMovesClearsAndCutsTheTracedRegion() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCropActivity.class)
                .putExtra("uri", galleryPicture(halves(100, 100)));
        FreeCropActivity cut = Robolectric.buildActivity(FreeCropActivity.class, intent).setup().get();
        CropImageView view = cut.cropView;
        assertEquals(100, shown(view).getWidth());
        long now = SystemClock.uptimeMillis();
        // A down at (20, 20) and a move to (30, 20) with the finger still held draw the loupe: its
        // image at (75, 50), over the blue half, shows the red around the touch point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1, MotionEvent.ACTION_MOVE, 30, 20, 0));
        assertEquals("the loupe shows the red touch point over the blue half", Color.RED, rendered(view).getPixel(75, 50));
        // Traces the square 20 to 80 and ends one pixel below the start, at (20, 21). Afterwards
        // the drawn top edge reads white at x 25 and red at x 35.
        swipe(view, 20, 20, 80, 20, 80, 80, 20, 80, 20, 21);
        Bitmap onScreen = rendered(view);
        assertEquals(Color.WHITE, onScreen.getPixel(25, 20));
        assertEquals(Color.RED, onScreen.getPixel(35, 20));

        View toggle = cut.findViewById(R.id.imgReset);
        // The tag names the current mode; in "Move" a swipe from (50, 50) to (60, 70) shifts the
        // view by 10 and 20 instead of tracing.
        toggle.performClick();
        assertEquals("Move", toggle.getTag());
        swipe(view, 50, 50, 60, 70);
        assertEquals(10f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);
        toggle.performClick();
        assertEquals("Crop", toggle.getTag());

        // The centre is opaque. At (30, 50) the OR forces alpha to 0xFF so only the colour is
        // compared. (5, 5) lies outside the trace and is transparent. (20, 50) sits on the traced
        // edge and is only partly opaque.
        Bitmap region = view.getFinalBitmap();
        assertEquals(255, Color.alpha(region.getPixel(50, 50)));
        assertEquals(Color.RED, region.getPixel(30, 50) | 0xFF000000);
        assertEquals(0, Color.alpha(region.getPixel(5, 5)));
        int edge = Color.alpha(region.getPixel(20, 50));
        assertTrue("feathered edge " + edge, edge > 0 && edge < 255);

        // Done puts the cut bitmap into the static sourceBitmap as the same object getFinalBitmap
        // returns.
        cut.findViewById(R.id.doneButton).performClick();
        assertSame(FreeCropActivity.sourceBitmap, view.getFinalBitmap());
        // After a second trace of 10 to 90, rotateButton starts FinalImageActivity for result 111,
        // and the source corner (3, 3), outside that trace, is transparent.
        swipe(view, 10, 10, 90, 10, 90, 90, 10, 90);
        cut.findViewById(R.id.rotateButton).performClick();
        ShadowActivity.IntentForResult next = shadowOf(cut).getNextStartedActivityForResult();
        assertEquals(FinalImageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(111, next.requestCode);
        assertEquals(0, Color.alpha(FreeCropActivity.sourceBitmap.getPixel(3, 3)));
        cut.findViewById(R.id.backBtn).performClick();
        assertTrue(cut.isFinishing());
    }

    @Test
    public void layersTakeAGalleryPictureOrStickerOnTopAndSwitchWhichLayerMoves() throws Exception {
        FinalImageActivity layers = layers();
        assertEquals(100, shown(FinalImageActivity.bottomImageView).getWidth());
        // With no top layer yet, the photo radio is disabled.
        assertFalse(layers.photoRadio.isEnabled());

        // Option 0 asks the gallery with ACTION_PICK under request 12. The 60 by 40 result shows
        // at its own size, red top-left and blue bottom-right; the photo radio becomes checked and
        // enabled, and the clear button appears.
        pickItem(layers.optionList, 0);
        ShadowActivity.IntentForResult pick = shadowOf(layers).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(12, pick.requestCode);
        shadowOf(layers).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(halves(60, 40))));
        Bitmap picked = shown(FinalImageActivity.topImageView);
        assertEquals(60, picked.getWidth());
        assertEquals(Color.RED, picked.getPixel(5, 5));
        assertEquals(Color.BLUE, picked.getPixel(55, 35));
        assertTrue(layers.photoRadio.isChecked() && layers.photoRadio.isEnabled());
        assertEquals(View.VISIBLE, layers.clearView.getVisibility());

        // Option 3 replaces the top layer with sticker 3, matched by centre pixel against the
        // decoded resource, and the frame around the top layer gains a background.
        pickItem(layers.optionList, 3);
        Bitmap sticker = BitmapFactory.decodeResource(layers.getResources(), layers.stickerIds[3]);
        Bitmap top = shown(FinalImageActivity.topImageView);
        assertEquals(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2), top.getPixel(top.getWidth() / 2, top.getHeight() / 2));
        assertNotNull(layers.imageFrame.getBackground());

        ViewGroup canvas = layers.canvasLayout;
        // The frame is the last child, so it draws above the bottom layer; in photo mode a swipe
        // of 15 moves only the frame, and the same swipe on the bottom layer leaves it at 0.
        assertSame(layers.imageFrame, canvas.getChildAt(canvas.getChildCount() - 1));
        swipe(layers.imageFrame, 40, 40, 55, 45);
        assertEquals(15f, layers.imageFrame.getTranslationX(), 0.01f);
        swipe(FinalImageActivity.bottomImageView, 10, 10, 25, 15);
        assertEquals(0f, FinalImageActivity.bottomImageView.getTranslationX(), 0.01f);

        // Checking the sticker radio moves the bottom layer to the end of the children and makes
        // it the one that follows swipes.
        layers.stickerRadio.setChecked(true);
        assertSame(FinalImageActivity.bottomImageView, canvas.getChildAt(canvas.getChildCount() - 1));
        swipe(FinalImageActivity.bottomImageView, 10, 10, 25, 15);
        assertEquals(15f, FinalImageActivity.bottomImageView.getTranslationX(), 0.01f);

        // Picking from the sticker list switches back to photo mode.
        layers.findViewById(R.id.stickerButton).performClick();
        pickItem(layers.optionList, 2);
        assertTrue(layers.photoRadio.isChecked());
        assertNotNull(FinalImageActivity.topImageView.getDrawable());

        // Clearing removes the top drawable, disables the photo radio and hides the clear button.
        layers.clearView.performClick();
        assertNull(FinalImageActivity.topImageView.getDrawable());
        assertFalse(layers.photoRadio.isEnabled());
        assertEquals(View.GONE, layers.clearView.getVisibility());
        // Earlier starts are dropped so the final null check sees only what mirror and erase
        // start; each one shows the toast instead.
        shadowOf(layers).clearNextStartedActivities();
        for (int button : new int[]{R.id.mirrorButton, R.id.eraseButton}) {
            ShadowToast.reset();
            layers.findViewById(button).performClick();
            assertEquals("Please select the picture.", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(layers).getNextStartedActivity());
    }

    @Test
    public void mirrorFlipsTheBottomLayerInStickerMode() {
        FinalImageActivity layers = layers();
        // Right after setup the photo radio is disabled, so mirror flips the bottom layer: (5,
        // 50), red before, now reads blue.
        layers.findViewById(R.id.mirrorButton).performClick();
        assertEquals(Color.BLUE, shown(FinalImageActivity.bottomImageView).getPixel(5, 50));
    }

    @Test
    public void backgroundTintsPicksAColourAPictureOrAShape() throws Exception {
        FinalImageActivity layers = layers();
        layers.findViewById(R.id.shapeButton).performClick();
        // Option 0 gives a white background; option 1 then opens a colour dialog with 12 swatches.
        pickItem(layers.optionList, 0);
        assertEquals(Color.WHITE, centre(layers.backgroundView));

        pickItem(layers.optionList, 1);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        GridLayout colours = find(picker.getWindow().getDecorView(), GridLayout.class);
        assertEquals(12, colours.getChildCount());
        View swatch = colours.getChildAt(4);
        swatch.performClick();
        // OK applies the fifth swatch's colour as a filter; the looper is idled so the dialog's
        // handling has run before the pixel is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((ColorDrawable) swatch.getBackground()).getColor(), centre(layers.backgroundView));
        ColorFilter chosen = layers.backgroundView.getColorFilter();
        pickItem(layers.optionList, 1);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the eighth swatch and then cancelling closes the dialog and keeps the earlier
        // filter object.
        find(second.getWindow().getDecorView(), GridLayout.class).getChildAt(7).performClick();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertSame(chosen, layers.backgroundView.getColorFilter());

        // Option 2 opens the media store's images under request 1. The result drops the colour
        // filter at once, while the picture loads asynchronously.
        pickItem(layers.optionList, 2);
        ShadowActivity.IntentForResult pick = shadowOf(layers).getNextStartedActivityForResult();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
        shadowOf(layers).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(halves(20, 20))));
        assertNull(layers.backgroundView.getColorFilter());
        idleUntil("the picture from the gallery", () -> layers.backgroundView.getDrawable() != null);

        // Option 5 shows shape 5, checked by comparing the shown centre pixel with pixel (24, 24)
        // of the decoded shape.
        pickItem(layers.optionList, 5);
        Bitmap shape = BitmapFactory.decodeResource(layers.getResources(), layers.shapeIds[5]);
        Bitmap background = shown(layers.backgroundView);
        assertEquals(shape.getPixel(24, 24), background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }

    @Test
    public void mergeDrawsTheLayersIntoOnePictureAndOpensTheAddToImageScreen() {
        FinalImageActivity layers = layers();
        pickItem(layers.optionList, 3);
        // Merge hides the clear button and removes the frame's background, then draws the canvas
        // into the static drawnLayer at the canvas size. Because canvas coordinates include the
        // bottom view's offset, (left + 5, top + 50) is on the red half. AddToImageActivity is
        // then started for result 111.
        layers.findViewById(R.id.mergeButton).performClick();
        assertEquals(View.GONE, layers.clearView.getVisibility());
        assertNull(layers.imageFrame.getBackground());
        assertEquals(layers.canvasLayout.getWidth(), FinalImageActivity.drawnLayer.getWidth());
        assertEquals(layers.canvasLayout.getHeight(), FinalImageActivity.drawnLayer.getHeight());
        View bottom = FinalImageActivity.bottomImageView;
        assertEquals(Color.RED, FinalImageActivity.drawnLayer.getPixel(bottom.getLeft() + 5, bottom.getTop() + 50));
        ShadowActivity.IntentForResult next = shadowOf(layers).getNextStartedActivityForResult();
        assertEquals(AddToImageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(111, next.requestCode);
    }
}
