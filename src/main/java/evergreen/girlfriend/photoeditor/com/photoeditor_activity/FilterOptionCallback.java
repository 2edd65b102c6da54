/*
 * Handles picks in FinalImageActivity's background option grid. Cell 0 tints the background white,
 * cell 1 opens a color picker, cell 2 opens the gallery picker, and every later cell shows a shape
 * image.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import adapters.ImageGridAdapter;

class FilterOptionCallback implements ImageGridAdapter.ItemPickCallback {

  final FinalImageActivity activity;

  FilterOptionCallback(FinalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public Void onItemPicked(int position) {
    if (position == 0) {
      activity.backgroundView.setColorFilter(Color.WHITE);
    } else if (position ==1) {
      // The dialog starts at blue on a flower wheel with density 12. Live selections are ignored,
      // only OK applies a tint through ColorOkListener, and Cancel does nothing.
      ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(activity);
      colorPickerDialogBuilder.setTitle("Choose color");
      colorPickerDialogBuilder.initialColor(Color.BLUE);
      colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
      colorPickerDialogBuilder.density(12);
      colorPickerDialogBuilder.setOnColorSelectedListener(new ColorPreviewListener(this));
      colorPickerDialogBuilder.setPositiveButton("Ok", new ColorOkListener(this));
      colorPickerDialogBuilder.setNegativeButton("Cancel", new NoOpDialogClickListener(this));
      colorPickerDialogBuilder.build().show();
    } else if (position ==2) {
      Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      // Request code 1 comes back with the picked image, so the activity can route that result.
      activity.startActivityForResult(photoPickerIntent, 1);
    } else {
      // The old tint is cleared first so it does not color the new shape. shapeIds is indexed by
      // position, so cell 5 shows shapeIds[5].
      activity.backgroundView.clearColorFilter();
      activity.backgroundView.setImageResource(activity.shapeIds[position]);
    }
    return null;
  }
}
