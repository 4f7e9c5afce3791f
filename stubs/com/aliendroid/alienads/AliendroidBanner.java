// Stand-in for the banner part of the ad library com.aliendroid.alienads, which no registry serves.
// It shows no ad and uses no network: each call logs its name and the unit id it got, and puts a
// text naming the network in the layout, so that the banner's place shows.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Every public method hands show its own name, a network label and idBanner; selectBackupAds, the
 * backup id and the keywords go no further. show logs under the interstitial class's TAG and
 * appends a new TextView to layAds, so each call adds one more view.
 */
public class AliendroidBanner {

    private static void show(Activity activity, RelativeLayout layAds, String method, String network, String idBanner) {
        Log.i(AliendroidIntertitial.TAG, method + " " + idBanner);
        TextView banner = new TextView(activity);
        banner.setText(network + " banner");
        layAds.addView(banner);
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner,
                                        String idBannerBackup, String keyword1, String keyword2, String keyword3,
                                        String keyword4, String keyword5) {
        show(activity, layAds, "SmallBannerAdmob", "AdMob", idBanner);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                            String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerGoogleAds", "Google Ads", idBanner);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner,
                                      String idBannerBackup) {
        show(activity, layAds, "SmallBannerFAN", "Facebook", idBanner);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerApplovinMax", "AppLovin MAX", idBanner);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerApplovinDis", "AppLovin", idBanner);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                           String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerStartApp", "StartApp", idBanner);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerUnity", "Unity", idBanner);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                       String idBanner, String idBannerBackup) {
        show(activity, layAds, "SmallBannerIron", "ironSource", idBanner);
    }
}
