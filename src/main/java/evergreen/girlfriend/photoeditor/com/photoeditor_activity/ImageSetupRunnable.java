/*
 * Sizes the erase canvas once the activity knows its layout height. It fits EraseActivity.bitmap
 * within the screen width and that height while keeping the aspect ratio, replaces the static
 * bitmap with the scaled copy, and builds the BrushMode erase view around it. The view is centred
 * in canvasLayout at the full view size and starts in colour mode. Only after that is
 * onEraseViewCreated called, so that callback can rely on eraseView existing.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImageSize;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ScreenSize;

class ImageSetupRunnable implements Runnable {
    final EraseActivity activity;
    ImageSetupRunnable(EraseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.viewWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // activity.layoutHeight must already hold the canvas height before this runs.
        int layoutHeight = this.activity.layoutHeight;
        this.activity.viewHeight = layoutHeight;
        // height the bitmap would take when scaled to the screen width
        int scaledHeight = ScreenSize.width() * EraseActivity.bitmap.getHeight() / EraseActivity.bitmap.getWidth();
        if (scaledHeight <= layoutHeight) {
            ImageSize.height = scaledHeight;
        } else {
            ImageSize.height = layoutHeight;
        }
        // The width is derived back from the chosen height and rounded up. For the 2000x1500
        // example, a height of 810 gives ceil(1080.0) = 1080, and a height of 700 gives
        // ceil(933.33) = 934.
        activity.imageWidth = (int) Math.ceil(((float) ImageSize.height * EraseActivity.bitmap.getWidth()) / EraseActivity.bitmap.getHeight());
        EraseActivity.bitmap = Bitmap.createScaledBitmap(EraseActivity.bitmap, activity.imageWidth, ImageSize.height, false);
        // BrushMode receives both the scaled bitmap size and the view size, which can be larger;
        // the view is then centred in its parent.
        activity.eraseView = new BrushMode(activity, EraseActivity.bitmap, activity.imageWidth, ImageSize.height, activity.viewWidth, activity.viewHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.viewWidth, activity.viewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.eraseView.setLayoutParams(layoutParams);
        activity.canvasLayout.addView(activity.eraseView);
        activity.eraseView.setMode(BrushMode.COLOR_MODE);
        activity.eraseView.setCircleSpace(20);
        activity.onEraseViewCreated();
    }
}
