package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

/**
 * Leaves the app; back does nothing on this screen.
 */
class ThankyouThirdClickListener implements View.OnClickListener {
    final ThankyouActivity activity;

    ThankyouThirdClickListener(ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
