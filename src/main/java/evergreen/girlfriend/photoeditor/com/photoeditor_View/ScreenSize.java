/*
 * Reports the device display width in pixels from the system resources' display metrics.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.content.res.Resources;

public class ScreenSize {

        public static int width(){
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }


}
