package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

/**
 * Ad unit ids, the more-apps address, the exit-screen switch and the web page address. The ad ids
 * are the ad services' published test ids; the more-apps address points at this machine, where
 * stubs/ serves the list.
 */
public class AdConfig {
    public static String admobAppId = "ca-app-pub-3940256099942544~3347511713";
    public static String appId = admobAppId;
    public static String adUnitId = admobAppId;
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialId = admobInterstitialId;
    public static String interstitialAdUnitId = admobInterstitialId;
    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdUnitId = admobNativeId;
    public static String facebookNativeId = "YOUR_PLACEMENT_ID";
    public static String moreAppsUrl = "http://localhost:8089/moreapps.json";
    public static String webPageUrl = "http://localhost:8089/index.html";
    public static boolean showExitScreen = true;
}
