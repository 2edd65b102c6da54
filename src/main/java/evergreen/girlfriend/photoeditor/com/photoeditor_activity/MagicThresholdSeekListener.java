/*
 * Stores the magic threshold from a seek bar, shows it as a label, and reruns the erase view's
 * current operation so the change shows at once.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.widget.SeekBar;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    MagicThresholdSeekListener(EraseActivity eraseActivity){
        this.eraseActivity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int paramInt, boolean paramBoolean) {
        // getProgress() returns the same value as paramInt. The label shows the full value in two
        // digits, so 7 becomes "07".
        eraseActivity.magicThresholdText.setText(String.format("%02d", Integer.valueOf(seekBar.getProgress())));
        eraseActivity.eraseView.setMagicThreshold(seekBar.getProgress());
        // In MODE_MAGIC or MODE_ERASE, the matching operation runs again with the new threshold.
        // In any other mode the threshold is only stored. refresh runs in every case.
        if (eraseActivity.eraseView.getMode() == BrushMode.MODE_MAGIC) {
            eraseActivity.eraseView.applyMagic();
        } else if (eraseActivity.eraseView.getMode() == BrushMode.MODE_ERASE) {
            eraseActivity.eraseView.applyErase();
        }
        eraseActivity.eraseView.refresh();
    }


    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar) {}

    final EraseActivity eraseActivity;
}
