/*
 * Runs the two-layer editing screen: a bottom picture taken from FreeCropActivity.sourceBitmap and
 * a top image chosen from a sticker grid or the gallery, shown over a background. A radio group
 * decides which layer comes to the front, takes drags, and receives the erase and mirror buttons;
 * the sticker and shape buttons swap the grid's adapter. Erasing hands a bitmap to EraseActivity,
 * and the result comes back through the static setResultBitmap, which the eraseTopImage flag
 * routes. Merging draws the used part of the canvas layout into drawnLayer and starts
 * AddToImageActivity with request 111.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

import com.bumptech.glide.Glide;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;
import adapters.ImageGridAdapter;
import touch.TouchDragHandler;

public class FinalImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so that the static setResultBitmap can reach it. onCreate assigns it before its own
     * setResultBitmap call, which needs it.
     */
    @SuppressLint("StaticFieldLeak")
    static ImageView bottomImageView;

    // set while the erase screen edits the top image, so its result goes back there
    private static boolean eraseTopImage;

    /**
     * Holds the merged canvas area. The merge button fills it just before it starts
     * AddToImageActivity.
     */
    static  Bitmap drawnLayer;
    /**
     * Points to the running instance. onCreate sets it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    ImageView backButton;

    @SuppressLint("StaticFieldLeak")
    static ImageView topImageView;

    /**
     * The bottom layer's working bitmap. Mirror and erase read it, and setResultBitmap replaces
     * it.
     */
    static Bitmap currentBitmap;

    LinearLayout  stickerButton, shapeButton, mergeButton,eraseButton,mirrorButton;

    /**
     * Takes an edited bitmap. If the flag is set, it clears the flag first, so the next result
     * goes to the bottom layer unless another top-image erase sets the flag again. Otherwise the
     * bitmap goes through Bitmap.createBitmap into currentBitmap and is shown on the bottom layer.
     */
    public static void setResultBitmap(Bitmap bitmap) {
        if (eraseTopImage) {
            eraseTopImage = false;
            topImageView.setImageBitmap(bitmap);

        } else {
            currentBitmap = Bitmap.createBitmap(bitmap);
            bottomImageView.setImageBitmap(currentBitmap);

        }

    }

    RelativeLayout canvasLayout;

    FrameLayout imageFrame;
    ImageView clearView;
    RadioGroup modeGroup;
    RadioButton photoRadio,stickerRadio;
    ImageView backgroundView;


    /**
     * Mirrors the bitmap left to right by scaling x by -1. A null input gives null. On
     * out-of-memory or any other failure it shows a toast and returns the input unchanged, so
     * callers can store the result without a separate check.
     */
    private Bitmap flipHorizontal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, "Image To Large", Toast.LENGTH_SHORT).show();
            return bitmap;
        } catch (Exception e2) {
            Toast.makeText(this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
            return bitmap;
        }
    }
    RecyclerView optionList;

    /**
     * Resource ids for the sticker grid, which StickerPickListener passes to setImageResource.
     * That listener opens the gallery for position 0, so it never sets the id at position 0 as the
     * top image.
     */
    int[] stickerIds = {2131165393, 2131165394, 2131165405, 2131165416, 2131165427, 2131165450, 2131165451, 2131165452,
            2131165453, 2131165454, 2131165455, 2131165403, 2131165404, 2131165406, 2131165407, 2131165408, 2131165409,
            2131165436, 2131165437, 2131165439, 2131165440, 2131165441, 2131165442, 2131165410, 2131165411, 2131165412,
            2131165413, 2131165414, 2131165415, 2131165423, 2131165424, 2131165425, 2131165426, 2131165428, 2131165429,
            2131165417, 2131165418, 2131165419, 2131165420, 2131165421, 2131165422, 2131165430, 2131165431, 2131165432,
            2131165433, 2131165434, 2131165435, 2131165397, 2131165398, 2131165399, 2131165400, 2131165401, 2131165402,
            2131165443, 2131165444, 2131165445, 2131165446, 2131165447, 2131165448, 2131165449, 2131165460, 2131165462,
            2131165463, 2131165395, 2131165396, 2131165456, 2131165457, 2131165458, 2131165459, 2131165461, 2131165438};

    /**
     * Resource ids listed when the shape button rebuilds the grid with a FilterOptionCallback.
     */
    int[] shapeIds = {2131165517, 2131165330, 2131165393, 2131165284, 2131165295, 2131165298, 2131165299, 2131165300,
            2131165301, 2131165302, 2131165303, 2131165304, 2131165285, 2131165286, 2131165287, 2131165288, 2131165289,
            2131165290, 2131165291, 2131165292, 2131165293, 2131165294, 2131165296};

    /**
     * Becomes true when a top image is set, either from a sticker or from the gallery;
     * ResetClickListener sets it back to false.
     */
    boolean hasImage = false;

    /**
     * Request 111 together with ShareActivity.backPressed closes this screen with RESULT_OK,
     * so the close travels back down the chain. Request 1 sets the background and request 12 sets
     * a gallery photo as the top image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // finish does not end this method, so a result that also carries an intent still runs
        // through the branches below.
        if (requestCode == 111 && ShareActivity.backPressed) {
            Log.e("FinalImageActivity",":=====");
            setResult(Activity.RESULT_OK);
            this.finish();
        }

        // a cancelled picker returns no intent
        if (intent == null) {
            return;
        }

        if (requestCode == 1) {
            Uri data = intent.getData();
            // Clears any tint before Glide loads the chosen picture into the background
            // asynchronously.
            backgroundView.clearColorFilter();

            Glide.with(this).load(data).into(backgroundView);

        } else if (requestCode == 12) {
            Uri uri = intent.getData();
            topImageView.clearColorFilter();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                 // copy returns a new mutable bitmap in ARGB_8888, whatever format the decoded
                 // picture had.
                 bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                topImageView.setImageBitmap(bitmap);

                // Sets the same state as a sticker pick in StickerPickListener. Checking
                // photoRadio also makes TopTouchListener accept drags.
                hasImage = true;
                photoRadio.setEnabled(true);
                imageFrame.setBackgroundResource(R.drawable.border);
                imageFrame.invalidate();
                clearView.setVisibility(View.VISIBLE);
                stickerRadio.setChecked(false);
                photoRadio.setChecked(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Everything below, including the view lookups, runs inside this try; any exception
            // shows a toast and backs out of the screen.
            setContentView(R.layout.activity_final_image);

            MobileAds.initialize(this, AdConfig.adUnitId);

            backButton = findViewById(R.id.backBtn);

            backButton.setOnClickListener(new FinishClickListener(this));
            activity = this;

            backgroundView = findViewById(R.id.backgroundImage);

            topImageView = findViewById(R.id.topImageView);
            bottomImageView = findViewById(R.id.bottomImageView);
            eraseButton=findViewById(R.id.eraseButton);
            mirrorButton=findViewById(R.id.mirrorButton);
            stickerButton = findViewById(R.id.stickerButton);
            shapeButton = findViewById(R.id.shapeButton);
            mergeButton=findViewById(R.id.mergeButton);

            optionList = findViewById(R.id.image_gallery);
            canvasLayout = findViewById(R.id.screen_area);
            photoRadio = findViewById(R.id.photo);
            stickerRadio = findViewById(R.id.sticker);

            modeGroup = findViewById(R.id.edit_Mode_group);

            eraseButton.setOnClickListener(this);
            mirrorButton.setOnClickListener(this);
            stickerButton.setOnClickListener(this);
            shapeButton.setOnClickListener(this);
            mergeButton.setOnClickListener(this);

            imageFrame = findViewById(R.id.photoHolder);
            clearView = findViewById(R.id.clearButton);

            modeGroup.setOnCheckedChangeListener(new ModeCheckedListener(this));



            // Stays disabled until a top image exists.
            photoRadio.setEnabled(false);


            // Must come after bottomImageView is found, because setResultBitmap writes to it. The
            // source bitmap reaches the bottom layer only while eraseTopImage is false.
            setResultBitmap(FreeCropActivity.sourceBitmap);

            // A horizontal grid with a span count of 1 gives a single scrolling row.
            optionList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

            // The first grid uses StickerPickListener. The sticker button later rebuilds it with
            // BorderOptionCallback instead.
            ImageGridAdapter boardGridAdapter = new ImageGridAdapter(this,stickerIds,new StickerPickListener(this));

            optionList.setAdapter(boardGridAdapter);

            // The top frame and the bottom image each get their own handler instance.
            TouchDragHandler handler = new TouchDragHandler();

            TouchDragHandler dragHandler = new TouchDragHandler();

            clearView.setOnClickListener(new ResetClickListener(this));

            // Drags on the top frame work only in photo mode; drags on the bottom image work only
            // in sticker mode.
            imageFrame.setOnTouchListener(new TopTouchListener(this,handler));

            bottomImageView.setOnTouchListener(new BottomTouchListener(this,dragHandler));
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.eraseButton:

                // Outside photo mode, the bottom layer's currentBitmap is erased, and the cleared
                // flag sends the result back to the bottom layer.
                if(!photoRadio.isChecked()) {
                    eraseTopImage = false;
                    EraseActivity.setImage(currentBitmap);
                    startActivity(new Intent(this, EraseActivity.class));
                } else {
                    // Photo mode needs a top image. Its drawable is read as a BitmapDrawable, and
                    // the set flag routes the result back to the top layer.
                    if(topImageView.getDrawable()!=null){
                        eraseTopImage = true;
                        Bitmap   srcBitmap = ((BitmapDrawable) topImageView.getDrawable()).getBitmap();

                        EraseActivity.setImage(srcBitmap);
                        startActivity(new Intent(this, EraseActivity.class));

                    }else{
                        Toast.makeText(this, "Please select the picture.", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.mirrorButton:
                // Follows the same routing as erase: either currentBitmap is replaced by its
                // mirror, or the top image is replaced by a mirror of its drawable's bitmap.
                if(!photoRadio.isChecked()) {
                    currentBitmap = flipHorizontal(currentBitmap);
                    bottomImageView.setImageBitmap(currentBitmap);
                } else {
                    if(topImageView.getDrawable()!=null){
                        topImageView.setImageBitmap(flipHorizontal(((BitmapDrawable) topImageView.getDrawable()).getBitmap()));
                    }else{
                        Toast.makeText(this, "Please select the picture.", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.stickerButton:
                // Each of these buttons puts a new adapter on the same grid, each with a different
                // pick callback.
                optionList.setAdapter(new ImageGridAdapter(this, stickerIds,new BorderOptionCallback(this)));

                break;

            case R.id.shapeButton:
                optionList.setAdapter(new ImageGridAdapter(this, shapeIds,new FilterOptionCallback(this)));

                break;
            case R.id.mergeButton:
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();


                // The border and the clear button are removed before drawing, and this method does
                // not restore them.
                imageFrame.setBackgroundResource(0);

                clearView.setVisibility(View.GONE);

                // i is zero here, so it adds nothing to the bitmap size or the offset below.
                int i = 0;
                // The box starts inverted, with top and left at the layout's measured size and
                // bottom and right at zero, so the first child sets all four edges.
                int top = canvasLayout.getMeasuredHeight();
                int left = canvasLayout.getMeasuredWidth();
                int bottom = 0;
                int right = 0;

                // bounding box of all children, so only the used area is drawn
                for (int j = 0; j < canvasLayout.getChildCount(); j++) {
                    View childAt = canvasLayout.getChildAt(j);
                    if (childAt.getTop() < top) {
                        top = childAt.getTop();
                    }
                    if (childAt.getLeft() < left) {
                        left = childAt.getLeft();
                    }
                    if (childAt.getBottom() > bottom) {
                        bottom = childAt.getBottom();
                    }
                    if (childAt.getRight() > right) {
                        right = childAt.getRight();
                    }
                }

                // Example: children at (10,20)-(300,400) and (0,50)-(250,380) give left 0, top 20,
                // right 300 and bottom 400, so the bitmap is 300 by 380.
                drawnLayer = Bitmap.createBitmap((right + i) - left, (bottom + i) - top, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(drawnLayer);

                // Color 0 is fully transparent, so any part that no child covers stays clear.
                canvas.drawColor(0);

                // Shifts drawing so that the box's top-left corner lands at the bitmap's origin.
                canvas.translate((float) (-left + i), (float) (-top + i));

                // Draws the layout and its children synchronously on the UI thread; the dialog is
                // dismissed right after.
                canvasLayout.draw(canvas);

                progressDialog.dismiss();

                // Using request 111 lets onActivityResult close this screen when
                // ShareActivity.backPressed is set.
                startActivityForResult(new Intent(this, AddToImageActivity.class), 111);

                break;
        }
    }


}
