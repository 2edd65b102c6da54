/*
 * Filter grid pick: builds the filter registered at the picked position and applies it to the
 * editor's image.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import adapters.ImageGridAdapter;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.FilterTools;

class ViewItemCallback implements ImageGridAdapter.ItemPickCallback {
    final AddToImageActivity activity;

    ViewItemCallback(final AddToImageActivity activity) {
        this.activity = activity;
    }

    public Void onItemPicked(int pos) {
        // pos indexes filterRegistry.filters directly, so it must be below the list's size.
        activity.setFilter(FilterTools.createFilter(activity, activity.filterRegistry.filters.get(pos)));
        return null;
    }
}
