/*
 * Click handler that asks MainActivity to show its ad dialog, whichever view triggered the click.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final MainActivity activity;

    OptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAdDialog();
    }
}
