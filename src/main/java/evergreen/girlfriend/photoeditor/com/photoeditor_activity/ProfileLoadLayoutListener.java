/*
 * Waits for the first global layout of EraseActivity's root view and records its measured height
 * in viewHeight. It then loads profile.png into the static EraseActivity.eraseBitmap before
 * loadEraseView builds the editor.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class ProfileLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    ProfileLoadLayoutListener(EraseActivity eraseActivity){
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16. Below that level the whole body,
        // including the loading, is skipped.
        if (Build.VERSION.SDK_INT >= 16) {
            // Removing the listener first matters because global layout fires again on later
            // layouts; this limits the load to one run.
            eraseActivity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The measured height is available now that layout has run, and it is stored before
            // loadEraseView is called.
            eraseActivity.viewHeight = eraseActivity.rootView.getMeasuredHeight();
            Log.e("TAG", "relative height view tree:==>" + eraseActivity.viewHeight);
            Log.e("TAG", "isAlive baaar");

            // With a "cropfile" extra, profile.png is read from that directory. Otherwise it is
            // read from the app-private "imageDir". Both paths end in loadEraseView, or close the
            // screen when no picture was handed over or read.
            if (eraseActivity.getIntent().hasExtra("cropfile"))
            {
                // A failed open or read is only printed, so eraseBitmap keeps the value it already
                // held. decodeStream returns null for data it cannot decode, and the check below
                // handles that case.
                try (FileInputStream in = new FileInputStream(new File(eraseActivity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                    EraseActivity.eraseBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (backOutWithoutPicture()) {
                    return;
                }
                Log.e("TAG", "bitmap height:===>" + EraseActivity.eraseBitmap.getHeight());
                Log.e("TAG", "bitmap width:===>" + EraseActivity.eraseBitmap.getWidth());
                eraseActivity.loadEraseView();
                return;
            }
            ContextWrapper contextWrapper = new ContextWrapper(eraseActivity.getApplicationContext());
            // Mode 0 is MODE_PRIVATE; getDir creates the directory if it does not exist.
            File file = contextWrapper.getDir("imageDir", 0);
            try (FileInputStream in = new FileInputStream(new File(file, "profile.png"))) {
                EraseActivity.eraseBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            if (backOutWithoutPicture()) {
                return;
            }
            eraseActivity.loadEraseView();
        }
    }

    /** With no picture handed over or read, there is nothing to erase: says so and closes. */
    private boolean backOutWithoutPicture() {
        if (EraseActivity.eraseBitmap != null) {
            return false;
        }
        Toast.makeText(eraseActivity, "Please select the picture.", Toast.LENGTH_SHORT).show();
        eraseActivity.finish();
        return true;
    }

    final EraseActivity eraseActivity;
}
