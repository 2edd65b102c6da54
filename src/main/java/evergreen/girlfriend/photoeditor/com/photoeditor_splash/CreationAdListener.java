/*
 * Handles the interstitial ad shown before MyCreation opens. The ad is shown as soon as it loads,
 * and MyCreation starts after the ad closes or at once if loading fails. The loading dialog is
 * dismissed on load and on failure, so it closes in both cases.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import evergreen.girlfriend.photoeditor.com.photoeditor_activity.MyCreation;

class CreationAdListener extends AdListener {
    final MainActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog dialog;


    CreationAdListener(MainActivity activity, InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        dialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        // On failure the ad is skipped. This activity is not finished, so back returns to it.
        activity.startActivity(new Intent(activity, MyCreation.class));
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MyCreation.class));
    }

    @Override
    public void onAdImpression() {
    }
}
