/*
 * Reacts to Facebook native ad events for MainActivity and shares that activity's nativeAd and
 * nativeAdContainer fields. Three of its five callbacks only log.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookNativeAdListener implements NativeAdListener {
    final MainActivity activity;

    FacebookNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
        // On error the container is hidden, so no empty ad slot stays on screen.
        this.activity.nativeAdContainer.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        this.activity.nativeAdContainer.setVisibility(android.view.View.GONE);
        // If activity.nativeAd is null or is a different ad, the method stops here with the
        // container already hidden. Only the ad the activity currently holds is passed to
        // populateNativeAd.
        if (this.activity.nativeAd == null || this.activity.nativeAd != ad) {
            return;
        }
        this.activity.populateNativeAd(this.activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
