/*
 * Binds each active-deal row of a list. bindView first calls bindViews to look up the row's views
 * and store them in this adapter's fields, then bindDeal fills them from one
 * PojoMyDealActiveList.Datum, then click listeners that each carry the deal are attached. The view
 * fields are shared state that every bind overwrites, so they hold only the row currently being
 * bound, and bindViews must run before bindDeal. Most texts appear only when the deal's string is
 * non-empty, and the cancellation and earning flags decide the join button's text and look.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;

import java.util.List;

import app.config.ContestConstants;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class ActiveDealListAdapter extends GenericListAdapter<PojoMyDealActiveList.Datum> {
    /**
     * Supplies resources, strings and colours to bindDeal, and owns the dealsAdapter that is
     * notified at the end of each bind.
     */
    final ActivityMyDealActiveList activity;
    /**
     * Row views are reassigned by bindViews on every bind. Listeners therefore take the deal as a
     * constructor argument instead of reading these fields later, because the next bind replaces
     * them.
     */
    TextView contestIdView;
    TextView bottomMessageView;
    TextView cancelTagView;
    LinearLayout labelLayout;

    TextView    joiningLabelView;
    TextView    joiningDateView;
    TextView    joiningTimeView;
    ImageView winningPoolIcon;
    ImageView entryFeeIcon;
    ImageView freeIcon;
    TextView    winningPoolDetailView;
    TextView    winnersView;
    TextView    entryFeeView;
    ProgressBar entriesProgressBar;
    TextView    entriesLeftView;
    TextView    totalEntriesView;
    TextView    winningPoolView;
    TextView    winnersLabelView;
    TextView    entryFeeLabelView;
    TextView    joiningButton;
    LinearLayout buttonLayout;

    /**
     * context, list and viewResourceId go straight to GenericListAdapter, while the activity is
     * kept separately for resources and its dealsAdapter.
     */
    ActiveDealListAdapter(ActivityMyDealActiveList activityMyDealActiveList, Context context, List list, int viewResourceId) {
        super(context, list, viewResourceId);
        this.activity = activityMyDealActiveList;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyDealActiveList.Datum deal) {
        bindViews(holder);
        bindDeal(deal);
        winningPoolView.setOnClickListener(new DealRewardClickListener(this, deal));
        // A view keeps only its last OnClickListener, so when JOINPLUSPOOLID is non-empty,
        // DealClickListener2 below replaces this JoinPlusClickListener on the bottom message.
        bottomMessageView.setOnClickListener(new JoinPlusClickListener(this, deal));
        holder.getRootView().setOnClickListener(new EmptyClickListener2(this));
        joiningButton.setOnClickListener(new MyDealActiveClickListener(this, deal));
        if (!TextUtils.isEmpty(deal.getJOINPLUSPOOLID())) {
            bottomMessageView.setOnClickListener(new DealClickListener2(this, deal));
        }
        activity.dealsAdapter.notifyDataSetChanged();
    }

    private void bindDeal(PojoMyDealActiveList.Datum data) {
        Resources resources= activity.getResources();
        // Presence is tested on CONTESTID, but the text shown uses CONTESTNAMEID, so a name id of
        // "C12" reads "Contest ID : C12".
        if (!TextUtils.isEmpty(data.getCONTESTID())) {
            TextView textView = contestIdView;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Contest ID : ");
            stringBuilder.append(data.getCONTESTNAMEID());
            textView.setText(stringBuilder.toString());
        } else {
            contestIdView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getWINNINGPOOL())) {
            // getISCONTESTFREE() is dereferenced whenever the pool is non-empty, so it must not be
            // null here. A free contest ("1" in any case) shows the pool plus astric_symbol with
            // the bronze icon. A paid one puts rupee_symbol and a space in front, so pool "500"
            // becomes rupee_symbol + " 500" + astric_symbol.
            if (data.getISCONTESTFREE().equalsIgnoreCase("1")) {
                TextView textView = winningPoolDetailView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(data.getWINNINGPOOL());
                stringBuilder.append(activity.getString(R.string.astric_symbol));
                textView.setText(stringBuilder.toString());
                freeIcon.setVisibility(View.VISIBLE);
                freeIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else {
                TextView textView = winningPoolDetailView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(resources.getString(R.string.rupee_symbol));
                stringBuilder.append(" ");
                stringBuilder.append(data.getWINNINGPOOL());
                stringBuilder.append(activity.getString(R.string.astric_symbol));
                textView.setText(stringBuilder.toString());
                freeIcon.setVisibility(View.GONE);
            }
        } else {
            freeIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getWINNERS())) {
            winnersView.setText(data.getWINNERS());
        }
        // COST must parse as a float, or a NumberFormatException escapes bindView. A free contest
        // shows the parsed value with the bronze icon ("10" gives "10.0"), while a paid contest
        // shows it doubled with the silver icon ("10" gives "20.0").
        if (!TextUtils.isEmpty(data.getCOST())) {
            if (data.getISCONTESTFREE().equalsIgnoreCase("1")) {
                entryFeeIcon.setVisibility(View.VISIBLE);
                entryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                entryFeeView.setText(String.valueOf(Float.parseFloat(data.getCOST())));
            } else {
                entryFeeIcon.setVisibility(View.VISIBLE);
                entryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
                entryFeeView.setText(String.valueOf(Float.parseFloat(data.getCOST()) * 2.0f));
            }
        }
        // INVISIBLE rather than GONE keeps the row's layout space when either count is missing.
        // With NUMBEROFSPOTSJOIN "3" and NUMBEROFSPOTS "10", the label reads "3 Joined" and the
        // bar shows 3 of 10. Both must be integer strings, or parsing throws.
        if (TextUtils.isEmpty(data.getNUMBEROFSPOTSJOIN()) || TextUtils.isEmpty(data.getNUMBEROFSPOTS())) {
            entriesProgressBar.setVisibility(View.INVISIBLE);
            entriesLeftView.setVisibility(View.INVISIBLE);
        } else {
            int joinedCount = Integer.parseInt(data.getNUMBEROFSPOTSJOIN());
            int totalEntries = Integer.parseInt(data.getNUMBEROFSPOTS());
            TextView textView = entriesLeftView;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(joinedCount);
            stringBuilder.append(" Joined");
            textView.setText(stringBuilder.toString());
            entriesProgressBar.setMax(totalEntries);
            entriesProgressBar.setProgress(joinedCount);
            entriesProgressBar.setOnTouchListener(new ConsumeTouchListener(this));
        }
        if (!TextUtils.isEmpty(data.getJOININGLABELTEXT())) {
            joiningLabelView.setText(data.getJOININGLABELTEXT());
            // equalsIgnoreCase matches only the two exact phrases, in any case, while contains is
            // case-sensitive. So "Ends on" and "Deadline End" turn the label random_red, but "ends
            // soon" stays green_new.
            if (data.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") || data.getJOININGLABELTEXT().equalsIgnoreCase("Ends on") || data.getJOININGLABELTEXT().contains("End") || data.getJOININGLABELTEXT().contains("Ends")) {
                labelLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.random_red));
            } else {
                labelLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_new));
            }
        } else {
            joiningLabelView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(data.getJOININGLABELDATE())) {
            joiningDateView.setText(data.getJOININGLABELDATE());
        } else {
            joiningDateView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(data.getJOININGLABELTIME())) {
            joiningTimeView.setText(data.getJOININGLABELTIME());
        } else {
            joiningTimeView.setVisibility(View.INVISIBLE);
        }
        // The flags are checked in the order STARTEARNING, RESUMEEARNING, AWAITINGRESULTS, and the
        // first equal to 1 wins. The last two branches give the same label and style as the
        // all-zero case. A flag outside 0 and 1 with the others 0, such as STARTEARNING 2, matches
        // no branch and leaves the button's earlier text and style.
        joiningButton.setVisibility(View.VISIBLE);
        if (data.getSTARTEARNING() == 1) {
            joiningButton.setText(activity.getResources().getString(R.string.text_start_bidding));
            joiningButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            joiningButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        } else if (data.getRESUMEEARNING() == 1) {
            joiningButton.setText(activity.getResources().getString(R.string.text_resume_bidding));
            joiningButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            joiningButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        } else if (data.getAWAITINGRESULTS() == 1) {
            joiningButton.setText(activity.getResources().getString(R.string.text_view_bid_center));
            joiningButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            joiningButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        } else if (data.getSTARTEARNING() == 0 && data.getRESUMEEARNING() == 0 && data.getAWAITINGRESULTS() == 0) {
            joiningButton.setText(activity.getResources().getString(R.string.text_view_bid_center));
            joiningButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            joiningButton.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        }
        // This runs after the earning flags, so for a cancelled deal it overrides their button
        // setup and hides the label strip. Refund in progress shows REFUND_IN_PROGRESS with no
        // background drawable over a colorPrimaryLogin strip. A full refund shows
        // VIEW_TRANSACTION_HISTORY in mixed case. Otherwise the button is hidden.
        if (data.getCANCELLED() == 1) {
            cancelTagView.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.GONE);
            cancelTagView.setText("CANCELLED");

            if (data.getREFUNDINPROGRESS() == 1) {
                joiningButton.setText(ContestConstants.ButtonLabel.REFUND_IN_PROGRESS.label);
                joiningButton.setVisibility(View.VISIBLE);
                joiningButton.setBackgroundResource(0);

                buttonLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryLogin));
            } else if (data.getFULLREFUNDGIVEN() == 1) {
                joiningButton.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
                joiningButton.setAllCaps(false);
                joiningButton.setVisibility(View.VISIBLE);
            } else {
                joiningButton.setVisibility(View.GONE);
            }
        } else {
            cancelTagView.setVisibility(View.GONE);
            labelLayout.setVisibility(View.VISIBLE);
        }

        // contains is case-sensitive, so only a lowercase "cancelled" gives a white background
        // with black text. Any other message gets primaryDark with white text.
        if (!TextUtils.isEmpty(data.getMESSAGE())) {
            bottomMessageView.setVisibility(View.VISIBLE);
            bottomMessageView.setText(data.getMESSAGE());

            if (data.getMESSAGE().contains("cancelled")) {
                bottomMessageView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                bottomMessageView.setTextColor(activity.getResources().getColor(android.R.color.black));
            } else {
                bottomMessageView.setBackgroundColor(activity.getResources().getColor(R.color.primaryDark));
                bottomMessageView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            }
        } else {
            bottomMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every row view by id from the holder into the fields. cancelTagView, entryFeeIcon
     * and freeIcon are reset to GONE on each bind, so bindDeal only has to show them when the deal
     * calls for it.
     */
    private void bindViews(ViewHolder holder) {
        this.contestIdView = (TextView) holder.findViewById(R.id.text_contest_id);
        this.joiningLabelView = (TextView) holder.findViewById(R.id.tv_joining_lable_text);
        this.joiningDateView = (TextView) holder.findViewById(R.id.tv_joining_date);
        this.joiningTimeView = (TextView) holder.findViewById(R.id.tv_joining_time);
        this.winningPoolIcon = (ImageView) holder.findViewById(R.id.iv_winning_pool);
        this.entryFeeIcon = (ImageView) holder.findViewById(R.id.iv_contest_entry_fee);
        this.freeIcon = (ImageView) holder.findViewById(R.id.iv_contest_free);
        this.winningPoolDetailView = (TextView) holder.findViewById(R.id.tv_winning_pool_detail);
        this.winnersView = (TextView) holder.findViewById(R.id.tv_winners_details);
        this.entryFeeView = (TextView) holder.findViewById(R.id.tv_entry_fee_details);
        this.entriesProgressBar = (ProgressBar) holder.findViewById(R.id.progress_bar_entries);
        this.entriesLeftView = (TextView) holder.findViewById(R.id.tv_entry_left);
        this.totalEntriesView = (TextView) holder.findViewById(R.id.tv_total_entries);
        this.winningPoolView = (TextView) holder.findViewById(R.id.tv_winning_pool);
        this.winnersLabelView = (TextView) holder.findViewById(R.id.tv_winners);
        this.entryFeeLabelView = (TextView) holder.findViewById(R.id.tv_entry_fee);
        this.joiningButton = (TextView) holder.findViewById(R.id.tv_joining_button);
        this.labelLayout = (LinearLayout) holder.findViewById(R.id.linear_label_text);
        this.buttonLayout = (LinearLayout) holder.findViewById(R.id.ll_button_join);
        this.cancelTagView = (TextView) holder.findViewById(R.id.textview_cancle_tag);
        this.cancelTagView.setVisibility(View.GONE);
        this.entryFeeIcon.setVisibility(View.GONE);
        this.freeIcon.setVisibility(View.GONE);
        this.bottomMessageView = (TextView) holder.findViewById(R.id.tv_bottom_message);
    }
}
