/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper. Members carry the names that the app's callers use.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A unified native ad: a() advertiser, b() body, c() call to action, d() headline, e() icon, f() images, g() price, h() star rating, i() store, j() video controller. */
public abstract class j_2 {
    /** Called with a loaded ad. */
    public interface b_2 {
        void a(j_2 nativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract com.google.android.gms.ads.formats.b_2.b_3 e();

    public abstract List<com.google.android.gms.ads.formats.b_2.b_3> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public abstract VideoController j();
}
