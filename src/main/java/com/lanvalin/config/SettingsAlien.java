package com.lanvalin.config;

/**
 * The app's settings: which ad network serves the banners and interstitials, with its unit ids,
 * how many latest uploads the home screen lists, and the coin balance that downloads are paid
 * from.
 */
public class SettingsAlien {

    /**
     * Ad network, spelt as the switches in the adapters and detail screens spell it: ADMOB,
     * GOOGLE-ADS, FACEBOOK, APPLOVIN-M, APPLOVIN-D, APPLOVIN-M-NB, APPLOVIN-D-NB, STARTAPP, MOPUB,
     * UNITY or IRON.
     */
    public static String SELECT_ADS = "ADMOB";
    /**
     * Network that the ad library falls back to when the main one has no ad.
     */
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";

    /**
     * Unit ids of the main and backup networks, one pair for interstitials and one for banners.
     * The tests expect the main ones in the ad library's logged calls, such as
     * "ShowIntertitialAdmob " followed by MAIN_ADS_INTER.
     */
    public static String MAIN_ADS_INTER = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_INTER = "applovin-inter-unit";
    public static String MAIN_ADS_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String BACKUP_ADS_BANNER = "applovin-banner-unit";

    /**
     * Interval that the ad library keeps between two interstitials.
     */
    public static int INTERVAL = 3;

    /**
     * Five keywords kept as separate fields. Nothing in these files reads them.
     */
    public static String HIGH_PAYING_KEYWORD1 = "movie";
    public static String HIGH_PAYING_KEYWORD2 = "video";
    public static String HIGH_PAYING_KEYWORD3 = "music";
    public static String HIGH_PAYING_KEYWORD4 = "animation";
    public static String HIGH_PAYING_KEYWORD5 = "nature";

    /**
     * Rows that the latest uploads list shows at most.
     */
    public static int MAX_LAST_UPLOAD = 5;

    /**
     * Coin balance. Downloads lower it and MainActivity restores it from the "Settings"
     * preferences, key "id"; nothing in the app raises it.
     */
    public static int COINS = 0;
}
