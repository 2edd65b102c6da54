package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Keeps http and https pages inside the WebView and shows load errors as a toast.
 */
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
        // Links with other schemes are handed to other apps
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            // Any other scheme is handed to whichever app claims it.
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(intent);
            return true;
        }
        // Returning false lets the WebView load the page itself.
        return false;
    }
}
