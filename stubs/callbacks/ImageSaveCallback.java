/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package callbacks;

import android.net.Uri;

public interface ImageSaveCallback {
    void onSuccess(Uri saved);

    void onError(Throwable error);
}
