package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class ZoomMoveListener implements View.OnClickListener {
    final EraseActivity activity;

    ZoomMoveListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    /**
     * The raw 0 and 8 are View.VISIBLE and View.GONE, which is why WrongConstant is suppressed.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        this.activity.eraseView.setMode(BrushMode.zoomMode);
        this.activity.zoomLabel.setVisibility(0);
        // Zoom mode hides the size slider but keeps the size panel visible for the zoom caption.
        this.activity.brushSizeBar.setVisibility(8);
        this.activity.controlsPanel.setVisibility(8);
        this.activity.sizePanel.setVisibility(0);
        this.activity.zoomLabel.setVisibility(0);
        this.activity.zoomLabel.setText("Zoom & Move");
    }
}
