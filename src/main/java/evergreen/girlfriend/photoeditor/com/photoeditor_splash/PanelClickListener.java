/*
 * Click handler that calls MainActivity.showInterstitial on every click, with the same action for
 * any view.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    PanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInterstitial();
    }
}
