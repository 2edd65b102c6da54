package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed more-apps request does not hold the splash up: the interstitial loads all the same.
 */
class SplashMoreAppsErrorListener implements Response.ErrorListener {
    final SplashScreenActivity activity;

    SplashMoreAppsErrorListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadInterstitialAd();
    }
}
