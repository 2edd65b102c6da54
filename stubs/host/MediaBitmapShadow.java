/*
 * Stand-in for the host's media bitmap decoding, which Robolectric lacks (a host part): its own
 * shadow answers MediaStore.Images.Media.getBitmap with a blank picture; this one decodes what the
 * media provider holds, as Android does. The start and the tests install it (robolectric.properties:
 * shadows).
 */
package host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class MediaBitmapShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
