/*
 * Click handler that puts the EraseActivity's erase view into mode 0 and shows the eraser
 * brush-size slider with its label.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class EraserModeListener implements View.OnClickListener {
    final EraseActivity activity;

    EraserModeListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.eraseView.setMode(0);
        this.activity.zoomLabel.setVisibility(View.GONE);
        this.activity.brushSizeBar.setVisibility(View.VISIBLE);
        // All three mode listeners hide controlsPanel and show sizePanel. Only the slider, the
        // zoom label and the text differ.
        this.activity.controlsPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.VISIBLE);
        this.activity.brushSizeLabel.setText("Eraser Brush Size :");
    }
}
