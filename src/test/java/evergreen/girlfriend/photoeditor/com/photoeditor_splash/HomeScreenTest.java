/*
 * Robolectric tests that build the home screen through AppDriver.home() and follow each of its
 * buttons to what it opens: the pick panel and crop screen, the share chooser, the store links,
 * the web page, the saved-pictures grid, the back and exit flow and the thank-you screen. Each
 * test clicks a view by id, then asserts on the Intent that AppDriver.nextStarted() takes off the
 * started list, on the latest dialog or on the latest toast. The view ids do not match what
 * clicking them does (rate_layout opens the pick panel, camera_button shares), so the asserts are
 * the guide to each button. AdConfig.showExitScreen is static state that setUp and one test
 * change.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.nextStarted;
import static evergreen.girlfriend.photoeditor.com.AppDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import moreapps.MoreAppsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evergreen.girlfriend.photoeditor.com.AppDriver;
import evergreen.girlfriend.photoeditor.com.photoeditor_activity.CropActivity;
import evergreen.girlfriend.photoeditor.com.photoeditor_activity.MyCreation;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Application id that the asserts expect in store links and in the file-provider authority,
     * which is this id plus ".provider".
     */
    private static final String PACKAGE = "com.thephotoeditortool.girlfriendphotoeditor";
    private MainActivity home;

    @Before
    public void setUp() {
        // Set before the home screen is built and reset for every test, so each test starts with
        // the exit screen on whatever an earlier test changed.
        AdConfig.showExitScreen = true;
        home = AppDriver.home();
    }

    /**
     * Writes a real PNG of size by size pixels and then appends size*64 zero bytes, so the file
     * grows with size: 64 gives 4096 extra bytes, 1 gives 64. The creations test relies on this.
     * Of its three files, only the 64-pixel .jpeg is listed.
     */
    private static File picture(File folder, String name, int size) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[size * 64]);
        }
        return file;
    }

    @Test
    public void panelPicksFromTheGalleryOrCameraAndOpensTheCropScreen() {
        home.findViewById(R.id.rate_layout).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        // The container turns GONE only once the ad load has been answered. Waiting here runs that
        // pending main-looper work before the clicks below.
        idleUntil("the panel's ad answer", () -> home.dialogAdContainer.getVisibility() == View.GONE);

        panel.findViewById(R.id.pick_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
        // Takes the pick intent off the application's started list. The assertNull below then sees
        // only what the cancelled result started.
        nextStarted();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK pick starts the next screen with the picked Uri passed through unchanged as
        // the "uri" extra.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, nextStarted().getParcelableExtra("uri"));

        // Makes ACTION_IMAGE_CAPTURE resolvable before the panel's camera choice is clicked.
        AppDriver.installAppFor(MediaStore.ACTION_IMAGE_CAPTURE);
        home.findViewById(R.id.rate_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(PACKAGE + ".provider", output.getAuthority());
        // The capture file is created before the camera result comes back: exactly one PNG_*.png
        // file in the external pictures folder.
        File[] shots = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().startsWith("PNG_") && shots[0].getName().endsWith(".png"));
        nextStarted();
        // The result carries no data Intent. The crop screen still gets the provider Uri the app
        // chose itself, as the assert on "uri" shows.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(output, crop.getParcelableExtra("uri"));
    }

    @Test
    public void shareTheAppOffersItsIconAndStoreLinkThroughTheFileProvider() throws Exception {
        home.findViewById(R.id.camera_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PACKAGE + ".provider", stream.getAuthority());
        // Decoding through the content resolver shows that the provider serves a real image for
        // the shared Uri, not just an authority.
        assertNotNull(BitmapFactory.decodeStream(home.getContentResolver().openInputStream(stream)));
        assertTrue(new File(home.getExternalCacheDir(), "image.png").isFile());
    }

    @Test
    public void rateAndDeveloperPageOpenTheirLinksOrSayNoStoreIsThere() {
        home.findViewById(R.id.share_button).performClick();
        assertEquals("market://details?id=" + PACKAGE, nextStarted().getDataString());
        home.findViewById(R.id.gallery_button).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", nextStarted().getDataString());

        // From here on, startActivity throws ActivityNotFoundException for intents nothing
        // resolves. The app catches this and shows the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.share_button).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageKeepsWebLinksAndHandsOthersOn() {
        home.findViewById(R.id.edit_button).performClick();
        WebActivity web = open(WebActivity.class);
        assertEquals(AdConfig.webPageUrl, shadowOf(web.webView).getLastLoadedUrl());
        WebView view = web.webView;
        // false means the WebView loads https links itself. true means the app handled the link,
        // here by starting a view intent for mailto.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:someone@example.org"));
        assertEquals("mailto:someone@example.org", nextStarted().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, an unknown scheme still returns true. The app reports the
        // failure with a toast instead.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "nosuchscheme:x"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. The description text is shown as-is in
        // a toast.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "Host not found", "https://example.org/");
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsListsSavedPicturesAndShowsOneFullScreen() throws Exception {
        // Pictures/<app_name> under external storage; the grid is asserted to read saved pictures
        // from this folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/" + home.getString(R.string.app_name));
        File saved = picture(folder, "20260101_101010.jpeg", 64);
        picture(folder, "tiny.png", 1);
        picture(folder, "notes.txt", 64);
        home.findViewById(R.id.moreapps_layout).performClick();
        MyCreation creations = open(MyCreation.class);
        GridView grid = creations.findViewById(R.id.gridview_creation);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(saved.getPath(), MyCreation.imagePaths.get(0));

        // Clicking position 0 opens a dialog whose imageView is given the picture, so its drawable
        // is not null.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        assertNotNull(full.getDrawable());
        creations.findViewById(R.id.creation_back).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void myCreationsWithoutAFolderShowsAnEmptyGrid() {
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(0, ((GridView) creations.findViewById(R.id.gridview_creation)).getAdapter().getCount());
    }

    @Test
    public void backLeavesThroughTheExitScreenToThankYou() throws Exception {
        // Stopped in finally so the port is freed even when an assert fails.
        MoreAppsServer server = MoreAppsServer.start(MoreAppsServer.DEFAULT_PORT, new File("stubs/moreapps/moreapps.json"));
        try {
            // With showExitScreen on, back finishes home and starts EXTActivity. Its list has one
            // row per app in the served JSON, three here.
            home.onBackPressed();
            assertTrue(home.isFinishing());
            EXTActivity exit = open(EXTActivity.class);
            idleUntil("the list", () -> exit.moreAppsRecyclerView.getChildCount() == 3);
            RecyclerView list = exit.moreAppsRecyclerView;
            list.getChildAt(1).performClick();
            assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/details?id=example."));

            // Back from the exit screen starts MainActivity again. Backing out of that screen
            // reopens the exit screen, which must fill its list a second time.
            exit.onBackPressed();
            open(MainActivity.class).onBackPressed();
            EXTActivity again = open(EXTActivity.class);
            idleUntil("the list again", () -> again.moreAppsRecyclerView.getAdapter() != null);
            assertEquals(3, again.moreAppsRecyclerView.getAdapter().getItemCount());
            again.findViewById(R.id.exit_button).performClick();
            assertEquals(ThankyouActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheExitScreenASecondBackWithinTwoSecondsExits() {
        // Turns the exit screen off. The first back then only shows a toast, and a second back
        // right after finishes the screen.
        AdConfig.showExitScreen = false;
        home.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void thankYouRatesOpensTheDeveloperPageAndLeaves() {
        ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        // Back is ignored on the thank-you screen; only thankyou_image3 finishes it.
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.thankyou_image1).performClick();
        assertEquals("market://details?id=" + PACKAGE, nextStarted().getDataString());
        thanks.findViewById(R.id.thankyou_image2).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", nextStarted().getDataString());
        thanks.findViewById(R.id.thankyou_image3).performClick();
        assertTrue(thanks.isFinishing());
    }
}
