/*
 * Load callback that keeps the crop screen but ignores both success and failure.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

class CropCompleteCallback implements callbacks.ImageLoadCallback {
    final CropActivity activity;

    CropCompleteCallback(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
