/*
 * Cancel button of the erase screen: closes it without saving.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.Activity;
import android.view.View;

class EraseCancelClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseCancelClickListener(final EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish, so the caller's onActivityResult sees a cancel.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
