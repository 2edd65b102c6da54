/*
 * Robolectric tests for the launch path, from splash to the lets-go list to home. Before each test
 * a MoreAppsServer starts on the default port with the sample JSON, and it is stopped after the
 * test. One test swaps it for a server that serves a broken file. The tests wait with
 * AppDriver.idleUntil for asynchronous answers, then read the rows of the RecyclerView or the
 * intents started.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import static evergreen.girlfriend.photoeditor.com.AppDriver.idleUntil;
import static evergreen.girlfriend.photoeditor.com.AppDriver.nextStarted;
import static evergreen.girlfriend.photoeditor.com.AppDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evergreen.girlfriend.photoeditor.com.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Replaced by the broken-list test. tearDown stops whichever server is current.
     */
    private MoreAppsServer server;

    @Before
    public void setUp() throws Exception {
        server = MoreAppsServer.start(MoreAppsServer.DEFAULT_PORT, new File("stubs/moreapps/moreapps.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads only the attached child views, so it returns the rows that were laid out, not every
     * adapter item.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void splashMovesOnToLetsGoAfterTheListAndTheInterstitial() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        open(LetsGoActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void letsGoListsTheServedAppsOnceButNotThisOneAndOpensAnAppsLink() {
        AppInfo earlier = new AppInfo();
        earlier.setName("Earlier");
        // Seeds the static list before the screen starts. Since "Earlier" is missing from the
        // expected names, loading shows only the served apps, not this leftover entry.
        LetsGoActivity.apps.add(earlier);
        LetsGoActivity letsGo = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        idleUntil("the list", () -> letsGo.recyclerView.getChildCount() > 0);
        List<String> names = names(letsGo.recyclerView);
        // Sorting makes the check independent of row order. The unsorted names are read again
        // below so that the index matches the child position.
        names.sort(null);
        assertEquals(List.of("Collage Maker", "Frame Editor", "Sticker Studio"), names);

        int served = names(letsGo.recyclerView).indexOf("Frame Editor");
        letsGo.recyclerView.getChildAt(served).findViewById(R.id.item_container).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.frame", view.getDataString());
    }

    @Test
    public void brokenListLeavesTheScreenEmptyAndItsButtonOpensHome() throws Exception {
        server.stop();
        File broken = File.createTempFile("moreapps", ".json");
        // Truncated JSON, so parsing the answer fails.
        Files.writeString(broken.toPath(), "{\"moreapp\": [");
        server = MoreAppsServer.start(MoreAppsServer.DEFAULT_PORT, broken);
        LetsGoActivity letsGo = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        // Waits 1.5 s of wall-clock time for the request to fail; the adapter is still never set.
        long end = System.currentTimeMillis() + 1500;
        idleUntil("the answer", () -> System.currentTimeMillis() > end);
        assertNull(letsGo.recyclerView.getAdapter());

        letsGo.findViewById(R.id.letsgo_button).performClick();
        open(MainActivity.class);
        assertTrue(letsGo.isFinishing());
    }

    @Test
    public void homeOpensWithItsButtonsAndHidesTheUnfilledFacebookAd() {
        MainActivity home = AppDriver.home();
        // The Facebook ad stub always answers no fill, after which the container is hidden.
        idleUntil("the ad's answer", () -> home.nativeAdContainer.getVisibility() == View.GONE);
        for (int id : new int[]{R.id.gallery_button, R.id.edit_button, R.id.camera_button, R.id.share_button,
                R.id.rate_layout, R.id.moreapps_layout}) {
            assertTrue(home.findViewById(id).hasOnClickListeners());
        }
    }
}
