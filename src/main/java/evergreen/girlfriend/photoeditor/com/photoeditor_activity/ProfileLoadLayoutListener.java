package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Waits for the first layout so rootView's height is known, then loads the image and builds the
 * erase view.
 */
class ProfileLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    ProfileLoadLayoutListener(EraseActivity eraseActivity){
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener only exists from API 16, so the whole body is limited to
        // that level.
        if (Build.VERSION.SDK_INT >= 16) {
            // Removed at once so loading runs a single time per screen.
            eraseActivity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            eraseActivity.viewHeight = eraseActivity.rootView.getMeasuredHeight();
            Log.e("TAG", "relative height view tree:==>" + eraseActivity.viewHeight);
            Log.e("TAG", "isAlive baaar");

            // With a "cropfile" extra, profile.png is read from that directory. Otherwise it is
            // read from the app-private "imageDir". Both paths end in loadEraseView.
            if (eraseActivity.getIntent().hasExtra("cropfile"))
            {
                try {
                    // If the file is missing, the static eraseBitmap keeps whatever it held
                    // before.
                    EraseActivity.eraseBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(eraseActivity.getIntent().getStringExtra("cropfile"), "profile.png")));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Log.e("TAG", "bitmap height:===>" + EraseActivity.eraseBitmap.getHeight());
                Log.e("TAG", "bitmap width:===>" + EraseActivity.eraseBitmap.getWidth());
                eraseActivity.loadEraseView();
                return;
            }
            ContextWrapper contextWrapper = new ContextWrapper(eraseActivity.getApplicationContext());
            File file = contextWrapper.getDir("imageDir", 0);
            try {
                EraseActivity.eraseBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(file, "profile.png")));
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
            eraseActivity.loadEraseView();
        }
    }

    final EraseActivity eraseActivity;
}
