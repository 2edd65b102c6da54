package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.util.Log;

/**
 * Ad callbacks for the splash screen; every path that leaves the screen goes to MainActivity.
 */
class SplashAdListener extends com.google.android.gms.ads.AdListener {
    final LetsGoActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog dialog;

    SplashAdListener(LetsGoActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd, LoadingDialog dialog) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
    }

    @Override
    public void d() {
        // The dialog is dismissed here and in a(int), so it closes whether the ad loads or fails.
        interstitialAd.c();
        dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void a(int i1) {
        // On failure, code i1 is logged and the ad is skipped; finishing means back does not
        // return to the splash.
        dialog.dismiss();
        Log.e("admob Fail to load", ":-" + i1);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void H() {
    }

    @Override
    public void c() {
    }

    /**
     * Same navigation as a(int): MainActivity starts and this activity finishes.
     */
    @Override
    public void a() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void e() {
    }
}
