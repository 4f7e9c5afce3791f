/*
 * Shows a list of videos as rows with a thumbnail, title and description, and narrows that list by
 * a text query across category, title and description. The full list and the shown list sit in
 * static fields, so they are shared by every instance and replaced by the last constructor call.
 * Tapping a row's image or its overlay button stores the video's category in the static CATEGORY
 * field, starts DetailAllVideoActivity with the row position, and then runs one interstitial call
 * chosen by the SELECT_ADS setting. getFilter builds the shown list off the main thread and
 * publishResults swaps it in and redraws.
 */
package com.lanvalin.kimflix3.adapter;

import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialAdmob;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialApplovinDis;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialApplovinMax;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialFAN;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialGoogleAds;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialIron;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialMopub;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialSartApp;
import static com.aliendroid.alienads.AliendroidIntertitial.ShowIntertitialUnity;
import static com.lanvalin.config.SettingsAlien.BACKUP_ADS_INTER;
import static com.lanvalin.config.SettingsAlien.HIGH_PAYING_KEYWORD1;
import static com.lanvalin.config.SettingsAlien.HIGH_PAYING_KEYWORD2;
import static com.lanvalin.config.SettingsAlien.HIGH_PAYING_KEYWORD3;
import static com.lanvalin.config.SettingsAlien.HIGH_PAYING_KEYWORD4;
import static com.lanvalin.config.SettingsAlien.HIGH_PAYING_KEYWORD5;
import static com.lanvalin.config.SettingsAlien.INTERVAL;
import static com.lanvalin.config.SettingsAlien.MAIN_ADS_INTER;
import static com.lanvalin.config.SettingsAlien.SELECT_ADS;
import static com.lanvalin.config.SettingsAlien.SELECT_BACKUP_ADS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.model.Video;
import com.lanvalin.kimflix3.ui.DetailAllVideoActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllVideoAdapter extends RecyclerView.Adapter {

    /**
     * The rows on screen come from this list; publishResults replaces it, so after a search it may
     * be a shorter list than vidLists.
     */
    public static ArrayList<Video> mFilteredList;
    /**
     * The unfiltered source that every search scans; an empty query restores this same object as
     * the shown list.
     */
    public static ArrayList<Video> vidLists;
    public Context context;

    /**
     * Holds the category of the last tapped video, written just before the detail screen is
     * started.
     */
    public static String CATEGORY ="";
    /**
     * Both lists start as the same object, so every item shows until a filter runs. The context
     * must be an Activity, because the click handlers cast it to one and would throw
     * ClassCastException otherwise.
     */
    public AllVideoAdapter(ArrayList<Video> VideoLists, Context context) {
        this.vidLists = VideoLists;
        this.context = context;
        this.mFilteredList = VideoLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // the layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Only this adapter's own ViewHolder type gets filled in; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            // The position indexes mFilteredList, the list on screen at bind time, not the full
            // vidLists.
            final Video video = mFilteredList.get(position);
            Picasso.get().load(video.getImage_video()).into(((ViewHolder)holder).img_vid);
            ((ViewHolder)holder).txtTitle.setText(video.getTitle_video());

            ((ViewHolder)holder).txtDes.setText(video.getDescription_video());

        ((ViewHolder)holder).img_vid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CATEGORY is set before startActivity, and the new activity only starts after
                // this handler returns, so the value is already in place when it opens.
                CATEGORY =video.getCategories_video();
                Intent newInten = new Intent(context, DetailAllVideoActivity.class);
                // The extra is the row's index in the shown list; with a search active, index 0 is
                // the first match, not the first video overall.
                newInten.putExtra("position", position);
                context.startActivity(newInten);



                //Start Inter All Ads
                switch (SELECT_ADS) {
                    // SELECT_ADS picks exactly one interstitial call, made after the detail
                    // activity is requested; a value that matches no case shows no interstitial
                    // and the navigation still happens.
                    case "APPLOVIN-M":
                        ShowIntertitialApplovinMax((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "APPLOVIN-D":
                        ShowIntertitialApplovinDis((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "FACEBOOK":
                        ShowIntertitialFAN((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "GOOGLE-ADS":
                        ShowIntertitialGoogleAds((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "STARTAPP":
                        ShowIntertitialSartApp((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "MOPUB":
                        ShowIntertitialMopub((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "UNITY":
                        ShowIntertitialUnity((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "IRON":
                        ShowIntertitialIron((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "ADMOB":
                        // Only the ADMOB branch also passes the five HIGH_PAYING_KEYWORD values.
                        ShowIntertitialAdmob((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL,HIGH_PAYING_KEYWORD1,HIGH_PAYING_KEYWORD2,HIGH_PAYING_KEYWORD3,HIGH_PAYING_KEYWORD4,HIGH_PAYING_KEYWORD5);
                        break;

                    // The -NB values reach the same two calls as APPLOVIN-M and APPLOVIN-D, with
                    // the same arguments.
                    case "APPLOVIN-M-NB":
                        ShowIntertitialApplovinMax((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "APPLOVIN-D-NB":
                        ShowIntertitialApplovinDis((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                }


            }
        });

        ((ViewHolder)holder).imgHover.setOnClickListener(new View.OnClickListener() {
            // The overlay button repeats the image's handler step for step, so a change to one
            // must be copied to the other to keep both taps behaving alike.
            @Override
            public void onClick(View view) {
                CATEGORY =video.getCategories_video();
                Intent newInten = new Intent(context, DetailAllVideoActivity.class);
                newInten.putExtra("position", position);
                context.startActivity(newInten);


                //Start Inter All Ads
                switch (SELECT_ADS) {
                    case "APPLOVIN-M":
                        ShowIntertitialApplovinMax((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "APPLOVIN-D":
                        ShowIntertitialApplovinDis((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "FACEBOOK":
                        ShowIntertitialFAN((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "GOOGLE-ADS":
                        ShowIntertitialGoogleAds((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "STARTAPP":
                        ShowIntertitialSartApp((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "MOPUB":
                        ShowIntertitialMopub((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "UNITY":
                        ShowIntertitialUnity((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "IRON":
                        ShowIntertitialIron((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "ADMOB":
                        ShowIntertitialAdmob((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL,HIGH_PAYING_KEYWORD1,HIGH_PAYING_KEYWORD2,HIGH_PAYING_KEYWORD3,HIGH_PAYING_KEYWORD4,HIGH_PAYING_KEYWORD5);
                        break;
                    case "APPLOVIN-M-NB":
                        ShowIntertitialApplovinMax((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;
                    case "APPLOVIN-D-NB":
                        ShowIntertitialApplovinDis((Activity) context,SELECT_BACKUP_ADS,MAIN_ADS_INTER,BACKUP_ADS_INTER,INTERVAL);
                        break;

                }


            }
        });

        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return  (mFilteredList == null) ? 0 : mFilteredList.size();
    }

    /**
     * A fresh Filter is built on every call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread, which is why the shown list is only swapped in the
     * latter.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased like the fields, so the match ignores case.
                String charString = charSequence.toString().toLowerCase();
                // The result stays local until publishResults hands it to the rows on the main
                // thread. An empty query gives the full list, the same object as vidLists.
                ArrayList<Video> results;
                if (charString.isEmpty()) {

                    results = vidLists;
                } else {

                    ArrayList<Video> filteredList = new ArrayList<>();

                    // For example, the query "Act" becomes "act" and keeps a video titled "Action
                    // Night", even if its category and description lack that text.
                    for (Video video : vidLists) {

                        // Each of the three fields is lowercased, so a null category, title or
                        // description throws a NullPointerException while filtering.
                        if (video.getCategories_video().toLowerCase().contains(charString) || video.getTitle_video().toLowerCase().contains(charString) || video.getDescription_video().toLowerCase().contains(charString)) {

                            filteredList.add(video);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering only ever stores an
                // ArrayList<Video>; notifyDataSetChanged then rebinds every visible row from the
                // new list.
                mFilteredList = (ArrayList<Video>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each row's views by id once, so binding only sets their content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView img_vid;
        public TextView txtTitle,txtDes;
        public RelativeLayout layClick;
        public ImageButton imgHover;

        public ViewHolder(View itemView){
            super(itemView);
            img_vid = itemView.findViewById(R.id.imgVideo);
            txtTitle = itemView.findViewById(R.id.txtListTitle);
            txtDes =  itemView.findViewById(R.id.txtListDesc);
            layClick = itemView.findViewById(R.id.layClick);
            // imgHover covers the thumbnail and carries its own click handler, so a tap on either
            // opens the same detail screen.
            imgHover =  itemView.findViewById(R.id.imgHover);
        }
    }
}
