/*
 * Closes FreeCropActivity without producing a cropped bitmap when its cancel control is clicked.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class CropCancelListener implements View.OnClickListener {

  final FreeCropActivity activity;

  CropCancelListener(FreeCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
