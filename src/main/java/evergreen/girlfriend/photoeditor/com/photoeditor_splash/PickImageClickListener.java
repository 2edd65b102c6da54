/*
 * Click handler that opens the system image picker for a result and then dismisses the given
 * dialog.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

class PickImageClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    PickImageClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(View v) {
        try {
            // Request code 1 identifies this pick when MainActivity receives the result.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed after the try, so it closes even when no picker could be
        // started.
        dialog.dismiss();
    }
}
