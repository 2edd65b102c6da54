package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.graphics.Bitmap;

/**
 * What the save and erase steps hand on to later screens.
 */
public class ImagePaths {
    /** The saved picture's Uri, as a string. */
    public static String savedImagePath;
    /** The saved picture's file name under Pictures/<app_name>. */
    public static String savedImageName;
    /** The erased picture, trimmed to its visible pixels. */
    public static Bitmap bitmap;
}
