/*
 * Keeps the circle-space label and the erase view's circle spacing in step with a seek bar, and
 * logs each value it applies.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.widget.SeekBar;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity eraseActivity;

    CircleSpaceSeekListener(EraseActivity eraseActivity) {
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        // The label shows a quarter of the progress in two digits: progress 37 gives 37 / 4 = 9,
        // shown as "09".
        eraseActivity.circleSpaceText.setText(String.format("%02d", Integer.valueOf(paramInt / 4)));
        // The spacing changes only when the view's mode is 0 or MODE_CIRCLE, and it gets the full
        // progress, not the quarter shown in the label.
        if (eraseActivity.eraseView.getMode() == 0 || BrushMode.MODE_CIRCLE == eraseActivity.eraseView.getMode()) {
            eraseActivity.eraseView.setCircleSpace(paramInt);
            Log.e("OFFSET", "" + paramInt);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {
    }
}
