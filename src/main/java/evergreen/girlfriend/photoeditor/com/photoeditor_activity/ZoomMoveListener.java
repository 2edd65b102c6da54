/*
 * Click handler that switches the EraseActivity's erase view to BrushMode.zoomMode and shows a
 * "Zoom & Move" label in the size panel.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

import evergreen.girlfriend.photoeditor.com.photoeditor_View.BrushMode;

class ZoomMoveListener implements View.OnClickListener {
    final EraseActivity activity;

    ZoomMoveListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.eraseView.setMode(BrushMode.zoomMode);
        this.activity.zoomLabel.setVisibility(View.VISIBLE);
        // The reverse of the eraser and repair listeners. The slider is hidden and the zoom label
        // takes its place inside sizePanel.
        this.activity.brushSizeBar.setVisibility(View.GONE);
        this.activity.controlsPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.VISIBLE);
        this.activity.zoomLabel.setText("Zoom & Move");
    }
}
