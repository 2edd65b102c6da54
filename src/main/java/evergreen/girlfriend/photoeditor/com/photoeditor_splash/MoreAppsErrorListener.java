package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

/**
 * Only logs the request error. The more-apps list stays as it was.
 */
class MoreAppsErrorListener implements F.r_2.a_2 {
    final EXTActivity activity;

    MoreAppsErrorListener(final EXTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(final F.w_2 volleyError) {
        F.x_2.a("", "Error: " + volleyError.getMessage());
    }
}
