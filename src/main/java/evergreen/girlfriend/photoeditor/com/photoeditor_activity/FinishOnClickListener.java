/*
 * Dialog button handler that closes the editor screen, whichever button was pressed.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener  {
        final AddToImageActivity activity;

                FinishOnClickListener(final AddToImageActivity activity) {
                this.activity = activity;
                }

        @Override
        public void onClick(DialogInterface dialog, int which) {
                // The which argument is ignored, so any button wired to this listener closes the
                // editor.
                activity.finish();
                }
                }
