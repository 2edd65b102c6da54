/*
 * Click handler that switches the EraseActivity's erase view to BrushMode.repairMode and shows the
 * brush-size slider labelled for repair.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class RepairModeListener implements View.OnClickListener {
    final EraseActivity activity;

    RepairModeListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.eraseView.setMode(BrushMode.repairMode);
        // The zoom label is hidden and the slider shown, the same layout as in eraser mode. Only
        // the mode value and the label text differ.
        this.activity.zoomLabel.setVisibility(View.GONE);
        this.activity.brushSizeBar.setVisibility(View.VISIBLE);
        this.activity.controlsPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.VISIBLE);
        this.activity.brushSizeLabel.setText("Repair Brush Size :");
    }
}
