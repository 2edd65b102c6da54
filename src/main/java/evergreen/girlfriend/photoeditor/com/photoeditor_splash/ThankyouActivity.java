/*
 * Thank-you screen that ignores back presses, initializes Mobile Ads and loads one AdMob native ad
 * into native_ad_view through ThankyouNativeAdBinder. Three images each get a listener built with
 * this activity. openPlayStoreLink opens a link with ACTION_VIEW and shows a toast when no app can
 * handle it.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class ThankyouActivity extends AppCompatActivity {

    private ImageView button1, button2, button3;
    private LinearLayout adContainer;

    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        MobileAds.initialize(this, AdConfig.admobAppId);
        // The generic findViewById casts to LinearLayout, so the layout must declare
        // native_ad_view as one or this line throws ClassCastException.
        adContainer = findViewById(R.id.native_ad_view);
        loadAdmobNative(adContainer);
        button1 = findViewById(R.id.thankyou_image1);
        button2 = findViewById(R.id.thankyou_image2);
        button3 = findViewById(R.id.thankyou_image3);

        button1.setOnClickListener(new ThankyouFirstClickListener(this));
        button2.setOnClickListener(new ThankyouSecondClickListener(this));
        button3.setOnClickListener(new ThankyouThirdClickListener(this));

    }

    /**
     * Requests one unified native ad with default video options. When it loads it goes, together
     * with adContainer, to ThankyouNativeAdBinder, and ThankyouNativeAdListener receives the load
     * events.
     */
    public void loadAdmobNative(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);


        builder.forUnifiedNativeAd(new ThankyouNativeAdBinder(this, adContainer));


        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new ThankyouNativeAdListener(this));

        AdLoader adLoader = builder.build();


        // Each call builds a new AdLoader, and the request goes out asynchronously.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the link with ACTION_VIEW whatever its scheme; the catch turns a missing handler into
     * a long toast.
     */
    public void openPlayStoreLink(String link) {
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
