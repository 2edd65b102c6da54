package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.view.View;

class DialogActionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogActionClickListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Starts the camera flow first, then closes the chooser dialog.
        activity.openCamera();
        dialog.dismiss();
    }
}
