/*
 * Click handler that starts WebActivity through MainActivity.startActivity, with the intent built
 * from the application context instead of the activity.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.view.View;

class WebPageClickListener implements View.OnClickListener {
    final MainActivity activity;

    WebPageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), WebActivity.class));
    }
}
