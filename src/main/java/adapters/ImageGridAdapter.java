/*
 * Shows a fixed array of drawable ids as 56 dp square image cells in a RecyclerView. Each bind
 * sets the image and a click listener that reports the tapped position to the callback given at
 * construction.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of drawables; a tap hands the item's position to the callback.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ItemHolder> {
    public interface ItemPickCallback {
        /**
         * The return type is java.lang.Void, so an implementation can only return null.
         */
        Void onItemPicked(int position);
    }

    private final Context context;
    private final int[] imageIds;
    private final ItemPickCallback callback;

    public ImageGridAdapter(Context context, int[] imageIds, ItemPickCallback callback) {
        this.context = context;
        this.imageIds = imageIds;
        this.callback = callback;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // The padding is 4 raw pixels, not scaled by density like the cell size.
        imageView.setPadding(4, 4, 4, 4);
        return new ItemHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        holder.imageView.setImageResource(imageIds[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it follows any moves since
                // binding; RecyclerView gives NO_POSITION (-1) while the holder is being removed.
                callback.onItemPicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ItemHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
