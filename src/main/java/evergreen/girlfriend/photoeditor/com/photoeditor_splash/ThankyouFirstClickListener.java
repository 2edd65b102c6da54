/*
 * Handles the rate button on the thank-you screen: it builds a market: address from this app's
 * package name and passes it to ThankyouActivity.openPlayStoreLink.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

/**
 * Rates this app.
 */
class ThankyouFirstClickListener implements View.OnClickListener {
    final ThankyouActivity activity;

    ThankyouFirstClickListener(ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStoreLink("market://details?id=" + activity.getPackageName());
    }
}
