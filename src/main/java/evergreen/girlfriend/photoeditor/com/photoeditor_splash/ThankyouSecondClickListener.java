/*
 * Handles a thank-you screen button: it passes a fixed https developer-page address, not a market:
 * one, to ThankyouActivity.openPlayStoreLink.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

/**
 * Opens the developer page.
 */
class ThankyouSecondClickListener implements View.OnClickListener {
    final ThankyouActivity activity;

    ThankyouSecondClickListener(ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStoreLink("https://play.google.com/store/apps/developer?id=Sample+Studio");
    }
}
