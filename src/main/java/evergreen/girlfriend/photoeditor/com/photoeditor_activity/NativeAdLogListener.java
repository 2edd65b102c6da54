/*
 * Logs events for the share screen's native ad. Closing and clicking are logged, and a failed load
 * hides the screen's bottom layout. Every other callback only passes the event on to super.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class NativeAdLogListener extends AdListener {
    final ShareActivity activity;

    NativeAdLogListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Alex's", "native closed : ");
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
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Alex's", "native click : ");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Unlike the other callbacks, this one does not call super. Hiding the layout here matches
        // NativeAdLoadedListener, so the bottom layout ends up hidden whether the load works or
        // fails.
        activity.bottomLayout.setVisibility(View.GONE);
        Log.e("Alex's", "Failed to load native: " + errorCode);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
