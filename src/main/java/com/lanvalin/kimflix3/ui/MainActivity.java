package com.lanvalin.kimflix3.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.adapter.CategoryAdapter;
import com.lanvalin.kimflix3.adapter.VideoAdapter;
import com.lanvalin.kimflix3.model.Category;
import com.lanvalin.kimflix3.model.Video;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The launcher: the latest uploads, the categories and the favourites row (FavoritesFragment in
 * activity_main). The videos and categories come from assets/videos.json, latest first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * "2" while AllVideoActivity lists the category in CategoryAdapter.CATEGORY.
     */
    public static String CEK_CATEGORY = "";
    /**
     * Drive file id of the video that GdriveActivity plays.
     */
    public static String LINK_VIDEO = "";
    /**
     * Download folder, named by app_name, in the app's external files folder.
     */
    public static String dir;

    /**
     * Shared with the other screens. Each onCreate replaces it with a fresh list rather than
     * adding to it.
     */
    static ArrayList<Video> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // DOWNLOAD saves the balance under this key after each purchase.
        SettingsAlien.COINS = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", SettingsAlien.COINS);

        // mkdirs returns false when the folder already exists. The result is ignored and dir is
        // set either way.
        File folder = new File(getExternalFilesDir(null), getString(R.string.app_name));
        folder.mkdirs();
        // dir is static, so other screens get a folder only after this screen has run once.
        dir = folder.getPath();

        Gson gson = new Gson();
        JsonObject data;
        // The reader is closed by try-with-resources. A missing or unreadable asset stops the
        // launch instead of showing empty lists.
        try (Reader reader = new InputStreamReader(getAssets().open("videos.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("assets/videos.json cannot be read", e);
        }
        // Order is kept as the file lists it. That order is what makes the first rows the latest
        // uploads.
        videos = gson.fromJson(data.get("videos"), new TypeToken<ArrayList<Video>>() {}.getType());
        ArrayList<Category> categories = gson.fromJson(data.get("categories"),
                new TypeToken<ArrayList<Category>>() {}.getType());

        RecyclerView recVideo = findViewById(R.id.recVideo);
        recVideo.setLayoutManager(new LinearLayoutManager(this));
        // The whole list is passed in. The tests see only MAX_LAST_UPLOAD rows, in file order.
        recVideo.setAdapter(new VideoAdapter(videos, this));

        RecyclerView recCategory = findViewById(R.id.recCategory);
        recCategory.setLayoutManager(new GridLayoutManager(this, 2));
        recCategory.setAdapter(new CategoryAdapter(categories, this));
    }
}
