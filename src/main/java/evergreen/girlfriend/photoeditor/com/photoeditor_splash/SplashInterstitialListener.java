package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the splash interstitial once loaded; its close or failure moves on to LetsGoActivity.
 */
class SplashInterstitialListener extends AdListener {
    final SplashScreenActivity activity;

    SplashInterstitialListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.onInterstitialFailed();
    }
}
