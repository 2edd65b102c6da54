package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad callbacks for the splash screen; every path that leaves the screen goes to MainActivity.
 */
class SplashAdListener extends AdListener {
    final LetsGoActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog dialog;

    SplashAdListener(LetsGoActivity activity, InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        // The dialog is dismissed here and in onAdFailedToLoad, so it closes whether the ad loads or fails.
        interstitialAd.show();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure, code errorCode is logged and the ad is skipped; finishing means back does not
        // return to the splash.
        dialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    /**
     * Same navigation as onAdFailedToLoad: MainActivity starts and this activity finishes.
     */
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdImpression() {
    }
}
