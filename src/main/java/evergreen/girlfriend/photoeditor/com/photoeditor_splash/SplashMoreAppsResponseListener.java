package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;

/**
 * Once the more-apps request answers, the splash loads its interstitial.
 */
class SplashMoreAppsResponseListener implements Response.Listener<String> {
    final SplashScreenActivity activity;

    SplashMoreAppsResponseListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadInterstitialAd();
    }
}
