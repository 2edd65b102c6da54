/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
