/*
 * Undo button of the erase screen: takes back one stroke, then sets the undo button's state from
 * what is left.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.view.View;

class EraseUndoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseUndoClickListener(final EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", "onClickUndo");
        activity.eraseView.undo();
        // State is read after the undo. For example, undoing the only stroke makes canUndo false,
        // so the button is disabled and drawn at 30% opacity.
        if (activity.eraseView.canUndo()) {
            Log.e("TAG", "if");
            activity.undoButton.setEnabled(true);
            activity.undoButton.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            activity.undoButton.setEnabled(false);
            activity.undoButton.setAlpha(0.3f);
        }
        // Updates the remaining buttons, such as redo, after the undo button has been set.
        activity.updateButtons();
        activity.invalidateView();
    }
}
