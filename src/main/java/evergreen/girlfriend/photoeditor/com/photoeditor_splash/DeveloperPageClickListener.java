/*
 * Click handler that passes a fixed store developer-page URL to MainActivity.openPlayStoreLink,
 * whichever view was clicked.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class DeveloperPageClickListener implements View.OnClickListener {
    final MainActivity activity;

    DeveloperPageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStoreLink("https://play.google.com/store/apps/developer?id=Sample+Studio");
    }
}
