/*
 * Redo button of the erase screen: reapplies the last undone stroke.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.view.View;

class EraseRedoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseRedoClickListener(final EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", "onClickRedo");
        activity.eraseView.redo();
        // A redo changes what can be undone and redone, so the buttons are refreshed before the
        // view is redrawn.
        activity.updateButtons();
        activity.invalidateView();
    }
}
