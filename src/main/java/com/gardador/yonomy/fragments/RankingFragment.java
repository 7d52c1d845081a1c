/*
 * Shows one leaderboard tab (connections, local or global) as a podium of up to three entries,
 * plus a list when there are more than three. When the signed-in user's rank is above 10, a
 * separate row is added for that user. onCreateView inflates the layout and calls initViews, which
 * binds the views, reads the fragment arguments and copies the matching AppController list into
 * leaderboard. onCreateView then fills the views from that copy, using getXpText and
 * loadProfileImage for each entry. onClick passes a podium user's ID to AppController.searchUser
 * when the network is available.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.LeaderboardAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCompleteProfileScreen;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonLeaderboard;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.ArrayList;

/**
 * This class represent UI for My Connections, Local and Global section of Leaderboard.
 */

public class RankingFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout that every find helper searches, so it must be set before initViews runs.
     */
    private View rootView;
    /**
     * Refilled in initViews from one of the AppController lists. Entries 0, 1 and 2 feed the
     * first, second and third place slots.
     */
    private ArrayList<PojoCommonLeaderboard> leaderboard = new ArrayList<>();
    /**
     * Taken from the "identifier" argument; getXpText compares it with "ytax" and
     * R.string.text_ranking, and it is passed on to LeaderboardAdapter.
     */
    private String rankingIdentifier = "";
    private RecyclerView rankingList;
    private AppPreferences session;
    private Activity activity;
    private RelativeLayout rankingMain;

    TextView rankNoOne;
    /**
     * Labels of the second and third podium slots, overwritten with "1st" or "2nd" when the entry
     * in that slot reports a lower rank.
     */
    TextView rankNoTwo;
    TextView rankNoThree;

    private LinearLayout firstPlaceLayout;
    private LinearLayout secondPlaceLayout;
    private LinearLayout thirdPlaceLayout;
    private LinearLayout dottedLayout;
    private LinearLayout userRankLayout;
    private TextView firstRankText;
    private TextView secondRankText;
    private TextView thirdRankText;
    private TextView firstNameText;
    private TextView secondNameText;
    private TextView thirdNameText;
    private TextView userRankText;
    private TextView userNameText;
    private TextView userXpText;
    private TextView noRecordText;
    private RoundedImageView firstImage;
    private RoundedImageView secondImage;
    private RoundedImageView thirdImage;
    private RoundedImageView userImage;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView userXpIcon;
    /**
     * onCreateView only checks whether this contains "Week" to pick weekly or monthly empty-state
     * text.
     */
    private String leaderBoardType = "";
    private String emptyText = "";
    private AppController appController;
    private String cardName = "";

    /**
     * Initializes the view members and loads the leaderboard entries matching the requested type
     *
     * @param view root view
     */

    private void initViews(View view) {
        // Requires getArguments() to hold the identifier, leaderboard type and lead type keys, and
        // requires the host activity's application context to be an AppController.
        activity = getActivity();
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(getActivity());
        rankingIdentifier = getArguments().getString("identifier");
        leaderBoardType = getArguments().getString(activity.getResources().getString(R.string.bundleLeaderBoardType));
        rankingMain = rootView.findViewById(R.id.relative_ranking_main);
        rankingList = rootView.findViewById(R.id.rv_ranking_local);
        firstPlaceLayout = findLinearLayout(R.id.ll_ranking_local_first);
        secondPlaceLayout = findLinearLayout(R.id.ll_ranking_local_second);
        thirdPlaceLayout = findLinearLayout(R.id.ll_ranking_local_third);
        dottedLayout = findLinearLayout(R.id.linear_dotted_local);
        userRankLayout = findLinearLayout(R.id.linear_user_rank_local);
        firstRankText = findTextView(R.id.tv_ranking_local_first);
        secondRankText = findTextView(R.id.tv_ranking_local_second);
        thirdRankText = findTextView(R.id.tv_ranking_local_third);
        firstNameText = findTextView(R.id.tv_ranking_local_name_first);
        secondNameText = findTextView(R.id.tv_ranking_local_name_second);
        thirdNameText = findTextView(R.id.tv_ranking_local_name_third);
        userRankText = findTextView(R.id.tv_item_ranking_rank);
        userNameText = findTextView(R.id.tv_item_ranking_name);
        userXpText = findTextView(R.id.tv_item_ranking_xp);
        noRecordText = findTextView(R.id.textview_fragment_ranking_norecord);
        firstImage = findRoundedImageView(R.id.riv_ranking_local_first);
        secondImage = findRoundedImageView(R.id.riv_ranking_local_second);
        thirdImage = findRoundedImageView(R.id.riv_ranking_local_third);
        userImage = findRoundedImageView(R.id.riv_item_ranking);
        firstIcon = findImageView(R.id.iv_ranking_local_first);
        secondIcon = findImageView(R.id.iv_ranking_local_second);
        userXpIcon = findImageView(R.id.iv_item_ranking_xp);
        thirdIcon = findImageView(R.id.iv_ranking_local_third);
        // Nested scrolling is turned off so the list moves with its enclosing scrolling container
        // instead of scrolling on its own.
        rankingList.setLayoutManager(new LinearLayoutManager(activity));
        rankingList.setNestedScrollingEnabled(false);

        rankNoOne = view.findViewById(R.id.tv_rank_no_one);
        rankNoTwo = view.findViewById(R.id.tv_rank_no_two);
        rankNoThree = view.findViewById(R.id.tv_rank_no_three);

        // Screen metrics set the size of the user's own picture.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // One ninth of the screen width, so a 1080 px wide screen gives a 120 px square picture.
        int width = metrics.widthPixels / 9;

        userImage.getLayoutParams().height = width;
        userImage.getLayoutParams().width = width;

        // Cleared first so that a recreated view does not append the same entries a second time.
        leaderboard.clear();
        // The lead type argument is compared case-insensitively with the three tab names. If none
        // matches, leaderboard stays empty and onCreateView shows the empty state.
        if (activity.getResources().getString(R.string.text_connections).equalsIgnoreCase(getArguments().getString(activity.getResources().getString(R.string.bundleYtaxLeadType)))) {
            leaderboard.addAll(appController.connectionsLeaderboard);
        } else if (activity.getResources().getString(R.string.text_local).equalsIgnoreCase(getArguments().getString(activity.getResources().getString(R.string.bundleYtaxLeadType)))) {
            leaderboard.addAll(appController.localLeaderboard);
        } else if (activity.getResources().getString(R.string.text_global).equalsIgnoreCase(getArguments().getString(activity.getResources().getString(R.string.bundleYtaxLeadType)))) {
            leaderboard.addAll(appController.globalLeaderboard);
        }
        cardName = getArguments().getString(activity.getResources().getString(R.string.text_card_name));
    }

    /**
     * Shows a generic error message
     */

    private void showError() {
        // The snackbar is shown only while the fragment is attached to an activity.
        if (isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(rankingMain, activity.getResources().getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Finds ImageView
     *
     * @param id ImageView id
     */

    private ImageView findImageView(int id) {
        // Typed wrappers around rootView.findViewById, so each field receives the view type it
        // declares.
        return rootView.findViewById(id);
    }

    /**
     * Finds LinearLayout
     *
     * @param id LinearLayout id
     */

    private LinearLayout findLinearLayout(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Finds Rounded ImageView
     *
     * @param id ImageView id
     */

    private RoundedImageView findRoundedImageView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Finds TextView
     *
     * @param id TextView id
     */

    private TextView findTextView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Handles clicks on the top three entries.
     * Check internet connectivity and take action according to the view which is clicked
     *
     * @param view clicked view
     */

    @Override
    public void onClick(View view) {
        // Offline taps show the internet dialog and open nothing.
        if (appController.isNetworkAvailable()) {
            switch (view.getId()) {
                case R.id.ll_ranking_local_first:
                    if (leaderboard != null && leaderboard.size() > 0) {
                        // Tapping the signed-in user's own entry does nothing; any other entry's
                        // user ID goes to searchUser.
                        if (!session.getUserIdNew().equals(leaderboard.get(0).getUserID()))
                            appController.searchUser(getActivity(), leaderboard.get(0).getUserID(), false);
                    } else {
                        showError();
                    }
                    break;
                case R.id.ll_ranking_local_second:
                    if (leaderboard != null && leaderboard.size() > 0) {
                        if (!session.getUserIdNew().equals(leaderboard.get(1).getUserID()))
                            appController.searchUser(getActivity(), leaderboard.get(1).getUserID(), false);
                    } else {
                        showError();
                    }
                    break;
                case R.id.ll_ranking_local_third:
                    if (leaderboard != null && leaderboard.size() > 0) {
                        if (!session.getUserIdNew().equals(leaderboard.get(2).getUserID()))
                            appController.searchUser(getActivity(), leaderboard.get(2).getUserID(), false);
                    } else {
                        showError();
                    }
                    break;
                default:
                    break;
            }
        } else {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }

    /**
     * Implemented to inflate Ranking layout and set the data on the various views in the layout
     *
     * @param inflater           layout inflater
     * @param container          view group
     * @param savedInstanceState bundle
     * @return rootView
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An inflation exception is only printed, and initViews runs afterwards regardless.
        try {
            rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come before the checks below, because initViews is what fills leaderboard.
        initViews(rootView);
        if (leaderboard != null && leaderboard.size() > 0) {
            noRecordText.setVisibility(View.GONE);
            // All three podium slots are hidden first and then shown again by count, so with two
            // entries the third slot stays hidden.
            firstPlaceLayout.setVisibility(View.GONE);
            secondPlaceLayout.setVisibility(View.GONE);
            thirdPlaceLayout.setVisibility(View.GONE);

            if (leaderboard.size() == 0) {
                dottedLayout.setVisibility(View.GONE);
                userRankLayout.setVisibility(View.GONE);
            } else {
                // Slot N is filled from entry N-1 with its name, score text and picture; a list of
                // 2 fills the first two slots only.
                if (leaderboard.size() >= 1) {
                    firstPlaceLayout.setVisibility(View.VISIBLE);
                    firstNameText.setText(leaderboard.get(0).getUserName());
                    firstRankText.setText(getXpText(0));
                    loadProfileImage(leaderboard.get(0).getProfilePic(), firstImage);
                }
                if (leaderboard.size() >= 2) {
                    secondPlaceLayout.setVisibility(View.VISIBLE);
                    secondNameText.setText(leaderboard.get(1).getUserName());
                    MessageLogger.log("okhttp username===", "===" + leaderboard.get(1).getUserName());
                    MessageLogger.log("okhttp rank===", "===" + leaderboard.get(1).getRank());

                    secondRankText.setText(getXpText(1));
                    loadProfileImage(leaderboard.get(1).getProfilePic(), secondImage);

                    try {
                        // If the entry in the second slot reports rank 1, its label reads "1st".
                        if (leaderboard.get(1).getRank() == 1) {
                            rankNoTwo.setText("1st");
                            MessageLogger.log("okhttp rank if===", "===" + leaderboard.get(1).getRank());
                        } else {
                            MessageLogger.log("okhttp rank else===", "===" + leaderboard.get(1).getRank());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageLogger.log("okhttp rank exception===", "===" + leaderboard.get(1).getRank());
                    }
                }
                if (leaderboard.size() >= 3) {

                    thirdPlaceLayout.setVisibility(View.VISIBLE);
                    thirdNameText.setText(leaderboard.get(2).getUserName());
                    thirdRankText.setText(getXpText(2));
                    loadProfileImage(leaderboard.get(2).getProfilePic(), thirdImage);
                    try {
                        // The third slot's label becomes "1st" or "2nd" when that entry reports
                        // rank 1 or 2; other ranks keep the layout's label.
                        if (leaderboard.get(2).getRank() == 1) {
                            rankNoThree.setText("1st");
                        } else if (leaderboard.get(2).getRank() == 2) {
                            rankNoThree.setText("2nd");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The adapter is attached only with more than three entries, and it receives the whole
            // list, podium entries included.
            if (leaderboard.size() > 3) {
                rankingList.setAdapter(new LeaderboardAdapter(getActivity(), leaderboard, rankingIdentifier));
            }
            // Scans for the signed-in user's ID. Each non-matching entry hides the user row, so
            // the row stays hidden if the user is absent; an exception on one entry is printed and
            // the scan goes on.
            for (int i = 0; i < leaderboard.size(); i++) {
                try {
                    if (session.getUserIdNew().equals(leaderboard.get(i).getUserID())) {
                        // A rank above 10 shows the separate row; for example rank 15 shows "15"
                        // with the user's name, score and picture.
                        if (leaderboard.get(i).getRank() > 10) {
                            dottedLayout.setVisibility(View.VISIBLE);
                            userRankLayout.setVisibility(View.VISIBLE);

                            userRankText.setText(String.valueOf(leaderboard.get(i).getRank()));
                            userNameText.setText(leaderboard.get(i).getUserName());
                            userXpText.setText(getXpText(i));

                            loadProfileImage(leaderboard.get(i).getProfilePic(), userImage);
                        } else {
                            dottedLayout.setVisibility(View.GONE);
                            userRankLayout.setVisibility(View.GONE);
                        }
                        // Stops at the first match so later entries cannot hide the row again.
                        break;
                    } else {
                        dottedLayout.setVisibility(View.GONE);
                        userRankLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The empty state on the local tab depends on whether the user has a saved location.
            if (activity.getResources().getString(R.string.text_local).equalsIgnoreCase(getArguments().getString(activity.getResources().getString(R.string.bundleYtaxLeadType)))) {
                if (!TextUtils.isEmpty(session.getLocation())) {
                    if (leaderBoardType.contains("Week")) {
                        noRecordText.setText(activity.getString(R.string.text_weekly_leaderboard_desc));
                    } else {
                        noRecordText.setText(activity.getString(R.string.text_monthly_leaderboard_desc));
                    }
                } else {
                    // Without a location, the complete-profile screen opens with
                    // bundleFromPaymentMode set to false and the host activity is finished.
                    noRecordText.setText(activity.getString(R.string.text_please_complete_profile));
                    activity.startActivity(new Intent(activity, ActivityCompleteProfileScreen.class).putExtra(getActivity().getResources().
                            getString(R.string.bundleFromPaymentMode), false));
                    activity.finish();
                }
            } else {
                // Connections and global tabs always show the weekly or monthly description.
                if (leaderBoardType.contains("Week")) {
                    noRecordText.setText(activity.getString(R.string.text_weekly_leaderboard_desc));
                } else {
                    noRecordText.setText(activity.getString(R.string.text_monthly_leaderboard_desc));
                }
            }
            noRecordText.setVisibility(View.VISIBLE);
            dottedLayout.setVisibility(View.GONE);
            userRankLayout.setVisibility(View.GONE);
        }
        // Listeners are attached in both branches; onClick itself checks whether entries exist.
        firstPlaceLayout.setOnClickListener(this);
        secondPlaceLayout.setOnClickListener(this);
        thirdPlaceLayout.setOnClickListener(this);
        return rootView;
    }

    /**
     * Besides returning the text, this sets all four score icons each time it is called. It uses
     * the y-tax icon for "ytax" and the coin icon for text_ranking.
     */
    private String getXpText(int position) {
        String xp = "";
        if (rankingIdentifier.equals("ytax")) {
            firstIcon.setImageResource(R.drawable.ic_y_tax);
            secondIcon.setImageResource(R.drawable.ic_y_tax);
            thirdIcon.setImageResource(R.drawable.ic_y_tax);
            userXpIcon.setImageResource(R.drawable.ic_y_tax);
            // A total of 250 gives " 250", with the leading space separating the number from the
            // icon; any other identifier returns "" and leaves the icons unchanged.
            xp = " " + leaderboard.get(position).getTotalYxp();
        } else if (rankingIdentifier.equals(activity.getResources().getString(R.string.text_ranking))) {
            firstIcon.setImageResource(R.drawable.ic_yxp_coin);
            secondIcon.setImageResource(R.drawable.ic_yxp_coin);
            thirdIcon.setImageResource(R.drawable.ic_yxp_coin);
            userXpIcon.setImageResource(R.drawable.ic_yxp_coin);
            xp = " " + leaderboard.get(position).getTotalYxp();
        }
        return xp;
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, and each builder call below
     * configures the same request before into starts it.
     */
    private void loadProfileImage(String profilePic, RoundedImageView imageView) {
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).load(profilePic);
        request.dontAnimate();
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        // no_image serves as both placeholder and error image, so a missing or failing picture URL
        // still shows it.
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.centerCrop();
        request.into(imageView);
    }

    /**
     * Saves no state.
     *
     * @param outState bundle
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
