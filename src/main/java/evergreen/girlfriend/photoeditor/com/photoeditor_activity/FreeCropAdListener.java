/*
 * Moves from the crop screen to the free-form crop screen, with an interstitial shown first when
 * one loads. The flow runs onAdLoaded, which shows the ad, then onAdClosed, which starts the next
 * screen. A load failure skips the ad and starts it at once. The result comes back to the crop
 * screen's onActivityResult.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import evergreen.girlfriend.photoeditor.com.photoeditor_splash.LoadingDialog;

/**
 * Ad listener used before opening FreeCropActivity. Both onAdClosed and onAdFailedToLoad put the same "uri" extra
 * and use request code 111.
 */
class FreeCropAdListener extends AdListener {
    /**
     * The screen that starts FreeCropActivity and receives its result.
     */
    final CropActivity activity;
    final InterstitialAd ad;
    /**
     * Shown while the ad loads; closed in onAdLoaded or onAdFailedToLoad.
     */
    final LoadingDialog dialog;
    /**
     * The image passed on to FreeCropActivity.
     */
    final Uri uri;

    FreeCropAdListener(final CropActivity activity,
                       final InterstitialAd ad,
                       final LoadingDialog dialog,
                       final Uri uri) {
        this.activity = activity;
        this.ad = ad;
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public void onAdClosed() {
        // The loading dialog was already closed in onAdLoaded, so only the next screen is started
        // here.
        final Intent SharingIntent = new Intent(activity, FreeCropActivity.class);
        SharingIntent.putExtra("uri", uri);
        activity.startActivityForResult(SharingIntent, 111);
    }


    @Override public void onAdImpression() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The ad was never shown, so the loading dialog is still up and must be closed before
        // moving on.
        dialog.dismiss();
        final Intent SharingIntent = new Intent(activity, FreeCropActivity.class);
        SharingIntent.putExtra("uri", uri);
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.startActivityForResult(SharingIntent, 111);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Shows the ad and closes the loading dialog; FreeCropActivity is started later from
     * onAdClosed.
     */
    @Override
    public void onAdLoaded() {
        ad.show();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }
}
