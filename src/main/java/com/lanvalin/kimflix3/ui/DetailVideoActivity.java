/*
 * Shows one video from VideoAdapter.mFilteredList, chosen by a position index, and lets the user
 * favorite it, play it, share it, or download it to local storage for a coin price. onCreate works
 * out the position, then fills the views from that list entry; every later handler indexes the
 * same list with the same position, so the list must still hold that entry while the screen is
 * open. Favorite state goes through the static sharedPreference, which onCreate sets and
 * checkFavoriteItem reads. A download builds a checked path with videoFile, streams into it on an
 * AsyncTask, and charges coins only after the copy completes. One ad provider is set up from
 * SettingsAlien.SELECT_ADS.
 */
package com.lanvalin.kimflix3.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.config.SettingsAlien;
import com.lanvalin.config.SharedPreference;
import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.adapter.VideoAdapter;
import com.lanvalin.kimflix3.model.Video;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class DetailVideoActivity extends AppCompatActivity {

    /**
     * Dialog created in onPreExecute, advanced by onProgressUpdate and dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Static so that the static checkFavoriteItem can reach it; it stays null until onCreate
     * assigns it.
     */
    public static SharedPreference sharedPreference;

    /**
     * Index into VideoAdapter.mFilteredList for the video on screen; every handler reads its data
     * through this index.
     */
    private int position = 0;

    /**
     * Stores the index for recreation, but onCreate reads intent extras first and only falls back
     * to this saved value when the intent carries no extras.
     */
    @Override
    public void onSaveInstanceState (Bundle saveInsBundleState){
        super.onSaveInstanceState(saveInsBundleState);
        saveInsBundleState.putInt("position", position);
    }

    /**
     * Heart icon whose tag, "red" or "gray", records the favorite state; the click handler reads
     * the tag instead of querying preferences again.
     */
    ImageView cekfav;

    @Override
    protected void onCreate(Bundle saveInsBundleState) {
        super.onCreate(saveInsBundleState);
        // Lets the layout extend under a translucent black status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x44000000);

        // On KitKat and newer these flags replace the ones above with sticky immersive mode, which
        // also hides the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Re-applies the hiding flags whenever the reported visibility lacks
                            // the fullscreen bit, so the navigation bar hides again after a swipe
                            // shows it.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    });
        }
        setContentView(R.layout.activity_detail_video);
        Bundle extras = getIntent().getExtras();
        // Priority is intent extras, then saved state, then 1; extras without a "position" key
        // make getInt return 0.
        if(extras != null){
            position = extras.getInt("position");
        } else if (saveInsBundleState != null) {
            position = saveInsBundleState.getInt("position");
        } else {
            position = 1;
        }

        // Must run before checkFavoriteItem below, which reads this static field.
        sharedPreference = new SharedPreference();

        cekfav = findViewById(R.id.imgFav);

        // Sets the starting icon and tag from the stored favorites so the toggle starts in the
        // right state.
        if (checkFavoriteItem(VideoAdapter.mFilteredList.get(position),DetailVideoActivity.this)){
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            cekfav.setTag("red");
        } else {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            cekfav.setTag("gray");
        }

        cekfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cektag = cekfav.getTag().toString();

                // Gray means not yet a favorite: add it and switch to red; any other tag removes
                // it and switches back to gray.
                if (cektag.equalsIgnoreCase("gray")) {
                    //ADD DATA TO FAVORITE
                    sharedPreference.addFavorite(DetailVideoActivity.this, VideoAdapter.mFilteredList.get(position));

                    cekfav.setTag("red");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                } else {
                    //REMOVE DATA FAVORITE
                    sharedPreference.removeFavorite(DetailVideoActivity.this, VideoAdapter.mFilteredList.get(position));

                    cekfav.setTag("gray");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                }
            }
        });

        ImageView imgMain = findViewById(R.id.imgMain);
        // Picasso loads the cover image asynchronously into imgMain.
        Picasso.get().load(VideoAdapter.mFilteredList.get(position).getImage_video()).into(imgMain);

        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(VideoAdapter.mFilteredList.get(position).getTitle_video());

        TextView txtCategory = findViewById(R.id.txtCategory);
        txtCategory.setText(VideoAdapter.mFilteredList.get(position).getCategories_video());

        TextView txtDescription = findViewById(R.id.txtDescription);
        txtDescription.setText(VideoAdapter.mFilteredList.get(position).getDescription_video());

        TextView txtCoins = findViewById(R.id.txtCoins);
        // The price is shown with a suffix, so 5 becomes "5 Coins".
        txtCoins.setText(VideoAdapter.mFilteredList.get(position).getCoins()+" Coins");

        RelativeLayout layAdsbanner = findViewById(R.id.layAds);

        // An unmatched value shows no ad; "APPLOVIN-M-NB" loads an interstitial instead, leaving
        // layAds empty.
        switch (SettingsAlien.SELECT_ADS){
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.LoadIntertitialApplovinMax(DetailVideoActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(DetailVideoActivity.this,layAdsbanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }
    }

    /**
     * Linear scan of the stored favorites using Video.equals; stops at the first match and returns
     * false when preferences hold no list.
     */
    public static boolean checkFavoriteItem(Video checkProduct, Activity activity) {
        boolean check = false;

        // Get Favorites data from Shared Preferences
        List<Video> favorites = sharedPreference.getFavorites(activity);
        if (favorites != null) {
            for (Video product : favorites) {
                if (product.equals(checkProduct)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    public void OPENVIDEO(View view) {
        // The link is passed through the static MainActivity.LINK_VIDEO rather than an intent
        // extra, so GdriveActivity must read it from there.
        MainActivity.LINK_VIDEO = VideoAdapter.mFilteredList.get(position).getUrl_video();
        Intent open = new Intent(DetailVideoActivity.this, GdriveActivity.class);
        startActivity(open);
    }

    /**
     * Builds dir/title.mp4 and rejects any title whose canonical path falls outside the directory,
     * so a title such as "../x" throws IOException instead of writing elsewhere.
     */
    private File videoFile(String title) throws IOException {
        String basePath = new File(MainActivity.dir + "/").getCanonicalPath();
        // The trailing separator keeps a sibling such as "/videos2/a.mp4" from passing a prefix
        // check against "/videos".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        File file = new File(MainActivity.dir + "/" + title + ".mp4");
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + title);
        }
        return file;
    }

    /**
     * Checks for an existing file before coins, so a video already saved shows a message and costs
     * nothing.
     */
    public void DOWNLOAD(View view) {
        File cekfile;
        try {
            cekfile = videoFile(VideoAdapter.mFilteredList.get(position).getTitle_video());
        } catch (IOException e) {
            // A title that fails the path check aborts before any coin check or network use.
            Toast.makeText(DetailVideoActivity.this,"Download failed",Toast.LENGTH_LONG).show();
            return;
        }

        if (!cekfile.exists()){
            // The balance must be at least the price (10 coins buys a 10-coin video); nothing is
            // deducted here, only after a completed download.
            if (SettingsAlien.COINS >= VideoAdapter.mFilteredList.get(position).getCoins()) {
                try {
                    // Local class so it can reach the activity, its dialog and position directly.
                    class DownloadVideo extends AsyncTask<String, String, String> {

                        /**
                         * Outcome flag written in doInBackground and read in onPostExecute; the
                         * returned string is always null and unused.
                         */
                        String result = "";

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // Non-cancelable, so the user cannot dismiss the dialog while the copy
                            // runs.
                            mProgressDialog = new ProgressDialog(DetailVideoActivity.this, R.style.AppCompatAlertDialogStyle);
                            mProgressDialog.setMessage("Downloading "+ VideoAdapter.mFilteredList.get(position).getTitle_video() );
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                        }

                        @Override
                        protected String doInBackground(String... aurl) {
                            InputStream input = null;
                            OutputStream output = null;
                            try {
                                URL url = new URL(aurl[0]);
                                // This connection supplies only the content length, which can be
                                // -1 when the server does not send one.
                                URLConnection conexion = url.openConnection();
                                conexion.connect();
                                int lenghtOfFile = conexion.getContentLength();
                                // The body is read through url.openStream, which opens a fresh
                                // connection to the same URL.
                                input = new BufferedInputStream(url.openStream());
                                // The path is recomputed; if videoFile throws here, output stays
                                // null and the catch below deletes nothing.
                                output = new FileOutputStream(videoFile(VideoAdapter.mFilteredList.get(position).getTitle_video())); //Path where save the file
                                byte[] data = new byte[1024];
                                long total = 0;
                                int count;
                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    // Percent done for the dialog, computed in long so large files
                                    // do not overflow; 512 bytes read of 2048 gives 25. An unknown
                                    // length (-1) or 0 leaves the bar where it is.
                                    if (lenghtOfFile > 0) {
                                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                                    }
                                    output.write(data, 0, count);
                                }
                                output.close();
                                input.close();
                                result = "true";
                            } catch (Exception e) {
                                result = "false";
                                // Close what was opened and drop the partial file, which would
                                // otherwise pass for a finished download on the next tap.
                                try {
                                    // Deletion is tied to output, so a file is removed only if it
                                    // was opened for writing.
                                    if (output != null) {
                                        output.close();
                                        videoFile(VideoAdapter.mFilteredList.get(position).getTitle_video()).delete();
                                    }
                                    if (input != null) {
                                        input.close();
                                    }
                                } catch (IOException ignored) {
                                }
                            }
                            return null;
                        }

                        /**
                         * Runs on the UI thread; the percent string from publishProgress is parsed
                         * back to an int for the bar.
                         */
                        protected void onProgressUpdate(String... progress) {
                            Log.d("ANDRO_ASYNC", progress[0]);
                            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
                        }

                        @Override
                        protected void onPostExecute(String unused) {
                            // Dismissed on both outcomes, before the result is checked.
                            mProgressDialog.dismiss();

                            // Only charge coins when the download actually finished
                            if (!"true".equals(result)) {
                                Toast.makeText(DetailVideoActivity.this,"Download failed",Toast.LENGTH_LONG).show();
                                return;
                            }

                            Toast.makeText(DetailVideoActivity.this,"Save Success to Folder "+getString(R.string.app_name),Toast.LENGTH_LONG).show();

                            // Deducts the price and persists the new balance under key "id" in the
                            // "Settings" preferences; apply writes asynchronously.
                            SettingsAlien.COINS -= VideoAdapter.mFilteredList.get(position).getCoins();

                            SharedPreferences mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
                            SharedPreferences.Editor editor = mSettings.edit();
                            editor.putInt("id", SettingsAlien.COINS);
                            editor.apply();
                        }
                    }
                    // Downloads through the Drive download endpoint, with the video's stored URL
                    // field used as the file id; the surrounding catch only covers errors raised
                    // while starting the task.
                    new DownloadVideo().execute("https://drive.google.com/uc?export=download&id="+ VideoAdapter.mFilteredList.get(position).getUrl_video());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when the balance is below the price; no task starts.
                Toast.makeText(DetailVideoActivity.this,"Coins are not enough to download videos",Toast.LENGTH_LONG).show();
            }
        } else {
            // The file already exists at the checked path, so the download is skipped.
            Toast.makeText(DetailVideoActivity.this,"Video "+VideoAdapter.mFilteredList.get(position).getTitle_video()+" has been downloaded",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empty on purpose: the hardware back key does nothing here, and the screen closes
     * only through BACK.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The on-screen back control; since onBackPressed is empty, this is how the screen closes.
     */
    public void BACK(View view) {
        finish();
    }

    /**
     * Sends the title, app name and store link as plain text through ACTION_SEND, started directly
     * without a chooser.
     */
    public void SHAREVIDEO(View view) {
        String shareLink = "https://play.google.com/store/apps/details?id=com.lanvalin.kimflix3";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch video "+VideoAdapter.mFilteredList.get(position).getTitle_video()+" on app "+getString(R.string.app_name)+" "+shareLink);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
