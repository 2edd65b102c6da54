/*
 * Applies the color confirmed with the picker's OK button as a tint filter on FinalImageActivity's
 * background view, which it reaches through the owning FilterOptionCallback.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorOkListener implements ColorPickerClickListener {

  final FilterOptionCallback callback;

  ColorOkListener(FilterOptionCallback filterOptionCallback) {
    this.callback = filterOptionCallback;
  }

  @Override
  public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
    callback.activity.backgroundView.setColorFilter(color);
  }
}
