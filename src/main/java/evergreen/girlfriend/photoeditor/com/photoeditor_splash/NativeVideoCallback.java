/*
 * Video lifecycle callbacks for a native ad. It holds its NativeAdBinder, and onVideoEnd only
 * calls the base method.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.google.android.gms.ads.VideoController;

class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdBinder parent;

    NativeVideoCallback(NativeAdBinder parent) {
        this.parent = parent;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
