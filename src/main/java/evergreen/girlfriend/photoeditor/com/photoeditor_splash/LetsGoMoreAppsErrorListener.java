/*
 * Handles a failed Volley request for LetsGoActivity by logging the error's message, with no other
 * effect on the screen.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class LetsGoMoreAppsErrorListener implements Response.ErrorListener {
    final LetsGoActivity activity;

    LetsGoMoreAppsErrorListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null message prints as "Error: null".
        VolleyLog.d("", "Error: " + error.getMessage());

    }
}
