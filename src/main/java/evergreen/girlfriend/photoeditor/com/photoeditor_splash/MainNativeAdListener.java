/*
 * Logs native ad events for MainActivity. When a load fails, it hides the activity's
 * dialogAdContainer so no empty ad area is left.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Native ad listener for MainActivity; apart from logging, only onAdFailedToLoad changes anything.
 */
class MainNativeAdListener extends AdListener {
    final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code appears only in the log; every failure hides the container in the same
        // way.
        activity.dialogAdContainer.setVisibility(View.GONE);
        Log.e("Dk's","Failed to load native: "+errorCode);
    }

    /**
     * This override and the ones below only call super, so they behave as the base AdListener
     * does.
     */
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
