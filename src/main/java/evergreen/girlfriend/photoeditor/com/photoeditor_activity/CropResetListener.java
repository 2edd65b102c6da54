/*
 * Clears the crop path drawn so far on FreeCropActivity's crop view, so the outline can be started
 * again.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class CropResetListener implements View.OnClickListener {

  final FreeCropActivity activity;

  CropResetListener(FreeCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.cropView.clearPath();
  }
}
