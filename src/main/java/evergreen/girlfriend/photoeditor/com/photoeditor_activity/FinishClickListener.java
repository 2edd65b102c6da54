/*
 * Click listener that finishes the given FinalImageActivity; that screen attaches it to its back
 * button.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.view.View;

class FinishClickListener  implements View.OnClickListener
{

    FinishClickListener(FinalImageActivity finalImageActivity){
        this.finalActivity = finalImageActivity;
    }

    @Override
    public void onClick(View view) {
        finalActivity.finish();
    }

    final FinalImageActivity finalActivity;
}
