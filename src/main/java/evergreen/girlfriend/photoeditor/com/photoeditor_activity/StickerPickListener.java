/*
 * Handles a pick from FinalImageActivity's first sticker grid. Position 0 opens the gallery; any
 * other position sets that sticker as the top image and switches to photo mode.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import adapters.ImageGridAdapter.ItemPickCallback;

class StickerPickListener implements ItemPickCallback {

    final FinalImageActivity finalActivity;

    StickerPickListener(FinalImageActivity finalImageActivity){
        this.finalActivity = finalImageActivity;
    }

    @Override
    public Void onItemPicked(int ItemNumber) {
        if (ItemNumber == 0) {
            // Request 12 is handled in FinalImageActivity.onActivityResult, which applies the same
            // state change as the branch below.
            finalActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 12);
        } else {
            // Checking photoRadio also triggers ModeCheckedListener, which brings the top frame to
            // the front.
            finalActivity.hasImage = true;
            finalActivity.photoRadio.setEnabled(true);
            finalActivity.imageFrame.setBackgroundResource(R.drawable.border);
            finalActivity.imageFrame.invalidate();
            finalActivity.clearView.setVisibility(View.VISIBLE);
            finalActivity.stickerRadio.setChecked(false);
            finalActivity.photoRadio.setChecked(true);
            // ItemNumber must be a valid index into stickerIds.
            FinalImageActivity.topImageView.setImageResource(finalActivity.stickerIds[ItemNumber]);
        }
        return null;
    }
}
