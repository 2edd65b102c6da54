/*
 * Shows the last saved edit, loads a native ad and shares the image with other apps. onCreate
 * initializes mobile ads, starts the ad load, wires the buttons to this activity's onClick and
 * then derives imageFile. The preview and title read ImagePaths.savedImagePath, while the pinned
 * shares use imageFile, built from the pictures directory and ImagePaths.savedImageName. Each
 * share button builds an ACTION_SEND intent with the app name, a store link and the image, aimed
 * at one app package or at a chooser. Back sets the static backPressed flag and returns RESULT_OK.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;

import evergreen.girlfriend.photoeditor.com.R;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static flag that is set to true when the user leaves through back; nothing in this class
     * resets it.
     */
    public static boolean backPressed;
    private LinearLayout adLayout;
    private ImageView instagramButton;
    private ImageView facebookButton;
    private ImageView whatsappButton;
    private ImageView hikeButton;
    private ImageView shareMoreButton;
    private ImageView twitterButton;
    private ImageView previewImage;
    /**
     * File that the pinned shares point at; it is assigned at the end of onCreate, so it is null
     * until then.
     */
    public File imageFile;
    RelativeLayout bottomLayout;
    TextView titleText;

    /**
     * Rebuilt at the start of every click, including a click on the back button.
     */
    Intent shareIntent;
    ImageView backButton;


    /**
     * Finds each control and points the share buttons and the back button at this activity's
     * onClick. The preview gets its own listener, which opens a full-screen copy.
     */
    private void initViews() {

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        previewImage = findViewById(R.id.previewImage);
        // The saved path is parsed as a URI string and shown as it is.
        previewImage.setImageURI(Uri.parse(ImagePaths.savedImagePath));
        previewImage.setOnClickListener(new SharePreviewListener(this));

        titleText = findViewById(R.id.title_text);
        // Marquee text only scrolls while selected, so selecting the title lets a long path scroll
        // if the layout uses marquee.
        titleText.setSelected(true);
        titleText.setText(ImagePaths.savedImagePath);

        whatsappButton = findViewById(R.id.whatsappButton);
        whatsappButton.setOnClickListener(this);

        facebookButton = findViewById(R.id.facebookButton);
        facebookButton.setOnClickListener(this);

        instagramButton = findViewById(R.id.instagramButton);
        instagramButton.setOnClickListener(this);

        hikeButton = findViewById(R.id.hikeButton);
        hikeButton.setOnClickListener(this);

        shareMoreButton = findViewById(R.id.shareMoreButton);
        shareMoreButton.setOnClickListener(this);

        twitterButton = findViewById(R.id.twitterButton);
        twitterButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Mobile ads are initialized with the app id before loadNativeAd sends its first request.
        MobileAds.initialize(this, AdConfig.appId);

        adLayout = findViewById(R.id.adLayout);

        bottomLayout = findViewById(R.id.bottomsharelayout);

        // The ad load runs asynchronously and starts before the views are wired, so the share
        // buttons work whether or not an ad arrives.
        loadNativeAd(adLayout);

        initViews();

        // Builds the save directory, for example /storage/emulated/0/Pictures/MyApp/, and appends
        // savedImageName. The result must name the same file as savedImagePath, or the preview and
        // the shares will show different images.
        String str = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.app_name) + "/";
        imageFile = new File(str + ImagePaths.savedImageName);

        Log.e("File Path", ":====" + imageFile);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;

        ShareActivity.this.setResult(RESULT_OK);
        // super finishes the activity, so the result is set before it.
        super.onBackPressed();
        ShareActivity.this.finish();


    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String message = getResources().getString(R.string.app_name);
        String shareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The message is the app name, then Created By :, then the store listing address ending in
        // this package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, message + " Created By : " + shareurl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImagePaths.savedImagePath)));

        switch (v.getId()) {

            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.whatsappButton:
                // The authority is the package name plus .provider, which must match a
                // FileProvider declared by the app; getUriForFile throws if imageFile lies outside
                // that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

                Intent iWTSAPP = new Intent(android.content.Intent.ACTION_SEND);
                iWTSAPP.setType("image/*");
                String WTSAPPmessage = getResources().getString(R.string.app_name);
                String WTSAPPshareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                iWTSAPP.putExtra(Intent.EXTRA_TEXT, WTSAPPmessage + " Created By : " + WTSAPPshareurl);
                // From Android N on, handing a file URI to another app raises
                // FileUriExposedException, so the content URI is used there and the plain file URI
                // only on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iWTSAPP.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    iWTSAPP.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }

                try {
                    // Pinning the package sends the image straight to one app. If that app is
                    // missing, startActivity throws ActivityNotFoundException and the catch shows
                    // a toast instead.
                    iWTSAPP.setPackage("com.whatsapp");
                    startActivity(iWTSAPP);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;

            // This case and the next three per-app cases repeat the steps above with another
            // package and toast. getUriForFile runs before the version check, so it is called on
            // every version.
            case R.id.facebookButton:

                Uri uriFb = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

                Intent iFB = new Intent(android.content.Intent.ACTION_SEND);
                iFB.setType("image/*");
                String FBmessage = getResources().getString(R.string.app_name);
                String FBshareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                iFB.putExtra(Intent.EXTRA_TEXT, FBmessage + " Created By : " + FBshareurl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iFB.putExtra(Intent.EXTRA_STREAM, uriFb);
                } else {
                    iFB.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }

                try {
                    iFB.setPackage("com.facebook.katana");
                    startActivity(iFB);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.instagramButton:

                Uri uriInsta = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

                Intent iInsta = new Intent(android.content.Intent.ACTION_SEND);
                iInsta.setType("image/*");
                String Instamessage = getResources().getString(R.string.app_name);
                String Instashareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                iInsta.putExtra(Intent.EXTRA_TEXT, Instamessage + " Created By : " + Instashareurl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iInsta.putExtra(Intent.EXTRA_STREAM, uriInsta);
                } else {
                    iInsta.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }

                try {
                    iInsta.setPackage("com.instagram.android");
                    startActivity(iInsta);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.hikeButton:

                Uri uriHike = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

                Intent iHike = new Intent(android.content.Intent.ACTION_SEND);
                iHike.setType("image/*");
                String Hikemessage = getResources().getString(R.string.app_name);
                String Hikeshareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                iHike.putExtra(Intent.EXTRA_TEXT, Hikemessage + " Created By : " + Hikeshareurl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iHike.putExtra(Intent.EXTRA_STREAM, uriHike);
                } else {
                    iHike.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }

                try {
                    iHike.setPackage("com.bsb.hike");
                    startActivity(iHike);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Hike doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.shareMoreButton:
                // Unlike the pinned cases, this one attaches a content URI on every version and
                // wraps the intent in a chooser so the user picks the target; no exception is
                // caught here.
                Uri Shareimage = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);


                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                String shortudrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Bike Photo Editor Create By : " + shortudrl);
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imageFile));
                startActivity(Intent.createChooser(sendIntent, "Share Image using"));

                break;
            case R.id.twitterButton:

                Uri uriTweet = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

                Intent iTweet = new Intent(android.content.Intent.ACTION_SEND);
                iTweet.setType("image/*");
                String Tweetmessage = getResources().getString(R.string.app_name);
                String Tweetshareurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                iTweet.putExtra(Intent.EXTRA_TEXT, Tweetmessage + " Created By : " + Tweetshareurl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iTweet.putExtra(Intent.EXTRA_STREAM, uriTweet);
                } else {
                    iTweet.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }

                try {
                    iTweet.setPackage("com.twitter.android");
                    startActivity(iTweet);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Builds an ad loader for the configured native ad unit. NativeAdLoadedListener receives this
     * activity and the target layout, NativeAdLogListener receives ad events, and the ad options
     * carry default video options.
     */
    public void loadNativeAd(final LinearLayout adLayout) {
        AdLoader.Builder native_admob = new AdLoader.Builder(this, AdConfig.nativeAdUnitId);

        native_admob.forUnifiedNativeAd(new NativeAdLoadedListener(ShareActivity.this, adLayout));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Options and listeners must be on the builder before build(), because the loader takes
        // its setup from the builder at that point.
        native_admob.withNativeAdOptions(adOptions);

        native_admob.withAdListener(new NativeAdLogListener(this));


        AdLoader adLoader = native_admob.build();

        // The request uses default settings, and its result arrives asynchronously through the
        // listeners registered above.
        adLoader.loadAd(new AdRequest.Builder()
                .build());


    }
}
