/*
 * Stand-in for the crop view library (no registry here serves it), written from its callers in
 * this app: loads a picture from a Uri, shows it with the frame of the chosen crop mode, turns it,
 * crops the frame and writes the result to a Uri. Callbacks run on the main thread.
 */
package com.isseiaoki.simplecropview;

import callbacks.CropResultCallback;

/** A crop request: execute(CropResultCallback) crops the frame out of the picture. */
public class CropRequest {
    private final CropImageView view;

    CropRequest(CropImageView view) {
        this.view = view;
    }

    public void execute(CropResultCallback callback) {
        view.crop(callback);
    }
}
