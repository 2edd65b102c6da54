/*
 * Sends touches on the bottom image to its TouchDragHandler only while the sticker radio button is
 * checked; otherwise it returns false and leaves the event unconsumed.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchDragHandler;

class BottomTouchListener implements View.OnTouchListener {

    final FinalImageActivity finalActivity;
    final TouchDragHandler touchHandler;

    BottomTouchListener(FinalImageActivity finalImageActivity, TouchDragHandler touchDragHandler){
        this.finalActivity = finalImageActivity;
        this.touchHandler = touchDragHandler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // FinalImageActivity registers this on bottomImageView, so the bottom layer can be dragged
        // only in sticker mode.
        if (!finalActivity.stickerRadio.isChecked()) {
            return false;
        }
        touchHandler.onTouch(view, motionEvent);
        return true;
    }
}
