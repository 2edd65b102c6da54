/*
 * On each creation, loads AdConfig.webPageUrl into the layout's web view, with WebActivityClient
 * receiving that view's page events.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page that AdConfig names.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebActivityClient(this));
        // The static address is read at each creation, so a changed value shows on the next launch
        // of this screen.
        webView.loadUrl(AdConfig.webPageUrl);
    }
}
