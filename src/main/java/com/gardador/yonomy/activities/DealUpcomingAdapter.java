/*
 * Adapter for the upcoming deal contest list that fills each row from one contest entry. For every
 * row it first looks up the row's views into the adapter's fields. It then sets texts, icons,
 * colors and visibility from the entry, and finally attaches click listeners that receive this
 * adapter and the entry. Because the view fields are shared and overwritten for each row, every
 * bind must refresh them before any of them is read or written. The owning list screen supplies
 * string and color resources.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class DealUpcomingAdapter extends GenericListAdapter<PojoMyDealActiveList.Datum> {

    /**
     * Views of the row being bound. bindViews reassigns them on every bind, so they refer to the
     * current row only during that bind.
     */
    TextView contestIdText, joiningButtonText, joiningLabelText, joiningDateText, joiningTimeText, bottomMessageText, winningPoolDetailText,
            winnersDetailText, entryFeeDetailText, totalEntriesText, entriesLeftText, winningPoolButton, winnersText, entryFeeText;
    ProgressBar entriesProgressBar;
    ImageView winningPoolIcon, entryFeeIcon, freeContestIcon;
    LinearLayout labelLayout, joinButtonLayout, bidCenterButtonLayout;

    /**
     * Owning screen, used as the context for strings, resources and colors.
     */
    final ActivityMyDealUpcomingList list;

    DealUpcomingAdapter(ActivityMyDealUpcomingList upcomingList, Context context, List<PojoMyDealActiveList.Datum> items, int resourceId) {
        super(context, items, resourceId);
        list = upcomingList;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyDealActiveList.Datum item) {
        // Views are looked up before bindData and the listeners use them; otherwise those would
        // act on the views of the previously bound row.
        bindViews(holder);
        bindData(item);
        // Each listener is given this adapter and the item, so a click acts on the entry that its
        // row was bound with.
        winningPoolButton.setOnClickListener(new DealActiveClickListener(this, item));
        holder.getRootView().setOnClickListener(new DealUpcomingClickListener(this, item));
        bottomMessageText.setOnClickListener(new DealJoinClickListener2(this, item));
        joiningButtonText.setOnClickListener(new InviteFriendsClickListener(this, item));
        joinButtonLayout.setOnClickListener(new InviteFriendsClickListener2(this, item));
        bidCenterButtonLayout.setOnClickListener(new ContestPoolClickListener2(this, item));
    }

    private void bindData(PojoMyDealActiveList.Datum item) {

        // Visibility depends on the contest id, but the text shown uses the contest name id.
        if (!TextUtils.isEmpty(item.getCONTESTID())) {
            contestIdText.setText("Contest ID : " + item.getCONTESTNAMEID());
            contestIdText.setVisibility(View.VISIBLE);
        } else {
            contestIdText.setVisibility(View.GONE);
        }

        // A free contest, marked by ISCONTESTFREE equal to 1 ignoring case, shows the pool without
        // the rupee symbol and shows the bronze free icon. A paid pool of 500 reads as the rupee
        // symbol, a space, 500 and the asterisk string, with the free icon hidden.
        if (!TextUtils.isEmpty(item.getWINNINGPOOL())) {
            if (item.getISCONTESTFREE().equalsIgnoreCase("1")) {
                winningPoolDetailText.setText(item.getWINNINGPOOL() + list.getString(R.string.astric_symbol));
                freeContestIcon.setVisibility(View.VISIBLE);
                freeContestIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else {
                winningPoolDetailText.setText(list.getResources().getString(R.string.rupee_symbol) + " " + item.getWINNINGPOOL() + list.getString(R.string.astric_symbol));
                freeContestIcon.setVisibility(View.GONE);
            }
        } else {
            freeContestIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getWINNERS())) {
            winnersDetailText.setText(item.getWINNERS());
        }

        // The cost is parsed as a float, so a cost of 10 shows as 10.0 next to the bronze icon for
        // a free contest. A paid contest shows twice the cost, 20.0, next to the silver icon. A
        // non-numeric cost throws.
        if (!TextUtils.isEmpty(item.getCOST())) {
            if (item.getISCONTESTFREE().equalsIgnoreCase("1")) {
                entryFeeIcon.setVisibility(View.VISIBLE);
                entryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                entryFeeDetailText.setText(String.valueOf(Float.parseFloat(item.getCOST())));
            } else {
                entryFeeIcon.setVisibility(View.VISIBLE);
                entryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
                entryFeeDetailText.setText(String.valueOf(Float.parseFloat(item.getCOST()) * 2));
            }
        }

        // The bid center button shows only when the button text equals INVITE in any case. Calling
        // equalsIgnoreCase on the constant also handles a null text.
        if ("INVITE".equalsIgnoreCase(item.getBUTTONTEXT())) {
            bidCenterButtonLayout.setVisibility(View.VISIBLE);
        } else {
            bidCenterButtonLayout.setVisibility(View.GONE);
        }

        // Total spots becomes the bar's maximum and the joined count its progress, so 30 joined of
        // 50 fills three fifths and reads 30 Joined. Both values must parse as integers. When
        // either is missing, INVISIBLE hides the bar and the text but keeps their space in the
        // row.
        if (!TextUtils.isEmpty(item.getNUMBEROFSPOTSJOIN()) && !TextUtils.isEmpty(item.getNUMBEROFSPOTS())) {
            int joinedUsers = Integer.parseInt(item.getNUMBEROFSPOTSJOIN());
            int totalspots = Integer.parseInt(item.getNUMBEROFSPOTS());

            entriesLeftText.setText(joinedUsers + " Joined");
            entriesProgressBar.setMax(totalspots);
            entriesProgressBar.setProgress(joinedUsers);

            entriesProgressBar.setOnTouchListener(new ActivityTouchBlocker(this));
            entriesProgressBar.setVisibility(View.VISIBLE);
            entriesLeftText.setVisibility(View.VISIBLE);
        } else {
            entriesProgressBar.setVisibility(View.INVISIBLE);
            entriesLeftText.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.isEmpty(item.getJOININGLABELTEXT())) {
            joiningLabelText.setText(item.getJOININGLABELTEXT());
            joiningLabelText.setVisibility(View.VISIBLE);
            // Any label containing End, such as Ends on, gets the red background. The equality
            // checks ignore case, so ends at also turns red even though contains is case
            // sensitive. A label such as Starts at gets green.
            if (item.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") || (item.getJOININGLABELTEXT().equalsIgnoreCase("Ends on") ||
                    (item.getJOININGLABELTEXT().contains("End")) || (item.getJOININGLABELTEXT().contains("Ends")))) {
                labelLayout.setBackgroundColor(ContextCompat.getColor(list, R.color.random_red));
            } else {
                labelLayout.setBackgroundColor(ContextCompat.getColor(list, R.color.green_new));
            }
        } else {
            // Label, date and time all follow one rule: shown when text exists, otherwise
            // INVISIBLE so the row keeps its height.
            joiningLabelText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getJOININGLABELDATE())) {
            joiningDateText.setText(item.getJOININGLABELDATE());
            joiningDateText.setVisibility(View.VISIBLE);
        } else {
            joiningDateText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getJOININGLABELTIME())) {
            joiningTimeText.setText(item.getJOININGLABELTIME());
            joiningTimeText.setVisibility(View.VISIBLE);
        } else {
            joiningTimeText.setVisibility(View.INVISIBLE);
        }

        // Visibility is reset to VISIBLE before the check, so only an empty button text hides the
        // button.
        joiningButtonText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getBUTTONTEXT())) {
            // Only the exact, case-sensitive text CONTEST FULL gets the Full style: no join
            // background, black text on gray, and a size of 160 by 80 pixels.
            if (!item.getBUTTONTEXT().equals("CONTEST FULL")) {
                joiningButtonText.setText(item.getBUTTONTEXT());
                joinButtonLayout.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                joiningButtonText.setTextColor(ContextCompat.getColor(list, R.color.colorWhite));
            } else {
                joiningButtonText.setText("Full");
                joinButtonLayout.setBackgroundResource(0);
                joiningButtonText.setTextColor(ContextCompat.getColor(list, android.R.color.black));
                joiningButtonText.setBackgroundColor(ContextCompat.getColor(list, R.color.colorGray));
                joiningButtonText.setWidth(160);
                joiningButtonText.setHeight(80);
            }
        } else {
            joiningButtonText.setVisibility(View.INVISIBLE);
        }

        // The bottom message uses GONE, so its space collapses when there is no message.
        if (!TextUtils.isEmpty(item.getMESSAGE())) {
            bottomMessageText.setText(item.getMESSAGE());
            bottomMessageText.setVisibility(View.VISIBLE);
        } else {
            bottomMessageText.setVisibility(View.GONE);
        }
    }

    private void bindViews(ViewHolder holder) {
        contestIdText = (TextView) holder.findViewById(R.id.text_contest_id);

        joiningLabelText = (TextView) holder.findViewById(R.id.tv_joining_lable_text);
        joiningDateText = (TextView) holder.findViewById(R.id.tv_joining_date);
        joiningTimeText = (TextView) holder.findViewById(R.id.tv_joining_time);

        winningPoolIcon = (ImageView) holder.findViewById(R.id.iv_winning_pool);
        entryFeeIcon = (ImageView) holder.findViewById(R.id.iv_contest_entry_fee);
        freeContestIcon = (ImageView) holder.findViewById(R.id.iv_contest_free);

        winningPoolDetailText = (TextView) holder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetailText = (TextView) holder.findViewById(R.id.tv_winners_details);
        entryFeeDetailText = (TextView) holder.findViewById(R.id.tv_entry_fee_details);

        entriesProgressBar = (ProgressBar) holder.findViewById(R.id.progress_bar_entries);
        entriesLeftText = (TextView) holder.findViewById(R.id.tv_entry_left);
        totalEntriesText = (TextView) holder.findViewById(R.id.tv_total_entries);

        winningPoolButton = (TextView) holder.findViewById(R.id.tv_winning_pool);
        winnersText = (TextView) holder.findViewById(R.id.tv_winners);
        entryFeeText = (TextView) holder.findViewById(R.id.tv_entry_fee);

        joiningButtonText = (TextView) holder.findViewById(R.id.tv_joining_button);
        bottomMessageText = (TextView) holder.findViewById(R.id.tv_bottom_message);

        labelLayout = (LinearLayout) holder.findViewById(R.id.linear_label_text);

        joinButtonLayout = (LinearLayout) holder.findViewById(R.id.ll_button_join);
        bidCenterButtonLayout = (LinearLayout) holder.findViewById(R.id.ll_button_bid_center);

        // Both icons start hidden on each bind. bindData shows the fee icon only when a cost
        // exists, and the free icon only for a free contest that has a pool.
        entryFeeIcon.setVisibility(View.GONE);
        freeContestIcon.setVisibility(View.GONE);
    }
}
