package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The request for the more-apps list; the caller sets its retry policy.
 */
class MoreAppsStringRequest extends StringRequest {
    final Context context;

    MoreAppsStringRequest(Context context, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
    }
}
