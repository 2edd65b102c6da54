/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers "no fill" on the main looper, to whatever listener is set by then. */
final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    interface ListenerSource {
        AdListener listener();
    }

    static void deliver(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    private NoFill() {
    }
}
