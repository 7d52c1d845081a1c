/*
 * Shows a list of winners passed in through the fragment arguments, using an EarningsAdapter.
 * onCreateView inflates the same winners layout as the earnings screen and calls initViews, which
 * binds the recycler and the empty text and hides the text. loadWinners then reads the parcelable
 * list stored under "data". A null or empty list shows the empty text. Missing arguments or a
 * missing key leave the recycler empty and the text hidden.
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
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.EarningsAdapter;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class YupeeWinnersFragment extends Fragment {

    private AppPreferences preferences;
    private AppController appController;
    private Context context;
    private RecyclerView winnersRecycler;
    private TextView emptyText;

    public YupeeWinnersFragment() {
    }


    /**
     * Must run before loadWinners, which needs winnersRecycler and emptyText. The context comes
     * from getActivity, so the fragment has to be attached.
     */
    private void initViews(ViewGroup root) {
        context = getActivity();

        appController = (AppController) context.getApplicationContext();

        preferences = new AppPreferences(getActivity());

        winnersRecycler = (RecyclerView) root.findViewById(R.id.rv_my_ernig_winners_ranking);
        emptyText = (TextView) root.findViewById(R.id.empty_textview_winners);
        emptyText.setVisibility(View.GONE);
        winnersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list scrolls together with its parent container.
        winnersRecycler.setNestedScrollingEnabled(false);



    }


    private void loadWinners() {
        if (getArguments() != null && getArguments().containsKey("data")) {
            List list = getArguments().getParcelableArrayList("data");
            // A list of size 0 is treated like null and shows the empty text.
            if (list != null && list.size() > 0) {
                winnersRecycler.setAdapter(new EarningsAdapter(getActivity(), list));


            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_earning_winners, container, false);


        initViews(rootView);
        // Exceptions from reading the arguments or creating the adapter are printed, and the
        // inflated view is still returned.
        try {
            loadWinners();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }


}
