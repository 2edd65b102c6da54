/*
 * Click handler for an EraseActivity control: it puts the erase view into colour mode, resets the
 * tool selection, and shows a hint asking which colour to erase.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class EraseModeClickListener implements View.OnClickListener {
    final EraseActivity activity;
    EraseModeClickListener(final EraseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        // Selects colour mode and shows only the colour panel, hiding the eraser and restore
        // panels.
        activity.eraseView.setMode(BrushMode.COLOR_MODE);
        activity.resetToolSelection();
        activity.hintText.setVisibility(View.VISIBLE);
        activity.hintText.setText("Select Color You Want Erase");
        activity.eraserLayout.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.restoreLayout.setVisibility(View.GONE);
    }
}
