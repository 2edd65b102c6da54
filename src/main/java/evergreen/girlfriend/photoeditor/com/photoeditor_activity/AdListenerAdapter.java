package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import com.google.android.gms.ads.VideoController;

class AdListenerAdapter extends VideoController.VideoLifecycleCallbacks {

  final NativeAdLoadedListener loadedListener;

  AdListenerAdapter(NativeAdLoadedListener nativeAdLoadedListener) {
    this.loadedListener = nativeAdLoadedListener;
  }

  /**
   * Only forwards to the superclass; this callback does no extra work.
   */
  @Override
  public void a() {
    super.a();
  }
}
