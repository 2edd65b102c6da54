/*
 * Click handler that asks the EraseActivity erase view to redo its last undone step and then
 * refreshes both the undo and redo buttons.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final EraseActivity activity;
    RedoClickListener(EraseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        activity.eraseView.redo();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }
}
