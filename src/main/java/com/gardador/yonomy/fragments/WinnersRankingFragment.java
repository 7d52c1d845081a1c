/*
 * Displays a vertical list of earning rankings handed in through the fragment arguments under the
 * key "data", rendered by EarningAdapter. onCreateView inflates the layout, initViews sets up the
 * list, then loadWinners attaches the adapter; an exception while loading is printed and the view
 * is still returned, leaving the list without an adapter.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.session.AppPreferences;
import app.ui.EarningAdapter;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import java.util.ArrayList;

public class WinnersRankingFragment extends Fragment {
    private Context context;
    private AppController appController;
    private AppPreferences prefs;
    private RecyclerView recyclerView;

    private void initViews(ViewGroup view) {
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        prefs = new AppPreferences(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_my_ernig_winners_ranking);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadWinners() {
        // Without arguments or a "data" key no adapter is set and the list shows nothing; the list
        // is read as a raw ArrayList of whatever Parcelables the caller stored.
        if (getArguments() != null && getArguments().containsKey("data")) {
            ArrayList earningRankings = getArguments().getParcelableArrayList("data");
            recyclerView.setAdapter(new EarningAdapter(getActivity(),earningRankings));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_my_earning_winners,container,false);
        initViews(view);
        try {
            loadWinners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
