package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Native ad listener that mostly forwards to super and logs.
 */
class NativeAdLogListener extends AdListener {
    final ShareActivity activity;

    NativeAdLogListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        Log.e("Alex's", "native closed : ");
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
    public void H() {
        super.H();
        Log.e("Alex's", "native click : ");
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a(int i) {
        // Any error code hides the bottom layout, so no empty ad slot stays on screen.
        activity.bottomLayout.setVisibility(View.GONE);
        Log.e("Alex's", "Failed to load native: " + i);
    }

    @Override
    public void e() {
        super.e();
    }
}
