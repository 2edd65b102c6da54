/*
 * Logs click, close and load-failure events of the thank-you screen's AdMob native ad under the
 * AppLog tag, at error level. The other callbacks only call the AdListener methods they override.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ThankyouNativeAdListener extends AdListener {
    final ThankyouActivity activity;

    ThankyouNativeAdListener(final ThankyouActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("AppLog", "native click : ");

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("AppLog", "native closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The raw numeric code is logged as it is, for example "Failed to load native: 3".
        Log.e("AppLog", "Failed to load native: " + errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
