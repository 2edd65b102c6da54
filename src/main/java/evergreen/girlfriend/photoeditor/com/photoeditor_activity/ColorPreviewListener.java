/*
 * Receives live color changes from the picker dialog and ignores them, so only the OK listener
 * applies a color.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorPreviewListener implements OnColorSelectedListener {

  final FilterOptionCallback callback;

  ColorPreviewListener(FilterOptionCallback filterOptionCallback) {
    this.callback = filterOptionCallback;
  }

  @Override
  public void onColorSelected(int colorCode) {

  }
}
