/*
 * Handles a failed Volley request for the more-apps list by logging it; the list and the screen
 * are left unchanged.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class MoreAppsErrorListener implements Response.ErrorListener {
    final EXTActivity activity;

    MoreAppsErrorListener(final EXTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // VolleyLog.d writes only while Volley's debug logging is switched on.
        VolleyLog.d("", "Error: " + volleyError.getMessage());
    }
}
