/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
