package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.widget.LinearLayout;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Binds a loaded native ad into ad_native, as NativeAdBinder does, in the container it is given.
 */
class ThankyouNativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ThankyouActivity activity;
    final LinearLayout layout;

    ThankyouNativeAdBinder(ThankyouActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeAdBinder.bind(activity, nativeAd, layout, new VideoController.VideoLifecycleCallbacks() {
        });
    }
}
