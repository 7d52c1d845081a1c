/*
 * Shows a two-tab leaderboard of top earners: tab 1 is the rupee list and tab 2 the yupee list,
 * which appears only when a preference enables it. onCreateView finds the views, wires the tabs
 * and requests page 1 of the rupee list. fetchTopEarners posts encrypted paging parameters with
 * TopEarnersCallback as listener. handleResponse takes a parsed reply; on page 1 it fills the
 * three podium views, then appendEarners drops those three entries and adds the rest to rankers,
 * which backs the list adapter. Several fields tie these steps together: currentTab picks the
 * currency symbol, pageNumber chooses podium-plus-reset or plain append, and the last entry of
 * rankers becomes the cursor for the next request.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.session.AppPreferences;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTopEarners;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.PaginateScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TopEarnersFragment extends Fragment implements View.OnClickListener {
    private AppPreferences prefs;
    AppController appController;
    private PaginateScrollView scrollView;
    private LinearLayout tabView, topRankersLayout, firstRankLayout, secondRankLayout,
            thirdRankLayout;
    private NonScrollListView winnersList;
    private RelativeLayout rupeeTab, yupeeTab;
    private TextView rupeeLabel, yupeeLabel, firstRankName, secondRankName,
            thirdRankName, rankOneLabel, rankTwoLabel, rankThreeLabel,
            firstRankEarning, secondRankEarning, thirdRankEarning,
            rankOneDecimal, rankTwoDecimal, rankThreeDecimal, rowRank,
            rowEarning, rowEarningDecimal, rowName, earningTypeMessage;
    private RoundedImageView firstRankImage, secondRankImage, thirdRankImage, rowImage;
    private ImageView rupeeIcon, yupeeIcon, rowXpIcon, firstRankIcon, secondRankIcon,
            thirdRankIcon;
    private Activity activity;
    View rootView;
    private View rupeeBottom, yupeeBottom;
    /**
     * Holds only ranks four onward for the current tab, because the first three go to the podium
     * views. Its last element supplies LAST_EARNING and LAST_RANK to the next request. resetPaging
     * replaces it with a new list rather than clearing it.
     */
    List<PojoTopEarners.Data> rankers = new ArrayList<>();
    /**
     * 1 means the rupee tab and 2 the yupee tab. Every bind method reads this to choose between
     * rupee_symbol and y_symbol, so it must be set before a response is bound.
     */
    int currentTab = 1;
    /**
     * fetchTopEarners sets loading to true; in the shown code endReached is only ever cleared, by
     * resetPaging.
     */
    boolean loading = false, endReached = false;
    /**
     * While this is 1, handleResponse fills the podium and appendEarners replaces the list
     * adapter. Any other value only appends to rankers.
     */
    int pageNumber = 1;
    protected int offset = 0;
    /**
     * Read from preferences in initViews; it decides whether the yupee tab is visible and whether
     * tapping it loads data or shows the coming-soon dialog.
     */
    boolean yupeeEnabled = false;
    /**
     * Built once by createLoader. It stays null if building fails, and showLoader and hideLoader
     * both check for that.
     */
    private AlertDialog loaderDialog;

    /**
     * Does nothing once the fragment is detached, because activity resources and the snackbar
     * anchor would not be usable. Otherwise it hides the loader before showing the generic error
     * snackbar on the tab bar.
     */
    final void showErrorMessage() {
        if (isAdded() && getActivity() != null) {
            hideLoader();
            AppUtils.showSnackbar(tabView, activity.getResources().getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Switches to tab 1 before resetting paging and fetching, so that currentTab already reads 1
     * when the reply is bound. Any exception thrown while sending is printed and swallowed here.
     */
    private void loadRupeeTopEarners() {
        setTab(1);
        resetPaging();
        try {
            fetchTopEarners("/cash/topearnerrupee", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as the rupee loader, but for tab 2 and the yupee endpoint.
     */
    private void loadYupeeTopEarners() {
        setTab(2);
        resetPaging();
        try {
            fetchTopEarners("/cash/topearneryupee", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before fetchTopEarners: with rankers empty, the request goes out with empty
     * LAST_EARNING and LAST_RANK, which marks a first page.
     */
    private void resetPaging() {
        pageNumber = 1;
        endReached = false;
        offset = 0;
        // A fresh list instance, so any adapter built earlier keeps the old list until
        // appendEarners builds a new adapter for page 1.
        rankers = new ArrayList<>();
    }

    /**
     * Same as loadRupeeTopEarners without its own try/catch; onCreateView wraps this call instead.
     */
    private void loadInitialRupeeTopEarners() {
        setTab(1);
        resetPaging();
        fetchTopEarners("/cash/topearnerrupee", "1");
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing, so no duplicate request is sent.
        if (v == rupeeTab) {
            if (currentTab != 1) {
                loadRupeeTopEarners();
            }
        } else if (v == yupeeTab) {
            // The yupee tab is set to GONE when this flag is false, so the else branch only runs
            // if the tab receives a click while hidden.
            if(yupeeEnabled) {
                if (currentTab != 2) {
                    loadYupeeTopEarners();
                }
            }
            else
            {
                showComingSoonDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view must be inflated and initViews must run before the fetch, because binding the
        // reply writes into the views that initViews finds.
        rootView = inflater.inflate(R.layout.fragment_top_earners, container,
                false);
        initViews(rootView);
        setClickListeners();
        try {
            loadInitialRupeeTopEarners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setClickListeners() {
        rupeeTab.setOnClickListener(this);
        yupeeTab.setOnClickListener(this);
    }

    /**
     * Created by initAdapter over the current rankers list; appendEarners calls
     * notifyDataSetChanged on it after each addition.
     */
    GenericListAdapter<PojoTopEarners.Data> adapter;

    /**
     * Fills the third podium slot from index 2 of the reply, or hides it when the reply has fewer
     * than three entries. The earning is split at the dot into a whole part and a decimal part.
     * For example, "42.75" shows the currency symbol followed by " 42", with ".75" in the decimal
     * view. "42" shows the symbol and " 42" and hides the decimal view. An earning ending in a
     * dot, such as "42.", splits into one element, so reading index 1 throws, and handleResponse
     * catches that.
     */
    private void bindThirdRank(PojoTopEarners earners) {
        if (earners.getData() != null && earners.getData().size() >= 3) {

            loadProfilePic(earners.getData().get(2).getProfilePic(), thirdRankImage);
            thirdRankLayout.setVisibility(View.VISIBLE);
            thirdRankName.setText(earners.getData().get(2).getUserName());
            if (currentTab == 1) {
                if (earners.getData().get(2).getEarning().contains(".")) {
                    rankThreeDecimal.setVisibility(View.VISIBLE);
                    // String.split takes a regular expression, in which a bare "." matches any
                    // character; Pattern.quote makes it split on a literal dot only.
                    String[] rupeePaisa = earners.getData().get(2).getEarning()
                            .split(Pattern.quote("."));
                    thirdRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + rupeePaisa[0]);
                    rankThreeDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankThreeDecimal.setVisibility(View.GONE);
                    thirdRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + earners.getData().get(2).getEarning());
                }
            } else {
                if (earners.getData().get(2).getEarning().contains(".")) {
                    rankThreeDecimal.setVisibility(View.VISIBLE);
                    String[] rupeePaisa = earners.getData().get(2).getEarning()
                            .split(Pattern.quote("."));
                    thirdRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + rupeePaisa[0]);
                    rankThreeDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankThreeDecimal.setVisibility(View.GONE);
                    thirdRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + earners.getData().get(2).getEarning());
                }
            }

        } else
            thirdRankLayout.setVisibility(View.GONE);
    }

    /**
     * initAdapter is skipped when the fragment is not attached. Any exception it throws is printed
     * here rather than passed up to appendEarners.
     */
    private void setAdapterIfAdded() {
        try {
            if (isAdded()) {
                initAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter each time, so it always reads the rankers instance that is current at
     * that moment. Passing this lets the adapter reach the fragment's row helpers.
     */
    private void initAdapter() {
        adapter = new TopEarnersAdapter(this, getActivity(), rankers, R.layout.row_item_top_earner);
        winnersList.setAdapter(adapter);
    }

    /**
     * Does nothing but show the app's internet dialog when there is no network. Otherwise it shows
     * the loader and sends PAGE, LAST_EARNING and LAST_RANK as an encrypted JSON string. For a
     * first page, rankers is empty, so the params are
     * {"PAGE":"1","LAST_EARNING":"","LAST_RANK":""}. For a later page, the two LAST values are
     * copied from the final entry of rankers.
     */
    final void fetchTopEarners(String url, String page) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loading = true;
            showLoader();

            MessageLogger.log("okhttp", "========network call===final====" + page);

            JsonObject params = new JsonObject();
            params.addProperty("PAGE", page);
            // Both values default to empty strings so the JSON keys are always present, even when
            // no earlier page exists.
            String lastearning = "", lastRank = "";
            if (rankers != null && !rankers.isEmpty()) {
                lastearning = rankers.get(rankers.size() - 1).getEarning();
                lastRank = rankers.get(rankers.size() - 1).getRank();
            }
            params.addProperty("LAST_EARNING", lastearning);
            params.addProperty("LAST_RANK", lastRank);
            String sentData = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    // If encrypt throws, sentData stays the empty string. That is not null, so the
                    // request below is still sent.
                    sentData = helper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Sending is skipped only when encrypt itself returns null.
            if (sentData != null) {
                try {
                    // The encrypted params travel as the requestParams query parameter. The stored
                    // authorization key, user id, security hash and uuid are passed to configure
                    // along with it, and TopEarnersCallback is registered as the listener for the
                    // reply.
                    PostApiRequest.configure(url + "?requestParams=" + sentData, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(), new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(), new AppPreferences(getActivity()).getUuidNew())
                            .send()
                            .setListener(new TopEarnersCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }

    /**
     * Must run after the bind*Rank calls, because it removes the first three entries from the
     * reply's own list, which those methods read by index. On page 1 with three or fewer entries,
     * the list is hidden and rankers stays empty.
     */
    void appendEarners(PojoTopEarners earners) {
        if (pageNumber == 1) {
            // Only more than three entries leave anything for the list: for example, 25 entries
            // give 3 podium slots and 22 list rows.
            if (earners.getData().size() > 3) {
                winnersList.setVisibility(View.VISIBLE);
                if (pageNumber == 1) {
                    // Brings the scroll view back to the top so a new tab or a reload starts at
                    // the podium.
                    scrollView.smoothScrollTo(0, 0);
                    scrollView.fullScroll(ScrollView.FOCUS_UP);

                    // the first three are already shown in the top rank views
                    earners.getData().remove(0);
                    // Each remove(0) shifts the remaining entries down, so three calls drop what
                    // were indexes 0, 1 and 2.
                    earners.getData().remove(0);
                    earners.getData().remove(0);
                    rankers.addAll(earners.getData());
                    // A new adapter is built on page 1 because resetPaging replaced rankers with a
                    // new list. If the fragment is not attached, no adapter is built, and adapter
                    // may still be null on the next line.
                    setAdapterIfAdded();
                    adapter.notifyDataSetChanged();
                } else {
                    rankers.addAll(earners.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (pageNumber == 1) {
                    winnersList.setVisibility(View.GONE);
                } else {
                    winnersList.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Pages after the first are appended to rankers as they arrive and rely on the adapter
            // built for page 1.
            rankers.addAll(earners.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the second podium slot from index 1, using the same dot-splitting and per-tab symbol
     * as the other rank binders, and hides the slot when fewer than two entries arrived.
     */
    private void bindSecondRank(PojoTopEarners earners) {
        if (earners.getData() != null && earners.getData().size() >= 2) {
            loadProfilePic(earners.getData().get(1).getProfilePic(), secondRankImage);
            secondRankLayout.setVisibility(View.VISIBLE);
            secondRankName.setText(earners.getData().get(1).getUserName());
            if (currentTab == 1) {
                if (earners.getData().get(1).getEarning().contains(".")) {
                    rankTwoDecimal.setVisibility(View.VISIBLE);
                    String[] rupeePaisa = earners.getData().get(1).getEarning()
                            .split(Pattern.quote("."));
                    // Only logs the two halves of the split earning; nothing reads these values
                    // afterwards.
                    MessageLogger.log("==okhttp====", "2nd rupee===" + rupeePaisa[0]);
                    MessageLogger.log("==okhttp====", "3rd decimal===" + rupeePaisa[1]);
                    secondRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + rupeePaisa[0]);
                    rankTwoDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankTwoDecimal.setVisibility(View.GONE);
                    secondRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + earners.getData().get(1).getEarning());
                }
            } else {
                if (earners.getData().get(1).getEarning().contains(".")) {
                    rankTwoDecimal.setVisibility(View.VISIBLE);
                    String[] rupeePaisa = earners.getData().get(1).getEarning()
                            .split(Pattern.quote("."));
                    secondRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + rupeePaisa[0]);
                    rankTwoDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankTwoDecimal.setVisibility(View.GONE);
                    secondRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + earners.getData().get(1).getEarning());
                }
            }
        } else {
            secondRankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The order of steps matters here. createLoader has to run before any fetch calls showLoader,
     * and yupeeEnabled has to be read before the yupee tab's visibility is set. The podium layouts
     * and decimal views start hidden so that nothing shows until a reply binds them.
     */
    private void initViews(View rootView) {
        activity = getActivity();
        appController = (AppController) activity.getApplicationContext();
        prefs = new AppPreferences(getActivity());
        createLoader(getActivity());
        yupeeEnabled = prefs.isShowTopEarnerYupee();
        tabView = (LinearLayout) rootView.findViewById(R.id.linear_tab_view);
        topRankersLayout = (LinearLayout) rootView
                .findViewById(R.id.linear_top_rankers);
        rupeeTab = (RelativeLayout) rootView
                .findViewById(R.id.relative_rupee_tab);
        rupeeIcon = (ImageView) rootView.findViewById(R.id.iv_rupee);
        rupeeLabel = (TextView) rootView.findViewById(R.id.tv_rupee);
        rupeeBottom = rootView.findViewById(R.id.view_rupee_bottom);
        yupeeTab = (RelativeLayout) rootView
                .findViewById(R.id.relative_yupee_tab);
        if(yupeeEnabled) {
            yupeeTab.setVisibility(View.VISIBLE);
        }
        else {
            yupeeTab.setVisibility(View.GONE);
        }
        yupeeIcon = (ImageView) rootView.findViewById(R.id.iv_yupee);
        yupeeLabel = (TextView) rootView.findViewById(R.id.tv_yupee);
        yupeeBottom = rootView.findViewById(R.id.view_yupee_bottom);
        scrollView = (PaginateScrollView) rootView
                .findViewById(R.id.sv_main);
        scrollView.setSmoothScrollingEnabled(true);
        // Reaching the bottom of the scroll view is reported to PaginateLoadListener, which holds
        // this fragment.
        scrollView.setOnBottomReachedListener(new PaginateLoadListener(this));

        firstRankLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_ranking_local_first);
        firstRankImage = (RoundedImageView) rootView
                .findViewById(R.id.riv_ranking_local_first);
        firstRankName = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_name_first);
        rankOneLabel = (TextView) rootView
                .findViewById(R.id.tv_rank_no_one);
        firstRankIcon = (ImageView) rootView
                .findViewById(R.id.iv_ranking_local_first);
        firstRankEarning = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_first);

        secondRankLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_ranking_local_second);
        secondRankImage = (RoundedImageView) rootView
                .findViewById(R.id.riv_ranking_local_second);
        secondRankName = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_name_second);
        rankTwoLabel = (TextView) rootView
                .findViewById(R.id.tv_rank_no_two);
        secondRankIcon = (ImageView) rootView
                .findViewById(R.id.iv_ranking_local_second);
        secondRankEarning = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_second);

        thirdRankLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_ranking_local_third);
        thirdRankImage = (RoundedImageView) rootView
                .findViewById(R.id.riv_ranking_local_third);
        thirdRankName = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_name_third);
        rankThreeLabel = (TextView) rootView
                .findViewById(R.id.tv_rank_no_three);
        thirdRankIcon = (ImageView) rootView
                .findViewById(R.id.iv_ranking_local_third);
        thirdRankEarning = (TextView) rootView
                .findViewById(R.id.tv_ranking_local_third);
        winnersList = (NonScrollListView) rootView
                .findViewById(R.id.listview_for_winners);
        winnersList.setFocusable(false);
        firstRankLayout.setVisibility(View.GONE);
        secondRankLayout.setVisibility(View.GONE);
        thirdRankLayout.setVisibility(View.GONE);
        rankOneDecimal = (TextView) rootView
                .findViewById(R.id.tv_my_earning_decimal_rank_one);
        rankTwoDecimal = (TextView) rootView
                .findViewById(R.id.tv_my_earning_decimal_rank_two);
        rankThreeDecimal = (TextView) rootView
                .findViewById(R.id.tv_my_earning_decimal_rank_three);
        earningTypeMessage = (TextView) rootView
                .findViewById(R.id.textview_earning_type_msg);
        rankOneDecimal.setVisibility(View.GONE);
        rankTwoDecimal.setVisibility(View.GONE);
        rankThreeDecimal.setVisibility(View.GONE);

        // Runs last because setTab writes into the tab labels, underline views and message view
        // found above.
        setTab(1);
    }


    /**
     * Reuses the confirm-linking dialog layout: it hides the confirm view and the cancel button,
     * leaving only the coming-soon text and the OK button. Back or a tap outside the dialog also
     * closes it. The text padding values are in pixels.
     */
    private void showComingSoonDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.tv_description);
        ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.ib_ok);
        View confirmLinking = dialog.findViewById(R.id.tv_confirm_linking);
        confirmLinking.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new DialogDismissListener(this, dialog));
        View cancelButton = dialog.findViewById(R.id.ib_cancel);
        cancelButton.setVisibility(View.GONE);
        text.setText(getString(R.string.msg_comingsoon));
        text.setPadding(30, 20, 30, 20);
        Typeface tf = appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity());
        text.setTypeface(tf);
        dialog.show();

    }

    /**
     * Shows the loader only if it exists and is not already showing, so repeated fetches do not
     * stack dialogs. Any exception from show is printed and ignored.
     */
    public void showLoader() {
        try {
            if (loaderDialog != null && !loaderDialog.isShowing())
                loaderDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the first podium slot from index 0, or hides it when the reply's list is null or
     * empty. It splits the earning at the dot in the same way as the other rank binders.
     */
    private void bindFirstRank(PojoTopEarners earners) {
        if (earners.getData() != null && earners.getData().size() >= 1) {
            loadProfilePic(earners.getData().get(0).getProfilePic(), firstRankImage);
            firstRankLayout.setVisibility(View.VISIBLE);

            firstRankName.setText(earners.getData().get(0).getUserName());
            if (currentTab == 1) {
                if (earners.getData().get(0).getEarning().contains(".")) {
                    rankOneDecimal.setVisibility(View.VISIBLE);
                    String[] rupeePaisa = earners.getData().get(0).getEarning()
                            .split(Pattern.quote("."));
                    MessageLogger.log("==okhttp====", "rupee===" + rupeePaisa[0]);
                    MessageLogger.log("==okhttp====", "decimal===" + rupeePaisa[1]);
                    firstRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + rupeePaisa[0]);
                    rankOneDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankOneDecimal.setVisibility(View.GONE);
                    firstRankEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                            + earners.getData().get(0).getEarning());
                }
            } else {
                if (earners.getData().get(0).getEarning().contains(".")) {
                    rankOneDecimal.setVisibility(View.VISIBLE);
                    String[] rupeePaisa = earners.getData().get(0).getEarning()
                            .split(Pattern.quote("."));
                    firstRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + rupeePaisa[0]);
                    rankOneDecimal.setText("." + rupeePaisa[1]);
                } else {
                    rankOneDecimal.setVisibility(View.GONE);
                    firstRankEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                            + earners.getData().get(0).getEarning());
                }
            }
        } else {
            firstRankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the loader.
     */
    public void onShowcaseHidden() {
        hideLoader();
    }

    /**
     * Dismisses only a loader that is showing and logs otherwise, so calling it twice is harmless.
     */
    public void hideLoader() {
        try {
            if (loaderDialog != null && loaderDialog.isShowing())
                loaderDialog.dismiss();
            else
                MessageLogger.log("okhttp ", "====dialog is not showing");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any tabId other than 1 is styled as the yupee tab. The underline of the unselected tab
     * becomes INVISIBLE rather than GONE, so it still takes up its space and the tab bar layout
     * does not shift.
     */
    private void setTab(int tabId) {
        currentTab = tabId;
        if (tabId == 1) {
            rupeeLabel.setTextColor(getResources().getColor(
                    R.color.colorWhite));
            yupeeLabel.setTextColor(getResources().getColor(
                    R.color.colorGray));
            rupeeBottom.setVisibility(View.VISIBLE);
            yupeeBottom.setVisibility(View.INVISIBLE);
            earningTypeMessage.setText(getActivity().getResources().getString(R.string.text_rupee_top_earner));
        } else {
            rupeeLabel.setTextColor(getResources().getColor(
                    R.color.colorGray));
            yupeeLabel.setTextColor(getResources().getColor(
                    R.color.colorWhite));
            rupeeBottom.setVisibility(View.INVISIBLE);
            yupeeBottom.setVisibility(View.VISIBLE);
            earningTypeMessage.setText(getActivity().getResources().getString(R.string.text_yupee_top_earner));
        }
    }

    /**
     * A null or empty reply is ignored completely: neither the podium nor the list changes, and
     * the loader stays as it is.
     */
    void handleResponse(PojoTopEarners earners) {
        if (earners.getData() != null && earners.getData().size() > 0) {
            if (pageNumber == 1) {
                // Each rank is bound inside its own try, so a bad earning in one slot does not
                // stop the other slots or the list from being filled.
                try {
                    bindFirstRank(earners);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bindSecondRank(earners);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bindThirdRank(earners);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after the podium binds because it removes the first three entries from the
            // reply.
            try {
                appendEarners(earners);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for any non-empty reply, even if one of the steps above threw and its
            // exception was caught.
            hideLoader();
        }
    }

    /**
     * Writes into the row view fields that initRankRowHolder last assigned, so it must follow that
     * call for the same holder. It splits the earning at the dot and picks the symbol by
     * currentTab, just like the podium binders.
     */
    void bindRankRow(PojoTopEarners.Data item) {
        // The rank text is taken as it arrived in the reply; it is not worked out from the row's
        // position.
        rowRank.setText(item.getRank());
        loadProfilePic(item.getProfilePic(), rowImage);
        rowName.setText(item.getUserName());
        if (currentTab == 1) {
            if (item.getEarning().contains(".")) {
                rowEarningDecimal.setVisibility(View.VISIBLE);
                String[] rupeePaisa = item.getEarning().split(Pattern.quote("."));
                rowEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                        + rupeePaisa[0]);
                rowEarningDecimal.setText("." + rupeePaisa[1]);
            } else {
                rowEarningDecimal.setVisibility(View.GONE);
                rowEarning.setText(getActivity().getResources().getString(R.string.rupee_symbol) + " "
                        + item.getEarning());
            }
        } else {
            if (item.getEarning().contains(".")) {
                rowEarningDecimal.setVisibility(View.VISIBLE);
                String[] rupeePaisa = item.getEarning().split(Pattern.quote("."));
                rowEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                        + rupeePaisa[0]);
                rowEarningDecimal.setText("." + rupeePaisa[1]);
            } else {
                rowEarningDecimal.setVisibility(View.GONE);
                rowEarning.setText(getActivity().getResources().getString(R.string.y_symbol) + " "
                        + item.getEarning());
            }
        }
    }

    /**
     * Stores the row's views in fragment fields that bindRankRow then reads. It sizes the profile
     * image to a square one ninth of the screen width: on a screen 1080 pixels wide, that is 120
     * by 120 pixels.
     */
    void initRankRowHolder(ViewHolder holder) {
        rowRank = (TextView) holder
                .findViewById(R.id.tv_item_ranking_rank);
        rowImage = (RoundedImageView) holder
                .findViewById(R.id.riv_item_ranking);
        rowName = (TextView) holder
                .findViewById(R.id.tv_item_ranking_name);
        rowXpIcon = (ImageView) holder
                .findViewById(R.id.iv_item_ranking_xp);
        rowEarning = (TextView) holder
                .findViewById(R.id.tv_item_ranking_xp);
        rowEarningDecimal = (TextView) holder
                .findViewById(R.id.tv_my_earning_decimal_row);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int imageWidth = width / 9;
        rowImage.getLayoutParams().height = imageWidth;
        rowImage.getLayoutParams().width = imageWidth;

        // alternate row backgrounds
        if ((holder.getPosition() + 1) % 2 == 0) {
            // Position 0 gets white and position 1 gets #f8f8f8, so the two colours alternate from
            // the first row onward.
            holder.getRootView().setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.getRootView().setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Loads a profile picture URL into the given view, tied to this fragment's lifecycle. The
     * no_image drawable is shown while loading and when loading fails, and the image is
     * center-cropped without a fade.
     */
    private void loadProfilePic(String picUrl, RoundedImageView roundedImageView) {
        DrawableTypeRequest request = Glide.with(this).load(picUrl);
        request.dontAnimate();
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.centerCrop();
        request.into(roundedImageView);
    }

    /**
     * Builds a non-cancelable, transparent-background dialog around an animated GIF loader;
     * showLoader and hideLoader later show and dismiss it. The GIF load is skipped when the
     * activity is finishing.
     */
    public void createLoader(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextWrapper(activity));
            View view = LayoutInflater.from(activity).inflate(R.layout.gif_loader_layout, null);
            builder.setView(view);
            if (!activity.isFinishing()) {
                Glide.with(activity).load(Integer.valueOf(R.drawable.loader)).asGif().into((ImageView) view.findViewById(R.id.loader));
            }
            // Resetting to null first means a failed create leaves loaderDialog null, not pointing
            // at an earlier dialog.
            loaderDialog = null;
            loaderDialog = builder.create();
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither the back key nor a tap outside can dismiss the loader; only hideLoader
            // closes it.
            loaderDialog.setCancelable(false);
            loaderDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
