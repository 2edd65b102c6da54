package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.view.View;

class EraserModeListener implements View.OnClickListener {
    final EraseActivity activity;

    EraserModeListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    /**
     * The raw 0 and 8 are View.VISIBLE and View.GONE, which is why WrongConstant is suppressed.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Switches to eraser drawing and shows the size slider under the eraser caption.
        this.activity.eraseView.setMode(0);
        this.activity.zoomLabel.setVisibility(8);
        this.activity.brushSizeBar.setVisibility(0);
        this.activity.controlsPanel.setVisibility(8);
        this.activity.sizePanel.setVisibility(0);
        this.activity.brushSizeLabel.setText("Eraser Brush Size :");
    }
}
