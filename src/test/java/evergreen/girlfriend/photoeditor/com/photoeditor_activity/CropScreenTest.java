/*
 * Drives the crop screen under Robolectric with a 200 by 100 gallery picture whose left half the
 * assertions read as red and whose right half they read as blue. setUp opens CropActivity on that
 * picture's uri and waits until the crop view holds a drawable, because the picture loads
 * asynchronously. Each test presses tools on the screen and then calls cropped(). That helper
 * presses crop, catches the intent for the cut-out screen and decodes the picture it carries, so a
 * mode's frame is checked by the size of the bitmap that actually leaves the screen.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import static evergreen.girlfriend.photoeditor.com.AppDriver.galleryPicture;
import static evergreen.girlfriend.photoeditor.com.AppDriver.halves;
import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.nextStarted;
import static evergreen.girlfriend.photoeditor.com.AppDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evergreen.girlfriend.photoeditor.com.R;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {
    private CropActivity crop;

    @Before
    public void setUp() throws Exception {
        Uri picked = galleryPicture(halves(200, 100));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("uri", picked);
        crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        idleUntil("the picture", () -> crop.cropView.getDrawable() != null);
    }

    /** Presses crop and reads the picture the cut-out screen is opened with. */
    private Bitmap cropped() throws Exception {
        crop.findViewById(R.id.crop).performClick();
        Intent next = nextStarted();
        assertEquals(FreeCropActivity.class.getName(), next.getComponent().getClassName());
        Uri uri = next.getParcelableExtra("uri");
        return BitmapFactory.decodeStream(crop.getContentResolver().openInputStream(uri));
    }

    @Test
    public void eachModeHighlightsItsToolAndSetsItsFrame() throws Exception {
        // Each row holds the mode button, its tool icon, its tool label, and the expected width
        // and height of the crop. At height 100 the sixteen_nine row gives 100 × 16 / 9 = 177.7
        // and nine_sixteen gives 56.25. Widths are therefore compared with a tolerance of 1, while
        // original and freeCrop keep the full 200.
        int[][] modes = {
                {R.id.sixteen_nine, R.id.tool_icon1, R.id.tool_label1, 177, 100},
                {R.id.square, R.id.tool_icon2, R.id.tool_label2, 100, 100},
                {R.id.three_four, R.id.tool_icon3, R.id.tool_label3, 75, 100},
                {R.id.four_three, R.id.tool_icon4, R.id.tool_label4, 133, 100},
                {R.id.nine_sixteen, R.id.tool_icon5, R.id.tool_label5, 56, 100},
                {R.id.circle, R.id.tool_icon6, R.id.tool_label6, 100, 100},
                {R.id.custom, R.id.tool_icon7, R.id.tool_label7, 140, 100},
                {R.id.original, R.id.tool_icon8, R.id.tool_label8, 200, 100},
                {R.id.freeCrop, R.id.tool_icon9, R.id.tool_label9, 200, 100},
                {R.id.circleTransperent, R.id.tool_icon10, R.id.tool_label10, 100, 100}};
        int selected = crop.getResources().getColor(R.color.tool_selected);
        int unselected = crop.getResources().getColor(R.color.tool_unselected);
        for (int[] mode : modes) {
            crop.findViewById(mode[0]).performClick();
            for (int[] other : modes) {
                // Rows are compared by identity, so only the clicked mode's icon carries a colour
                // filter and only its label has the selected colour; every other tool must read as
                // reset.
                boolean chosen = other == mode;
                assertEquals(chosen, ((ImageView) crop.findViewById(other[1])).getColorFilter() != null);
                assertEquals(chosen ? selected : unselected, ((TextView) crop.findViewById(other[2])).getCurrentTextColor());
            }
            Bitmap result = cropped();
            assertEquals(mode[3], result.getWidth(), 1);
            assertEquals(mode[4], result.getHeight());
        }
        // Cropping once more keeps the last mode of the table, the transparent circle: a corner
        // pixel is fully transparent while a point inside the circle on the left half stays opaque
        // red.
        Bitmap round = cropped();
        assertEquals(0, Color.alpha(round.getPixel(1, 1)));
        assertEquals(Color.RED, round.getPixel(30, 50));
    }

    @Test
    public void rotatingTurnsThePictureEitherWay() throws Exception {
        // Rotating left turns 200 by 100 into 100 by 200 with the blue half on top, so (50, 10)
        // reads blue.
        crop.findViewById(R.id.rotate_left).performClick();
        Bitmap left = cropped();
        assertEquals(100, left.getWidth());
        assertEquals(200, left.getHeight());
        assertEquals(Color.BLUE, left.getPixel(50, 10));
        // Two right turns after the left one leave a net quarter turn to the right, which puts the
        // red half on top.
        crop.findViewById(R.id.rotate_right).performClick();
        crop.findViewById(R.id.rotate_right).performClick();
        assertEquals(Color.RED, cropped().getPixel(50, 10));
    }

    @Test
    public void cropSavesTheFrameAndOpensTheCutOutScreenWithIt() throws Exception {
        crop.findViewById(R.id.square).performClick();
        crop.findViewById(R.id.crop).performClick();
        // The dialog is already showing when the click returns and is closed once the next screen
        // has started, so the save completes after the click.
        assertTrue(crop.progressDialog.isShowing());
        Intent next = nextStarted();
        assertTrue(!crop.progressDialog.isShowing());
        // Exactly one PNG lands in the Gfeditor folder, named gfs, eight digits, an underscore and
        // six digits.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Gfeditor").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("gfs\\d{8}_\\d{6}\\.png"));

        // Building the cut-out screen from the forwarded intent fills the static sourceBitmap. A
        // square crop of the 200 by 100 picture keeps x 50 to 150, so its x 10 is picture x 60
        // (red) and its x 90 is picture x 140 (blue).
        FreeCropActivity cutOut = Robolectric.buildActivity(FreeCropActivity.class, next).setup().get();
        Bitmap shown = FreeCropActivity.sourceBitmap;
        assertNotNull(shown);
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 50));
        assertEquals(Color.BLUE, shown.getPixel(90, 50));
        assertTrue(cutOut.cropView.getDrawable() != null);
    }

    @Test
    public void aCropOrSaveThatFailsClosesTheWaitAndSaysSo() {
        // No media item exists at this uri, so the crop fails after the dialog has opened; the
        // test waits for the dialog to close before reading the toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("uri", Uri.parse("content://media/external/images/media/999"));
        CropActivity broken = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        broken.findViewById(R.id.crop).performClick();
        idleUntil("the wait to close", () -> !broken.progressDialog.isShowing());
        assertEquals("Could not crop the picture", ShadowToast.getTextOfLatestToast());
        // The save failure is reached by calling saveCallback directly, after the dialog is
        // reopened so that its closing can be observed.
        broken.progressDialog.show();
        broken.saveCallback.onError(new IOException("Storage full"));
        assertFalse(broken.progressDialog.isShowing());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPictureTheScreenSaysSoAndBacksOut() {
        // Built with no extras, the screen shows the toast, trailing space included, finishes, and
        // never binds its crop view.
        CropActivity empty = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertEquals("Something Wrong ", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(empty.cropView);
    }
}
