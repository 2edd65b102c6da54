/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads;

public final class VideoController {
    /** Video events; a() is the end of the video. */
    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }

    public void a(VideoLifecycleCallbacks callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }
}
