/*
 * Fills an inflated native ad layout with a loaded ad and puts it in the given container on the
 * share screen. It shows either the ad's video or its first image in the media area. It registers
 * each asset view with the ad view and fills text and images, hiding optional assets the ad lacks.
 * It attaches the ad and swaps the layout in.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

import evergreen.girlfriend.photoeditor.com.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareActivity activity;
    final LinearLayout layout;

    NativeAdLoadedListener(final ShareActivity activity,
                           final LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Hides the bottom layout once an ad arrives; NativeAdLogListener hides it on failure too.
        activity.bottomLayout.setVisibility(View.GONE);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

        VideoController mediaContent = nativeAd.getVideoController();
        // NativeVideoCallback gets this listener to receive the ad's video lifecycle events.
        mediaContent.setVideoLifecycleCallbacks(new NativeVideoCallback(this));
        MediaView mainImageVideo = adView.findViewById(R.id.ad_media);
        ImageView mainImage = adView.findViewById(R.id.ad_media_Pic);

        // Only one of the two media views stays visible: the MediaView for video, otherwise the
        // ImageView.
        if (mediaContent.hasVideoContent()) {
            adView.setMediaView(mainImageVideo);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mainImageVideo.setVisibility(View.GONE);
            // Without video, the first image is shown; the list needs at least one entry, or
            // get(0) throws.
            List<NativeAd.Image> images  = nativeAd.getImages();
            Drawable drawable = images.get(0).getDrawable();
            mainImage.setImageDrawable(drawable);
        }

        // Registering each asset view lets the ad view know which views belong to which ad asset.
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

        // A missing icon is GONE and frees its space, while the optional views below are INVISIBLE
        // and keep their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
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

        // The rating is shown as given; for example, 4.5 fills four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attached only after every asset view is registered and filled, so the ad view sees the
        // finished layout.
        adView.setNativeAd(nativeAd);

        // Clearing first means a later load replaces the old ad rather than stacking a second one.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
