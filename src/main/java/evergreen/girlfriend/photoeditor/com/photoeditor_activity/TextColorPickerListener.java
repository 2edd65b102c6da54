package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a color dialog for the given text view. panel.dialog must exist when clicked, since its
 * context hosts the dialog.
 */
class TextColorPickerListener implements View.OnClickListener {

  final TextView textView;

  final AddTextClickListener panel;

  TextColorPickerListener(AddTextClickListener panel, TextView textView) {
    this.panel = panel;
    this.textView = textView;
  }

  @Override
  public void onClick(View view) {
    va.c_2 builder;
    builder = va.c_2.a(panel.dialog.getContext());
    builder.a("Choose Color");
    // The dialog starts on blue; the chosen color comes back through TextColorOkListener.
    builder.b(Color.BLUE);
    builder.a(ua.e_2.a_2.FLOWER);
    builder.a(12);
    builder.a(new TextColorChangeListener(this));
    builder.a("Ok", new TextColorOkListener(this));
    builder.a("Cancel", new NoOpDialogListener(this));

    builder.a().show();
  }

}
