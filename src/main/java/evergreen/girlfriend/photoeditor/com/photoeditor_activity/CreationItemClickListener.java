/*
 * Opens a full-screen preview dialog for the tapped item in MyCreation's grid. It records the
 * tapped position in the shared static selectedIndex, then loads that item's stored path into the
 * dialog's image view.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import evergreen.girlfriend.photoeditor.com.R;

class CreationItemClickListener implements AdapterView.OnItemClickListener {

  final MyCreation activity;

  CreationItemClickListener(MyCreation myCreation) {
    this.activity = myCreation;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.adapter.getItemId(position);
    MyCreation.selectedIndex = position;

    Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

    // The dialog size equals the display size in pixels; a 1080x2340 display gives a 1080 by 2340
    // window.
    double pixels = (double) dm.heightPixels;
    double dialogHeight = 1.0D * pixels;
    pixels = (double) dm.widthPixels;
    double dialogWidth = 1.0D * pixels;

    // The window feature must be requested before setContentView, because the platform rejects
    // feature requests once content has been added.
    dialog.requestWindowFeature(1);
    dialog.getWindow().setFlags(1024, 1024);
    dialog.setContentView(R.layout.dialog_layout);

    dialog.getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

    dialog.setCanceledOnTouchOutside(true);

    ImageView previewView = dialog.findViewById(R.id.imageView);
    // selectedIndex must be a valid index into imagePaths, and the stored path is parsed as a URI
    // string.
    previewView.setImageURI(Uri.parse(MyCreation.imagePaths.get(MyCreation.selectedIndex)));

    dialog.show();
  }
}
