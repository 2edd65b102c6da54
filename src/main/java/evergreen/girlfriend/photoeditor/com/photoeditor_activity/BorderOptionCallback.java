/*
 * Handles picks in FinalImageActivity's border option grid. The first cell opens the system
 * gallery picker. Every other cell applies a black border frame, enables and checks the photo
 * radio, shows the clear control and puts the matching sticker image on top.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import adapters.ImageGridAdapter;
import evergreen.girlfriend.photoeditor.com.R;

class BorderOptionCallback implements ImageGridAdapter.ItemPickCallback {

  final FinalImageActivity activity;

  BorderOptionCallback(FinalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public Void onItemPicked(int position) {
    if (position == 0) {
      Intent berderPickerIntent = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      // Request code 12 is handed back with the picker's result, so the activity can tell this
      // pick from its other requests.
      activity.startActivityForResult(berderPickerIntent, 12);
    } else {
      activity.photoRadio.setEnabled(true);
      Log.e("Final", "Changin");
      activity.imageFrame.setBackgroundResource(R.drawable.border_black);
      activity.imageFrame.invalidate();
      activity.clearView.setVisibility(View.VISIBLE);
      activity.photoRadio.setChecked(true);
      // Position indexes stickerIds directly, so the array needs an entry for each grid cell; cell
      // 3 shows stickerIds[3].
      FinalImageActivity.topImageView.setImageResource(activity.stickerIds[position]);
    }

    // The Void return type means the only possible value is null.
    return null;
  }
}
