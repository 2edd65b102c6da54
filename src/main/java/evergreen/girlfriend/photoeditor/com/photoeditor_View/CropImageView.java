/*
 * An image view that lets the user trace a freehand outline over the shown bitmap and cut that
 * region out. In draw mode, touches inside the bitmap bounds extend one shared Path, and onDraw
 * shows it dashed along with a magnifier circle that draws a 2x view of the image and path around
 * the finger. In touch mode, events go to TouchDragHandler instead. getFinalBitmap fills the path
 * as a blurred mask and composites the view's own rendering over it with SRC_IN. It relies on
 * getBitmap's isExporting flag to keep the outline and magnifier out of that rendering.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import touch.TouchDragHandler;

@SuppressWarnings("FieldCanBeLocal")
public class CropImageView extends AppCompatImageView {

    public static int MODE_DRAW = 2;
    public static int MODE_TOUCH = 1;
    /**
     * The bitmap last passed to setImageBitmap; renderCrop, getFinalBitmap and draw-mode touches
     * read it without a null check.
     */
    private Bitmap sourceBitmap;
    Paint dashPaint;
    private Paint borderPaint;
    private Paint fillPaint;
    private Path path;
    Context context;
    float density;
    /**
     * True while a finger is down inside the bitmap bounds; onDraw shows the magnifier only then.
     */
    private boolean isDrawing = false;
    /**
     * Starts at 2, which equals MODE_DRAW, so touches trace the path until setMode is called.
     */
    int mode = 2;
    private int imageWidth;
    private int imageHeight;
    /**
     * Center of the magnifier, placed on the opposite side from the finger.
     */
    private PointF point;
    private Shader shader;
    private Matrix matrix;
    float touchX, touchY;
    /**
     * Set only during getBitmap so onDraw leaves out the outline and magnifier.
     */
    private boolean isExporting = false;
    TouchDragHandler touchHandler;
    Bitmap mutableBitmap;
    /**
     * Vertical shift added to the touch bounds and magnifier y; touches above it are ignored.
     */
    int offset = 0;

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        touchHandler = new TouchDragHandler();
        density = this.getResources().getDisplayMetrics().density;
        path = new Path();
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 0));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStrokeWidth(4);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        matrix = new Matrix();
        point = new PointF();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the source at the origin plus the dashed path on a view-sized bitmap; the magnifier
     * shader samples this.
     */
    public Bitmap renderCrop() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        canvas.drawPath(path, dashPaint);
        return bitmap;
    }


    public void clearPath() {
        path.reset();
        invalidate();
    }

    /**
     * Renders the view through draw() with overlays suppressed, then clears the flag.
     */
    public Bitmap getBitmap() {
        isExporting = true;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        isExporting = false;
        return bitmap;
    }

    /**
     * With no path, returns sourceBitmap itself rather than a copy.
     */
    public Bitmap getFinalBitmap() {

        if (path.isEmpty()) {
            return sourceBitmap;
        } else {
            Bitmap cropped = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            Bitmap mask;
            if (path.isEmpty())
                mask = mutableBitmap;
            else {
                // Fills the path with a blurred paint on the transparent canvas, giving a
                // soft-edged mask.
                canvas.drawPath(path, paint);
                // Set after the mask is drawn, so the next draw keeps only pixels where the mask
                // has alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                mask = getBitmap();
            }
            canvas.drawBitmap(mask, 0, offset, paint);
            return cropped;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isExporting) {
            canvas.drawPath(path, dashPaint);
            if (isDrawing) {
                // Rebuilt on every frame from a fresh renderCrop, so the zoom always shows the
                // current path.
                shader = new BitmapShader(renderCrop(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                matrix.reset();
                matrix.postScale(2, 2, touchX, touchY);
                // The touch point stays fixed under the scale, then moves to point. Example: touch
                // (100,50), point (300,200): pixel (110,50) scales to (120,50), then lands at
                // (320,200).
                matrix.postTranslate(point.x - touchX, point.y - touchY);
                fillPaint.setShader(shader);
                fillPaint.getShader().setLocalMatrix(matrix);
                // Radius uses integer division of the bitmap width: width 1000 gives 200, and the
                // inner dot 1000/80 = 12.
                canvas.drawCircle(point.x, point.y, imageWidth / 5, borderPaint); //circle size
                canvas.drawCircle(point.x, point.y, imageWidth / 5, fillPaint);//performs the magnifying glass effect
                canvas.drawCircle(point.x, point.y, imageWidth / 80, borderPaint); // circle size (small circle)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event is handed to the drag handler and consumed.
        if (mode == MODE_TOUCH) {
            touchHandler.onTouch(this, event);
            return true;
        }

        else {
            touchX = event.getX();
            touchY = event.getY();

            float bitmapWidth = sourceBitmap.getWidth()+offset;
            float bitmapHeight = sourceBitmap.getHeight()+offset;

            //first set point.x
            if(event.getX()<=imageWidth/2)
            {
                // Finger on the left half puts the magnifier right, else left. With width 1000,
                // x=300 gives 700 and x=600 gives 200.
                point.x = imageWidth/2+imageWidth/5;
            }
            else if(event.getX()>imageWidth/2)
            {
                point.x = imageWidth/5;
            }


            // Threshold is 3/10 of the height in integer math: height 1000 gives 300. The y offset
            // reuses the width-based radius.
            if(event.getY()<=imageHeight*3/5/2)
            {
                point.y = imageHeight*3/5/2+imageWidth/5;
            }
            else if(event.getY()>imageHeight*3/5/2)
            {
                point.y = imageWidth/5;
            }

            point.y+=offset;



            Log.e("TAG0", "Value of F2 : "+touchX+" Value of Bitmap : "+bitmapWidth);
            Log.e("TAG0", "Value of F3 : "+touchY+" Value of Bitmap : "+bitmapHeight);



            // Consumed without redrawing.
            if (touchY<offset) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // An existing path is joined with lineTo, so separate strokes form one
                    // continuous outline; only the first touch uses moveTo.
                    if (touchX < bitmapWidth && touchY < bitmapHeight && touchX > 0 && touchY > 0) {
                        isDrawing = true;
                        if (!path.isEmpty()) {

                            path.lineTo(touchX, touchY);
                        } else {

                            path.moveTo(touchX, touchY);
                        }
                        invalidate();
                        return true;
                    }
                    // A down outside the bounds hides the magnifier and still reaches invalidate
                    // below.
                    isDrawing = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchX < bitmapWidth && touchY < bitmapHeight && touchX > 0 && touchY > 0) {
                        isDrawing = true;
                        // Starts the path here when a gesture began outside the bounds.
                        if (path.isEmpty()) {
                            (path).moveTo(touchX, touchY);
                        }
                        path.lineTo(touchX, touchY);
                    } else {
                        isDrawing = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting hides the magnifier but keeps the path.
                    isDrawing = false;
                    invalidate();
                    return true;
                default:
                    break;
            }
        }

        invalidate();

        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        sourceBitmap = bitmap;
        // Requires a non-null bitmap, since copy and getWidth are called on it. Caches the size
        // for the magnifier geometry.
        mutableBitmap  = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
    }

    /**
     * Not validated; any value other than MODE_TOUCH behaves as draw mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
