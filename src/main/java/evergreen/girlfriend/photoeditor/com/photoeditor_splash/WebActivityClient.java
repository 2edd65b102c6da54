/*
 * WebViewClient for WebActivity. Load errors show their description as a short toast, http and
 * https links stay in the WebView, and links with any other scheme go to other apps through
 * ACTION_VIEW.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebActivityClient extends WebViewClient {
    final WebActivity activity;

    WebActivityClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links with other schemes are handed to other apps; a toast says when none claims one
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            // Returning true tells the WebView the link has been dealt with, so it does not load
            // it; false lets the WebView load http and https links itself.
            return true;
        }
        return false;
    }
}
