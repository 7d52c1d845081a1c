/*
 * Upcoming-contests screen that inflates its layout, looks up its views and wires the explore text
 * to go home. A local broadcast receiver is registered in onCreate and unregistered in onDestroy,
 * so it lives for the fragment's whole lifetime rather than only while its view exists. While
 * registered, it writes the tab number from each matching broadcast into selectedTab. Views,
 * controller and preferences are looked up in onCreateView, so they exist only after the view is
 * built.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.PlaceholderCallback;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the user's upcoming contests.
 */
public class MyContestUpcomingFragment extends Fragment implements PlaceholderCallback {

    private ListView contestCardsList;
    private FrameLayout contestCardContainer;
    private LinearLayout emptyPastContainer, categoriesLayout;
    private RecyclerView categoriesRecycler;
    private TextView selectTheCardText, emptyText, exploreText;
    private Context context;
    private AppController appController;
    private AppPreferences session;
    private List<PojoMyContestUpcomingCards.Card.AdBanner> adBanners = new ArrayList<>();
    /**
     * Kept as a field so that the instance registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private BroadcastReceiver tabReceiver = new SelectedTabReceiver(this);
    /**
     * Stays -1 until a broadcast sets it. The receiver writes 0 when the broadcast carries no
     * selected_tab extra.
     */
    int selectedTab = -1;

    public MyContestUpcomingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // This action string must match the one SelectedTabReceiver checks, or the receiver
            // ignores the broadcast.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabReceiver,
                    new IntentFilter("bundle_cash_yonomy_mycontest_data"));
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabReceiver);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_upcoming_contest, container, false);
        findViews(view);
        setupListeners();
        return view;
    }


    private void findViews(View view) {
        // context must be assigned first, because the application controller and the preferences
        // below are both built from it.
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        // A loader is created for the activity each time this view is created.
        appController.createLoader(getActivity());
        session = new AppPreferences(context);
        categoriesLayout = (LinearLayout) view.findViewById(R.id.lienar_categories);
        categoriesRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_categories);
        contestCardContainer = (FrameLayout) view.findViewById(R.id.frame_contest_card_container);
        selectTheCardText = (TextView) view.findViewById(R.id.textview_select_the_card);
        contestCardsList = (ListView) view.findViewById(R.id.list_view_contest_cards);
        emptyText = (TextView) view.findViewById(R.id.textview_empty);
        emptyPastContainer = (LinearLayout) view.findViewById(R.id.empty_container_past);
        exploreText = (TextView) view.findViewById(R.id.textview_explore);
    }

    private void setupListeners() {
        exploreText.setOnClickListener(new HomeButtonClickListener(this));
    }

}
