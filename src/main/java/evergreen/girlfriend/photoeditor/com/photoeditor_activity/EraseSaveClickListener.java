/*
 * Save button of the erase screen: stores the erased bitmap in ImagePaths.bitmap after passing it
 * through buildResult, hands a bitmap to FinalImageActivity, and then closes the screen.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;

class EraseSaveClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseSaveClickListener(final EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.eraseView.getBitmap();
        ImagePaths.bitmap = activity.eraseView.getBitmap();
        ImagePaths.bitmap = activity.buildResult(ImagePaths.bitmap);
        // FinalImageActivity gets the erase view's bitmap read again, not the buildResult output
        // stored just above.
        FinalImageActivity.setResultBitmap(activity.eraseView.getBitmap());
        activity.finish();
    }
}
