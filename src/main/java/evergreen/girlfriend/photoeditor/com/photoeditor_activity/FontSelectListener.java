/*
 * Applies the font chosen in a selection list to the preview text view by loading that font from
 * the app's assets.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

class FontSelectListener implements AdapterView.OnItemSelectedListener {

  final TextView textView;
  final AddTextClickListener panel;
  final List fonts;

  FontSelectListener(AddTextClickListener editText, TextView textView, List fontNames) {
    this.panel = editText;
    this.textView = textView;
    this.fonts = fontNames;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
    // The asset path is font/ plus the list entry at the same position, so entry x.ttf loads
    // font/x.ttf; createFromAsset throws if that asset is missing.
    Typeface typeface = Typeface.createFromAsset(panel.activity.getAssets(), "font/" + (String) fonts.get(position));
    textView.setTypeface(typeface);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
