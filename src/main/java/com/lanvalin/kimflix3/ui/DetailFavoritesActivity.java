/*
 * Shows the details of one favorited video, picked by its index in the static
 * FavoritesAdapter.mFilteredList, and lets the user toggle its favorite mark, play it, download it
 * for coins or share it. onCreate resolves the index, sets up immersive full-screen mode, fills
 * the views and loads one ad chosen by SettingsAlien.SELECT_ADS. The favorite state lives in the
 * image's tag and in the static sharedPreference. A download runs in the inner AsyncTask, which
 * writes an .mp4 under MainActivity.dir and subtracts the video's coin cost from the shared
 * SettingsAlien.COINS balance once it finishes.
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
import android.view.Window;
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
import com.lanvalin.kimflix3.adapter.FavoritesAdapter;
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

public class DetailFavoritesActivity extends AppCompatActivity {

    /**
     * Index into FavoritesAdapter.mFilteredList used by every handler below; the list must already
     * hold this index when the activity starts.
     */
    private int position = 0;

    /**
     * Static so the static checkFavoriteItem can use it; it is assigned in onCreate, so
     * checkFavoriteItem needs onCreate to have run first.
     */
    public static SharedPreference sharedPreference;

    /**
     * Its tag, "red" or "gray", records whether the shown video is currently a favorite.
     */
    ImageView cekfav;

    @Override
    public void  onSaveInstanceState( Bundle saveInsBundleState){
        super.onSaveInstanceState(saveInsBundleState);
        // Kept so a recreated activity can reopen the same video when it has no intent extras.
        saveInsBundleState.putInt("position", position);
    }
    @Override
    protected void onCreate(Bundle saveInsBundleState) {
        super.onCreate(saveInsBundleState);

        Window window = getWindow();
        // On KitKat and later the block below replaces these flags, since setSystemUiVisibility
        // sets the whole flag set rather than adding to it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // ARGB value with a partial alpha byte, so the status bar is a translucent black over the
        // full-screen layout.
        window.setStatusBarColor(0x44000000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // When the reported visibility lacks the FULLSCREEN bit, the
                            // hide-navigation flags are applied again, so the bars go back into
                            // hiding after the user reveals them.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });
        }

        setContentView(R.layout.activity_detail_video);
        Bundle extras = getIntent().getExtras();
        // Intent extras win over saved state; with neither present, index 1 is used.
        if (extras != null) {
            position = extras.getInt("position");
        } else if (saveInsBundleState != null) {
            position = saveInsBundleState.getInt("position");
        } else{
            position = 1;
        }
        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.imgFav);
        // The icon and tag are set from stored favorites before the click listener is attached, so
        // the first tap reads the correct state.
        if (checkFavoriteItem(FavoritesAdapter.mFilteredList.get(position), DetailFavoritesActivity.this)) {

            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            cekfav.setTag("red");

        } else {

            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            cekfav.setTag("gray");

        }
        cekfav.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                          // The tag decides the direction: "gray" adds the video
                                          // and turns the icon red, any other tag removes it and
                                          // turns the icon gray, so each tap flips the state.
                                          if (cekfav.getTag().toString().equalsIgnoreCase("gray")){


                                              sharedPreference.addFavorite(DetailFavoritesActivity.this, FavoritesAdapter.mFilteredList.get(position));
                                              cekfav.setTag("red");
                                              cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));


                                          } else {

                                              sharedPreference.removeFavorite(DetailFavoritesActivity.this, FavoritesAdapter.mFilteredList.get(position));
                                              cekfav.setTag("gray");
                                              cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));

                                          }
                                      }
                                  }
        );

        ImageView imgMain = findViewById(R.id.imgMain);
        Picasso.get().load(FavoritesAdapter.mFilteredList.get(position).getImage_video())
                .into(imgMain);

        //Title Option
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(FavoritesAdapter.mFilteredList.get(position).getTitle_video());

        //Category Option
        TextView txtCategory = findViewById(R.id.txtCategory);
        txtCategory.setText(FavoritesAdapter.mFilteredList.get(position).getCategories_video());

        //Info Option
        TextView txtDescription = findViewById(R.id.txtDescription);
        txtDescription.setText(FavoritesAdapter.mFilteredList.get(position).getDescription_video());

        //Coins Option
        TextView txtCoins = findViewById(R.id.txtCoins);
        // The coin cost shown here is the amount DOWNLOAD checks against the balance and
        // onPostExecute subtracts.
        txtCoins.setText(FavoritesAdapter.mFilteredList.get(position).getCoins()+" Coins");

        RelativeLayout layAdsbanner = findViewById(R.id.layAds);
        // Only one ad network is loaded, picked by the configured name; a name matching no case
        // shows no ad.
        switch (SettingsAlien.SELECT_ADS) {
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5
                );
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "APPLOVIN-M-NB":
                // This choice loads an interstitial instead of a banner, so layAdsbanner is left
                // unused.
                AliendroidIntertitial.LoadIntertitialApplovinMax(
                        DetailFavoritesActivity.this,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_INTER,
                        SettingsAlien.BACKUP_ADS_INTER
                );
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(
                        DetailFavoritesActivity.this,
                        layAdsbanner,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER
                );
                break;
        }
    }

    /**
     * Walks the stored favorites and stops at the first entry that equals the given video under
     * Video.equals; returns false when getFavorites gives null or no entry matches.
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

    @Override
    public void onBackPressed() {

    }

    public void OPENVIDEO(View view) {
        // The video's url value is passed to GdriveActivity through the static
        // MainActivity.LINK_VIDEO rather than through the intent.
        MainActivity.LINK_VIDEO = FavoritesAdapter.mFilteredList.get(position).getUrl_video();
        Intent open = new Intent(DetailFavoritesActivity.this, GdriveActivity.class);
        startActivity(open);
    }

    public void BACK(View view) {
        finish();
    }

    /**
     * Held on the activity so the three AsyncTask callbacks, which all run on the UI thread, share
     * one dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Its callbacks run in the usual AsyncTask order: onPreExecute shows the dialog,
     * doInBackground copies the stream, onProgressUpdate moves the bar, and onPostExecute closes
     * the dialog and charges coins.
     */
    class DownloadVideo extends AsyncTask<String, String, String> {

        String result = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user stays on this dialog until onPostExecute dismisses it.
            mProgressDialog = new ProgressDialog(DetailFavoritesActivity.this, R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage("Downloading "+FavoritesAdapter.mFilteredList.get(position).getTitle_video());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        @Override
        protected String doInBackground(String... aurl) {

            InputStream input = null;
            OutputStream output = null;
            try {

                // aurl[0] is the full download URL built by DOWNLOAD.
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                input = new BufferedInputStream(url.openStream());
                // The file name is the video title plus ".mp4"; DOWNLOAD and the cleanup in the
                // catch block build the same path, so all three must change together.
                output = new FileOutputStream(MainActivity.dir + "/" +  FavoritesAdapter.mFilteredList.get(position).getTitle_video()+".mp4");
                // Reads in 1024-byte chunks, writing exactly count bytes each time because the
                // last chunk is usually shorter.
                byte data[] = new byte[1024];
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {

                    total += count;
                    // Percent is taken over the bytes read so far. For example, 512000 bytes of
                    // 1024000 gives (512000*100)/1024000 = 50. total is a long, so the product
                    // does not overflow on large files. An unknown length (-1) or 0 leaves the bar
                    // where it is.
                    if (lenghtOfFile > 0) {
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                    }
                    output.write(data, 0, count);

                }
                output.close();
                input.close();
                // result records success or failure; the method returns null, so onPostExecute
                // reads the field.
                result = "true";

            } catch (Exception e) {
                result = "false";
                // Close what was opened and drop the partial file, which would otherwise pass for
                // a finished download on the next tap.
                try {
                    if (output != null) {
                        output.close();
                        new File(MainActivity.dir + "/" +  FavoritesAdapter.mFilteredList.get(position).getTitle_video()+".mp4").delete();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }
            // The return value is ignored; onPostExecute checks result instead.
            return null;

        }
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC",progress[0]);
            // The percent arrives as a string from publishProgress and is parsed back to an int
            // for the bar, which runs from 0 to 100.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // The dialog closes whether the download succeeded or failed.
            mProgressDialog.dismiss();
            // Only charge coins when the download actually finished
            if (!"true".equals(result)) {
                Toast.makeText(DetailFavoritesActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(DetailFavoritesActivity.this, "Save Success to Folder " + getString(R.string.app_name), Toast.LENGTH_LONG).show();
            // The video's coin cost is subtracted only after a successful download. The new
            // balance is written to the "Settings" preferences under the key "id".
            SettingsAlien.COINS -= FavoritesAdapter.mFilteredList.get(position).getCoins();
            // The balance is stored as an int under "id" in the private "Settings" preferences.
            SharedPreferences mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();

            editor.putInt("id", SettingsAlien.COINS);
            // apply writes to disk in the background; SettingsAlien.COINS already holds the new
            // value in memory.
            editor.apply();
        }
    }

    public void DOWNLOAD(View view) {


        // An existing file counts as already downloaded, so the same video is neither fetched nor
        // charged twice.
        File cekfile = new File(MainActivity.dir + "/" +  FavoritesAdapter.mFilteredList.get(position).getTitle_video()+".mp4");
        if (!cekfile.exists()){


            // The balance may equal the cost: with 10 coins and a cost of 10 the download starts,
            // and success leaves 0.
            if (SettingsAlien.COINS >= FavoritesAdapter.mFilteredList.get(position).getCoins()){

                try {

                    // The video's url value is used as the Google Drive file id in the
                    // direct-download link; coins are not charged here but in onPostExecute.
                    new DownloadVideo().execute("https://drive.google.com/uc?export=download&id=" + FavoritesAdapter.mFilteredList.get(position).getUrl_video());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
            {
                Toast.makeText(DetailFavoritesActivity.this, "Coins are not enough to download videos", Toast.LENGTH_LONG).show();
            }
        }else{
            // Reached when the target .mp4 is already present, whatever its size.
            Toast.makeText(DetailFavoritesActivity.this, "Video "+FavoritesAdapter.mFilteredList.get(position).getTitle_video()+" has been downloaded", Toast.LENGTH_LONG).show();
        }

    }

    public void SHAREVIDEO(View view) {

        // Fixed store link for the app, appended to the shared message.
        String link = "https://play.google.com/store/apps/details?id=com.lanvalin.kimflix3";
        Intent sendIntent = new Intent();
        // ACTION_SEND with a text/plain type lets the system offer every app that accepts shared
        // text.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch video "+FavoritesAdapter.mFilteredList.get(position).getTitle_video()+" on app "+getString(R.string.app_name) + " " +link);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }
}
