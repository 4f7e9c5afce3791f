/*
 * Shows the user's saved favorite videos in a horizontal list. onCreateView inflates the layout,
 * reads the favorites through SharedPreference.getFavorites with the host activity, and binds them
 * to a FavoritesAdapter on the RecyclerView. onResume repeats the read and rebinding so the list
 * reflects changes made while the fragment was hidden. onResume reuses the view and
 * sharedPreference fields set in onCreateView, so it relies on onCreateView having run first.
 */
package com.lanvalin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.config.SharedPreference;
import com.lanvalin.kimflix3.R;
import com.lanvalin.kimflix3.adapter.FavoritesAdapter;
import com.lanvalin.kimflix3.model.Video;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment{
    View view;
    SharedPreference sharedPreference;
    Activity activity;
    ArrayList<Video> favorites;

    private RecyclerView recFav ;
    private FavoritesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorites , container ,false);
        sharedPreference = new SharedPreference();
        activity = getActivity();
        // The list is read once here; later changes appear only when onResume reloads it.
        favorites = sharedPreference.getFavorites(activity);

        recFav  = view.findViewById(R.id.recrecent);
        recFav.setHasFixedSize(true);
        // HORIZONTAL with reverseLayout false lays items out left to right in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recFav.setLayoutManager(mLayoutManager);
        adapter = new FavoritesAdapter(favorites, activity);
        recFav.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        activity = getActivity();
        favorites = sharedPreference.getFavorites(activity);
        recFav  = view.findViewById(R.id.recrecent);
        recFav.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recFav.setLayoutManager(mLayoutManager);
        // A new adapter is built rather than updating the old one, because favorites is a fresh
        // list from getFavorites.
        adapter = new FavoritesAdapter(favorites, activity);
        recFav.setAdapter(adapter);
        super.onResume();
    }
}
