/*
 * Toggles FreeCropActivity's crop view between drawing a crop path and moving by touch, and keeps
 * the current mode in the button's tag.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;
import android.widget.ImageView;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.CropImageView;

class CropModeToggleListener implements View.OnClickListener {

  final FreeCropActivity activity;
  final ImageView button;

  CropModeToggleListener(FreeCropActivity activity, ImageView imageView) {
    this.activity = activity;
    this.button = imageView;
  }

  @Override
  public void onClick(View view) {
    // The tag must be set before the first click. A tag of Crop switches to move mode and removes
    // the border; any other tag switches to draw mode and adds the border.
    if (button.getTag().toString().equals("Crop")) {
      button.setBackgroundResource(0);
      button.setTag("Move");
      activity.cropView.setMode(CropImageView.MODE_TOUCH);
    } else {
      button.setBackgroundResource(R.drawable.border_black);
      button.setTag("Crop");
      activity.cropView.setMode(CropImageView.MODE_DRAW);
    }
  }
}
