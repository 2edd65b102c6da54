package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

/**
 * Live color changes are ignored; only the Ok handler applies a color.
 */
class ColorPreviewListener implements ua.g_2 {

  final FilterOptionCallback callback;

  ColorPreviewListener(FilterOptionCallback filterOptionCallback) {
    this.callback = filterOptionCallback;
  }

  @Override
  public void a(int colorCode) {

  }
}
