package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for ThankyouActivity's native ad. It only logs clicks, closes and load failures under
 * AppLog.
 */
class ThankyouNativeAdListener extends AdListener {
    final ThankyouActivity activity;

    ThankyouNativeAdListener(final ThankyouActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void H() {
        super.H();
        Log.e("AppLog", "native click : ");

    }

    @Override
    public void a() {
        super.a();
        Log.e("AppLog", "native closed : ");
    }

    @Override
    public void a(int errorCode) {
        Log.e("AppLog", "Failed to load native: " + errorCode);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }
}
