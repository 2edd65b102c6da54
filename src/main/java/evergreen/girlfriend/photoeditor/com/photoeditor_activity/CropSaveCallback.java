/*
 * Last step of the crop chain: once the save finishes, either passes the saved image on or reports
 * the failure. Both outcomes close the wait shown when the crop started.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.net.Uri;
import android.widget.Toast;

class CropSaveCallback implements callbacks.ImageSaveCallback {
    final CropActivity activity;

    CropSaveCallback(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri uri) {
        activity.progressDialog.dismiss();
        // The saved file's uri goes on to the next screen through the ad flow.
        activity.showAdAndLoad(uri);
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Could not save the picture", Toast.LENGTH_SHORT).show();
    }
}
