/*
 * Click handler that calls MainActivity.shareImage on every click, whichever view it is set on.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage();
    }
}
