/*
 * Shows the past-contests screen: onCreateView inflates the layout, looks up its views and wires
 * the Explore text to ExploreClickListener. For the fragment's lifetime, a ContestDataReceiver
 * listens for local broadcasts with the my-contest action and writes their tab index into
 * selectedTab. The receiver is registered in onCreate and removed in onDestroy, so broadcasts sent
 * before onCreate or after onDestroy are not seen.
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
import app.ui.ContentMarker;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;

import java.util.ArrayList;
import java.util.List;

public class PastContestsFragment extends Fragment implements ContentMarker {

    private LinearLayout categoriesLayout;
    private RecyclerView categoriesList;
    private FrameLayout contestCardContainer;
    private TextView selectCardText;
    private ListView contestCardsList;
    private TextView emptyText;
    private LinearLayout emptyContainer;
    private TextView exploreText;

    private AppController appController;
    private Context context;
    private AppPreferences preferences;
    private List<PojoMyContestPastCards.Card.AdBanner> adBanners = new ArrayList<>();
    /**
     * Stays -1 until the first broadcast arrives; the receiver stores 0 when the extra is missing.
     */
    int selectedTab = -1;

    /**
     * Built at construction with a reference to this fragment, so the same instance is registered
     * and later unregistered.
     */
    private BroadcastReceiver contestDataReceiver = new ContestDataReceiver(this);

    public PastContestsFragment() {

    }

    /**
     * Sets context, appController and preferences before looking up the views, and creates the
     * loader from the attached activity.
     */
    private void initViews(View view) {

        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        appController.createLoader(getActivity());
        preferences = new AppPreferences(context);
        categoriesLayout = (LinearLayout) view.findViewById(R.id.lienar_categories);
        categoriesList = (RecyclerView) view.findViewById(R.id.recyclerview_categories);
        contestCardContainer = (FrameLayout) view.findViewById(R.id.frame_contest_card_container);
        selectCardText = (TextView) view.findViewById(R.id.textview_select_the_card);
        contestCardsList = (ListView) view.findViewById(R.id.list_view_contest_cards);
        emptyText = (TextView) view.findViewById(R.id.textview_empty);

        emptyContainer = (LinearLayout) view.findViewById(R.id.empty_container_past);
        exploreText = (TextView) view.findViewById(R.id.textview_explore);

        exploreText.setOnClickListener(new ExploreClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Local broadcasts stay inside the app process. The null check skips registration if no
        // activity is attached yet.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contestDataReceiver, new IntentFilter("bundle_cash_yonomy_mycontest_data"));

    }

    @Override
    public void onDestroy() {
        // Unregisters the instance registered in onCreate, before the superclass teardown.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contestDataReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_past_contest, container, false);
        initViews(v);
        initEmptyState();
        return v;
    }

    private void initEmptyState() {

    }


}
