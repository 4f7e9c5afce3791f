/*
 * Plays one Drive video full screen: the file id that a detail screen left in
 * MainActivity.LINK_VIDEO is appended to the Drive download address, and playback starts with
 * on-screen controls.
 */
package com.lanvalin.kimflix3.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalin.kimflix3.R;

/**
 * Plays the Drive file MainActivity.LINK_VIDEO from the Drive download address that DOWNLOAD
 * also uses.
 */
public class GdriveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // LINK_VIDEO is read once here, so it must be set before this screen starts.
        videoView.setVideoURI(Uri.parse("https://drive.google.com/uc?export=download&id=" + MainActivity.LINK_VIDEO));
        videoView.start();
    }
}
