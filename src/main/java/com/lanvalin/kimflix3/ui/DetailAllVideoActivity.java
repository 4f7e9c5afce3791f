/*
 * Shows one video from the adapter's shared filtered list, picked by the index passed in the
 * intent, and lets the user mark it as a favorite, play it, download it for coins or share it.
 * Every handler reads AllVideoAdapter.mFilteredList at the same position, so that list must still
 * hold the item whenever a button is tapped. Favorites go through a static SharedPreference
 * created in onCreate, and checkFavoriteItem depends on it too. A download runs in an AsyncTask
 * that writes into MainActivity.dir. Only when the download succeeds does it deduct the video's
 * coins from SettingsAlien.COINS and persist the new balance.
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
import com.lanvalin.kimflix3.adapter.AllVideoAdapter;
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

public class DetailAllVideoActivity extends AppCompatActivity {

    /**
     * Favorite toggle. Its tag, "red" or "gray", records whether the video is currently saved, and
     * the click handler branches on that tag.
     */
    ImageView cekfav;
    /**
     * Index into AllVideoAdapter.mFilteredList that every method of this screen uses to look up
     * its video.
     */
    private int position = 0;
    /**
     * Static so that the static checkFavoriteItem can reach it. It is null until onCreate assigns
     * it.
     */
    public static SharedPreference sharedPreference;
    @Override
    public   void onSaveInstanceState(Bundle saveInsBundleState) {
        super.onSaveInstanceState(saveInsBundleState);
        // Save the current screen position.
        saveInsBundleState.putInt("position", position);
    }
    @Override
    protected void onCreate(Bundle saveInsBundleState) {
        super.onCreate(saveInsBundleState);
        // Lets the layout draw behind the status bar. The KitKat branch below replaces these flags
        // with the immersive set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x44000000);
        // On KitKat and higher hide the navigation bar in sticky immersive mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar

            // automatic return to immersive mode after popup appears
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Re-applies the immersive flags whenever the reported visibility has
                            // the fullscreen bit cleared.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
                            }
                        }
                    });
        }
        setContentView(R.layout.activity_detail_video);
        // Intent extras take precedence over the saved bundle. A missing "position" key in the
        // extras yields 0, because getInt falls back to its default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            //The key argument here must match that used in the other activity
        }else if (saveInsBundleState != null) {
            // Recover the saved state when the screen orientation
            // changes back to its original orientation.
            position = saveInsBundleState.getInt("position");
        }else{
            position = 1;
        }

        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.imgFav);

        // Sets the heart icon and tag from the stored favorites, so the first tap toggles the
        // right way.
        if (checkFavoriteItem(AllVideoAdapter.mFilteredList.get(position),DetailAllVideoActivity.this)) {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            cekfav.setTag("red");
        } else {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            cekfav.setTag("gray");
        }
        cekfav.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // The tag is the toggle's state, not the drawable. "gray" means not yet saved, so
                // the tap adds the favorite. Any other tag removes it.
                if(cekfav.getTag().toString().equalsIgnoreCase("gray")){
                    sharedPreference.addFavorite(DetailAllVideoActivity.this, AllVideoAdapter.mFilteredList.get(position) );
                    cekfav.setTag("red");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));

                }else{
                    sharedPreference.removeFavorite(DetailAllVideoActivity.this, AllVideoAdapter.mFilteredList.get(position) );

                    cekfav.setTag("gray");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                }

            }
        });

        ImageView imgMain = findViewById(R.id.imgMain);
        // Picasso fetches and decodes the image asynchronously. The ImageView fills in after
        // onCreate has returned.
        Picasso.get().load(AllVideoAdapter.mFilteredList.get(position).getImage_video()).into(imgMain);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(AllVideoAdapter.mFilteredList.get(position).getTitle_video());
        TextView txtCategory = findViewById(R.id.txtCategory);
        txtCategory.setText(AllVideoAdapter.mFilteredList.get(position).getCategories_video());
        TextView txtDescription = findViewById(R.id.txtDescription);
        txtDescription.setText(AllVideoAdapter.mFilteredList.get(position).getDescription_video());
        TextView txtCoins = findViewById(R.id.txtCoins);
        // Shows the price that DOWNLOAD compares against the balance. For example, a price of 5
        // displays "5 Coins".
        txtCoins.setText(AllVideoAdapter.mFilteredList.get(position).getCoins() + " Coins");

        RelativeLayout layAdsbanner = findViewById(R.id.layAds);

        // Picks the ad network from the configured string. A value that matches no case adds no ad
        // at all.
        switch (SettingsAlien.SELECT_ADS){
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M-NB":
                // This case loads an interstitial instead of a banner, so layAdsbanner stays
                // empty.
                AliendroidIntertitial.LoadIntertitialApplovinMax(DetailAllVideoActivity.this,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTER,
                        SettingsAlien.BACKUP_ADS_INTER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(DetailAllVideoActivity.this,layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }
    }

    /**
     * Shared between DOWNLOAD's AsyncTask callbacks. It is created in onPreExecute, updated in
     * onProgressUpdate and dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Scans the stored favorites linearly and stops at the first match, so a match is decided by
     * Video.equals. A null list returns false. sharedPreference must already be set by onCreate
     * before this is called.
     */
    public static boolean checkFavoriteItem(Video checkProduct, Activity activity) {
        boolean check = false;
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
        // Hands the link to the player through a static field rather than an intent extra, so it
        // must be set before startActivity.
        MainActivity.LINK_VIDEO =  AllVideoAdapter.mFilteredList.get(position).getUrl_video();
        Intent open = new Intent(DetailAllVideoActivity.this, GdriveActivity.class);
        startActivity(open);
    }
    public void BACK(View view) {
        finish();
    }
    @Override
    public void onBackPressed() {
    }
    /**
     * Builds the on-disk name from the title and replaces path separators and NUL with
     * underscores. For example, "Part 1/2" becomes "Part 1_2.mp4". A null title becomes "null.mp4"
     * through String.valueOf.
     */
    private static String videoFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_').replace('\0', '_') + ".mp4";
    }
    public void DOWNLOAD(View view) {
        // An existing file counts as already downloaded, so the coins are not checked or charged
        // again. The failure path deletes partial files to keep that test meaningful.
        File cekfile = new File(MainActivity.dir + "/" + videoFileName(AllVideoAdapter.mFilteredList.get(position).getTitle_video()));
        if(!cekfile.exists()) {
            // Coins are only compared here; the price is deducted after a successful download, in
            // onPostExecute.
            if (SettingsAlien.COINS >= AllVideoAdapter.mFilteredList.get(position).getCoins()) {
                try {
                    //Download runs asynchronously in an AsyncTask
                    class DownloadVideo extends AsyncTask<String, String, String> {
                        /**
                         * Carries the outcome from the background thread to onPostExecute: "true"
                         * on success, "false" on an exception. The value returned by
                         * doInBackground is not used for this.
                         */
                        String result = "";

                        //Before starting background thread Show Progress Dialog
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            mProgressDialog = new ProgressDialog(DetailAllVideoActivity.this,
                                    R.style.AppCompatAlertDialogStyle);
                            mProgressDialog.setMessage("Downloading " +
                                    AllVideoAdapter.mFilteredList.get(position).getTitle_video());
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            // Not cancelable, so the dialog stays up until onPostExecute dismisses
                            // it.
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                        }

                        //Downloading the video file in a background thread
                        @Override
                        protected String doInBackground(String... aurl) {
                            InputStream input = null;
                            OutputStream output = null;
                            try {
                                URL url = new URL(aurl[0]);

                                // This connection only supplies the content length.
                                // getContentLength returns -1 when the server sends no length.
                                URLConnection conexion = url.openConnection();
                                conexion.connect();

                                int lenghtOfFile = conexion.getContentLength();

                                // The bytes are read from a fresh url.openStream() stream and
                                // written to the same name that DOWNLOAD checked for.
                                input = new BufferedInputStream(url.openStream());
                                output = new FileOutputStream(MainActivity.dir + "/" + videoFileName(AllVideoAdapter.mFilteredList.get(position).getTitle_video()));

                                byte data[] = new byte[1024];

                                long total = 0;
                                int count;

                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    //Publishing the progress, unless the length is unknown (-1) or 0
                                    if (lenghtOfFile > 0) {
                                        // Percentage of bytes read. total is a long, so total *
                                        // 100 cannot overflow for large files. For example,
                                        // 500,000 of 2,000,000 bytes gives 25.
                                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                                    }
                                    output.write(data, 0, count);
                                }

                                output.close();
                                input.close();
                                // Set only after both streams have closed without an exception, so
                                // a download that stopped partway never counts as a success.
                                result = "true";
                            } catch (Exception e) {
                                result = "false";
                                // Close what was opened and drop the partial file, which would
                                // otherwise pass for a finished download on the next tap.
                                try {
                                    if (output != null) {
                                        output.close();
                                        new File(MainActivity.dir + "/" + videoFileName(AllVideoAdapter.mFilteredList.get(position).getTitle_video())).delete();
                                    }
                                    if (input != null) {
                                        input.close();
                                    }
                                } catch (IOException ignored) {
                                }
                            }
                            // The return value is ignored, and onPostExecute reads the result
                            // field instead.
                            return null;
                        }

                        //While downloading, update the progress dialog
                        protected void onProgressUpdate(String... progress) {
                            Log.d("ANDRO_ASYNC", progress[0]);
                            // Runs on the UI thread. The string built in doInBackground always
                            // parses back to an int from 0 to 100.
                            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
                        }

                        @Override
                        protected void onPostExecute(String unused) {
                            //Dismiss the progress dialog after the download finishes
                            mProgressDialog.dismiss();
                            // Only charge coins when the download actually finished
                            if (!"true".equals(result)) {
                                Toast.makeText(DetailAllVideoActivity.this,"Download failed", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(DetailAllVideoActivity.this,"Save Success to Folder " + getString(R.string.app_name), Toast.LENGTH_LONG).show();
                            // Deducts the price only now. For example, with a balance of 50 and a
                            // price of 20, COINS becomes 30, and 30 is written under the "id" key
                            // of the "Settings" preferences so it survives restarts.
                            SettingsAlien.COINS = SettingsAlien.COINS - AllVideoAdapter.mFilteredList.get(position).getCoins();
                            SharedPreferences mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
                            SharedPreferences.Editor editor = mSettings.edit();
                            editor.putInt("id", SettingsAlien.COINS);
                            editor.apply();
                        }
                    }

                    // getUrl_video() is used here as a file id appended to a Google Drive download
                    // URL, while OPENVIDEO passes the same value to the player as its link.
                    new DownloadVideo().execute("https://drive.google.com/uc?export=download&id=" + AllVideoAdapter.mFilteredList.get(position).getUrl_video());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(DetailAllVideoActivity.this,"Coins are not enough to download videos", Toast.LENGTH_LONG).show();                }
        }else{
            Toast.makeText(DetailAllVideoActivity.this,"Video " + AllVideoAdapter.mFilteredList.get(position).getTitle_video() + " has been downloaded", Toast.LENGTH_LONG).show();
        }

    }
    public void SHAREVIDEO(View view) {
        String shareLink =  "https://play.google.com/store/apps/details?id=com.lanvalin.kimflix3";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares plain text made of the video title, the app name and the store link. The video
        // itself is not attached.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch video " + AllVideoAdapter.mFilteredList.get(position).getTitle_video() + " on app "+ getString(R.string.app_name) + " " + shareLink);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
