package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import evergreen.girlfriend.photoeditor.com.photoeditor_splash.LoadingDialog;

/**
 * Ad listener used before opening ShareActivity. Both onAdClosed and onAdFailedToLoad start it with request code
 * 111, so the share screen opens even when loading fails.
 */
class AdToShareListener extends AdListener {
    final AddToImageActivity activity;
    final InterstitialAd ad;
    final LoadingDialog dialog;

    AdToShareListener(final AddToImageActivity activity,
                      final InterstitialAd ad,
                      final LoadingDialog dialog) {
        this.activity = activity;
        this.ad = ad;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        final Intent SharingIntent = new Intent(activity, ShareActivity.class);
        activity.progressDialog.dismiss();
        activity.startActivityForResult(SharingIntent, 111);
    }


    @Override public void onAdImpression() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        dialog.dismiss();
        final Intent SharingIntent = new Intent(activity, ShareActivity.class);
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.progressDialog.dismiss();
        activity.startActivityForResult(SharingIntent, 111);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Shows the ad and closes the loading dialog; it does not open the share screen itself.
     */
    @Override
    public void onAdLoaded() {
        ad.show();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }
}
