/*
 * Runs once the filtered photo is saved. It shows that photo in the preview, records its uri, and
 * renders the canvas area covered by its child views into a new bitmap. It then empties the
 * GFeditor folder and writes the bitmap as a PNG under PhotoEditorGFV1. Success closes
 * FinalImageActivity and starts the loading ad; a write failure stops early and reports it through
 * showSaveFailed.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

class PictureSavedListener implements GPUImageView.OnPictureSavedListener   {
    final AddToImageActivity activity;

    PictureSavedListener(final AddToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        activity.previewView.setImageURI(uri);

        ImagePaths.savedImagePath = String.valueOf(uri);
        // They start at the measured height and width so that any child lowers them.
        int top = activity.canvasLayout.getMeasuredHeight();
        int left = activity.canvasLayout.getMeasuredWidth();
        int bottom = 0;
        int right = 0;
        int childCount = activity.canvasLayout.getChildCount();
        // Grows a bounding box over all children. For example, children at left/top/right/bottom
        // 10/20/110/220 and 50/0/300/150 give left 10, top 0, right 300 and bottom 220, a box 290
        // by 220.
        for (int i = 0; i < childCount; i++) {
            View child = activity.canvasLayout.getChildAt(i);
            if (child.getTop() < top) {
                top = child.getTop();
            }
            if (child.getLeft() < left) {
                left = child.getLeft();
            }
            if (child.getBottom() > bottom) {
                bottom = child.getBottom();
            }
            if (child.getRight() > right) {
                right = child.getRight();
            }
        }
        int width = right - left;
        int height = bottom - top;

        // The box needs at least one child of non-zero size, since createBitmap rejects a width or
        // height of zero or less.
        activity.previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(activity.previewBitmap);
        // Color 0 is fully transparent, so pixels outside the children stay clear in the PNG.
        canvas.drawColor(0);

        // Shifts drawing so the box's top-left lands at the bitmap origin; with left 10, a child
        // at x 10 is drawn at x 0.
        canvas.translate(-left, -top);
        activity.canvasLayout.draw(canvas);
        final String ALBUM_PATH = String.valueOf(Environment.getExternalStorageDirectory());
        File dir = new File(ALBUM_PATH + "/GFeditor");
        // Every file directly inside GFeditor is deleted before the new image is written.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                new File(dir, child).delete();
            }
        }
        File FolderPath = new File(Environment.getExternalStorageDirectory().getPath(), "PhotoEditorGFV1");
        if (!FolderPath.exists()) {
            FolderPath.mkdirs();
        }
        final String ALBUM_PATH1 = String.valueOf(Environment.getExternalStorageDirectory());
        long longImageName = System.currentTimeMillis();
        // Named by the current time in milliseconds, giving a file such as <millis>.png.
        File targetImage = new File(ALBUM_PATH1 + "/PhotoEditorGFV1/" + longImageName + ".png");
        if (!targetImage.exists()) {
            try {
                // A failure here is only printed; opening the stream below raises its own
                // IOException, and that one ends the save.
                targetImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetImage);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here keeps FinalImageActivity open and skips the ad.
            showSaveFailed();
            return;
        }
        // Relies on FinalImageActivity's static activity reference being set.
        FinalImageActivity.activity.finish();
        activity.showLoadingAd();
    }

    /** Closes the wait and says so; the editor stays open, and the other screens stay as they were. */
    private void showSaveFailed() {
        CropActivity.finishOnResume = false;
        FreeCropActivity.cropDone = false;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Could not save the picture", Toast.LENGTH_SHORT).show();
    }
}
