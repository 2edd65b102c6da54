/*
 * Routes a click on its view into MyCreation's back-press handling, the same path the system back
 * key takes.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  final MyCreation activity;

  BackClickListener(MyCreation activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
