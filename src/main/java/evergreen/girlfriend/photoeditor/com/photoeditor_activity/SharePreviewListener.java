/*
 * When ShareActivity's preview is tapped, shows the last saved image from
 * ImagePaths.savedImagePath in a dialog sized to the full display.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;

class SharePreviewListener implements View.OnClickListener {

  final ShareActivity activity;

  SharePreviewListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

    // Width and height are the display's pixel size times 1.0, so a 720x1280 screen gives a 720 by
    // 1280 dialog window.
    double pixels = (double) dm.heightPixels;
    double dialogHeight = 1.0D * pixels;
    pixels = (double) dm.widthPixels;
    double dialogWidth = 1.0D * pixels;

    // The feature request comes before setContentView because window features cannot be requested
    // after content is added.
    dialog.requestWindowFeature(1);
    dialog.getWindow().setFlags(1024, 1024);
    dialog.setContentView(R.layout.dialog_layout);

    dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

    dialog.setCanceledOnTouchOutside(true);

    ImageView previewView = dialog.findViewById(R.id.imageView);
    previewView.setImageURI(Uri.parse(ImagePaths.savedImagePath));

    dialog.show();
  }
}
