/*
 * Dialog click listener whose onClick does nothing; it holds the FilterOptionCallback it was built
 * with.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.content.DialogInterface;

class NoOpDialogClickListener  implements DialogInterface.OnClickListener {

    NoOpDialogClickListener(FilterOptionCallback filterOptionCallback){
        this.listener = filterOptionCallback;
    }


    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }

    final FilterOptionCallback listener;
}
