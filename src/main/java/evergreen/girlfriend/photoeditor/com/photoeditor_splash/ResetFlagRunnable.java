/*
 * Runnable that sets MainActivity.backPressedOnce back to false when it runs.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
