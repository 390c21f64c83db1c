package common;

/**
 * The category that ActivityWallpaperByCategory lists, and the title it shows.
 */
public class AppConfig {
    public static String selectedCid = "1";
    public static String appTitle = "Samurai";
}
