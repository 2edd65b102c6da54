package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.annotation.SuppressLint;
import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class RepairModeListener implements View.OnClickListener {
    final EraseActivity activity;

    RepairModeListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    /**
     * The raw 0 and 8 are View.VISIBLE and View.GONE, which is why WrongConstant is suppressed.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Repair shares the eraser's size slider and only changes the caption.
        this.activity.eraseView.setMode(BrushMode.repairMode);
        this.activity.zoomLabel.setVisibility(8);
        this.activity.brushSizeBar.setVisibility(0);
        this.activity.controlsPanel.setVisibility(8);
        this.activity.sizePanel.setVisibility(0);
        this.activity.brushSizeLabel.setText("Repair Brush Size :");
    }
}
