/*
 * Builds a two-column grid from the videos MainActivity loaded, keeping all of them unless a
 * category tap set CEK_CATEGORY to "2", then hands each search query to the adapter's filter.
 */
package com.lanvalin.kimflix3.ui;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.adapter.AllVideoAdapter;
import com.lanvalin.kimflix3.adapter.CategoryAdapter;
import com.lanvalin.kimflix3.model.Video;

import java.util.ArrayList;

/**
 * Lists the videos of the category tapped on MainActivity (CEK_CATEGORY "2"), or all of them,
 * and filters the list by the query typed into the search field.
 */
public class AllVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_video);

        ArrayList<Video> list = new ArrayList<>();
        for (Video video : MainActivity.videos) {
            // Any other CEK_CATEGORY value keeps every video; with "2" only exact, case-sensitive
            // matches of the category name stay, for example the three Nature videos after a
            // Nature tap.
            if (!"2".equals(MainActivity.CEK_CATEGORY) || video.getCategories_video().equals(CategoryAdapter.CATEGORY)) {
                list.add(video);
            }
        }
        AllVideoAdapter adapter = new AllVideoAdapter(list, this);
        RecyclerView recVideo = findViewById(R.id.recVideo);
        recVideo.setLayoutManager(new GridLayoutManager(this, 2));
        recVideo.setAdapter(adapter);

        SearchView scVideo = findViewById(R.id.scVideo);
        // Typing and submitting both re-filter, so the list follows each keystroke; Filter.filter
        // works on a worker thread and publishes its result on the main thread, so rows change
        // slightly after the text does.
        scVideo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
    }
}
