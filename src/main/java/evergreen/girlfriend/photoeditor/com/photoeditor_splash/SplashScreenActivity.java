/*
 * Full-screen splash that starts a Volley GET for the more-apps list on creation and ignores back
 * presses. It also holds an interstitial flow: loadInterstitialAd initializes Mobile Ads and
 * starts a load watched by SplashInterstitialListener. onInterstitialClosed and
 * onInterstitialFailed both clear interstitialReady, open LetsGoActivity and finish the splash.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashScreenActivity extends Activity{


    InterstitialAd interstitialAd;
    /**
     * Set true as soon as a load is requested, not when it completes; both exit methods reset it.
     */
    boolean interstitialReady;

    final void onInterstitialClosed(){

        interstitialReady = false;
        startActivity(new Intent(this, LetsGoActivity.class));
        finish();
    }

    final void onInterstitialFailed(){

        interstitialReady = false;
        startActivity(new Intent(this, LetsGoActivity.class));
        finish();
    }

    final void loadInterstitialAd(){
        MobileAds.initialize(this, AdConfig.admobAppId);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialReady = true;

        interstitialAd.setAdListener(new SplashInterstitialListener(this));
    }

    private void fetchMoreApps() {
        // Volley delivers the response and the error to these two listeners on the main thread.
        Request<String> stringRequest = new MoreAppsStringRequest(this, Request.Method.GET, AdConfig.moreAppsUrl,
                new SplashMoreAppsResponseListener(this),
                new SplashMoreAppsErrorListener(this));
        // A 75 s first timeout and one retry; with multiplier 1.0 Volley adds 75 s × 1.0 to the
        // timeout, so the retry waits 150 s, about 225 s in the worst case.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(75000,
                1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        // Volley.newRequestQueue creates and starts a new queue on every call.
        Volley.newRequestQueue(this).add(stringRequest);
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        fetchMoreApps();
    }






}
