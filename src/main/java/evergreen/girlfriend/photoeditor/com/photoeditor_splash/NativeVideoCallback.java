package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

class NativeVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final NativeAdBinder parent;

    NativeVideoCallback(NativeAdBinder parent) {
        this.parent = parent;
    }

    /**
     * Keeps the base behaviour; this override adds no effect.
     */
    @Override
    public void a() {
        super.a();
    }
}
