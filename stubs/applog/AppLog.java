/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package applog;

import android.util.Log;

public final class AppLog {
    public static void debug(String message) {
        Log.d("SimpleCropView", message);
    }

    private AppLog() {
    }
}
