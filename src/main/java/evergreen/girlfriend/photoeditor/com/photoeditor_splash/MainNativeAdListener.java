package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.util.Log;
import android.view.View;

/**
 * Native ad listener for MainActivity; apart from logging, only a(int) changes anything.
 */
class MainNativeAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void H() {
        super.H();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void a() {
        super.a();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void a(int errorCode) {
        // On failure, the dialog ad container is hidden so that nothing is shown for the ad.
        activity.dialogAdContainer.setVisibility(View.GONE);
        Log.e("Dk's","Failed to load native: "+errorCode);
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
