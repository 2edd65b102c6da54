/*
 * Edits a picture on a View according to a mode. Mode 0 strokes clear pixels, repair strokes copy
 * them back from an untouched copy, COLOR_MODE taps clear visible pixels close to the tapped
 * colour, and zoomMode changes only the matrix that draws the picture. Touch points pass through
 * the inverse of that matrix to reach picture pixels. Each edit first pushes a full copy of the
 * picture for undo, and undo and redo swap whole bitmaps between the two stacks.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The erase view. It keeps the original picture and the edited one, centred in the view: a tap in
 * colour mode erases the pixels of the tapped colour, the eraser's round brush clears pixels along
 * the finger, the repair brush restores the original ones, and zoom mode moves and scales the
 * picture without editing it. Every edit can be undone and redone.
 */
public class BrushMode extends View {
    public static final int COLOR_MODE = 1;
    public static final int repairMode = 2;
    public static final int zoomMode = 3;
    /** The brush circle that the eraser (mode 0) and repair share. */
    public static final int MODE_CIRCLE = repairMode;
    /** The colour erase that COLOR_MODE selects. */
    public static final int MODE_MAGIC = COLOR_MODE;
    /**
     * Equal to COLOR_MODE, so it selects the colour erase, not the mode 0 brush.
     */
    public static final int MODE_ERASE = COLOR_MODE;

    /**
     * Never drawn on; the repair brush samples it, so restored pixels are those of the picture as
     * it was handed in.
     */
    private final Bitmap original;
    private Bitmap edited;
    /**
     * Maps picture pixels to view pixels. It starts as a translation that centres the picture, and
     * only zoom mode changes it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Each entry is a full mutable copy of the picture, and the last entry is the next one to
     * restore.
     */
    private final ArrayList<Bitmap> undoStack = new ArrayList<>();
    private final ArrayList<Bitmap> redoStack = new ArrayList<>();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = COLOR_MODE;
    /**
     * Brush diameter in view pixels. The outline uses it as it is, while stroke divides it by the
     * zoom so the mark matches the outline.
     */
    private int circleSpace = 20;
    /**
     * View pixels by which the brush sits above the finger; stroke and the outline both subtract
     * it from y.
     */
    private int eraseOffset;
    /**
     * Blur radius of the stroke's edge; 0 leaves a hard edge.
     */
    private int eraseSmooth;
    private int magicThreshold = 30;
    /**
     * The picture just before the last colour erase, so applyMagic can redo that erase with
     * another threshold. It becomes null once a stroke, undo or redo makes it stale.
     */
    private Bitmap magicBase;
    private int magicColor;
    /**
     * A pinchDistance of 0 means there is no earlier two-finger distance to compare against.
     */
    private float lastX, lastY, pinchDistance;
    private boolean brushShown;
    private Runnable onChange;

    public BrushMode(Context context, Bitmap bitmap, int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        super(context);
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        edited = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        matrix.setTranslate((viewWidth - imageWidth) / 2f, (viewHeight - imageHeight) / 2f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.RED);
    }

    /** Run after every edit, undo and redo. */
    public void setOnChangeListener(Runnable onChange) {
        this.onChange = onChange;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
    }

