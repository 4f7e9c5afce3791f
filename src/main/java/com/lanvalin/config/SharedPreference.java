/*
 * Stores favourite videos as a Gson-encoded JSON array under one key of a private preferences
 * file; add and remove each read the whole list with getFavorites, change it and write all of it
 * back through saveFavorites.
 */
package com.lanvalin.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvalin.kimflix3.model.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favourite videos as one JSON array in the app's SharedPreferences, so that they
 * outlive a restart.
 */
public class SharedPreference {

    private static final String PREFS_NAME = "VIDEO_APP";
    private static final String FAVORITES = "Video_Favorite";

    private void saveFavorites(Context context, List<Video> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, Video video) {
        List<Video> favorites = getFavorites(context);
        // Null means nothing was ever saved, so the first favourite starts a fresh list.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(video);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Video video) {
        List<Video> favorites = getFavorites(context);
        if (favorites != null) {
            // Matches by Video.equals, that is by Drive file id, and List.remove drops only the
            // first match; saving afterwards, even when the list is empty, makes getFavorites
            // return an empty list rather than null.
            favorites.remove(video);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns the saved favourites, or null when none was ever saved.
     */
    public ArrayList<Video> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = settings.getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Video[].class)));
    }
}
