package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

class MoreAppsErrorListener2 implements com.android.volley.Response.ErrorListener {
    final LetsGoActivity activity;

    MoreAppsErrorListener2(LetsGoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the message; the apps list and adapter are left unchanged.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("", "Error: " + error.getMessage());

    }
}
