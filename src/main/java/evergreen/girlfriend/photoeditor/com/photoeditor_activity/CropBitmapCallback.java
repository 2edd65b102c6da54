/*
 * Receives the cropped bitmap, saves it in the activity's chosen output format to
 * saveCurrentImage's destination, and reports the save through saveCallback.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Bitmap;
import android.widget.Toast;

class CropBitmapCallback implements callbacks.CropResultCallback {
    final CropActivity activity;

    CropBitmapCallback(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.cropView.save(bitmap).compressFormat(activity.outputFormat)
                .execute(activity.saveCurrentImage(), activity.saveCallback);
    }

    @Override
    public void onError(Throwable e) {
        // A crop failure closes the wait shown when the crop began, so the screen does not stay
        // blocked.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Could not crop the picture", Toast.LENGTH_SHORT).show();
    }
}
