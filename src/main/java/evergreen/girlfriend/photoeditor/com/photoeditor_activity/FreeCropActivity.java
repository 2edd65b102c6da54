/*
 * Reads the picture from the "uri" extra into the static sourceBitmap, shows it in a
 * CropImageView, and wires the back, rotate, done and reset buttons to their listeners.
 * FinalImageActivity reads sourceBitmap for its bottom layer when it starts. A result for request
 * 111 while ShareActivity.backPressed is set finishes this screen with RESULT_OK, so a close
 * started further along passes back through here.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.CropImageView;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;

import java.io.InputStream;

public class FreeCropActivity extends AppCompatActivity {
    ImageView backButton;

    CropImageView cropView;

    LinearLayout rotateButton, doneButton;

    /**
     * Set back to false each time this screen is created.
     */
    public static boolean cropDone;

    public Uri imageUri;

    /**
     * Static; FinalImageActivity.onCreate reads it directly.
     */
    static Bitmap sourceBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && ShareActivity.backPressed) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_free_crop);
            MobileAds.initialize(this, AdConfig.adUnitId);
            backButton = findViewById(R.id.backBtn);

            backButton.setOnClickListener(new CropCancelListener(this));

            doneButton = findViewById(R.id.doneButton);

            rotateButton = findViewById(R.id.rotateButton);
            cropDone = false;
            // A missing extra, an unreadable stream or a picture too large for memory lands in the
            // catch below, which shows a message and leaves.
            imageUri = (Uri) getIntent().getExtras().get("uri");

            // try-with-resources closes the stream. decodeStream returns null instead of throwing
            // when the data is not a picture.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                sourceBitmap = BitmapFactory.decodeStream(in);
            }

            cropView = findViewById(R.id.cropImageView);

            cropView.setImageBitmap(sourceBitmap);
            cropView.invalidate();
            // Posted, so CropSizeLogger runs later on the UI thread, after onCreate has returned.
            cropView.post(new CropSizeLogger(this));

            rotateButton.setOnClickListener(new CropDoneListener(this));

            doneButton.setOnClickListener(new CropResetListener(this));

            ImageView img_reset = findViewById(R.id.imgReset);
            img_reset.setOnClickListener(new CropModeToggleListener(this,img_reset));

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this, "Some error occured", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
