package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

/**
 * Only logs the request error. The more-apps list stays as it was.
 */
class MoreAppsErrorListener implements com.android.volley.Response.ErrorListener {
    final EXTActivity activity;

    MoreAppsErrorListener(final EXTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError volleyError) {
        com.android.volley.VolleyLog.d("", "Error: " + volleyError.getMessage());
    }
}
