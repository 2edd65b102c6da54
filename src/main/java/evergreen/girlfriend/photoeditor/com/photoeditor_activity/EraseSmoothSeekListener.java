/*
 * Keeps the erase-smooth label and the erase view's smoothing in step with a seek bar; the start
 * and stop tracking callbacks do nothing.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.widget.SeekBar;

class EraseSmoothSeekListener implements SeekBar.OnSeekBarChangeListener
{
    EraseSmoothSeekListener(EraseActivity eraseActivity){
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        // The label shows half the progress while the view gets the full value: progress 9 shows
        // "04" and sets a smoothing of 9.
        eraseActivity.eraseSmoothText.setText(String.format("%02d", Integer.valueOf(paramInt / 2)));
        eraseActivity.eraseView.setEraseSmooth(paramInt);
    }


    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {}

    final EraseActivity eraseActivity;
}
