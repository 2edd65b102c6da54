/*
 * Runnable that writes the crop view's current height and width, and the static source bitmap's
 * height and width, to the error log; sourceBitmap must be set before it runs.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;

class CropSizeLogger implements Runnable {

  final FreeCropActivity activity;

  CropSizeLogger(FreeCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Log.e("TAG", "Croping Height :: " + activity.cropView.getHeight());
    Log.e("TAG", "Croping Width :: " + activity.cropView.getWidth());
    Log.e("TAG", "Width :: " + FreeCropActivity.sourceBitmap.getHeight());
    Log.e("TAG", "Width :: " + FreeCropActivity.sourceBitmap.getWidth());
  }
}
