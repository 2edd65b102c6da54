/*
 * Grid pick that adds the sticker at the same index in stickerIds; positions map one to one.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import adapters.ImageGridAdapter;

class PresetCallback implements ImageGridAdapter.ItemPickCallback {
    final AddToImageActivity activity;

    PresetCallback(final AddToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void onItemPicked(int pos) {
        activity.addSticker(activity.stickerIds[pos], null);
        return null;
    }
}
