/*
 * Click handler for a dialog option: it asks MainActivity to open the camera, then dismisses the
 * given dialog.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogActionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DialogActionClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
        // The dialog is dismissed only after openCamera returns, so it stays up during that call.
        dialog.dismiss();
    }
}
