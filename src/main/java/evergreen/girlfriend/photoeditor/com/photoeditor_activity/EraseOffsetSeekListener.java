/*
 * Keeps the erase-offset label and the erase view's offset in step with a seek bar; the start and
 * stop tracking callbacks do nothing.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.widget.SeekBar;

class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener
{
    EraseOffsetSeekListener(EraseActivity eraseActivity){
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        // The label shows half the progress while the view gets the full value: progress 15 shows
        // "07" and sets an offset of 15.
        eraseActivity.eraseOffsetText.setText(String.format("%02d", Integer.valueOf(paramInt / 2)));
        eraseActivity.eraseView.setEraseOffset(paramInt);
    }

    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {}

    final EraseActivity eraseActivity;
}
