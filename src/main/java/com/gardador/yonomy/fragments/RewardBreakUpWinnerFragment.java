/*
 * Shows the reward breakup for winners from a parcelable "data" argument: a list of winner rows
 * and an HTML note in a WebView. If the data is missing or has no winners, an empty-state
 * container is shown instead. Each row is drawn through fields shared by the whole fragment.
 * bindRowViews stores one row's views in those fields, and bindWinner, with its two helpers,
 * writes only to whatever views were stored last. For each row, bindRowViews must therefore be
 * called before bindWinner.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.NonScrollListView;

import java.util.List;

public class RewardBreakUpWinnerFragment extends Fragment {

    private AppPreferences preferences;
    private Context context;
    private NonScrollListView rewardListView;
    private WebView importantNoteWebView;
    private TextView importantNoteText;
    FrameLayout mainContainer;
    private AppController appController;
   /**
    * Created in setupWinnersList only when the data has at least one winner.
    */
   GenericListAdapter<PojoRewardBreakUp.WINNER> winnersAdapter;
    private LinearLayout emptyContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_reward_break_up_winner, container, false);
        bindViews(rootView);

        // Exceptions from reading the arguments are caught and printed, so a bad bundle leaves the
        // views partly filled, yet the root view is still returned.
        try {
            loadArgumentsData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Must run before loadArgumentsData, which uses every view found here.
     */
    private void bindViews(ViewGroup rootView) {
        context = getActivity();
        appController = ((AppController) context.getApplicationContext());
        preferences = new AppPreferences(getActivity());
        mainContainer = rootView.findViewById(R.id.frame_main_container);
        rewardListView = rootView.findViewById(R.id.listview_reward_breakup);
        importantNoteText = rootView.findViewById(R.id.textview_important_note);
        emptyContainer = rootView.findViewById(R.id.empty_container_break_up);
        importantNoteWebView = rootView.findViewById(R.id.webview_important_note);
        importantNoteWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // setPadding takes raw pixels, so this is 12 px on each side whatever the screen density.
        importantNoteWebView.setPadding(12, 12, 12, 12);
        importantNoteWebView.setWebViewClient(new WebLinkClient(this));
    }

    /**
     * With no arguments, or no "data" key, nothing is changed and the views keep their layout
     * defaults. A null parcel shows the empty container and skips the notes.
     */
    private void loadArgumentsData() {
        if (getArguments() != null && getArguments().containsKey("data")) {
            PojoRewardBreakUp.Data data = getArguments().getParcelable("data");
            if (data == null) {
                emptyContainer.setVisibility(View.VISIBLE);
                return;
            }
            if (data.getWINNERS() != null && data.getWINNERS().size() > 0) {
                emptyContainer.setVisibility(View.GONE);
                setupWinnersList(data.getWINNERS());
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
            }

            // Non-empty notes are loaded as HTML text with a null base URL and UTF-8 encoding.
            // Without notes both note views are hidden, and importantNoteText is hidden in either
            // branch.
            if (!TextUtils.isEmpty(data.getNotes())) {
                importantNoteText.setVisibility(View.GONE);
                importantNoteWebView.setVisibility(View.VISIBLE);
                importantNoteWebView.loadDataWithBaseURL(null, data.getNotes(), "text/html", "UTF-8", null);
            } else {
                importantNoteWebView.setVisibility(View.GONE);
                importantNoteText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The adapter receives this fragment, so row binding can use the shared row fields below.
     * notifyDataSetChanged is called after setAdapter.
     */
    private void setupWinnersList(List<PojoRewardBreakUp.WINNER> winners) {
        winnersAdapter = new WinnerRowAdapter(this, getActivity(), winners, R.layout.row_layout_reward_breakup);
        rewardListView.setAdapter(winnersAdapter);
        rewardListView.setVisibility(View.VISIBLE);
        winnersAdapter.notifyDataSetChanged();
    }

    /**
     * Views of the row now being bound. Each bindRowViews call replaces them all.
     */
    private LinearLayout rowContainer;
    private View topLine;
    private TextView rankText;
    private FrameLayout firstFrame;
    private TextView priceText;
    private LinearLayout silverEarningsContainer;
    private ImageView silverEarningIcon;
    private TextView silverEarningText;
    private TextView andSymbolText;
    private FrameLayout secondFrame;
    private LinearLayout bronzeEarningsContainer;
    private ImageView bronzeEarningIcon;
    private TextView bronzeEarningText;
    private LinearLayout voucherContainer;
    private ImageView voucherImage;
    private TextView voucherValueText;
    /**
     * Looks up every row view by id in the given holder and stores it in the fields above, ready
     * for bindWinner.
     */
    void bindRowViews(ViewHolder viewHolder) {
        rowContainer = viewHolder.findViewById(R.id.ll_row_container);
        topLine = viewHolder.findViewById(R.id.view_top_line);
        rankText =  viewHolder.findViewById(R.id.tv_rank);
        firstFrame =  viewHolder.findViewById(R.id.frame_first_frame);
        priceText =  viewHolder.findViewById(R.id.tv_price);
        silverEarningsContainer =  viewHolder.findViewById(R.id.ll_silver_earnings);
        silverEarningIcon =  viewHolder.findViewById(R.id.iv_silver_earning);
        silverEarningText =  viewHolder.findViewById(R.id.tv_silver_earning);
        andSymbolText =  viewHolder.findViewById(R.id.text_and_symbol);
        secondFrame =  viewHolder.findViewById(R.id.frame_second_frame);
        bronzeEarningsContainer =  viewHolder.findViewById(R.id.ll_bronze_earning);
        bronzeEarningIcon =  viewHolder.findViewById(R.id.iv_bronze_earning);
        bronzeEarningText =  viewHolder.findViewById(R.id.tv_bronze_earning);
        voucherContainer =  viewHolder.findViewById(R.id.ll_voucher_earning);
        voucherImage =  viewHolder.findViewById(R.id.iv_voucher);
        voucherValueText =  viewHolder.findViewById(R.id.tv_voucher_value);
    }
    /**
     * The rank reads "start - end" when an end rank exists, e.g. "4 - 10", and otherwise just the
     * start rank. Reward type names are matched exactly and case-sensitively. A row with no
     * details hides its reward views.
     */
    final void bindWinner(PojoRewardBreakUp.WINNER item) {
        if (TextUtils.isEmpty(item.getENDRANK())) {
            rankText.setText(item.getSTARTRANK());
        } else {
            rankText.setText(item.getSTARTRANK() + " - " + item.getENDRANK());
        }
        if (item.getDETAILS() != null && item.getDETAILS().size() > 0) {
            // With two or more details, only the first two are drawn. The second frame and the "&"
            // are made visible first. Each helper runs in its own try, so if the first throws, the
            // second is still bound.
            if (item.getDETAILS().size() > 1) {
                secondFrame.setVisibility(View.VISIBLE);
                andSymbolText.setVisibility(View.VISIBLE);
                try {
                    bindFirstDetail(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bindSecondDetail(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // With exactly one detail there is no second reward, so its frame and the "&" are
            // hidden.
            secondFrame.setVisibility(View.GONE);
            andSymbolText.setVisibility(View.GONE);
            if (item.getDETAILS().get(0).getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(item.getDETAILS().get(0).getREWARDRUPEEVALUE())) {
                    // A rupee value of "500" reads as the rupee symbol, a space, then 500. It is
                    // right-aligned in its frame with 8 px margins.
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + item.getDETAILS().get(0).getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llParams.gravity = Gravity.RIGHT;
                    llParams.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(llParams);
                    silverEarningsContainer.setVisibility(View.GONE);
                    return;
                }
                // An empty rupee value uses INVISIBLE, which keeps the price's space in the
                // layout, unlike GONE.
                priceText.setVisibility(View.INVISIBLE);
                silverEarningsContainer.setVisibility(View.GONE);
            } else if (item.getDETAILS().get(0).getREWARDTYPENAME().equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(item.getDETAILS().get(0).getREWARDVALUE())) {
                    priceText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    silverEarningsContainer.setVisibility(View.VISIBLE);
                    silverEarningText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                    silverEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                    FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llParams.gravity = Gravity.RIGHT;
                    llParams.setMargins(8, 8, 8, 8);
                    silverEarningsContainer.setLayoutParams(llParams);
                    return;
                }
                priceText.setVisibility(View.INVISIBLE);
                silverEarningsContainer.setVisibility(View.GONE);
            } else if (item.getDETAILS().get(0).getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(item.getDETAILS().get(0).getREWARDVALUE())) {
                    priceText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    silverEarningsContainer.setVisibility(View.VISIBLE);
                    silverEarningText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                    silverEarningIcon.setImageResource(R.drawable.ic_bronze_icon);
                    FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llParams.gravity = Gravity.RIGHT;
                    llParams.setMargins(8, 8, 8, 8);
                    silverEarningsContainer.setLayoutParams(llParams);
                    return;
                }
                priceText.setVisibility(View.INVISIBLE);
                silverEarningsContainer.setVisibility(View.GONE);
            } else {
                priceText.setVisibility(View.INVISIBLE);
                silverEarningsContainer.setVisibility(View.GONE);
            }
        } else {
            priceText.setVisibility(View.INVISIBLE);
            silverEarningsContainer.setVisibility(View.GONE);
            secondFrame.setVisibility(View.GONE);
            andSymbolText.setVisibility(View.GONE);
        }
    }
    /**
     * Like the single-reward path, but the view is centered vertically with no margins instead of
     * right-aligned. Only RUPEE and SILVER YUPEES are handled. For any other first type, such as
     * BRONZE YUPEES, the first-reward views keep their earlier state.
     */
    private void bindFirstDetail(PojoRewardBreakUp.WINNER item) {
        if (item.getDETAILS().get(0).getREWARDTYPENAME().equals("RUPEE")) {
            // An empty rupee value hides the price, as in the single-reward path.
            if (TextUtils.isEmpty(item.getDETAILS().get(0).getREWARDRUPEEVALUE())) {
                priceText.setVisibility(View.INVISIBLE);
                silverEarningsContainer.setVisibility(View.GONE);
                return;
            }
            priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + item.getDETAILS().get(0).getREWARDRUPEEVALUE());
            FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.gravity = Gravity.CENTER_VERTICAL;
            priceText.setLayoutParams(llParams);
            priceText.setVisibility(View.VISIBLE);
            silverEarningsContainer.setVisibility(View.GONE);
        } else if (item.getDETAILS().get(0).getREWARDTYPENAME().equals("SILVER YUPEES")) {
            if (!TextUtils.isEmpty(item.getDETAILS().get(0).getREWARDVALUE())) {
                priceText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                priceText.setVisibility(View.GONE);
                silverEarningsContainer.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llParams.gravity = Gravity.CENTER_VERTICAL;
                silverEarningsContainer.setLayoutParams(llParams);
                silverEarningText.setText(item.getDETAILS().get(0).getREWARDVALUE());
                silverEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                return;
            }
            priceText.setVisibility(View.INVISIBLE);
            silverEarningsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the second detail. REWARD shows the voucher with a rupee amount and product image.
     * Bronze or silver yupees show the bronze container with the matching icon. An empty value or
     * any other type hides the second frame and the "&".
     */
    private void bindSecondDetail(PojoRewardBreakUp.WINNER item) {
        if (!TextUtils.isEmpty(item.getDETAILS().get(1).getREWARDVALUE())) {
            if (item.getDETAILS().get(1).getREWARDTYPENAME().equals("REWARD")) {
                bronzeEarningsContainer.setVisibility(View.GONE);
                voucherContainer.setVisibility(View.VISIBLE);
                voucherValueText.setText(getResources().getString(R.string.rupee_symbol) + " " + item.getDETAILS().get(1).getREWARDVALUE());
                // Glide.with(this) ties the image load to this fragment's lifecycle. no_image is
                // shown while loading and if the load fails.
                DrawableTypeRequest imageRequest = Glide.with(this).load(item.getDETAILS().get(1).getPRODUCTIMAGE());
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(voucherImage);
                return;
            } else if (item.getDETAILS().get(1).getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                bronzeEarningsContainer.setVisibility(View.VISIBLE);
                voucherContainer.setVisibility(View.GONE);
                bronzeEarningIcon.setImageResource(R.drawable.ic_bronze_icon);
                bronzeEarningText.setText(item.getDETAILS().get(1).getREWARDVALUE());
                return;
            } else if (item.getDETAILS().get(1).getREWARDTYPENAME().equals("SILVER YUPEES")) {
                bronzeEarningsContainer.setVisibility(View.VISIBLE);
                bronzeEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                voucherContainer.setVisibility(View.GONE);
                bronzeEarningText.setText(item.getDETAILS().get(1).getREWARDVALUE());
                return;
            } else {
                secondFrame.setVisibility(View.GONE);
                andSymbolText.setVisibility(View.GONE);
                return;
            }
        }
        secondFrame.setVisibility(View.GONE);
        andSymbolText.setVisibility(View.GONE);
    }


}
