/*
 * Stand-in for the host's OpenGL under GPUImageView, which Robolectric cannot run (a host part):
 * the view shows its picture in a plain ImageView, unfiltered, keeps the filter it is given, and
 * saveToPictures writes that picture where GPUImage saves (Pictures/<folder>/<file> on external
 * storage, as JPEG) and, in place of the media scanner, reports the file's Uri to the listener on
 * the main thread. The start and the tests install it (robolectric.properties: shadows).
 */
package host;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(GPUImageView.class)
public class GPUImageViewStandIn extends ShadowViewGroup {
    @RealObject
    private GPUImageView view;
    private ImageView picture;
    private Bitmap bitmap;
    private GPUImageFilter filter;

    @Implementation
    protected void init(Context context, AttributeSet attrs) {
        picture = new ImageView(context);
        view.addView(picture);
    }

    @Implementation
    protected void setImage(Bitmap image) {
        bitmap = image;
        picture.setImageBitmap(image);
    }

    @Implementation
    protected void setFilter(GPUImageFilter newFilter) {
        filter = newFilter;
    }

    @Implementation
    protected GPUImageFilter getFilter() {
        return filter;
    }

    @Implementation
    protected void requestRender() {
        view.invalidate();
    }

    @Implementation
    protected void saveToPictures(String folderName, String fileName, final GPUImageView.OnPictureSavedListener listener) {
        // Android's public Pictures folder; Robolectric puts getExternalStoragePublicDirectory elsewhere.
        File folder = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        final File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPictureSaved(Uri.fromFile(file));
            }
        });
    }
}
