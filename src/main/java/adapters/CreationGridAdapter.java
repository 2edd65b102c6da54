/*
 * Feeds a grid with one square thumbnail per file path: getCount and getItem read the list passed
 * in, and getView decodes each file at reduced size into a reused or new ImageView.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The saved pictures, one image per path, for My creations' grid.
 */
public class CreationGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> imagePaths;

    public CreationGridAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // A 112 dp cell in pixels, e.g. 224 px at density 2; it is set only on a new view,
            // since a recycled one already has it.
            int size = (int) (112 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, so a 4000x3000 file becomes 1000x750. If
        // the file can't be decoded, decodeFile gives null and the cell is left blank.
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position), options));
        return imageView;
    }
}
