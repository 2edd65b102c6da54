/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import callbacks.ImageSaveCallback;

/** A save request: compressFormat(CompressFormat) the format, execute(Uri, ImageSaveCallback) writes it. */
public class SaveRequest {
    private final CropImageView view;
    private final Bitmap bitmap;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    SaveRequest(CropImageView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public void execute(Uri target, ImageSaveCallback callback) {
        view.save(bitmap, format, target, callback);
    }
}
