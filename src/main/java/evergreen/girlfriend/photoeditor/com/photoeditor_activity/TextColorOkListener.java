package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

/**
 * Ok handler: applies the chosen color to the text being edited.
 */
class TextColorOkListener implements va.a_2 {

  final TextColorPickerListener colorPicker;

  TextColorOkListener(TextColorPickerListener textColorPickerListener) {
    this.colorPicker = textColorPickerListener;
  }


  @Override
  public void a(DialogInterface dialog, int color, Integer[] allColors) {
    colorPicker.textView.setTextColor(color);
  }
}
