/*
 * Grid pick that adds the sticker at the same index in sticker2Ids; positions map one to one.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import adapters.ImageGridAdapter;

class OptionCallback implements ImageGridAdapter.ItemPickCallback {
    final AddToImageActivity activity;

    OptionCallback(final AddToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void onItemPicked(int pos) {
        activity.addSticker(activity.sticker2Ids[pos], null);
        return null;
    }
}
