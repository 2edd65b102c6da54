/*
 * Frame grid pick: sets the chosen frame image, or clears it, on the editor's frame overlay.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import adapters.ImageGridAdapter;

class ImageResourceCallback implements ImageGridAdapter.ItemPickCallback {
    final AddToImageActivity activity;

    ImageResourceCallback(final AddToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void onItemPicked(int pos) {
        // Position 0 is a no-frame entry, so frame ids are shifted by one; for example, pos 3
        // shows frameIds[2].
        if(pos == 0)
            activity.originalView.setImageBitmap(null);
        else
            activity.originalView.setImageResource(activity.frameIds[pos - 1]);
        return null;
    }
}
