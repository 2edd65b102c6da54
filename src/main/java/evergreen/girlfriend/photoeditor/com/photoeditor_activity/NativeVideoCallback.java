/*
 * Video lifecycle callback for a native ad. Its only override, video end, passes straight to the
 * base class.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import com.google.android.gms.ads.VideoController;

class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {

  final NativeAdLoadedListener loadedListener;

  NativeVideoCallback(NativeAdLoadedListener nativeAdLoadedListener) {
    this.loadedListener = nativeAdLoadedListener;
  }

  @Override
  public void onVideoEnd() {
    super.onVideoEnd();
  }
}
