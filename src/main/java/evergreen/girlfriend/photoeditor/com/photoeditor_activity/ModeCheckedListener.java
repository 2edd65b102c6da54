/*
 * Brings the top image frame to the front when the photo radio is checked, and brings the bottom
 * image to the front for any other choice.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.widget.RadioGroup;

class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    ModeCheckedListener(FinalImageActivity finalImageActivity){
        this.finalActivity = finalImageActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The same radios gate TopTouchListener and BottomTouchListener, so the layer in front is
        // the one that accepts drags.
        if(i == finalActivity.photoRadio.getId()) {
            finalActivity.imageFrame.bringToFront();
            return;
        }

        FinalImageActivity.bottomImageView.bringToFront();
    }

    final FinalImageActivity finalActivity;
}
