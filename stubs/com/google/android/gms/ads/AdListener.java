/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads;

/** Ad events: a() closed, a(int) failed to load, b() left the app, c() opened, d() loaded, e() impression, H() clicked. */
public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void H() {
    }
}
