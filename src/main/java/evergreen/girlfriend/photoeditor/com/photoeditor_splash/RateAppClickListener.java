/*
 * Click handler that builds a market URI from this app's package name and passes it to
 * MainActivity.openPlayStoreLink.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStoreLink("market://details?id=" + activity.getPackageName());
    }
}
