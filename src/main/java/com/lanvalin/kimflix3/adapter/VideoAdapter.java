/*
 * Feeds a RecyclerView with rows built from a list of Video objects, each showing a Picasso-loaded
 * image, a title and a description. The list is held in two static fields that point to the same
 * list, so every instance shares them, and the newest constructor call replaces the list for all
 * instances. A tap on the row image or on its overlay button stores the video's category in the
 * static CATEGORY. It then starts DetailVideoActivity with the row position and asks the ad
 * library to show an interstitial chosen by SettingsAlien.SELECT_ADS. The row count is capped by
 * SettingsAlien.MAX_LAST_UPLOAD.
 */
package com.lanvalin.kimflix3.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.model.Video;
import com.lanvalin.kimflix3.ui.DetailVideoActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Declared with the raw RecyclerView.Adapter type, so the binding code casts each holder to the
 * inner ViewHolder before touching its views.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Category of the most recently tapped video. It stays empty until the first tap and is
     * overwritten by each tap on any row of any adapter instance, since it is static.
     */
    public static String CATEGORY = "";

    /**
     * Both names start as the same list reference. Binding and counting read only mFilteredList,
     * so a change made to the list through either name is seen by the adapter.
     */
    public static ArrayList<Video> vidLists, mFilteredList;

    public Context context;

    /**
     * Assigns the static lists through this, so a second adapter built with another list also
     * switches the data of the first. The context is kept for starting activities and is cast to
     * Activity for the ad calls, so it must be an Activity.
     */
    public VideoAdapter(ArrayList<Video> VideoLists, Context context) {
        this.vidLists = VideoLists;
        this.context = context;
        this.mFilteredList = VideoLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates list_video with attachToRoot false, because RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_video, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Called by RecyclerView for each visible position. It fills the row and installs fresh click
     * listeners each time, replacing those from the row's earlier binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder made by onCreateViewHolder is a ViewHolder, so this check only guards the
        // casts below.
        if (holder instanceof ViewHolder) {

            // position indexes mFilteredList directly. getItemCount never exceeds the list's size,
            // so the index stays in range.
            final Video video = mFilteredList.get(position);
            // Picasso loads the image off the main thread and puts it into the row's ImageView
            // when it is ready. A recycled row gets the new request in place of its old one.
            Picasso.get().load(video.getImage_video()).into(((ViewHolder) holder).img_vid);
            ((ViewHolder) holder).txtTitle.setText(video.getTitle_video());
            ((ViewHolder) holder).txtDes.setText(video.getDescription_video());

            ((ViewHolder) holder).img_vid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Written before the intent is sent, so the value is already in place before
                    // the activity can start.
                    CATEGORY = video.getCategories_video();
                    Intent newInten = new Intent(context, DetailVideoActivity.class);
                    // The extra is the adapter position, an index into the shared list, not an id
                    // of the video.
                    newInten.putExtra("position", position);
                    context.startActivity(newInten);

                    // The ad is requested after the start call. Each label picks one ad-library
                    // method, and each is given the backup choice, the main and backup unit
                    // values, and INTERVAL. A label not listed shows no ad, but the detail screen
                    // still opens. Java's string switch throws NullPointerException if SELECT_ADS
                    // is null.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            // Only this branch also passes the five keyword settings.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3,
                                    SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        // This label and the next call the same methods as the labels without the
                        // -NB suffix, so they behave alike here.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                    }
                }
            });

            ((ViewHolder) holder).imgHover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay button repeats the image's handler step for step, so a tap on
                    // either gives the same result. A change to one handler must be copied to the
                    // other.
                    CATEGORY = video.getCategories_video();
                    Intent newInten = new Intent(context, DetailVideoActivity.class);
                    newInten.putExtra("position", position);
                    context.startActivity(newInten);

                    // Same label-to-method mapping as the image handler. An unlisted label again
                    // skips the ad only.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3,
                                    SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count. With 30 videos and MAX_LAST_UPLOAD at 10, this returns 10, so only
        // positions 0 to 9 are bound and the rest are never shown.
        if (mFilteredList != null && mFilteredList.size() > SettingsAlien.MAX_LAST_UPLOAD) {
            return SettingsAlien.MAX_LAST_UPLOAD;
        } else {
            // A null list yields zero rows instead of throwing. A list at or under the cap shows
            // every item.
            return (null != mFilteredList ? mFilteredList.size() : 0);
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById for
     * each reuse.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_vid;
        public TextView txtTitle, txtDes;
        public RelativeLayout layClick;
        public ImageButton imgHover;

        public ViewHolder(View itemView) {
            super(itemView);

            // The ids must exist in list_video. Otherwise findViewById returns null and the first
            // use in binding throws.
            img_vid = itemView.findViewById(R.id.imgVideo);
            txtTitle = itemView.findViewById(R.id.txtListTitle);
            txtDes = itemView.findViewById(R.id.txtListDesc);
            layClick = itemView.findViewById(R.id.layClick);
            imgHover = itemView.findViewById(R.id.imgHover);
        }
    }
}
