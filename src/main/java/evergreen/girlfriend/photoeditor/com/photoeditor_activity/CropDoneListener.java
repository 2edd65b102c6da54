/*
 * Finishes a crop by storing the crop view's result in the static FreeCropActivity.sourceBitmap
 * and then opening FinalImageActivity, which gets the original image URI under the extra key
 * bitmap and request code 111.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.view.View;

class CropDoneListener implements View.OnClickListener {

  final FreeCropActivity activity;

  CropDoneListener(FreeCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    FreeCropActivity.sourceBitmap = activity.cropView.getFinalBitmap();
    Intent finalIntent = new Intent(activity, FinalImageActivity.class);
    finalIntent.putExtra("bitmap", activity.imageUri);
    activity.startActivityForResult(finalIntent, 111);
  }
}
