/*
 * Checks the category list screen: each test starts on MainActivity, taps the Nature category,
 * then reads the rows of the opened AllVideoActivity and types into its search field to check the
 * filter and the tap through to the detail screen.
 */
package com.lanvalin.kimflix3;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.adapter.CategoryAdapter;
import com.lanvalin.kimflix3.ui.AllVideoActivity;
import com.lanvalin.kimflix3.ui.DetailAllVideoActivity;
import com.lanvalin.kimflix3.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AllVideoActivityTest extends AppScreens {

    private AllVideoActivity list;

    /**
     * Taps the category Nature on MainActivity.
     */
    @Before
    public void openNature() {
        // Category row 1 is Nature; the base class's @Before has already started MainActivity,
        // since JUnit runs superclass @Before methods first.
        row(main.get(), R.id.recCategory, 1).findViewById(R.id.imgHover).performClick();
        list = opened(main.get(), AllVideoActivity.class);
    }

    private List<String> titles() {
        RecyclerView recycler = list.findViewById(R.id.recVideo);
        List<String> titles = new ArrayList<>();
        // Each row is scrolled into view before it is read, because the grid binds only the rows
        // on screen.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, R.id.recVideo, i), R.id.txtListTitle));
        }
        return titles;
    }

    private void search(String query, int rows) throws InterruptedException {
        ((SearchView) list.findViewById(R.id.scVideo)).setQuery(query, false);
        RecyclerView recycler = list.findViewById(R.id.recVideo);
        // The filter publishes asynchronously; waitFor gives up after about five seconds without
        // failing, leaving the following assertion to report a wrong count.
        waitFor(() -> recycler.getAdapter().getItemCount() == rows);
    }

    @Test
    public void categoryTapListsJustItsVideos() {
        assertEquals("2", MainActivity.CEK_CATEGORY);
        assertEquals("Nature", CategoryAdapter.CATEGORY);
        // The category tap shows exactly one interstitial on the main network.
        assertEquals(Collections.singletonList("ShowIntertitialAdmob " + SettingsAlien.MAIN_ADS_INTER), adCalls());
        assertEquals(Arrays.asList("Forest Morning", "River Delta", "Desert Wind"), titles());
    }

    @Test
    public void searchNarrowsTheListWhateverTheCaseAndAnEmptyQueryRestoresIt() throws Exception {
        search("river", 1);
        assertEquals(Collections.singletonList("River Delta"), titles());
        search("", 3);
        search("RIVER", 1);
        assertEquals(Collections.singletonList("River Delta"), titles());
        search("", 3);
        assertEquals(Arrays.asList("Forest Morning", "River Delta", "Desert Wind"), titles());
    }

    @Test
    public void tapAfterSearchOpensThatRowsVideo() throws Exception {
        search("Desert", 1);
        row(list, R.id.recVideo, 0).findViewById(R.id.imgHover).performClick();
        DetailAllVideoActivity detail = opened(list, DetailAllVideoActivity.class);
        assertEquals("Desert Wind", text(detail, R.id.txtTitle));
        assertEquals("5 Coins", text(detail, R.id.txtCoins));
        // Index 1, because the first interstitial came from the category tap in openNature.
        assertEquals("ShowIntertitialAdmob " + SettingsAlien.MAIN_ADS_INTER, adCalls().get(1));
    }
}
