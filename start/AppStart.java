/*
 * Runs the app from the splash screen and moves forward on its own. Each pass idles the main
 * looper, takes the next started Intent and, if it names a component, builds that activity with
 * the Intent. Each new screen restarts a 3-second quiet timer. Once no screen starts for that
 * long, the last screen's decor view is drawn into a bitmap. The server is stopped in finally.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import host.MediaProviderStandIn;
import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evergreen.girlfriend.photoeditor.com.photoeditor_splash.SplashScreenActivity;

/**
 * Starts the app as its launcher does, with the more-apps stand-in server running, follows the
 * screens the app opens by itself until it waits for the user, prints each screen and saves a
 * picture of the last one to target/last-screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MoreAppsServer server = MoreAppsServer.start(MoreAppsServer.DEFAULT_PORT, new File("stubs/moreapps/moreapps.json"));
        try {
            // Registered before any screen starts, so queries to the MediaStore authority reach
            // MediaProviderStandIn.
            Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
            Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 3000) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents with no component, such as store or web links, are skipped and do not
                // reset the timer.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    System.out.println("Screen: " + type.getSimpleName());
                    quietSince = System.currentTimeMillis();
                }
                // Sleeping gives background threads, like the list request, real time to answer
                // before the next idle.
                Thread.sleep(50);
            }
            View root = screen.getWindow().getDecorView();
            // Bitmap.createBitmap throws if the decor view has a width or height of 0.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File out = new File("target/last-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Waiting for the user on " + screen.getClass().getSimpleName() + "; picture: " + out);
        } finally {
            server.stop();
        }
    }
}
