/*
 * Ignores live color changes in the text color picker, so the text color changes only when OK is
 * pressed.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import com.flask.colorpicker.OnColorSelectedListener;

class TextColorChangeListener implements OnColorSelectedListener {

  final TextColorPickerListener colorPicker;

  TextColorChangeListener(TextColorPickerListener textColorPickerListener) {
    this.colorPicker = textColorPickerListener;
  }

  @Override
  public void onColorSelected(int color) {

  }
}
