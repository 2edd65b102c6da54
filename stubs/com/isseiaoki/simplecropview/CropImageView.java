/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

import applog.AppLog;
import callbacks.CropResultCallback;
import callbacks.ImageLoadCallback;
import callbacks.ImageSaveCallback;

/**
 * Unlike the SimpleCropView library, this view has no touch handling, so the user can never move
 * or resize the frame; it stays the largest centred frame of the mode's ratio, or the rectangle
 * given to initialFrameRect.
 */
public class CropImageView extends ImageView {
    /** Crop modes; CUSTOM is the ratio given to setCustomRatio. */
    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE
    }

    /** Turns by 90 degrees either way. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap picture;
    private CropMode mode = CropMode.FREE;
    private int customX = 1, customY = 1;
    private RectF frame = new RectF();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    public LoadRequest load(Uri source) {
        return new LoadRequest(this, source);
    }

    /**
     * The source Uri is ignored and the crop cuts the picture already shown, whereas the library's
     * crop(Uri) decodes the picture again from that Uri.
     */
    public CropRequest crop(Uri source) {
        return new CropRequest(this);
    }

    public SaveRequest save(Bitmap cropped) {
        return new SaveRequest(this, cropped);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        updateFrame();
    }

    /** A custom frame ratio, width to height. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.mode = CropMode.CUSTOM;
        this.customX = ratioX;
        this.customY = ratioY;
        updateFrame();
    }

    public void rotateImage(RotateDegrees rotation) {
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setPicture(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true));
    }

    /**
     * Loading, like crop and save, runs on the calling thread and only posts the callback, whereas
     * the library does this work on a background thread.
     */
    void load(Uri source, RectF initialFrame, final ImageLoadCallback callback) {
        try (InputStream in = getContext().getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not a picture: " + source);
            }
            setPicture(bitmap);
            if (initialFrame != null) {
                frame = new RectF(initialFrame);
            }
            AppLog.debug("Loaded " + source);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    void crop(final CropResultCallback callback) {
        if (picture == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new IllegalStateException("No picture loaded"));
                }
            });
            return;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.round(frame.width())), height = Math.max(1, Math.round(frame.height()));
        Bitmap cropped = Bitmap.createBitmap(picture, left, top, Math.min(width, picture.getWidth() - left),
                Math.min(height, picture.getHeight() - top));
        if (mode == CropMode.CIRCLE) {
            Bitmap round = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(round);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawOval(new RectF(0, 0, round.getWidth(), round.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, 0, 0, paint);
            cropped = round;
        }
        final Bitmap result = cropped;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    void save(Bitmap bitmap, Bitmap.CompressFormat format, final Uri target, final ImageSaveCallback callback) {
        try (OutputStream out = getContext().getContentResolver().openOutputStream(target)) {
            bitmap.compress(format, 100, out);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(target);
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    private void setPicture(Bitmap bitmap) {
        picture = bitmap;
        setImageBitmap(bitmap);
        updateFrame();
    }

    /** The largest centred frame of the mode's ratio. */
    private void updateFrame() {
        if (picture == null) {
            return;
        }
        float w = picture.getWidth(), h = picture.getHeight();
        float ratio;
        switch (mode) {
            case RATIO_4_3: ratio = 4f / 3; break;
            case RATIO_3_4: ratio = 3f / 4; break;
            case RATIO_16_9: ratio = 16f / 9; break;
            case RATIO_9_16: ratio = 9f / 16; break;
            case SQUARE:
            case CIRCLE: ratio = 1f; break;
            case CUSTOM: ratio = (float) customX / customY; break;
            default: ratio = w / h; break;
        }
        float fw = Math.min(w, h * ratio), fh = fw / ratio;
        frame = new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        RectF shown = new RectF(frame);
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(shown);
        canvas.save();
        canvas.clipOutRect(shown);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        canvas.restore();
        if (mode == CropMode.CIRCLE) {
            canvas.drawOval(shown, framePaint);
        }
        canvas.drawRect(shown, framePaint);
    }
}
