/*
 * Checks MainActivity's start: the latest uploads list, the category grid and the empty favourites
 * row it shows, the download folder it creates, and the coin balance it restores from preferences.
 */
package com.lanvalin.kimflix3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppScreens {

    @Test
    public void startShowsLatestUploadsCategoriesAndMakesTheDownloadFolder() {
        MainActivity activity = main.get();
        RecyclerView latest = activity.findViewById(R.id.recVideo);
        // With MAX_LAST_UPLOAD at 5, the titles below are the first five videos of the data file.
        assertEquals(SettingsAlien.MAX_LAST_UPLOAD, latest.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < SettingsAlien.MAX_LAST_UPLOAD; i++) {
            shown.add(text(row(activity, R.id.recVideo, i), R.id.txtListTitle));
        }
        assertEquals(Arrays.asList("Forest Morning", "Piano Night", "Paper Robots", "River Delta", "Drum Circle"), shown);

        RecyclerView categories = activity.findViewById(R.id.recCategory);
        assertEquals(3, categories.getAdapter().getItemCount());
        // No favourite has been saved in a fresh run, so the favourites row is empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recrecent)).getAdapter().getItemCount());
        assertTrue(new File(MainActivity.dir).isDirectory());
        // The folder is named after app_name, here KimFlix.
        assertTrue(MainActivity.dir.endsWith("/KimFlix"));
    }

    @Test
    public void startRestoresTheSavedBalance() {
        // commit writes synchronously, so the value is stored before the new activity reads it;
        // COINS is then zeroed so that only the restore can produce 42.
        main.get().getSharedPreferences("Settings", 0).edit().putInt("id", 42).commit();
        SettingsAlien.COINS = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(42, SettingsAlien.COINS);
    }
}
