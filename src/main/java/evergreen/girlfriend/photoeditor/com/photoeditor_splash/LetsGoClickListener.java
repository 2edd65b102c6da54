/*
 * Forwards a click on the view it is attached to straight to LetsGoActivity.onLetsGoClicked, and
 * holds nothing besides that activity.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class LetsGoClickListener implements View.OnClickListener {
    final LetsGoActivity activity;

    LetsGoClickListener(final LetsGoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onLetsGoClicked();
    }
}
