/*
 * Undoes what a sticker or gallery pick sets up: it clears hasImage, disables the photo radio,
 * removes the frame border, hides this clear button and empties the top image.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class ResetClickListener  implements View.OnClickListener {
    final FinalImageActivity finalActivity;

    ResetClickListener(FinalImageActivity finalImageActivity){
        this.finalActivity = finalImageActivity;
    }

    @Override
    public void onClick(View v) {
        finalActivity.hasImage = false;
        // With the photo radio disabled, photo mode cannot be chosen again until a new top image
        // is picked.
        finalActivity.photoRadio.setEnabled(false);
        finalActivity.imageFrame.setBackgroundResource(0);
        finalActivity.clearView.setVisibility(View.GONE);
        FinalImageActivity.topImageView.setImageDrawable(null);
    }
}
