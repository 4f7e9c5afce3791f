/*
 * Shows a list of Video items in a RecyclerView, one list_video row each with an image, title and
 * description. The constructor puts the list into static fields, and onBindViewHolder reads the
 * row's item from mFilteredList by adapter position. Tapping the image or the overlay button
 * stores the item's category in the static CATEGORY field and opens DetailFavoritesActivity with
 * that position as an extra. It then asks AliendroidIntertitial to show an interstitial from the
 * network named by SettingsAlien.SELECT_ADS. Because the list and category are static, they hold
 * whatever the most recent constructor call and tap set, whichever adapter instance did it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.model.Video;
import com.lanvalin.kimflix3.ui.DetailFavoritesActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * Used to start the detail activity and, cast to Activity, to show interstitials, so it must
     * be an Activity context or a tap throws ClassCastException.
     */
    public Context context;
    /**
     * Starts empty and is overwritten by each row tap with that video's category, so it keeps the
     * value from the most recent tap of any row.
     */
    public static String CATEGORY = "";
    /**
     * Static, so each new adapter replaces the list seen through every instance. The constructor
     * sets both this and mFilteredList to the same list object.
     */
    public static ArrayList<Video> vidLists;
    /**
     * Source for binding and counting rows. It is the same reference as vidLists, so changes made
     * to the caller's list show up here and must be followed by a notify call before the next
     * layout.
     */
    public static ArrayList<Video> mFilteredList ;

    public FavoritesAdapter(ArrayList<Video> VideoLists, Context context) {
        vidLists = VideoLists;
        this.context = context;
        mFilteredList= VideoLists;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself. Every
     * row uses the single ViewHolder type, whatever viewType is passed.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_video, parent, false);
        return new ViewHolder(v);

    }

    //BIND VIEW HOLDER IS USED TO SET DATA TO THE VIEWS DEFNIED AS PER THE MODEL CLASS

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true for holders made by onCreateViewHolder. The check lets the generic holder be
        // cast to reach the row's views.
        if (
                holder instanceof ViewHolder
        ) {
            // Position must be below mFilteredList.size(), which getItemCount reports, so the list
            // must not shrink without notifying the adapter.
            final Video video = mFilteredList.get(position);
            // Picasso loads the image URL asynchronously into the recycled ImageView. Rebinding
            // the same view to another row makes Picasso load the new URL into it.
            Picasso.get().load(video.getImage_video()).into(((ViewHolder) holder).img_vid);
            ((ViewHolder) holder).txtTitle.setText(video.getTitle_video());
            ((ViewHolder) holder).txtDes.setText(video.getDescription_video());


            ((ViewHolder) holder).img_vid.setOnClickListener(new View.OnClickListener() {
                // Captures position and video at bind time. After inserts or removals without a
                // rebind, a tap sends the old index.
                @Override
                public void onClick(View v) {

                    // Saved before the activity starts, so anything that reads CATEGORY once the
                    // detail screen opens gets the tapped row's category.
                    CATEGORY = video.getCategories_video();
                    Intent newInten = new Intent(context,  DetailFavoritesActivity.class);
                    // The extra is the row's index in mFilteredList. For example, tapping the
                    // third row sends 2 under the key "position".
                    newInten.putExtra("position", position);
                    // The detail activity is started first and the interstitial is requested
                    // afterwards, so any ad appears over the new screen flow.
                    context.startActivity(newInten);
                    // A switch on a String throws if SELECT_ADS is null. A value matching none of
                    // the cases starts the activity and shows no interstitial.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            // Only the ADMOB branch also passes the five HIGH_PAYING_KEYWORD
                            // values. The other branches pass just the backup network, the two
                            // unit ids and INTERVAL.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        // The "-NB" variants call the same methods as APPLOVIN-D and APPLOVIN-M,
                        // so both spellings of the setting give the same interstitial here.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);


                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);


                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);


                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                    }
                }
            });
            ((ViewHolder) holder).imgHover.setOnClickListener(new View.OnClickListener() {
                // Does the same as the image listener: store the category, open the detail
                // activity with the bind-time position, then request the interstitial. Both tap
                // targets must be changed together to keep them the same.
                @Override
                public void onClick(View v) {

                    CATEGORY = video.getCategories_video();
                    Intent newInten = new Intent(context, DetailFavoritesActivity.class);
                    newInten.putExtra("position", position);
                    context.startActivity(newInten);
                    // Same network selection as for the image tap. An unknown or missing case here
                    // shows no ad.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);


                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);


                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);

                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns 0 for a null list, so the adapter can be built with null. In that case
     * onBindViewHolder is never called, which keeps the list lookup from running.
     */
    @Override
    public int getItemCount() {
        if (mFilteredList == null) return 0;
        return mFilteredList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * row's views once when the holder is created, so binding does no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_vid;
        public TextView txtTitle,txtDes;
        public RelativeLayout layClick;
        public ImageButton imgHover;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids must exist in R.layout.list_video. findViewById returns null for a missing
            // id, and binding would then throw when it uses that field.
            img_vid = itemView.findViewById(R.id.imgVideo);
            txtTitle = itemView.findViewById(R.id.txtListTitle);
            txtDes = itemView.findViewById(R.id.txtListDesc);
            layClick = itemView.findViewById(R.id.layClick);
            imgHover = itemView.findViewById(R.id.imgHover);
        }
    }



}
