/*
 * Closes the add-text dialog, then turns the text view's drawing cache into a bitmap and passes it
 * to the activity's addSticker with 0 as the first argument.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

class SaveBitmapListener implements View.OnClickListener {

  final TextView textView;

  final AlertDialog dialog;
  final AddTextClickListener panel;

  SaveBitmapListener(AddTextClickListener panel, AlertDialog alertDialog, TextView textView) {
    this.panel = panel;
    this.dialog = alertDialog;
    this.textView = textView;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    // The text view's drawing cache must be non-null at this point.
    panel.activity.addSticker(0, Bitmap.createBitmap(textView.getDrawingCache()));
  }
}
