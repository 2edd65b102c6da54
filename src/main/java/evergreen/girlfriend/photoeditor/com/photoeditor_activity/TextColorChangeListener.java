package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

/**
 * Live color changes are ignored; only Ok applies the color.
 */
class TextColorChangeListener implements ua.g_2 {

  final TextColorPickerListener colorPicker;

  TextColorChangeListener(TextColorPickerListener textColorPickerListener) {
    this.colorPicker = textColorPickerListener;
  }

  @Override
  public void a(int color) {

  }
}