    public void setEraseSmooth(int eraseSmooth) {
        this.eraseSmooth = eraseSmooth;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    /** The edited picture. */
    public Bitmap getBitmap() {
        return edited;
    }

    /** Applies the last colour erase again, from the picture before it, with the current threshold. */
    public void applyMagic() {
        if (magicBase == null) {
            return;
        }
        // Works from the saved base rather than edited, so a lower threshold brings back pixels
        // that a higher one cleared. It pushes no undo entry, redraws nothing and notifies no one,
        // so the snapshot taken at the tap stays the undo point; outside onTouchEvent, call
        // refresh afterwards.
        Bitmap result = magicBase.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth(), height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Clears a visible pixel only if each of red, green and blue is within the threshold.
            // With colour (200,100,50) and threshold 30, (225,80,60) is cleared but (240,100,50)
            // stays. The test runs over the whole picture, not just the area around the tap.
            if (Color.alpha(p) != 0 && Math.abs(Color.red(p) - Color.red(magicColor)) <= magicThreshold
                    && Math.abs(Color.green(p) - Color.green(magicColor)) <= magicThreshold
                    && Math.abs(Color.blue(p) - Color.blue(magicColor)) <= magicThreshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        edited = result;
    }

    public void applyErase() {
        applyMagic();
    }

    public void refresh() {
        invalidate();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            redoStack.add(edited);
            edited = undoStack.remove(undoStack.size() - 1);
            // Dropped so a later applyMagic can't rebuild an erase from a base that no longer
            // matches the picture.
            magicBase = null;
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            undoStack.add(edited);
            edited = redoStack.remove(redoStack.size() - 1);
            magicBase = null;
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (onChange != null) {
            onChange.run();
        }
    }

    /** Keeps the picture as it is before an edit, for undo. */
    private void beginEdit() {
        // A copy is needed because strokes draw into edited in place; clearing redo drops the
        // undone edits once a new edit starts.
        undoStack.add(edited.copy(Bitmap.Config.ARGB_8888, true));
        redoStack.clear();
    }

    /** A point of the view in the picture's pixels. */
    private float[] toImage(float x, float y) {
        // Inverted from the current matrix on each call, so it follows zoom and moves. Example:
        // with a translation of (200,300), the view point (250,310) maps to pixel (50,10).
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    private void stroke(float fromX, float fromY, float toX, float toY) {
        float[] from = toImage(fromX, fromY - eraseOffset), to = toImage(toX, toY - eraseOffset);
        brushPaint.reset();
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // Width in picture pixels: circleSpace 20 at zoom 2 gives 10, which shows as 20 on screen.
        // It is kept at least 1 at high zoom.
        brushPaint.setStrokeWidth(Math.max(1, circleSpace / matrixScale()));
        if (eraseSmooth > 0) {
            brushPaint.setMaskFilter(new BlurMaskFilter(eraseSmooth, BlurMaskFilter.Blur.NORMAL));
        }
        // DST_OUT with an opaque paint clears the alpha under the stroke. Any other mode paints
        // original through a shader with SRC; the shader has no matrix and the canvas is in
        // picture coordinates, so each pixel, alpha included, returns to its own place.
        if (mode == 0) {
            brushPaint.setColor(Color.BLACK);
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        new Canvas(edited).drawLine(from[0], from[1], to[0], to[1], brushPaint);
    }

    private float matrixScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only scaling and translation reach this matrix, so MSCALE_X is the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (mode == zoomMode) {
            // With two fingers, each move scales about the view centre by the ratio to the
            // previous distance; going from 200 to 300 px gives 1.5. The first two-finger event
            // only records the distance.
            if (event.getPointerCount() >= 2) {
                float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                if (action == MotionEvent.ACTION_MOVE && pinchDistance > 0) {
                    matrix.postScale(distance / pinchDistance, distance / pinchDistance, getWidth() / 2f, getHeight() / 2f);
                }
                pinchDistance = distance;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // One finger moves the picture by the change since the last event; lastX and lastY
                // are updated on every event, including down.
                matrix.postTranslate(x - lastX, y - lastY);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // Reset so the next pinch starts from a fresh distance, not the one the last pinch
                // ended with.
                pinchDistance = 0;
            }
        } else if (mode == COLOR_MODE) {
            // Acts only when the finger lifts, and only if the point falls inside the picture; a
            // tap outside changes nothing.
            if (action == MotionEvent.ACTION_UP) {
                float[] point = toImage(x, y);
                int px = (int) point[0], py = (int) point[1];
                if (px >= 0 && py >= 0 && px < edited.getWidth() && py < edited.getHeight()) {
                    beginEdit();
                    // Taken after beginEdit, so both undo and a later applyMagic start from the
                    // picture as it was before this tap.
                    magicBase = edited.copy(Bitmap.Config.ARGB_8888, false);
                    magicColor = edited.getPixel(px, py);
                    applyMagic();
                    changed();
                }
            }
        } else {
            // All other modes use the brush: down takes the undo snapshot and marks a dot, each
            // move draws a segment from the last point, and up notifies.
            if (action == MotionEvent.ACTION_DOWN) {
                beginEdit();
                magicBase = null;
                stroke(x, y, x, y);
            } else if (action == MotionEvent.ACTION_MOVE) {
                stroke(lastX, lastY, x, y);
            } else if (action == MotionEvent.ACTION_UP) {
                changed();
            }
            brushShown = action != MotionEvent.ACTION_UP;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(edited, matrix, null);
        if (brushShown) {
            // Drawn at the finger, raised by eraseOffset, with radius circleSpace/2 in view
            // pixels, which is exactly the spot that stroke paints.
            canvas.drawCircle(lastX, lastY - eraseOffset, circleSpace / 2f, circlePaint);
        }
    }
}
