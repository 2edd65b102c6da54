/*
 * Runs the final decoration step: it loads the bitmap left in FinalImageActivity.drawnLayer into a
 * GPUImageView, then lets the user apply GPU filters, tap image grids that pass their choice to
 * helper callbacks, and add StickerView layers inside canvasLayout on top of the image. The bottom
 * tabs share one horizontal RecyclerView, and selectedMode records which tab currently owns it, so
 * a second tap on the same tab hides the list. addSticker passes edit mode from the previous
 * activeSticker to the new one. Saving writes the GPU view to the pictures folder under a
 * timestamped name and passes completion to PictureSavedListener; leaving the screen goes through
 * a discard confirmation.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;
import evergreen.girlfriend.photoeditor.com.photoeditor_splash.LoadingDialog;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.FilterTools;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.ImagePaths;
import evergreen.girlfriend.photoeditor.com.photoeditor_View.StickerView;

import adapters.ImageGridAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Acts as the click listener for the tool tabs and the save and discard buttons, which onClick
 * tells apart by view id.
 */
public class AddToImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The sticker that is currently in edit mode. onCreate sets it to a detached StickerView, so
     * the save branch can call setInEdit on it even before any sticker has been added.
     */
    public StickerView activeSticker;
    /**
     * Holds every sticker added by addSticker, in the order they were added; it is created in
     * onCreate.
     */
    public ArrayList<View> stickerViews;
    /**
     * Created and shown by the save branch of onClick, and kept in a public field so it lives on
     * after that handler returns.
     */
    public ProgressDialog progressDialog;
    GPUImageView gpuImageView;
    ImageView previewView;
    ImageView originalView;

    RecyclerView optionsList;
    RelativeLayout canvasLayout;
    ImageView effectIcon, overlayIcon, stickerIcon, sticker2Icon, textIcon;
    TextView effectTab, overlayTab, stickerTab, sticker2Tab, textTab;

    /**
     * Set in onCreate from FinalImageActivity.drawnLayer and given to gpuImageView.
     */
    Bitmap sourceBitmap;
    Bitmap previewBitmap;
    /**
     * Pairs display names with FilterTools types; setupFilters fills it during onCreate.
     */
    public FilterTools.FilterList filterRegistry = new FilterTools.FilterList();
    /**
     * The last filter passed to gpuImageView by setFilter; it stays null until the first call.
     */
    private GPUImageFilter activeFilter;
    /**
     * Drawable resource ids shown in grid order when the effect tab opens; taps on them go to
     * ViewItemCallback.
     */
    private int[] effectIds = {
            2131165517,
            2131165379,
            2131165374,
            2131165375,
            2131165376,
            2131165377,
            2131165378,
            2131165380,
            2131165381,
            2131165382,
            2131165383,
            2131165384,
            2131165385,
            2131165386,
            2131165387,
            2131165388,
            2131165389,
            2131165390
    };
     /**
      * Names the tab that currently owns optionsList: "EFFECT", "OVER", "STK" or "STcK2". It is
      * empty when the list is hidden or no tab has been opened yet, and onClick compares it with
      * equals.
      */
     String selectedMode ="";




    /**
     * Resource ids for the overlay tab grid; taps on them go to ImageResourceCallback.
     */
    int[] overlayIds = {
            2131165517,
            2131165641,
            2131165648,
            2131165649,
            2131165650,
            2131165651,
            2131165652,
            2131165653,
            2131165654,
            2131165655,
            2131165642,
            2131165643,
            2131165644,
            2131165645,
            2131165646,
            2131165647
    };
    int[] frameIds = {
            2131165530,
            2131165537,
            2131165538,
            2131165539,
            2131165540,
            2131165541,
            2131165542,
            2131165543,
            2131165544,
            2131165531,
            2131165532,
            2131165533,
            2131165534,
            2131165535,
            2131165536
    };
    /**
     * Resource ids for the second sticker tab grid; taps on them go to OptionCallback.
     */
    int[] sticker2Ids = {
            2131165481,
            2131165492,
            2131165494,
            2131165495,
            2131165496,
            2131165497,
            2131165498,
            2131165499,
            2131165500,
            2131165482,
            2131165483,
            2131165484,
            2131165485,
            2131165486,
            2131165487,
            2131165488,
            2131165489,
            2131165490,
            2131165491,
            2131165493
    };
    /**
     * Resource ids for the first sticker tab grid; taps on them go to PresetCallback.
     */
    int[] stickerIds = {
            2131165560,
            2131165571,
            2131165582,
            2131165590,
            2131165591,
            2131165592,
            2131165593,
            2131165594,
            2131165595,
            2131165561,
            2131165562,
            2131165563,
            2131165564,
            2131165565,
            2131165566,
            2131165567,
            2131165568,
            2131165569,
            2131165570,
            2131165572,
            2131165573,
            2131165574,
            2131165575,
            2131165576,
            2131165577,
            2131165578,
            2131165579,
            2131165580,
            2131165581,
            2131165583,
            2131165584,
            2131165585,
            2131165586,
            2131165587,
            2131165588,
            2131165589,
            2131165597,
            2131165598,
            2131165599,
            2131165600,
            2131165601,
            2131165602,
            2131165603,
            2131165604,
            2131165605,
            2131165606,
            2131165607,
            2131165608,
            2131165609,
            2131165610,
            2131165611,
            2131165612,
            2131165613,
            2131165614,
            2131165615,
            2131165616,
            2131165617,
            2131165618,
            2131165619,
            2131165620,
            2131165621,
            2131165622,
            2131165623,
            2131165624,
            2131165625,
            2131165626,
            2131165627,
            2131165628,
            2131165629,
            2131165630,
            2131165631,
            2131165632,
            2131165633,
            2131165634,
            2131165635,
            2131165636
    };

    /**
     * Passes edit mode from the current activeSticker to the given one. The null check covers only
     * the old value; the new sticker is dereferenced directly, so the argument must not be null.
     */
    private void setActiveSticker(StickerView sticker) {
        StickerView stickerView = this.activeSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        this.activeSticker = sticker;
        this.activeSticker.setInEdit(true);
    }

    /**
     * Adds names and filter types to filterRegistry in a fixed order; onCreate calls it after the
     * image is set.
     */
    private void setupFilters() {
        this.filterRegistry.add("default", FilterTools.FilterType.DEFAULT);
        this.filterRegistry.add("1977", FilterTools.FilterType.I_1977);
        this.filterRegistry.add("Amaro", FilterTools.FilterType.I_AMARO);
        this.filterRegistry.add("Brannan", FilterTools.FilterType.I_BRANNAN);
        this.filterRegistry.add("Earlybird", FilterTools.FilterType.I_EARLYBIRD);
        this.filterRegistry.add("Hefe", FilterTools.FilterType.I_HEFE);
        this.filterRegistry.add("Hudson", FilterTools.FilterType.I_HUDSON);
        this.filterRegistry.add("Inkwell", FilterTools.FilterType.I_INKWELL);
        this.filterRegistry.add("Lomo", FilterTools.FilterType.I_LOMO);
        this.filterRegistry.add("LordKelvin", FilterTools.FilterType.I_LORDKELVIN);
        this.filterRegistry.add("Nashville", FilterTools.FilterType.I_NASHVILLE);
        this.filterRegistry.add("Rise", FilterTools.FilterType.I_RISE);
        this.filterRegistry.add("Sierra", FilterTools.FilterType.I_SIERRA);
        this.filterRegistry.add("sutro", FilterTools.FilterType.I_SUTRO);
        this.filterRegistry.add("Toaster", FilterTools.FilterType.I_TOASTER);
        this.filterRegistry.add("Valencia", FilterTools.FilterType.I_VALENCIA);
        this.filterRegistry.add("Walden", FilterTools.FilterType.I_WALDEN);
        this.filterRegistry.add("Xproll", FilterTools.FilterType.I_XPROII);
        this.filterRegistry.add("Contrast", FilterTools.FilterType.CONTRAST);
        this.filterRegistry.add("Brightness", FilterTools.FilterType.BRIGHTNESS);
        this.filterRegistry.add("Sepia", FilterTools.FilterType.SEPIA);
        this.filterRegistry.add("Vignette", FilterTools.FilterType.VIGNETTE);
        this.filterRegistry.add("ToneCurve", FilterTools.FilterType.TONE_CURVE);
        this.filterRegistry.add("Lookup (Amatorka)", FilterTools.FilterType.LOOKUP_AMATORKA);
    }

    /**
     * When bitmap is non-null it is used and resId is ignored. The sticker fills the canvas, is
     * tracked in stickerViews and becomes the active sticker.
     */
    public void addSticker(int resId, Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        if (bitmap == null) {
            stickerView.setImageResource(resId);
        } else {
            stickerView.setBitmap(bitmap);
        }
        // The listener receives both the activity and this particular sticker view.
        stickerView.setOperationListener(new StickerViewListenerImpl(this, stickerView));
        this.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }


    /**
     * Replaces the GPU filter only when no filter is active yet or the new one has a different
     * class. A filter of the same class as the active one is ignored even if its settings differ.
     * While no filter is active, a null argument is also stored and passed on. requestRender
     * redraws the view with the new filter.
     */
    public void setFilter(GPUImageFilter filter) {
        if (this.activeFilter == null || (filter != null && !this.activeFilter.getClass().equals(filter.getClass()))) {
            this.activeFilter = filter;
            this.gpuImageView.setFilter(this.activeFilter);
            this.gpuImageView.requestRender();
        }
    }

    /**
     * For request code 111, when ShareActivity.backPressed is set, this activity reports RESULT_OK
     * and closes too.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", ":====" + requestCode);
        if (requestCode == 111 && ShareActivity.backPressed) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Back never closes the screen directly; it always goes through the discard confirmation.
     */
    public void onBackPressed() {
        showDiscardDialog();
    }

    /**
     * All icon tints and label colours are reset first so only the tapped tool ends up
     * highlighted. Unknown ids return right after the reset.
     */
    public void onClick(View v) {
        int col = getResources().getColor(R.color.tool_selected);
        int unselected = getResources().getColor(R.color.tool_unselected);
        effectIcon.setColorFilter(null);
        overlayIcon.setColorFilter(null);
        stickerIcon.setColorFilter(null);
        sticker2Icon.setColorFilter(null);
        textIcon.setColorFilter(null);
        effectTab.setTextColor(unselected);
        overlayTab.setTextColor(unselected);
        stickerTab.setTextColor(unselected);
        sticker2Tab.setTextColor(unselected);
        textTab.setTextColor(unselected);
        // Although default is listed first, Java still matches the explicit cases. Only ids not
        // listed reach it and return at once, which leaves every tool unhighlighted.
        switch (v.getId()) {
            default:
                return;
            case R.id.effect_tab:
                effectIcon.setColorFilter(col);
                effectTab.setTextColor(col);
                // Tapping the tab that is already open hides the list and clears
                // selectedMode. Tapping another tab shows the list with that tab's
                // items. The adapter is replaced in both cases.
                optionsList.setAdapter(new ImageGridAdapter(this, effectIds, new ViewItemCallback(this)));
                if (!this.selectedMode.equals("EFFECT")) {
                    this.optionsList.setVisibility(View.VISIBLE);
                    this.selectedMode = "EFFECT";
                } else {
                    this.optionsList.setVisibility(View.GONE);
                    this.selectedMode = "";
                }
                break;
            case R.id.overlay_tab:
                this.overlayIcon.setColorFilter(col);
                this.overlayTab.setTextColor(col);
                this.optionsList.setAdapter(new ImageGridAdapter(this, this.overlayIds, new ImageResourceCallback(this)));
                if (!this.selectedMode.equals("OVER")) {
                    this.optionsList.setVisibility(View.VISIBLE);
                    this.selectedMode = "OVER";
                } else {
                    this.optionsList.setVisibility(View.GONE);
                    this.selectedMode = "";
                }
                break;
            case R.id.sticker_tab:
                this.stickerIcon.setColorFilter(col);
                this.stickerTab.setTextColor(col);
                this.optionsList.setAdapter(new ImageGridAdapter(this, this.stickerIds,new PresetCallback(this)));
                if (!this.selectedMode.equals("STK")) {
                    this.optionsList.setVisibility(View.VISIBLE);
                    this.selectedMode = "STK";
                } else {
                    this.optionsList.setVisibility(View.GONE);
                    this.selectedMode = "";
                }
                break;
            case R.id.sticker2_tab:
                this.sticker2Icon.setColorFilter(col);
                this.sticker2Tab.setTextColor(col);
                this.optionsList.setAdapter(new ImageGridAdapter(this, this.sticker2Ids, new OptionCallback(this)));
                if (!this.selectedMode.equals("STcK2")) {
                    this.optionsList.setVisibility(View.VISIBLE);
                    this.selectedMode = "STcK2";
                } else {
                    this.optionsList.setVisibility(View.GONE);
                    this.selectedMode = "";
                }
                break;
            // Opens the text dialog without changing optionsList or selectedMode, so a list opened
            // by another tab stays visible while that tab loses its highlight.
            case R.id.text_tab:
                this.textIcon.setColorFilter(col);
                this.textTab.setTextColor(col);
                showTextDialog();
                break;
            case R.id.discard_button:
                showDiscardDialog();
                break;
            case R.id.save_button:
                // The dialog cannot be cancelled, so it stays up until other code dismisses it.
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Image Processing...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                // Sets static flags on CropActivity and FreeCropActivity before saving begins.
                CropActivity.finishOnResume = true;
                FreeCropActivity.cropDone = true;
                // Takes the current sticker out of edit mode before the GPU view is saved.
                this.activeSticker.setInEdit(false);
                // The name is the current local time in yyyyMMdd_HHmmss form followed by .jpeg,
                // kept in the static ImagePaths.savedImageName. Two saves within the same second
                // produce the same name.
                ImagePaths.savedImageName = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date()) + ".jpeg";
                // Saves into a folder named after the app_name string; GPUImageView calls
                // PictureSavedListener once the file is written.
                this.gpuImageView.saveToPictures(getResources().getString(R.string.app_name), ImagePaths.savedImageName, new PictureSavedListener(this));
                break;
        }
    }

    /**
     * Any failure during setup shows a short toast and closes the screen.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_add_to_image);
            // Ads are initialised with AdConfig.appId before any views are looked up.
            MobileAds.initialize(this, AdConfig.appId);
            this.activeSticker = new StickerView(this);
            this.previewView = findViewById(R.id.saved_preview);
            this.gpuImageView = findViewById(R.id.gpu_image);
            this.originalView = findViewById(R.id.overlay_image);
            this.optionsList = findViewById(R.id.options_list);
            // A single horizontal row.
            this.optionsList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
            this.canvasLayout = findViewById(R.id.canvas_layout);
            // EditTouchListener handles touches that land on the canvas itself.
            this.canvasLayout.setOnTouchListener(new EditTouchListener(this));
            this.effectIcon = findViewById(R.id.effect_icon);
            this.overlayIcon = findViewById(R.id.overlay_icon);
            this.stickerIcon = findViewById(R.id.sticker_icon);
            this.sticker2Icon = findViewById(R.id.sticker2_icon);
            this.textIcon = findViewById(R.id.text_icon);
            this.effectTab = findViewById(R.id.effect_label);
            this.overlayTab = findViewById(R.id.overlay_label);
            this.stickerTab = findViewById(R.id.sticker_label);
            this.sticker2Tab = findViewById(R.id.sticker2_label);
            this.textTab = findViewById(R.id.text_label);
            // Reads a bitmap left in a static field of FinalImageActivity, so that field must be
            // set before this screen starts.
            this.sourceBitmap = FinalImageActivity.drawnLayer;
            this.gpuImageView.setDrawingCacheEnabled(true);
            this.gpuImageView.setImage(this.sourceBitmap);
            // stickerViews is created near the end of the try block, so if an earlier step throws,
            // the screen finishes before any sticker can be added.
            this.stickerViews = new ArrayList<>();
            setupFilters();
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Builds a themed dialog whose OK button passes the typed text field and the dialog itself to
     * AddTextClickListener.
     */
    public void showTextDialog() {
        final Dialog dialog = new Dialog(this, R.style.TextDialogTheme);
        dialog.setContentView(R.layout.dialog_text);
        final EditText editText = dialog.findViewById(R.id.text_input);
        Button imageView = dialog.findViewById(R.id.text_ok);
        dialog.show();
        // Focus is requested after show, once the dialog's views are on screen.
        editText.requestFocus();
        imageView.setOnClickListener(new AddTextClickListener(this, editText, dialog));
    }

    /**
     * Yes is handled by FinishOnClickListener and No by KeepChangesClickListener; both receive
     * this activity.
     */
    public void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to discard the changes?");
        builder.setPositiveButton("Yes", new FinishOnClickListener(this));
        builder.setNegativeButton("No", new KeepChangesClickListener(this));
        builder.show();
    }

    /**
     * Shows a LoadingDialog that cannot be cancelled, starts loading an interstitial, and gives
     * AdToShareListener both the ad and the dialog.
     */
    public void showLoadingAd() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdConfig.interstitialId);
        mInterstitialAd.loadAd((new AdRequest.Builder()).build());
        mInterstitialAd.setAdListener(new AdToShareListener(this,mInterstitialAd,dialog));
    }

    /**
     * Spinner adapter whose items are font file names under the assets font/ folder. Every row
     * shows the word FONT drawn in that font, so the fonts are told apart by how they look.
     */
    static class FontAdapter extends ArrayAdapter<String> {
        Typeface typeface;

        /**
         * The constructor replaces this with the list it passes to super, so indexes here match
         * adapter positions.
         */
        List<String> objects = new ArrayList<>();

        FontAdapter(Context context, int resource, List<String> items) {
            super(context, resource, items);
            this.objects = items;
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView)super.getDropDownView(position, convertView, parent);
            // A Typeface is loaded from assets on every call, and the typeface field keeps only
            // the last one built.
            this.typeface = Typeface.createFromAsset(getContext().getAssets(), "font/" + this.objects.get(position));
            textView.setText("FONT");
            textView.setTypeface(this.typeface);
            return textView;
        }

        /**
         * The closed spinner shows its text in white. Drop-down rows keep the
         * default colour.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView)super.getView(position, convertView, parent);
            textView.setText("FONT");
            textView.setTextColor(Color.WHITE);
            this.typeface = Typeface.createFromAsset(getContext().getAssets(), "font/" + this.objects.get(position));
            textView.setTypeface(this.typeface);
            return textView;
        }
    }

}
