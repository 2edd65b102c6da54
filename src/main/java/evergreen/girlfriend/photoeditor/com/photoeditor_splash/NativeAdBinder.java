/*
 * Turns a loaded unified native ad into a filled ad view inside a given layout. When an ad
 * arrives, onUnifiedNativeAdLoaded hides MainActivity's dialogAdContainer and hands the ad to the
 * static bind method, together with a NativeVideoCallback. bind inflates ad_native, picks video or
 * a still image for the main media, registers the asset views, fills them, attaches the ad and
 * swaps the view into the layout.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import evergreen.girlfriend.photoeditor.com.R;

class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;
    /**
     * This is the target container; bind clears it and adds the ad view as its only child.
     */
    final LinearLayout layout;

    NativeAdBinder(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.dialogAdContainer.setVisibility(View.GONE);
        bind(activity, nativeAd, layout, new NativeVideoCallback(this));
    }

    /**
     * Fills an ad_native view from nativeAd, with videoCallbacks on its video, and makes it the only child of layout.
     */
    static void bind(Activity activity, UnifiedNativeAd nativeAd, LinearLayout layout,
                     VideoController.VideoLifecycleCallbacks videoCallbacks) {
        // The view is inflated without a parent and joins the view tree only when it is added to
        // layout at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native, null);
        VideoController vc = nativeAd.getVideoController();
        // The callbacks are set before any view work, so video events for this ad reach
        // videoCallbacks.
        vc.setVideoLifecycleCallbacks(videoCallbacks);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When vc.hasVideoContent() is true, the media view is used and the image is hidden. Otherwise, the
        // first entry of nativeAd.getImages() is shown, which assumes that list is not empty.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Each asset view is registered before its content is set, so the getters below return
        // these same views. The casts rely on ad_native using a TextView, Button, ImageView or
        // RatingBar for the matching id.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon is set to GONE and gives up its space. A missing price, store, rating or
        // advertiser is set to INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The Double rating is passed as a float; for example, 3.5 becomes 3.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after every asset view is registered and filled, which ties this ad to
        // the views set above.
        adView.setNativeAd(nativeAd);

        // Clearing first means a later ad replaces the earlier view instead of stacking beside it.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
