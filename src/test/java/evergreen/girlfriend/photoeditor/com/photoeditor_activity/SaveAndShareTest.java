/*
 * Walks the whole save path: layers merge, the add-to-image screen with one sticker, save, and the
 * share screen. It then checks the files written, the share intents and how the back result closes
 * the editing screens. setUp also builds a CropActivity and pauses it, so a later resume shows
 * whether it finishes. Static flags on ShareActivity, CropActivity and FreeCropActivity carry
 * state between screens, so setUp resets backPressed and seeds sourceBitmap before the chain
 * starts.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import static evergreen.girlfriend.photoeditor.com.AppDriver.halves;
import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evergreen.girlfriend.photoeditor.com.AppDriver;
import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {
    private static final String PACKAGE = "com.thephotoeditortool.girlfriendphotoeditor";
    private ActivityController<FinalImageActivity> layers;
    private ActivityController<AddToImageActivity> addTo;
    private ShareActivity share;
    private ActivityController<CropActivity> crop;

    /** From the layers screen through merge and save to the share screen. */
    @Before
    public void setUp() throws Exception {
        AppDriver.forgetFileProviderRoots();
        crop = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("uri", AppDriver.galleryPicture(halves(100, 100))))
                .setup().pause();
        ShareActivity.backPressed = false;
        FreeCropActivity.sourceBitmap = halves(100, 100);
        layers = Robolectric.buildActivity(FinalImageActivity.class).setup();
        layers.get().findViewById(R.id.mergeButton).performClick();
        // The intent recorded with the merge's request is reused to build the add-to-image screen.
        ShadowActivity.IntentForResult merge = shadowOf(layers.get()).getNextStartedActivityForResult();
        nextStarted();
        addTo = Robolectric.buildActivity(AddToImageActivity.class, merge.intent).setup();
        // One sticker is placed, with null as the second argument, before saving.
        addTo.get().addSticker(addTo.get().stickerIds[0], null);
        addTo.get().findViewById(R.id.save_button).performClick();
        Intent next = nextStarted();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
    }

    @Test
    public void saveWritesThePictureAndTheComposedCanvas() {
        // A successful save finishes the layers screen and sets both CropActivity.finishOnResume
        // and FreeCropActivity.cropDone.
        assertTrue(layers.get().isFinishing());
        assertTrue(CropActivity.finishOnResume && FreeCropActivity.cropDone);
        // The picture is written under Pictures and the app name with a name of eight digits, an
        // underscore, six digits and .jpeg. savedImagePath holds its file uri, and the picture has
        // the merged layer's width.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/" + share.getString(R.string.app_name) + "/" + ImagePaths.savedImageName);
        assertTrue(ImagePaths.savedImageName.matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(Uri.fromFile(saved).toString(), ImagePaths.savedImagePath);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(FinalImageActivity.drawnLayer.getWidth(), picture.getWidth());
        // The composed canvas is a single file in PhotoEditorGFV1, as wide as the canvas layout,
        // with the sticker's pixel (24, 24) at its centre.
        File[] composed = new File(Environment.getExternalStorageDirectory(), "PhotoEditorGFV1").listFiles();
        assertEquals(1, composed.length);
        Bitmap canvas = BitmapFactory.decodeFile(composed[0].getPath());
        assertEquals(addTo.get().canvasLayout.getWidth(), canvas.getWidth());
        Bitmap sticker = BitmapFactory.decodeResource(share.getResources(), addTo.get().stickerIds[0]);
        assertEquals(sticker.getPixel(24, 24), canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        assertEquals(111, shadowOf(addTo.get()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aCanvasThatCannotBeWrittenClosesTheWaitAndStaysOnTheEditor() throws Exception {
        // Replacing the folder with a plain file of the same name makes the canvas write fail.
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditorGFV1");
        for (File file : folder.listFiles()) {
            assertTrue(file.delete());
        }
        assertTrue(folder.delete() && folder.createNewFile());
        addTo.get().findViewById(R.id.save_button).performClick();
        // After the failure the dialog closes, the toast shows and nothing is started. The editor
        // stays open, and the flags set by setUp's successful save read false.
        idleUntil("the wait to close", () -> !addTo.get().progressDialog.isShowing());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(addTo.get().isFinishing() || CropActivity.finishOnResume || FreeCropActivity.cropDone);
    }

    @Test
    public void shareScreenPreviewsAndSendsThePictureToEachApp() throws Exception {
        assertEquals(ImagePaths.savedImagePath, ((TextView) share.findViewById(R.id.title_text)).getText().toString());
        // Waits until the bottom layout is hidden, which the test ties to the ad's answer.
        idleUntil("the ad's answer", () -> share.bottomLayout.getVisibility() == android.view.View.GONE);
        ImageView preview = share.findViewById(R.id.previewImage);
        assertNotNull(preview.getDrawable());
        preview.performClick();
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageView)).getDrawable());

        // Buttons and target packages are paired by index; each intent must carry an EXTRA_STREAM
        // under the provider authority that decodes as an image.
        int[] buttons = {R.id.whatsappButton, R.id.facebookButton, R.id.instagramButton, R.id.hikeButton, R.id.twitterButton};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = nextStarted();
            assertEquals(apps[i], sent.getPackage());
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(PACKAGE + ".provider", stream.getAuthority());
            assertNotNull(BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream)));
        }
        share.findViewById(R.id.shareMoreButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        // With checkActivities on, Robolectric throws when no activity resolves the intent, so the
        // share button ends in its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.whatsappButton).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheEditingScreensAndMyCreationsListsThePicture() {
        // Back sets the static backPressed, returns RESULT_OK and finishes the screen.
        share.onBackPressed();
        assertTrue(ShareActivity.backPressed && share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // Result 111 with RESULT_OK finishes the add-to-image screen, and also a cut-out screen
        // that was only created.
        addTo.get().onActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(addTo.get().isFinishing());

        FreeCropActivity cut = Robolectric.buildActivity(FreeCropActivity.class).get();
        cut.onActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(cut.isFinishing());
        // The crop screen finishes on its next resume, and by then backPressed is false again.
        crop.get().onActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(crop.resume().get().isFinishing());
        assertFalse(ShareActivity.backPressed);
        FreeCropActivity nextCut = Robolectric.buildActivity(FreeCropActivity.class).get();
        // RESULT_CANCELED under the same request code leaves the cut-out screen open.
        nextCut.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertFalse(nextCut.isFinishing());

        // My creations lists exactly one picture, whose path ends in the saved name and which
        // decodes.
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = creations.findViewById(R.id.gridview_creation);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(MyCreation.imagePaths.get(0).endsWith(ImagePaths.savedImageName));
        assertNotNull(BitmapFactory.decodeFile(MyCreation.imagePaths.get(0)));
    }
}
