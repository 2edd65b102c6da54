/*
 * Once the user has typed some text, closes the entry dialog and opens a second dialog to style
 * that text before it is placed. A preview TextView shows the typed text, a spinner lists the
 * fonts from the fonts string array, and a button picks the color. The font, color and done
 * listeners are each built from this object and the preview view, so they all change the same
 * preview. Empty input does nothing and leaves the entry dialog open.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import evergreen.girlfriend.photoeditor.com.R;

class AddTextClickListener implements View.OnClickListener {
    final AddToImageActivity activity;
    final EditText text;
    final Dialog dialog;

    AddTextClickListener(final AddToImageActivity activity, final EditText text, final Dialog dialog)  {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Empty text stops here, so no styling dialog opens for a blank string.
        if (!text.getText().toString().equals("")) {
            dialog.dismiss();

            final android.app.AlertDialog.Builder builder =
                    new android.app.AlertDialog.Builder(v.getContext());
            builder.create();
            final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_edit_text, null);
            builder.setView(dialogView);
            final TextView textView =
                    dialogView.findViewById(R.id.dummyText);
            // With the drawing cache on, the preview's rendered pixels can be read back later as a
            // bitmap.
            textView.setDrawingCacheEnabled(true);
            final Spinner spinner = dialogView.findViewById(R.id.spinner);
            ImageButton colorPickerButton =
                    dialogView.findViewById(R.id.text_color);
            Button doneLogButton = dialogView.findViewById(R.id.done_log);
            String[] fontArray = activity.getResources().getStringArray(R.array.fonts);
            List<String> fonts = Arrays.asList(fontArray);
            AddToImageActivity.FontAdapter fontAdapter =
                    new AddToImageActivity.FontAdapter(activity, android.R.layout.simple_spinner_item, fonts);
            colorPickerButton.setOnClickListener(new TextColorPickerListener(this, textView));

            spinner.setAdapter(fontAdapter);

            // The spinner keeps the fonts list so a selected position can be mapped back to its
            // font name.
            spinner.setOnItemSelectedListener(new FontSelectListener(this, textView, fonts));

            textView.setText(text.getText().toString());

            // This dialog is created after setView, so it holds the inflated layout, and the done
            // listener can close it.
            AlertDialog alertDialog = builder.create();
            doneLogButton.setOnClickListener(new SaveBitmapListener(this, alertDialog, textView));
            alertDialog.show();
        }
    }
}
