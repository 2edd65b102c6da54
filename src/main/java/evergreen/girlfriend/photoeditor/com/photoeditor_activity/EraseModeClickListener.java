package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class EraseModeClickListener implements View.OnClickListener {
    final EraseActivity activity;
    EraseModeClickListener(final EraseActivity activity) {
        this.activity = activity;
    }
    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(final View view) {
        // Selects colour mode and shows only the colour panel, hiding the eraser and restore
        // panels. 0 is VISIBLE and 8 is GONE.
        activity.eraseView.setMode(BrushMode.COLOR_MODE);
        activity.resetToolSelection();
        activity.hintText.setVisibility(0);
        activity.hintText.setText("Select Color You Want Erase");
        activity.eraserLayout.setVisibility(8);
        activity.colorLayout.setVisibility(0);
        activity.restoreLayout.setVisibility(8);
    }
}
