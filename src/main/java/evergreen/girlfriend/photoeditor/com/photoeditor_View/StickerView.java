/*
 * Draws one bitmap through a Matrix, first fitting it into half the view and centring it once both
 * the bitmap and a view size are known. On touch down, the matrix-mapped corners decide the
 * gesture: the top-left control calls onDelete, the bottom-right handle starts scaling and
 * rotating about the sticker's centre, a point inside starts a drag, and any other touch is
 * declined. Later moves post-transform the same matrix.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the picture: one finger drags it, the handle at its lower right corner scales
 * and rotates it, and the control at its upper left corner deletes it. Only the sticker in edit
 * shows its frame and controls.
 */
public class StickerView extends View {
    public interface StickerViewListener {
        void onDelete();

        void onMoveToFront(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0, DRAG = 1, TURN = 2;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 14 dp in pixels; a touch hits a control when it is within 1.5 times this radius.
     */
    private final float controlRadius;
    private Bitmap bitmap;
    /**
     * Set once place has fitted the bitmap; setBitmap clears it so that a new bitmap is fitted
     * again.
     */
    private boolean placed;
    private boolean inEdit;
    private int touchMode = NONE;
    private float lastX, lastY;
    private StickerViewListener listener;

    public StickerView(Context context) {
        super(context);
        controlRadius = 14 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The bitmap's corners on the view: left top, right top, right bottom, left bottom. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private void place() {
        // Needs a measured size, so it is called from both setBitmap and onSizeChanged, and only
        // the later of the two does the work.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Example: a 400x200 bitmap in a 1000x800 view gives min(1.25, 2) = 1.25, so it is drawn
        // at 500x250 from (250, 275).
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo joins the last corner back to the first, which closes the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            controlPaint.setColor(Color.RED);
            // Red marks the delete control and blue the scale-and-rotate handle, at the same
            // corners that onTouchEvent tests.
            canvas.drawCircle(c[0], c[1], controlRadius, controlPaint);
            controlPaint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], controlRadius, controlPaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= controlRadius * 1.5f;
    }

    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The touch is inverse-mapped into bitmap pixels, so the test follows rotation and scale;
        // points on the edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Tested before the handle, so delete wins where the two zones overlap on a small
                // sticker; touchMode is left as it was.
                if (inEdit && near(x, y, c[0], c[1])) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    touchMode = TURN;
                } else if (inside(x, y)) {
                    touchMode = DRAG;
                } else {
                    // Returning false on down declines the whole gesture, so its later events go
                    // to the views beneath.
                    return false;
                }
                if (listener != null) {
                    listener.onEdit(this);
                    listener.onMoveToFront(this);
                }
                bringToFront();
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == TURN) {
                    float[] corner = corners();
                    // The midpoint of the top-left and bottom-right corners is the sticker's
                    // centre, and scaling or rotating about it leaves it in place.
                    float cx = (corner[0] + corner[4]) / 2, cy = (corner[1] + corner[5]) / 2;
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    if (before > 0) {
                        // Scales by how much farther the finger now is from the centre; going from
                        // 100 px to 150 px gives 1.5. It is skipped if the previous point was
                        // exactly on the centre, which would divide by zero.
                        float scale = (float) (Math.hypot(x - cx, y - cy) / before);
                        matrix.postScale(scale, scale, cx, cy);
                    }
                    // Rotates by the change in the finger's angle around the centre, in degrees.
                    float turn = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postRotate(turn, cx, cy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel, and a second finger going down or up all land here and end the
                // gesture, so a second finger stops a drag.
                touchMode = NONE;
                return true;
        }
    }
}
