/*
 * Runs the erase screen. onCreate finds the views, gives each button and seek bar a listener
 * object that holds this activity, and registers a global layout listener on the root.
 * loadEraseView takes the picture from the static eraseBitmap, records the canvas height and runs
 * ImageSetupRunnable. onEraseViewCreated, which needs eraseView to be set already, ties the undo
 * and redo buttons to the erase view's history. buildResult crops a picture to its visible pixels.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

/**
 * Erases or restores parts of a layer handed over by FinalImageActivity.setImage. The erase view
 * is built once the layout has its size; saving hands the result back to that layer.
 */
public class EraseActivity extends AppCompatActivity {
    /** The picture being edited, scaled to the view once it is built. */
    static Bitmap bitmap;
    /** The picture handed over to this screen. */
    static Bitmap eraseBitmap;
    /**
     * Not assigned in onCreate, so invalidateView and the button updates throw
     * NullPointerException if they run before it is set.
     */
    BrushMode eraseView;
    View rootView, undoButton, redoButton, sizeRedoButton;
    RelativeLayout canvasLayout;
    View eraserLayout, colorLayout, restoreLayout, controlsPanel, sizePanel;
    TextView hintText, zoomLabel, brushSizeLabel, circleSpaceText, magicThresholdText, eraseOffsetText, eraseSmoothText;
    SeekBar brushSizeBar;
    int viewWidth, viewHeight, layoutHeight, imageWidth;

    public static void setImage(Bitmap image) {
        eraseBitmap = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        rootView = findViewById(R.id.erase_root);
        canvasLayout = findViewById(R.id.erase_canvas);
        undoButton = findViewById(R.id.erase_undo);
        redoButton = findViewById(R.id.erase_redo);
        sizeRedoButton = findViewById(R.id.size_redo);
        hintText = findViewById(R.id.erase_hint);
        eraserLayout = findViewById(R.id.eraser_layout);
        colorLayout = findViewById(R.id.color_layout);
        restoreLayout = findViewById(R.id.restore_layout);
        controlsPanel = findViewById(R.id.controls_panel);
        sizePanel = findViewById(R.id.size_panel);
        zoomLabel = findViewById(R.id.zoom_label);
        brushSizeLabel = findViewById(R.id.brush_size_label);
        brushSizeBar = findViewById(R.id.brush_size_bar);
        circleSpaceText = findViewById(R.id.circle_space_text);
        magicThresholdText = findViewById(R.id.threshold_text);
        eraseOffsetText = findViewById(R.id.offset_text);
        eraseSmoothText = findViewById(R.id.smooth_text);
        findViewById(R.id.erase_cancel).setOnClickListener(new EraseCancelClickListener(this));
        findViewById(R.id.erase_save).setOnClickListener(new EraseSaveClickListener(this));
        undoButton.setOnClickListener(new EraseUndoClickListener(this));
        redoButton.setOnClickListener(new EraseRedoClickListener(this));
        sizeRedoButton.setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.mode_color).setOnClickListener(new EraseModeClickListener(this));
        findViewById(R.id.mode_eraser).setOnClickListener(new EraserModeListener(this));
        findViewById(R.id.mode_repair).setOnClickListener(new RepairModeListener(this));
        findViewById(R.id.mode_zoom).setOnClickListener(new ZoomMoveListener(this));
        brushSizeBar.setOnSeekBarChangeListener(new CircleSpaceSeekListener(this));
        ((SeekBar) findViewById(R.id.threshold_bar)).setOnSeekBarChangeListener(new MagicThresholdSeekListener(this));
        ((SeekBar) findViewById(R.id.offset_bar)).setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        ((SeekBar) findViewById(R.id.smooth_bar)).setOnSeekBarChangeListener(new EraseSmoothSeekListener(this));
        // Waits for a layout pass, because view heights read in onCreate are still 0.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileLoadLayoutListener(this));
    }

    /** Builds the erase view from the handed-over picture, in the space the layout left for it. */
    void loadEraseView() {
        // Copies the reference, not the pixels; layoutHeight is the canvas height once layout has
        // run.
        bitmap = eraseBitmap;
        layoutHeight = canvasLayout.getHeight();
        // Called with run(), so the setup finishes on this thread before loadEraseView returns.
        new ImageSetupRunnable(this).run();
    }

    void onEraseViewCreated() {
        // Refreshes the buttons after each edit, undo and redo; the direct call below sets them
        // for the starting, empty history.
        eraseView.setOnChangeListener(new Runnable() {
            @Override
            public void run() {
                updateButtons();
            }
        });
        updateButtons();
    }

    /** Back to the colour panel, with the brush panel closed. */
    void resetToolSelection() {
        controlsPanel.setVisibility(View.VISIBLE);
        sizePanel.setVisibility(View.GONE);
    }

    void updateButtons() {
        updateUndoButton();
        updateRedoButton();
    }

    void updateUndoButton() {
        enable(undoButton, eraseView.canUndo());
    }

    void updateRedoButton() {
        enable(redoButton, eraseView.canRedo());
        // Both redo buttons reflect the same state.
        enable(sizeRedoButton, eraseView.canRedo());
    }

    private static void enable(View button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is also dimmed to 30 % opacity.
        button.setAlpha(enabled ? 1.0f : 0.3f);
    }

    void invalidateView() {
        eraseView.invalidate();
    }

    /** The picture trimmed to the bounds of its visible pixels; a wholly clear one stays as it is. */
    Bitmap buildResult(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        // Starts with an empty box, left and top at the far edges and right and bottom at -1, so
        // right stays -1 only when no pixel is visible.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The unsigned shift yields the alpha byte, 0 to 255, and any nonzero alpha counts
                // as visible.
                if (pixels[y * width + x] >>> 24 != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            // Returns the same instance, not a copy, when nothing is visible.
            return image;
        }
        // The bounds are inclusive, hence the +1: visible pixels only at (2,3) and (5,7) give a
        // 4x5 crop starting at (2,3).
        return Bitmap.createBitmap(image, left, top, right - left + 1, bottom - top + 1);
    }
}
