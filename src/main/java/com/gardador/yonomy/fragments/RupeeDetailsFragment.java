/*
 * Shows the user's rupee breakdown: earnings by source, amounts transferred and in progress to
 * Paytm, refunds, a refund-claim row and HTML notes. onCreateView calls bindViews, which binds the
 * views and attaches listeners, including helper listener classes that receive this fragment.
 * onViewCreated then calls loadRupeeDetails, which posts to /cash/rupeedetails and hands the reply
 * to RupeeDetailsResponseCallback. showRupeeDetails fills in the values, and showError reports a
 * failure. The transaction-history link stays hidden until showTransactionHistoryLabel is called.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityTransactionHistory;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRupeeDetailsNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

public class RupeeDetailsFragment extends Fragment implements View.OnClickListener {
    private TextView transferInProgressLabel, transferInProgressValue, refundsLabel, refundsValue, refundsPaytmLabel, refundsPaytmValue, refundsInProgressLabel, refundsInProgressValue;
    private ScrollView scrollView;
    private Context context;
    AppController appController;
    private TableLayout refundTable, winningsTable;
    LinearLayout mainLayout;
    private WebView termsWebView;
    private TextView transactionHistoryLabel;
    /**
     * Both expand flags start true. They, expandableLayout and arrowImage are package-visible, so
     * other classes in this package can read and change them.
     */
    boolean expandedState = true;
    private LinearLayout totalEarningLayout;
    LinearLayout expandableLayout;
    private TextView totalEarningLabel, totalEarningValue, buySilverRefundValue;
    ImageView arrowImage;
    private ImageView yenArrowImage;
    private LinearLayout rewardEarningLayout, yenEarningLayout, claimFailLayout;
    private TextView rewardEarningLabel, rewardEarningValue, contestEarningLabel, contestEarningValue, yenEarningLabel, yenEarningValue, paytmTransferLabel, paytmTransferValue;
    boolean yenExpandedState = true;

    @Override
    public void onClick(View v) {
        // Only the transaction-history label uses this fragment as its click listener; the other
        // clickable rows get their own listener objects in bindViews.
        if (v == transactionHistoryLabel) {
            startActivity(new Intent(getActivity(), ActivityTransactionHistory.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_rupee_details, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after bindViews has set appController and the views the reply
        // will fill.
        loadRupeeDetails();
    }

    /**
     * Precondition: onCreateView has run, because appController is set in bindViews. With no
     * network an app-wide dialog is shown and the loader is not raised.
     */
    public final void loadRupeeDetails() {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            AppPreferences prefs = new AppPreferences(getActivity());

            // The body is null; the headers come from stored preferences: authorization key, user
            // id, security hash and uuid.
            PostApiRequest.configure("/cash/rupeedetails", null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new RupeeDetailsResponseCallback(this));
        } else {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }

    /**
     * When the fragment is detached, neither the snackbar nor hideLoader runs.
     */
    final void showError() {
        if (isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(mainLayout, getActivity().getResources().getString(R.string.msg_something_wrong));
            appController.hideLoader();
        }
    }

    public void showTransactionHistoryLabel() {
        transactionHistoryLabel.setVisibility(View.VISIBLE);
    }

    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * context and appController are set first because loadRupeeDetails and showError depend on
     * them.
     */
    private void bindViews(View view) {
        context = getActivity();
        appController = (AppController) getActivity().getApplicationContext();
        mainLayout = (LinearLayout) view.findViewById(R.id.linear_main_rupee);
        winningsTable = (TableLayout) view.findViewById(R.id.tbl_rupee_winnings);
        refundTable = (TableLayout) view.findViewById(R.id.tbl_rupee_refund);
        totalEarningLayout = (LinearLayout) view.findViewById(R.id.ll_total_earning);
        expandableLayout = (LinearLayout) view.findViewById(R.id.linear_expandable_layout);
        totalEarningLabel = (TextView) view.findViewById(R.id.textview_your_total_earning);
        totalEarningValue = (TextView) view.findViewById(R.id.tv_total_earning_value);
        arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);
        yenArrowImage = (ImageView) view.findViewById(R.id.iv_arrow_yen_earning);
        rewardEarningLayout = (LinearLayout) view.findViewById(R.id.linear_reward_earning);
        yenEarningLayout = (LinearLayout) view.findViewById(R.id.lienar_yen_earnigs);
        claimFailLayout = (LinearLayout) view.findViewById(R.id.ll_claim_fail_transaction);
        // The claim row starts hidden and is shown only when showRupeeDetails finds a positive
        // claim amount.
        claimFailLayout.setVisibility(View.GONE);
        rewardEarningLabel = (TextView) view.findViewById(R.id.tv_reward_earning);
        rewardEarningValue = (TextView) view.findViewById(R.id.reward_earning_value);
        contestEarningLabel = (TextView) view.findViewById(R.id.tv_contest_earning);
        contestEarningValue = (TextView) view.findViewById(R.id.tv_contest_earning_value);
        yenEarningLabel = (TextView) view.findViewById(R.id.tv_yen_earning);
        yenEarningValue = (TextView) view.findViewById(R.id.tv_yen_earning_value);
        paytmTransferLabel = (TextView) view.findViewById(R.id.tv_transaferred_to_paytm);
        paytmTransferValue = (TextView) view.findViewById(R.id.tv_transaferred_to_paytm_value);
        transferInProgressLabel = (TextView) view.findViewById(R.id.tv_trasfer_in_progress);
        transferInProgressValue = (TextView) view.findViewById(R.id.tv_trasfer_in_progress_value);
        refundsLabel = (TextView) view.findViewById(R.id.tv_your_refunds);
        refundsValue = (TextView) view.findViewById(R.id.tv_your_refunds_value);
        refundsPaytmLabel = (TextView) view.findViewById(R.id.tv_refunds_transaferred_to_paytm);
        refundsPaytmValue = (TextView) view.findViewById(R.id.tv_refunds_transaferred_to_paytm_value);
        refundsInProgressLabel = (TextView) view.findViewById(R.id.tv_refunds_in_progress);
        refundsInProgressValue = (TextView) view.findViewById(R.id.tv_refunds_in_progress_value);
        buySilverRefundValue = (TextView) view.findViewById(R.id.tv_buy_silver_refund_claim_amount);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view_rupee_transaction);
        scrollView.scrollTo(0, 0);
        claimFailLayout.setOnClickListener(new PaytmClaimClickListener(this));
        transactionHistoryLabel = (TextView) view.findViewById(R.id.textview_transaction_history);
        transactionHistoryLabel.setOnClickListener(this);
        // Hidden by default; showTransactionHistoryLabel reveals it.
        transactionHistoryLabel.setVisibility(View.GONE);
        termsWebView = (WebView) view.findViewById(R.id.webview_terms_and_condition);
        termsWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        termsWebView.setPadding(0, 0, 0, 0);
        // Link handling in the notes WebView is delegated to PhoneMailWebViewClient, which
        // receives this fragment.
        termsWebView.setWebViewClient(new PhoneMailWebViewClient(this));
        totalEarningLayout.setOnClickListener(new ExpandToggleListener(this));
        yenEarningLayout.setOnClickListener(new EarningsClickListener(this));
    }

    /**
     * Each value is written only when the server string is non-empty (null counts as empty), so a
     * missing field leaves the text from the layout or from an earlier call in place.
     */
    void showRupeeDetails(PojoRupeeDetailsNew.Data rupeeDetails) {
        if (!TextUtils.isEmpty(rupeeDetails.getContestearnings())) {
            contestEarningValue.setText(rupeeDetails.getContestearnings());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getNotes())) {
            // Notes are server HTML loaded with a null base URL, so relative links have no base to
            // resolve against.
            termsWebView.loadDataWithBaseURL(null, rupeeDetails.getNotes(), "text/html", "UTF-8", null);
        }
        if (!TextUtils.isEmpty(rupeeDetails.getRefundinprogress())) {
            refundsInProgressValue.setText(rupeeDetails.getRefundinprogress());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getRefundstransferredtopaytm())) {
            refundsPaytmValue.setText(rupeeDetails.getRefundstransferredtopaytm());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getRewardearnings())) {
            rewardEarningValue.setText(rupeeDetails.getRewardearnings());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getTotalrefunds())) {
            refundsValue.setText(rupeeDetails.getTotalrefunds());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getTransferinprogress())) {
            transferInProgressValue.setText(rupeeDetails.getTransferinprogress());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getTransferredtopaytm())) {
            paytmTransferValue.setText(rupeeDetails.getTransferredtopaytm());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getYenearnings())) {
            yenEarningValue.setText(rupeeDetails.getYenearnings());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getYourearnings())) {
            totalEarningValue.setText(rupeeDetails.getYourearnings());
        }
        if (!TextUtils.isEmpty(rupeeDetails.getBuySilverRefundClaimAmount())) {
            // The claim amount is parsed as a float: "12.50" shows "12.50" and the claim row,
            // while "0" or "-1" hides the row. A non-numeric string makes parseFloat throw
            // NumberFormatException.
            float val = Float.parseFloat(rupeeDetails.getBuySilverRefundClaimAmount());
            if (val > 0) {
                buySilverRefundValue.setText(rupeeDetails.getBuySilverRefundClaimAmount());
                claimFailLayout.setVisibility(View.VISIBLE);
            } else claimFailLayout.setVisibility(View.GONE);
        } else claimFailLayout.setVisibility(View.GONE);
    }
}
