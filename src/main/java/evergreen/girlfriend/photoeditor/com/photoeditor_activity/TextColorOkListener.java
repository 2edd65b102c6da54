/*
 * Sets the color confirmed with OK in the text color picker on the text view held by the
 * TextColorPickerListener that opened the dialog.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class TextColorOkListener implements ColorPickerClickListener {

  final TextColorPickerListener colorPicker;

  TextColorOkListener(TextColorPickerListener textColorPickerListener) {
    this.colorPicker = textColorPickerListener;
  }


  @Override
  public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
    colorPicker.textView.setTextColor(color);
  }
}
