/*
 * Home screen: onCreate starts loading a Facebook native ad, asks for storage, camera and network
 * permissions on Android 6.0 and later when any one is missing, and attaches listener objects,
 * each built with this activity, to six views. showAdDialog, shareImage, openCamera,
 * openPlayStoreLink, showInterstitial and populateNativeAd are not called inside this class; they
 * stay public or package-visible for those listener and ad callback classes. Results from the
 * camera (request 2) or a gallery pick (request 1) come back through onActivityResult, which
 * starts CropActivity with the image Uri. Back either opens EXTActivity or needs a double press,
 * depending on AdConfig.showExitScreen.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import evergreen.girlfriend.photoeditor.com.photoeditor_activity.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Evaluated once, when the class loads, so it reflects the external storage root at that
     * moment.
     */
    public static String customAdsPath = Environment.getExternalStorageDirectory() + "/PhotoEditorGFV1/.customads";
    ImageView galleryButton, editButton, shareButton, cameraButton;
    /**
     * Set by the first back press and cleared by a delayed runnable two seconds later. It is only
     * touched on the main thread.
     */
    boolean backPressedOnce;
    RelativeLayout rateLayout, moreAppsLayout, nativeAdContainer, dialogAdContainer;
    private Uri shareUri;
    private LinearLayout admobContainer;
    private NativeAdLayout nativeAdView;
    NativeAd nativeAd;
    /**
     * Static, so all instances share it and it outlives this activity being recreated.
     */
    public static boolean interstitialShown;
    /**
     * The camera writes its photo to this Uri instead of returning it in the result intent, so
     * openCamera keeps it here for onActivityResult to read.
     */
    Uri cameraImageUri;



    @Override
    public void onBackPressed() {
        // While the exit screen is enabled, every back press moves to EXTActivity and finishes
        // this activity, so the double-press rule is skipped.
        if (AdConfig.showExitScreen) {
            startActivity(new Intent(this, EXTActivity.class));
            finish();

        } else {
            // A second press within two seconds exits
            if (backPressedOnce) {
                super.onBackPressed();

            } else {
                backPressedOnce = true;
                Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();
                // The Handler posts on the main looper. Example: presses at 0 s and 1.5 s exit,
                // but a second press at 2.5 s only shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);

            }

        }

    }
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        nativeAdContainer = findViewById(R.id.nativead_container);
        nativeAdView = findViewById(R.id.native_ad_view);
        // The ad load is asynchronous and starts before the permission request, so it does not
        // wait for the user's answer.
        loadNativeAd();
        // Runtime permissions only exist from API 23; below that they are granted at install and
        // this block is skipped.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // If any one of the six is missing, all six are requested together. INTERNET,
            // ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are normal permissions granted at
            // install, so only storage and camera can prompt the user.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE)
                            != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE)
                            != PackageManager.PERMISSION_GRANTED) {

                // requestPermissions returns at once and the result of request 10 is not
                // inspected, so the views below are wired whatever the user answers.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE},
                        10);
            }
        }



        galleryButton = findViewById(R.id.gallery_button);
        editButton = findViewById(R.id.edit_button);
        cameraButton = findViewById(R.id.camera_button);
        shareButton = findViewById(R.id.share_button);
        rateLayout = findViewById(R.id.rate_layout);
        moreAppsLayout = findViewById(R.id.moreapps_layout);
        galleryButton.setOnClickListener(new DeveloperPageClickListener(this));
        editButton.setOnClickListener(new WebPageClickListener(this));

        cameraButton.setOnClickListener(new ActionClickListener(this));
        shareButton.setOnClickListener(new RateAppClickListener(this));
        rateLayout.setOnClickListener(new OptionClickListener(this));
        moreAppsLayout.setOnClickListener(new PanelClickListener(this));



    }




    /**
     * Builds a dialog from floatingactionbutton_layout, starts an AdMob native load for its
     * admob_container and shows it. Both option rows get listeners that hold this dialog.
     */
    public void showAdDialog(){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View layout = LayoutInflater.from(this).inflate(R.layout.floatingactionbutton_layout, null);
        LinearLayout pickImageLayout = layout.findViewById(R.id.pick_image);
        LinearLayout actionLayout = layout.findViewById(R.id.action_button);
        // Both container fields are reassigned each time a dialog is built, so they point at the
        // views of the latest dialog.
        admobContainer = layout.findViewById(R.id.admob_container);
        dialogAdContainer = layout.findViewById(R.id.dialogad_container);
        // The dialog is shown without waiting for the ad; the load finishes later.
        loadAdmobNative(admobContainer);
        dialog.setView(layout);
        dialog.show();

        // Attaching listeners after show() works because the views already exist from the inflate
        // above.
        pickImageLayout.setOnClickListener(new PickImageClickListener(this, dialog));
        actionLayout.setOnClickListener(new DialogActionClickListener(this, dialog));
    }




    /**
     * Shares the bundled app_icon drawable together with a store link for this package. The bitmap
     * is written as PNG to image.png in the external cache directory, replacing any earlier copy,
     * and then offered through an ACTION_SEND chooser.
     */
    final void shareImage() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
        File file = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            // Any failure to write the file becomes an unchecked exception, so the activity stops
            // here and no share starts.
            throw new RuntimeException(e);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // On M and later a FileProvider content Uri is used; its authority, packageName +
        // ".provider", must match a provider declared in the manifest whose paths cover the
        // external cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".provider", file);
        } else {
            shareUri = Uri.fromFile(file);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));


    }


    /**
     * Starts the camera app with a new file from createImageFile as its output, and remembers the
     * file's content Uri for request code 2. If no camera app resolves the intent, or the file
     * cannot be created, nothing happens; any other exception shows a toast.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void openCamera() {
        File image = null;
        try {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE.
            if (intent.resolveActivity(getPackageManager()) != null) {

                try {
                    image = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (image != null) {
                    // This fixed authority must name a FileProvider declared in the manifest whose
                    // paths cover the app's external Pictures directory.
                    cameraImageUri = FileProvider.getUriForFile(MainActivity.this, "com.thephotoeditortool.girlfriendphotoeditor.provider", image);
                    // setFlags replaces the intent's flags instead of adding to them, so the
                    // intent carries only this grant.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    // With a null options Bundle this behaves like startActivityForResult(intent,
                    // 2).
                    startActivityForResult(intent, 2, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The prefix is PNG_ plus a yyyyMMdd_HHmmss timestamp, and createTempFile puts a random number
     * between it and .png, so two calls in the same second still get distinct files.
     * getExternalFilesDir is the app's own directory, and the file is created empty for the camera
     * to fill.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PNG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".png", storageDir);

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick (any other result code) does nothing.
        if (resultCode == RESULT_OK) {
            Intent i = new Intent(this,CropActivity.class   );
            // 1: picked from gallery, 2: taken with the camera
            if (requestCode == 1) {
                // A gallery pick returns its Uri in the result intent; the camera branch instead
                // uses the Uri chosen in openCamera.
                Uri filepath = data.getData();
                i.putExtra("uri",filepath);
            }else if(requestCode==2){
               i.putExtra("uri", cameraImageUri );
            }
            // Any other request code that arrives with RESULT_OK still starts CropActivity, with
            // no uri extra.
            startActivity(i);
        }
    }

    /**
     * Starts an asynchronous Facebook native ad load with the id from AdConfig. The nativeAd field
     * keeps the ad referenced while it loads, and FacebookNativeAdListener is given this activity
     * for the callbacks.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, AdConfig.facebookNativeId);
        nativeAd.setAdListener(new FacebookNativeAdListener(this));
        nativeAd.loadAd();


    }

    /**
     * Inflates facebook_native_ad_relative into nativeAdView, fills its texts from the ad, and
     * registers the title and the call-to-action button as click targets; the media and icon views
     * are passed separately. unregisterView first detaches the ad from views of any earlier
     * registration.
     */
    void populateNativeAd(NativeAd ad) {
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout addView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ad_relative, nativeAdView, false);
        nativeAdView.addView(addView);

        //Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdView);
        // Cleared first, so repeated calls leave exactly one AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = addView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = addView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia2 = addView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = addView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = addView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = addView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = addView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(
                addView,
                nativeAdMedia2,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Requests one AdMob unified native ad. When it loads, the ad is handed with adContainer to
     * NativeAdBinder, and MainNativeAdListener receives the load events. The VideoOptions are
     * built with defaults.
     */
    public void loadAdmobNative(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);


        builder.forUnifiedNativeAd(new NativeAdBinder(this, adContainer));


        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new MainNativeAdListener(this));

        AdLoader adLoader = builder.build();


        // Each call builds a new loader and request; nothing here cancels an earlier load.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens any link with ACTION_VIEW, whatever its scheme. When no app can handle the Uri, the
     * catch shows a toast instead of crashing.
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

    /**
     * Shows a LoadingDialog that cannot be cancelled, then starts loading a new interstitial.
     * Nothing here dismisses the dialog or shows the ad, so both are left to CreationAdListener,
     * which receives the ad and the dialog.
     */
    public void showInterstitial() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        // getFragmentManager returns the framework FragmentManager, so LoadingDialog has to be an
        // android.app.DialogFragment. The tag is empty.
        loadingDialog.show(getFragmentManager(), "");
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set right after loadAd, and load callbacks arrive later on the main
        // thread, so it is in place before they fire.
        interstitialAd.setAdListener(new CreationAdListener(this, interstitialAd, loadingDialog));
    }


}
