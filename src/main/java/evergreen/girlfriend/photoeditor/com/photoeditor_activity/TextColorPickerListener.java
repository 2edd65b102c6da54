/*
 * Opens a color picker for the add-text panel's text view. The chosen color reaches the view only
 * through TextColorOkListener, while live changes and Cancel leave it unchanged.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class TextColorPickerListener implements View.OnClickListener {

  final TextView textView;

  final AddTextClickListener panel;

  TextColorPickerListener(AddTextClickListener panel, TextView textView) {
    this.panel = panel;
    this.textView = textView;
  }

  @Override
  public void onClick(View view) {
    // The dialog is built on the context of the panel's own dialog and starts at blue on a flower
    // wheel with density 12.
    ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(panel.dialog.getContext());
    builder.setTitle("Choose Color");
    builder.initialColor(Color.BLUE);
    builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
    builder.density(12);
    builder.setOnColorSelectedListener(new TextColorChangeListener(this));
    builder.setPositiveButton("Ok", new TextColorOkListener(this));
    builder.setNegativeButton("Cancel", new NoOpDialogListener(this));

    builder.build().show();
  }

}
