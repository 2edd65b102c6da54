/*
 * Cancel button handler for the text color dialog; it does nothing, so the text view keeps its
 * current color.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

  final TextColorPickerListener colorPicker;

  NoOpDialogListener(TextColorPickerListener textColorPickerListener) {
    this.colorPicker = textColorPickerListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
