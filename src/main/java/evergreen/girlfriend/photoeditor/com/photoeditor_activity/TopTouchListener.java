/*
 * Sends touches on the top image frame to its TouchDragHandler only while the photo radio button
 * is checked; otherwise it returns false and leaves the event unconsumed.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchDragHandler;

class TopTouchListener  implements View.OnTouchListener {

    final FinalImageActivity finalActivity;
    final TouchDragHandler touchHandler;

    TopTouchListener(FinalImageActivity finalImageActivity, TouchDragHandler touchDragHandler){
        this.finalActivity = finalImageActivity;
        this.touchHandler = touchDragHandler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // FinalImageActivity registers this on imageFrame, so the top layer can be dragged only in
        // photo mode.
        if (!finalActivity.photoRadio.isChecked()) {
            return false;
        }
        touchHandler.onTouch(view, motionEvent);
        return true;
    }
}
