package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

class CropCompleteCallback implements fb.c_2 {
    final CropActivity activity;

    CropCompleteCallback(final CropActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither callback has any effect.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void a(Throwable e) {

    }
}
