/*
 * Shows a grid or list of category images. Tapping a row's overlay button sets
 * MainActivity.CEK_CATEGORY to "2", stores the category name in the static CATEGORY field, starts
 * AllVideoActivity, and then runs one interstitial call chosen by the SELECT_ADS setting. As in
 * the video adapter, the full list and the shown list are static fields, so the last constructor
 * call sets them for every instance; no method here ever makes the shown list differ from the full
 * one.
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

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.model.Category;
import com.lanvalin.kimflix3.ui.AllVideoActivity;
import com.lanvalin.kimflix3.ui.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter  extends RecyclerView.Adapter {

    /**
     * Read by onBindViewHolder and getItemCount; it is only assigned in the constructor.
     */
    public static ArrayList<Category> mFilteredList;
    /**
     * Holds categories despite its name, and is the same object as mFilteredList.
     */
    public static ArrayList<Category> vidLists;
    public Context context;

    /**
     * A separate field from AllVideoAdapter.CATEGORY; it holds the tapped category's name.
     */
    public static String CATEGORY ="";
    /**
     * The context must be an Activity, because the click handler casts it to one and would throw
     * ClassCastException otherwise.
     */
    public CategoryAdapter(ArrayList<Category> categories, Context context) {
        this.vidLists = categories;
        this.context = context;
        this.mFilteredList = categories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the list_video layout, whose ids imgVideo and imgHover the ViewHolder looks up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Only the image is bound; the category name is read just when the row is tapped.
            final Category category = mFilteredList.get(position);
            Picasso.get().load(category.getImage_cat()).into(((ViewHolder)holder).img_vid);



            ((ViewHolder)holder).imgHover2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries no extras, so the chosen category travels only in these
                    // static fields, set before the activity is started.
                    MainActivity.CEK_CATEGORY ="2";
                    CATEGORY = category.getName_cat();
                    Intent intent = new Intent(context, AllVideoActivity.class);
                    context.startActivity(intent);

                    //Start Inter All Ads
                    switch (SELECT_ADS) {
                        // SELECT_ADS picks one interstitial call made after AllVideoActivity is
                        // requested; an unmatched value shows none and the navigation still
                        // happens.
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
                        // The -NB values reach the same calls, with the same arguments, as
                        // APPLOVIN-M and APPLOVIN-D.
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
        // A null list gives zero rows instead of a NullPointerException.
        return  (mFilteredList == null) ? 0 : mFilteredList.size();
    }



    /**
     * Caches the thumbnail and its overlay button so each bind only loads the image and sets the
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView img_vid;

        public ImageButton  imgHover2;

        public ViewHolder(View itemView){
            super(itemView);
            img_vid = itemView.findViewById(R.id.imgVideo);
            // Only this overlay button takes taps; the image under it has no listener.
            imgHover2 =  itemView.findViewById(R.id.imgHover);
        }
    }
}
