package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

class MoreAppsErrorListener2 implements F.r_2.a_2 {
    final LetsGoActivity activity;

    MoreAppsErrorListener2(LetsGoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the message; the apps list and adapter are left unchanged.
     */
    @Override
    public void a(F.w_2 error) {
        F.x_2.a("", "Error: " + error.getMessage());

    }
}
