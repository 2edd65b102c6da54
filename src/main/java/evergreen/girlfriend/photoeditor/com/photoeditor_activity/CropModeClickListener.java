/*
 * Handles taps on the crop toolbar. Each tap first highlights the tapped tool, then either starts
 * the crop, changes the shape of the crop frame, or rotates the image. Starting a crop hands the
 * result to activity.cropCallback, which saves it and leads on to CropSaveCallback. The output
 * format chosen here is shared state on the activity, read later when the crop is saved.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.graphics.Bitmap;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import evergreen.girlfriend.photoeditor.com.R;

class CropModeClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropModeClickListener(final CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Highlighting comes before the switch, so even an id with no case below still gets
        // highlighted.
        activity.highlightTool(v.getId());
        switch (v.getId()) {
            case R.id.crop:
                // This progress dialog is dismissed once the save finishes or the crop or save fails.
                activity.progressDialog.show();
                activity.cropView.crop(activity.sourceUri).execute(activity.cropCallback);
                break;
            case R.id.custom:
                // Locks the frame to 7:5 width to height, so for example a frame 700 px wide is
                // 500 px high.
                activity.cropView.setCustomRatio(7, 5);
                break;
            case R.id.original:
                activity.cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

                break;
            case R.id.square:
                activity.cropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.three_four:
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.four_three:
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.nine_sixteen:
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);

                break;
            case R.id.sixteen_nine:
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);

                break;
            case R.id.freeCrop:
                activity.cropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.circle:
                // A circle crop leaves the corners outside the circle empty, and PNG keeps them
                // transparent where JPEG has no alpha. No other case here sets the format back, so
                // later crops also stay PNG.
                activity.outputFormat = Bitmap.CompressFormat.PNG;
                activity.cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.circleTransperent:
                // Gives the same result as the circle button above.
                activity.outputFormat = Bitmap.CompressFormat.PNG;
                activity.cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.rotate_left:
                // Turns the image 90 degrees counterclockwise; the case below turns it clockwise.
                activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.rotate_right:
                activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            default: break;
        }
    }
}
