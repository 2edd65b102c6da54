/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads;

public final class VideoController {
    /** Video events. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean hasVideoContent() {
        return false;
    }
}
