/*
 * Touch handler that takes the current sticker out of edit mode whenever the view is touched.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final AddToImageActivity activity;

    EditTouchListener (final AddToImageActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // activeSticker has to be set before any touch arrives.
        activity.activeSticker.setInEdit(false);
        // Returning true consumes the touch, so the rest of the gesture also comes here.
        return true;
    }
}
