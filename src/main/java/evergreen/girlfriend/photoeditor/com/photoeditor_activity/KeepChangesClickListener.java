/*
 * Dialog button that does nothing, so the editor stays open with its edits as they were.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

class KeepChangesClickListener  implements DialogInterface.OnClickListener {
        final AddToImageActivity activity;

                KeepChangesClickListener (final AddToImageActivity activity) {
                this.activity = activity;
                }

        @Override
        public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                        }
                }
