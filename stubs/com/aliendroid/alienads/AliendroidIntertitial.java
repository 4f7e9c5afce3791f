// Stand-in for the interstitial part of the ad library com.aliendroid.alienads, which no registry
// serves. It shows no ad and uses no network: each call only logs its name and the unit id it got.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Every method writes one info line under TAG, the same tag AliendroidBanner logs with, made of
 * its own name and idIntertitial. The activity, selectBackupAds, the backup id, interval and
 * keywords are not read, and nothing is kept between calls.
 */
public class AliendroidIntertitial {

    static final String TAG = "AlienAds";

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval, String keyword1,
                                            String keyword2, String keyword3, String keyword4, String keyword5) {
        Log.i(TAG, "ShowIntertitialAdmob " + idIntertitial);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial,
                                                String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialGoogleAds " + idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial,
                                          String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialFAN " + idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialApplovinMax " + idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialApplovinDis " + idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial,
                                              String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialSartApp " + idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialMopub " + idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialUnity " + idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial,
                                           String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialIron " + idIntertitial);
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idIntertitialBackup) {
        Log.i(TAG, "LoadIntertitialApplovinMax " + idIntertitial);
    }
}
