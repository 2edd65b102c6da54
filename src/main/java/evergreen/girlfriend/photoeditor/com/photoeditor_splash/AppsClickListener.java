/*
 * Opens the link of a tapped AppsAdapter row in whichever app handles ACTION_VIEW for it. The
 * adapter and position are fixed when the row is bound, and each tap reads the adapter's list and
 * context again.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppsClickListener implements View.OnClickListener {
    final AppsAdapter adapter;
    final int position;

    AppsClickListener(final AppsAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse((adapter.apps.get(position)).getLink()));
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
