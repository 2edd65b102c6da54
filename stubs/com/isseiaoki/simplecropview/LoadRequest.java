/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.graphics.RectF;
import android.net.Uri;

import callbacks.ImageLoadCallback;

/** A load request: initialFrameRect(RectF) the initial frame, execute(ImageLoadCallback) runs it. */
public class LoadRequest {
    private final CropImageView view;
    private final Uri source;
    private RectF initialFrame;

    LoadRequest(CropImageView view, Uri source) {
        this.view = view;
        this.source = source;
    }

    public LoadRequest initialFrameRect(RectF initialFrame) {
        this.initialFrame = initialFrame;
        return this;
    }

    public void execute(ImageLoadCallback callback) {
        view.load(source, initialFrame, callback);
    }
}
