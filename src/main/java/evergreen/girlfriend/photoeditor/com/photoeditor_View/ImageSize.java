package evergreen.girlfriend.photoeditor.com.photoeditor_View;

/**
 * Holds one static height, shared process-wide, which is zero until assigned.
 */
public class ImageSize {

    public static int height;

}
