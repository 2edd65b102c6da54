/*
 * Links one sticker's callbacks to the editor's shared state. The state is the stickerViews list,
 * the canvasLayout holding the views, and the activeSticker reference. Delete removes the sticker
 * from both the list and the layout, moving to front reorders only the list, and editing moves the
 * edit mode to the touched sticker.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.StickerView;

class StickerViewListenerImpl implements StickerView.StickerViewListener {
    final AddToImageActivity activity;
    final StickerView view;

    StickerViewListenerImpl(final AddToImageActivity activity,
                            final StickerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDelete() {
        // Taken out of both the list and the layout, so neither keeps a stale sticker.
        activity.stickerViews.remove(view);
        activity.canvasLayout.removeView(view);
    }

    @Override
    public void onMoveToFront(StickerView v) {
        int index = activity.stickerViews.indexOf(v);
        // A sticker already last needs no move. Otherwise, in a list of 4, index 1 is removed and
        // appended, ending at index 3. Only the list changes; the layout's child order stays the
        // same.
        if(index == activity.stickerViews.size() - 1)
            return;
        activity.stickerViews.add(activity.stickerViews.remove(index));
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The old sticker leaves edit mode first, so only one sticker is in edit mode at a time;
        // activeSticker must already be set.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = stickerView;
        activity.activeSticker.setInEdit(true);
    }
}
