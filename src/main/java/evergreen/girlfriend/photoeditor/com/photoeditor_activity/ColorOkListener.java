package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

/**
 * Ok handler for the background color dialog.
 */
class ColorOkListener implements va.a_2 {

  final FilterOptionCallback callback;

  ColorOkListener(FilterOptionCallback filterOptionCallback) {
    this.callback = filterOptionCallback;
  }

  @Override
  public void a(DialogInterface dialog, int color, Integer[] allColors) {
    // Tints backgroundView with the picked color, replacing any earlier tint.
    callback.activity.backgroundView.setColorFilter(color);
  }
}
