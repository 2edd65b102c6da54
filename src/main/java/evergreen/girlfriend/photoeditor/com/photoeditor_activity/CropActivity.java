/*
 * Runs the crop screen. onCreate reads a Uri from the intent extra "uri" and attaches one shared
 * click listener to every crop-mode and rotate button. It then starts loading the image into the
 * CropImageView with a load callback and looks up the ten tool icons and labels that highlightTool
 * recolors. The crop, load and save callbacks are separate objects built with this activity.
 * saveImage and getSaveDirectory create a MediaStore entry for output. The screen closes when the
 * static finishOnResume flag is seen in onResume, or when request 111 returns while
 * ShareActivity.backPressed is set.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.isseiaoki.simplecropview.CropImageView;

import applog.AppLog;
import callbacks.CropResultCallback;
import callbacks.ImageLoadCallback;
import callbacks.ImageSaveCallback;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.LoadingDialog;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance. onCreate resets it to false, and onResume
     * finishes the activity while it is true.
     */
    public static boolean finishOnResume;
    ImageView toolIcon6;
    ImageView toolIcon7;
    ImageView toolIcon8;
    ImageView toolIcon9;
    ImageView toolIcon10;
    public CropImageView cropView;
    public ProgressDialog progressDialog;
    TextView toolLabel1;
    TextView toolLabel2;
    TextView toolLabel3;
    TextView toolLabel4;
    TextView toolLabel5;
    TextView toolLabel6;
    TextView toolLabel7;
    TextView toolLabel8;
    TextView toolLabel9;
    TextView toolLabel10;
    ImageView toolIcon1;
    ImageView toolIcon2;
    ImageView toolIcon3;
    ImageView toolIcon4;
    ImageView toolIcon5;
    /**
     * The same listener instance is attached to all thirteen buttons in bindViews, so one object
     * handles every crop-mode, rotate and shape click.
     */
    private final View.OnClickListener clickListener = new CropModeClickListener(this);
    /**
     * Defaults to PNG. Through saveCurrentImage it chooses both the file extension and the mime
     * type written by saveImage.
     */
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.PNG;
    public final CropResultCallback cropCallback = new CropBitmapCallback(this);
    /**
     * Passed to initialFrameRect when the image loads. Nothing in this class assigns it, so it
     * stays null.
     */
    private RectF cropRect = null;
    private final ImageLoadCallback loadCallback = new CropCompleteCallback(this);
    public final ImageSaveCallback saveCallback = new CropSaveCallback(this);
    /**
     * Filled in onCreate from the intent extra "uri" and used as the source for cropView.load.
     */
    public Uri sourceUri = null;

    // Registers a new, timestamped image entry in the MediaStore and returns its Uri
    public static Uri saveImage(Context context, Bitmap.CompressFormat compressFormat) {
        long currentTimeMillis = System.currentTimeMillis();
        // The stamp is built from four-digit year, month and day, an underscore, then 24-hour
        // hours, minutes and seconds, in the default time zone. The same stamp is used as both the
        // title and part of the display name.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(currentTimeMillis));
        // When storage is not writable this is "", so path becomes "/" followed by the display
        // name.
        String saveDirectory = getSaveDirectory();
        // Gives "gfs" + stamp + ".jpeg" for JPEG and "gfs" + stamp + ".png" for any other format.
        String displayName = "gfs" + format + "." + formatExtension(compressFormat);
        String path = saveDirectory + "/" + displayName;
        File file = new File(path);
        // java.io.File only deletes at JVM exit if something exists at this path by then. This
        // method itself writes no file.
        file.deleteOnExit();
        // The keys are raw MediaStore column names, so the strings must match the provider's
        // columns exactly.
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", format);
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/" + formatExtension(compressFormat));
        contentValues.put("_data", path);
        // The date columns take seconds, so milliseconds are divided by 1000 with truncation, for
        // example 5999 ms becomes 5.
        long seconds = currentTimeMillis / 1000;
        contentValues.put("date_added", seconds);
        contentValues.put("date_modified", seconds);
        // Because nothing has been written yet, _size is only set if a file already exists at that
        // exact path.
        if (file.exists()) {
            contentValues.put("_size", file.length());
        }
        // ContentResolver.insert may return null when the row is rejected. That null is logged and
        // returned to the caller unchanged.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        AppLog.debug("SaveUri = " + uri);
        return uri;
    }

    /**
     * Any format other than JPEG, WEBP included, maps to "png".
     */
    public static String formatExtension(Bitmap.CompressFormat compressFormat) {
        return compressFormat == Bitmap.CompressFormat.JPEG ? "jpeg" : "png";
    }

    /**
     * Returns the path of a Gfeditor folder under the external storage root and creates it when
     * missing. It returns "" when the root or the folder cannot be written.
     */
    public static String getSaveDirectory() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = null;
        if (externalStorageDirectory.canWrite()) {
            file = new File(externalStorageDirectory.getPath() + "/Gfeditor");
            // Deletion at JVM exit only succeeds for a directory that is empty by then.
            file.deleteOnExit();
        }
        if (file != null) {
            if (!file.exists()) {
                // The result of mkdirs is ignored. A failed creation is caught by the canWrite
                // check that follows.
                file.mkdirs();
            }
            if (file.canWrite()) {
                return file.getPath();
            }
        }
        return "";
    }

    /**
     * Must run before the load in onCreate, because it assigns cropView, which the load uses.
     */
    private void bindViews() {
        this.cropView = findViewById(R.id.crop_view);
        findViewById(R.id.crop).setOnClickListener(this.clickListener);
        findViewById(R.id.original).setOnClickListener(this.clickListener);
        findViewById(R.id.square).setOnClickListener(this.clickListener);
        findViewById(R.id.three_four).setOnClickListener(this.clickListener);
        findViewById(R.id.four_three).setOnClickListener(this.clickListener);
        findViewById(R.id.nine_sixteen).setOnClickListener(this.clickListener);
        findViewById(R.id.sixteen_nine).setOnClickListener(this.clickListener);
        findViewById(R.id.freeCrop).setOnClickListener(this.clickListener);
        findViewById(R.id.rotate_left).setOnClickListener(this.clickListener);
        findViewById(R.id.rotate_right).setOnClickListener(this.clickListener);
        findViewById(R.id.custom).setOnClickListener(this.clickListener);
        findViewById(R.id.circle).setOnClickListener(this.clickListener);
        findViewById(R.id.circleTransperent).setOnClickListener(this.clickListener);
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then requests an interstitial ad. The ad,
     * the dialog and pathUri go to FreeCropAdListener, so what happens with the dialog and pathUri
     * is left to that listener.
     */
    public void showAdAndLoad(final Uri pathUri) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd i = new InterstitialAd(this);
        i.setAdUnitId(AdConfig.interstitialAdUnitId);
        i.loadAd(new AdRequest.Builder().build());
        i.setAdListener(new FreeCropAdListener(this, i, loadingDialog, pathUri));
    }

    /**
     * Every icon filter and label color is reset first, then only the entry mapped to id is
     * recolored. Numbers don't follow button order: for example sixteen_nine maps to toolIcon1 and
     * nine_sixteen to toolIcon5. Ids without a case, such as crop or the rotate buttons, leave
     * everything unselected. The fields must already be bound by onCreate.
     */
    public void highlightTool(int id) {
        int color = getResources().getColor(R.color.tool_selected);
        int unselected = getResources().getColor(R.color.tool_unselected);
        this.toolIcon8.setColorFilter(null);
        this.toolIcon2.setColorFilter(null);
        this.toolIcon3.setColorFilter(null);
        this.toolIcon4.setColorFilter(null);
        this.toolIcon5.setColorFilter(null);
        this.toolIcon1.setColorFilter(null);
        this.toolIcon7.setColorFilter(null);
        this.toolIcon9.setColorFilter(null);
        this.toolIcon6.setColorFilter(null);
        this.toolIcon10.setColorFilter(null);
        this.toolLabel8.setTextColor(unselected);
        this.toolLabel2.setTextColor(unselected);
        this.toolLabel3.setTextColor(unselected);
        this.toolLabel4.setTextColor(unselected);
        this.toolLabel5.setTextColor(unselected);
        this.toolLabel1.setTextColor(unselected);
        this.toolLabel7.setTextColor(unselected);
        this.toolLabel9.setTextColor(unselected);
        this.toolLabel6.setTextColor(unselected);
        this.toolLabel10.setTextColor(unselected);
        switch (id) {
            case R.id.nine_sixteen:
                this.toolIcon5.setColorFilter(color);
                this.toolLabel5.setTextColor(color);
                return;
            case R.id.sixteen_nine:
                this.toolIcon1.setColorFilter(color);
                this.toolLabel1.setTextColor(color);
                return;
            case R.id.square:
                this.toolIcon2.setColorFilter(color);
                this.toolLabel2.setTextColor(color);
                return;
            case R.id.three_four:
                this.toolIcon3.setColorFilter(color);
                this.toolLabel3.setTextColor(color);
                return;
            case R.id.four_three:
                this.toolIcon4.setColorFilter(color);
                this.toolLabel4.setTextColor(color);
                return;
            case R.id.circle:
                this.toolIcon6.setColorFilter(color);
                this.toolLabel6.setTextColor(color);
                return;
            case R.id.custom:
                this.toolIcon7.setColorFilter(color);
                this.toolLabel7.setTextColor(color);
                return;
            case R.id.original:
                this.toolIcon8.setColorFilter(color);
                this.toolLabel8.setTextColor(color);
                return;
            case R.id.freeCrop:
                this.toolIcon9.setColorFilter(color);
                this.toolLabel9.setTextColor(color);
                return;
            case R.id.circleTransperent:
                this.toolIcon10.setColorFilter(color);
                this.toolLabel10.setTextColor(color);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 only counts while ShareActivity.backPressed is set. The flag is cleared
        // so a later result cannot finish this screen again.
        if (requestCode == 111 && ShareActivity.backPressed) {
            // RESULT_OK is passed on to whoever started this activity.
            setResult(RESULT_OK);
            ShareActivity.backPressed = false;
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any exception during setup, including a missing extras bundle, shows a toast and backs
        // out of the screen.
        try {
            setContentView(R.layout.activity_crop);
            MobileAds.initialize(this, AdConfig.appId);
            finishOnResume = false;
            // The extra must hold a Uri. Any other type throws ClassCastException, which the catch
            // below handles.
            this.sourceUri = (Uri) getIntent().getExtras().get("uri");
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.setCancelable(false);
            bindViews();
            // The tool icons and labels are looked up only after this call. If it throws, they
            // stay null, and highlightTool would then fail on them.
            this.cropView.load(this.sourceUri).initialFrameRect(this.cropRect).execute(this.loadCallback);
            this.toolIcon8 = findViewById(R.id.tool_icon8);
            this.toolIcon2 = findViewById(R.id.tool_icon2);
            this.toolIcon3 = findViewById(R.id.tool_icon3);
            this.toolIcon4 = findViewById(R.id.tool_icon4);
            this.toolIcon5 = findViewById(R.id.tool_icon5);
            this.toolIcon1 = findViewById(R.id.tool_icon1);
            this.toolIcon7 = findViewById(R.id.tool_icon7);
            this.toolIcon9 = findViewById(R.id.tool_icon9);
            this.toolIcon6 = findViewById(R.id.tool_icon6);
            this.toolIcon10 = findViewById(R.id.tool_icon10);
            this.toolLabel8 = findViewById(R.id.tool_label8);
            this.toolLabel2 = findViewById(R.id.tool_label2);
            this.toolLabel3 = findViewById(R.id.tool_label3);
            this.toolLabel4 = findViewById(R.id.tool_label4);
            this.toolLabel5 = findViewById(R.id.tool_label5);
            this.toolLabel1 = findViewById(R.id.tool_label1);
            this.toolLabel7 = findViewById(R.id.tool_label7);
            this.toolLabel9 = findViewById(R.id.tool_label9);
            this.toolLabel6 = findViewById(R.id.tool_label6);
            this.toolLabel10 = findViewById(R.id.tool_label10);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong ", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared MainActivity flag every time this screen comes to the front.
        MainActivity.interstitialShown = false;
        if (finishOnResume) {
            finish();
        }
    }

    /**
     * Uses the current outputFormat, so changing that field before saving changes both the
     * extension and the mime type.
     */
    public Uri saveCurrentImage() {
        return saveImage(this, this.outputFormat);
    }
}
