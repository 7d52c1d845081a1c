/*
 * Shows the YTax contribution leaderboard as three tabs: connections, local and global. On view
 * creation it labels the local tab, then, if the network is up, sends an encrypted request
 * carrying the user id. A JSON object reply is mapped into the three lists kept on AppController,
 * and only then are the tabs and a RankingFragment child added. Each tab selection, and the first
 * response, logs a Flurry event with the user's rank in that tab's list. initViews must run before
 * loadLeaderboard, which reads appController.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.session.AppPreferences;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonLeaderboard;
import com.gardador.yonomy.pojo.PojoYTaxLeaderboard;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LeaderboardYtaxFragment extends Fragment {

    private View rootView;
    AppController appController;
    TabLayout tabLayout;
    Activity activity;
    /**
     * Text for the middle tab, fixed in onCreateView before any tab is created.
     */
    private String localTabTitle = "";
    private AppPreferences preferences;
    /**
     * The user's rank in the tab being logged, as text. It is reset on every logTabEvent call, so
     * it stays empty when the user is not in that list.
     */
    private String userRank = "";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved.
    }

    public LeaderboardYtaxFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ytax_leaderboard, container, false);

        // Created before buildRequestParams and logTabEvent run, since both read it.
        preferences = new AppPreferences(getActivity());

        // For a stored location of "Mumbai" the label is "Local\n(Mumbai)", a two-line tab title.
        // With no location it is just "Local".
        if (!TextUtils.isEmpty(preferences.getLocation())) {
            localTabTitle = "Local\n" + "(" + preferences.getLocation() + ")";
        } else {
            localTabTitle = "Local";
        }

        // Assigns appController, which the network check on the next line needs.
        initViews();
        // Offline, no request is sent, so setupTabs, which only the response handler calls, never
        // runs and no tabs appear.
        if (appController.isNetworkAvailable()) {
            loadLeaderboard();
        } else {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
        return rootView;
    }

    /**
     * Builds a one-property JSON object, for example {"user_id":"42"}, from the stored user id.
     */
    private String buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", preferences.getUserIdNew());
        return jsonObject.toString();
    }

    /**
     * Reads the activity and application from getActivity(), so it is only valid while the
     * fragment is attached, as it is during onCreateView.
     */
    private void initViews() {
        activity = getActivity();
        appController = ((AppController) getActivity().getApplicationContext());
        tabLayout = rootView.findViewById(R.id.sliding_tabs);
    }

    /**
     * The tab order here sets positions 0, 1 and 2, which logTabEvent maps to the connections,
     * local and global lists.
     */
    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(activity.getResources().getString(R.string.text_connections)));
        tabLayout.addTab(tabLayout.newTab().setText(localTabTitle));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getResources().getString(R.string.text_global)));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.green));
        tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(getActivity(), R.color.green));

        // The listener is attached after the three addTab calls, so adding tabs logs nothing.
        // Reselecting a tab also logs nothing; only a change of selection does.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                logTabEvent(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The child always starts on the connections type with identifier "ytax" and an empty
        // leaderboard type, whatever tab is selected.
        final RankingFragment rankingFragment = new RankingFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("identifier", "ytax");
        bundle.putString(activity.getResources().getString(R.string.bundleYtaxLeadType), activity.getResources().getString(R.string.text_connections));
        bundle.putString(getString(R.string.bundleLeaderBoardType), "");
        rankingFragment.setArguments(bundle);


        // Posted to the current thread's looper, so the child transaction is committed after the
        // current callback returns, not inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getChildFragmentManager().
                        beginTransaction().
                        add(R.id.main_ranking_container, rankingFragment).commit();
            }
        });

    }

    /**
     * Shows the loader and empties the three shared lists before the request, so results from an
     * earlier load are never mixed with new ones. While the reply is pending, logTabEvent finds no
     * rank. The reply goes to a LeaderboardResultListener built on this fragment.
     */
    final void loadLeaderboard() {
        appController.showLoader();
        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedParams = "";
        // If encryption throws, encryptedParams stays "". Because "" is not null, the request is
        // still sent, with an empty requestParams value.
        if (!TextUtils.isEmpty(buildRequestParams())) {
            try {
                encryptedParams = cryptoHelper.encrypt(buildRequestParams());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedParams != null) {
            try {
                // The encrypted text is placed in the path as the requestParams query value. The
                // authorization key, user id, security hash and UUID come from preferences. Any
                // exception while building or sending is caught and printed.
                PostApiRequest.configure("/Ytax/ytaxleaderboard?requestParams=" + encryptedParams, null,
                        preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),
                        preferences.getUuidNew()).send().setListener(new LeaderboardResultListener(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A JSONTokener is used to peek at the first value and decide the reply's shape. Only a JSON
     * object is mapped with Gson. An array, or text that fails to parse (json stays null), leaves
     * the lists empty.
     */
    final void handleLeaderboardResponse(String result) {
        Object json = null;
        try {
            json = new JSONTokener(result).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json instanceof JSONObject) {
            PojoYTaxLeaderboard pojoYTaxLeaderboard = new Gson().fromJson(result, PojoYTaxLeaderboard.class);
            // The loader is hidden as soon as an object arrives, before resultFlag is checked, so
            // it also goes away on a failed result.
            appController.hideLoader();
            // Both a true resultFlag and a non-null contribution are needed. Otherwise a snackbar
            // is shown, but only while the fragment is still attached.
            if (pojoYTaxLeaderboard.isResultFlag() && pojoYTaxLeaderboard.getYtaxContribution() != null) {
                if (pojoYTaxLeaderboard.getYtaxContribution().getConnections() != null && pojoYTaxLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                    // Each entry's totalYxp is overwritten with its YTax yupee total, so readers
                    // of totalYxp get the tax figure. An entry with totalYtaxYupees 150 ends with
                    // totalYxp 150. Null or empty lists are skipped.
                    for (int i = 0; i < pojoYTaxLeaderboard.getYtaxContribution().getConnections().size(); i++) {
                        pojoYTaxLeaderboard.getYtaxContribution().getConnections().get(i).setTotalYxp(pojoYTaxLeaderboard.getYtaxContribution().getConnections().get(i).getTotalYtaxYupees());
                    }
                    appController.connectionsLeaderboard.addAll(pojoYTaxLeaderboard.getYtaxContribution().getConnections());
                }
                if (pojoYTaxLeaderboard.getYtaxContribution().getLocal() != null && pojoYTaxLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                    for (int i = 0; i < pojoYTaxLeaderboard.getYtaxContribution().getLocal().size(); i++) {
                        pojoYTaxLeaderboard.getYtaxContribution().getLocal().get(i).setTotalYxp(pojoYTaxLeaderboard.getYtaxContribution().getLocal().get(i).getTotalYtaxYupees());
                    }
                    appController.localLeaderboard.addAll(pojoYTaxLeaderboard.getYtaxContribution().getLocal());
                }
                if (pojoYTaxLeaderboard.getYtaxContribution().getGlobal() != null && pojoYTaxLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                    for (int i = 0; i < pojoYTaxLeaderboard.getYtaxContribution().getGlobal().size(); i++) {
                        pojoYTaxLeaderboard.getYtaxContribution().getGlobal().get(i).setTotalYxp(pojoYTaxLeaderboard.getYtaxContribution().getGlobal().get(i).getTotalYtaxYupees());
                    }
                    appController.globalLeaderboard.addAll(pojoYTaxLeaderboard.getYtaxContribution().getGlobal());
                }
                // Tabs and the child ranking fragment are created only after all three lists are
                // filled.
                setupTabs();
            } else if (isAdded() && getActivity() != null) {
                AppUtils.showSnackbar(tabLayout, activity.getResources().getString(R.string.msg_something_wrong));
            }

        } else if (json instanceof JSONArray) {
            //do nothing
        }
        // Runs for every response, including arrays and failures, and logs the first (connections)
        // tab, which is the one shown first.
        logTabEvent(0);
    }

    /**
     * Positions 0, 1 and 2 pick the connections, local and global lists. Any other position leaves
     * the copy empty, and the second switch then logs nothing. User ids are compared without
     * regard to case. If the user appears more than once, the last match sets the rank.
     */
    final void logTabEvent(int tabPosition) {
        userRank = "";
        // A fresh copy of the chosen shared list, so the loop below reads a list that this
        // fragment alone holds.
        ArrayList<PojoCommonLeaderboard> leaderboardArrayList = new ArrayList<>();
        switch (tabPosition) {
            case 0:
                leaderboardArrayList.addAll(appController.connectionsLeaderboard);
                break;
            case 1:
                leaderboardArrayList.addAll(appController.localLeaderboard);
                break;
            case 2:
                leaderboardArrayList.addAll(appController.globalLeaderboard);
                break;
        }
        if (leaderboardArrayList.size() > 0) {
            for (int i = 0; i < leaderboardArrayList.size(); i++) {
                if (leaderboardArrayList.get(i).getUserID().equalsIgnoreCase(preferences.getUserIdNew())) {
                    userRank = String.valueOf(leaderboardArrayList.get(i).getRank());
                }
            }
        }

        // These attributes are common to every tab: location, age, gender, current date, full name
        // (first and last joined by one space) and user id. Each case below adds its own rank key
        // and logs under its own event name.
        Map<String, String> leaderboardDataMap = new HashMap<>();
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        leaderboardDataMap.put(getResources().getString(R.string.flurry_key_user_id), preferences.getUserIdNew());


        switch (tabPosition) {
            case 0:
                leaderboardDataMap.put(getResources().getString(R.string.flurry_key_leaderboard_rank_connection), userRank);
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_ytax_page_connection), leaderboardDataMap);
                break;
            case 1:
                leaderboardDataMap.put(getResources().getString(R.string.flurry_key_leaderboard_rank_local), userRank);
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_ytax_page_local), leaderboardDataMap);
                break;
            case 2:
                leaderboardDataMap.put(getResources().getString(R.string.flurry_key_leaderboard_rank_global), userRank);
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_ytax_page_global), leaderboardDataMap);
                break;
        }
    }

}
