/*
 * Shows a reward break-up screen built from a parcelable in the arguments. The REST entries fill a
 * non-scrolling list, an empty state appears when there are none, and HTML notes load into a web
 * view. Row binding is split in two steps. findRowViews takes a row's holder and stores that row's
 * views in fragment fields, and bindRestRow then writes rank and reward data into those same
 * fields. Because the fields are shared, each row must be looked up and bound in turn, before the
 * next row's lookup overwrites them.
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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.NonScrollListView;

import java.util.List;

/**
 * Shows the reward break-up list and the important notes.
 */
public class RewardBreakUpFragment extends Fragment {

    private TextView priceView;
    private AppController appController;
    private Context activity;
    private NonScrollListView rewardListView;
    private AppPreferences preferences;
    private TextView importantNoteView;
    FrameLayout mainContainer;
    private LinearLayout emptyContainer;
    private WebView importantNoteWebView;
    /**
     * This field and the other row fields (frames, earnings blocks, icons, rank, price) point at
     * the views of the row most recently passed to findRowViews, not at views in the fragment's
     * own layout.
     */
    private TextView silverValueView;
    private LinearLayout bronzeEarnings;
    private LinearLayout voucherEarnings;
    private ImageView bronzeIcon;
    private ImageView voucherImage;
    private TextView voucherValueView;
    private TextView bronzeValueView;
    private TextView textAndSymbolView;
    private FrameLayout firstFrame;
    private FrameLayout secondFrame;
    private LinearLayout silverEarnings;
    private ImageView silverIcon;
    GenericListAdapter<PojoRewardBreakUp.REST> rewardAdapter;
    private LinearLayout rowContainer;
    private View topLine;
    private TextView rankView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_reward_break_up_winner, container, false);
        // initViews must run before populateFromArguments, which writes to the views that
        // initViews finds.
        initViews(viewGroup);
        populateFromArguments();
        return viewGroup;
    }

    private void initViews(ViewGroup viewGroup) {

        activity = getActivity();
        // The cast assumes the application object is an AppController; if it is not, a
        // ClassCastException is thrown.
        appController = (AppController) activity.getApplicationContext();
        preferences = new AppPreferences(getActivity());
        mainContainer = viewGroup.findViewById(R.id.frame_main_container);
        rewardListView = viewGroup.findViewById(R.id.listview_reward_breakup);
        importantNoteView = viewGroup.findViewById(R.id.textview_important_note);
        emptyContainer = viewGroup.findViewById(R.id.empty_container_break_up);
        importantNoteWebView = viewGroup.findViewById(R.id.webview_important_note);
        importantNoteWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        importantNoteWebView.setPadding(12, 12, 12, 12);
        importantNoteWebView.setWebViewClient(new LinkOpeningWebViewClient(this));
    }

    private void populateFromArguments() {
        // With no arguments or no "data" key, nothing changes, so the empty container and the note
        // views keep their layout defaults.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                PojoRewardBreakUp.Data data = getArguments().getParcelable("data");
                if (data != null) {
                    // A null or empty REST list shows the empty container instead of building the
                    // list. The notes are still handled separately below.
                    if (data.getREST() != null && data.getREST().size() > 0) {
                        emptyContainer.setVisibility(View.GONE);
                        setupList(data.getREST());
                    } else {
                        emptyContainer.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(data.getNotes())) {
                        // importantNoteView is hidden in both branches, so in this code the notes
                        // only ever appear in the web view.
                        importantNoteView.setVisibility(View.GONE);
                        importantNoteWebView.setVisibility(View.VISIBLE);
                        // The notes are loaded as an HTML string, not as a URL. Link taps inside
                        // them go to the web view client set in initViews.
                        importantNoteWebView.loadDataWithBaseURL(null, data.getNotes(), "text/html", "UTF-8", null);
                    } else {
                        importantNoteWebView.setVisibility(View.GONE);
                        importantNoteView.setVisibility(View.GONE);
                    }
                } else {
                    // A null parcel shows the empty state but leaves the note views as the layout
                    // had them.
                    emptyContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setupList(List<PojoRewardBreakUp.REST> restList) {
        // Each call builds a new adapter that is handed this fragment, so the adapter can call
        // back into findRowViews and bindRestRow for every row.
        rewardAdapter = new RewardBreakUpAdapter(this, getActivity(), restList, R.layout.row_layout_reward_breakup);
        rewardListView.setAdapter(rewardAdapter);
        rewardListView.setVisibility(View.VISIBLE);
        rewardAdapter.notifyDataSetChanged();
    }

    // Called by the row adapter to pick up the views of the row being bound
    void findRowViews(ViewHolder viewHolder) {
        // Each lookup overwrites its field, so after this call the fields refer only to this
        // holder's row. A cast throws ClassCastException if the row layout uses a different view
        // type for that id.
        rowContainer = (LinearLayout) viewHolder.findViewById(R.id.ll_row_container);
        topLine = viewHolder.findViewById(R.id.view_top_line);
        rankView = (TextView) viewHolder.findViewById(R.id.tv_rank);
        firstFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_first_frame);
        priceView = (TextView) viewHolder.findViewById(R.id.tv_price);
        silverEarnings = (LinearLayout) viewHolder.findViewById(R.id.ll_silver_earnings);
        silverIcon = (ImageView) viewHolder.findViewById(R.id.iv_silver_earning);
        silverValueView = (TextView) viewHolder.findViewById(R.id.tv_silver_earning);
        textAndSymbolView = (TextView) viewHolder.findViewById(R.id.text_and_symbol);
        secondFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_second_frame);
        bronzeEarnings = (LinearLayout) viewHolder.findViewById(R.id.ll_bronze_earning);
        bronzeIcon = (ImageView) viewHolder.findViewById(R.id.iv_bronze_earning);
        bronzeValueView = (TextView) viewHolder.findViewById(R.id.tv_bronze_earning);
        voucherEarnings = (LinearLayout) viewHolder.findViewById(R.id.ll_voucher_earning);
        voucherImage = (ImageView) viewHolder.findViewById(R.id.iv_voucher);
        voucherValueView = (TextView) viewHolder.findViewById(R.id.tv_voucher_value);
    }

    /**
     * Fills the current row, as last set by findRowViews, from one REST entry. It sets the rank
     * text, then lays out the reward area by how many DETAILS entries there are. Two or more
     * entries show both frames joined by the text-and-symbol view. One entry hides the second
     * frame and shows a single right-aligned value. Only DETAILS indexes 0 and 1 are read, so a
     * third entry or later never appears.
     */
    final void bindRestRow(PojoRewardBreakUp.REST restData) {

        // An empty ENDRANK shows a single rank: START 1 gives "1". Otherwise START 4 and END 10
        // give "4 - 10".
        if (TextUtils.isEmpty(restData.getENDRANK())) {
            rankView.setText(restData.getSTARTRANK());
        } else {
            rankView.setText(restData.getSTARTRANK() + " - " + restData.getENDRANK());
        }
        // When DETAILS is null or empty, the row's reward views are hidden.
        if (restData.getDETAILS() != null && restData.getDETAILS().size() > 0) {
            // Each detail binder has its own try. A failure in the first, for example a null type
            // name, still lets the second be bound, and errors are printed rather than thrown.
            if (restData.getDETAILS().size() > 1) {
                secondFrame.setVisibility(View.VISIBLE);
                textAndSymbolView.setVisibility(View.VISIBLE);
                try {
                    bindFirstDetail(restData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bindSecondDetail(restData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                secondFrame.setVisibility(View.GONE);
                textAndSymbolView.setVisibility(View.GONE);
                // Here the type name is compared with equals outside any try, so a null type name
                // on a single entry throws out of bindRestRow.
                if (restData.getDETAILS().get(0).getREWARDTYPENAME().equals("RUPEE")) {
                    if (!TextUtils.isEmpty(restData.getDETAILS().get(0).getREWARDRUPEEVALUE())) {
                        // For a RUPEE value of 500, the text is the rupee symbol, a space and
                        // "500". RUPEE reads REWARDRUPEEVALUE, while the yupee types read
                        // REWARDVALUE.
                        priceView.setText(getResources().getString(R.string.rupee_symbol) + " " + restData.getDETAILS().get(0).getREWARDRUPEEVALUE());
                        priceView.setVisibility(View.VISIBLE);
                        // New params replace whatever the row had: right gravity and 8 px margins
                        // on every side, which pin the value to the right edge of its FrameLayout.
                        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textParams.gravity = Gravity.RIGHT;
                        textParams.setMargins(8, 8, 8, 8);
                        priceView.setLayoutParams(textParams);
                        silverEarnings.setVisibility(View.GONE);
                    } else {
                        // INVISIBLE keeps the price view's space in the row, so an empty value
                        // leaves a blank instead of shifting the layout the way GONE would.
                        priceView.setVisibility(View.INVISIBLE);
                        silverEarnings.setVisibility(View.GONE);
                    }
                } else if (restData.getDETAILS().get(0).getREWARDTYPENAME().equals("SILVER YUPEES")) {
                    if (!TextUtils.isEmpty(restData.getDETAILS().get(0).getREWARDVALUE())) {
                        priceView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                        // The value is also set on priceView, which is then hidden. The silver
                        // block shows the value instead, with the silver icon.
                        priceView.setVisibility(View.GONE);
                        silverEarnings.setVisibility(View.VISIBLE);
                        silverValueView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                        silverIcon.setImageResource(R.drawable.ic_silver_icon);
                        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textParams.gravity = Gravity.RIGHT;
                        textParams.setMargins(8, 8, 8, 8);
                        silverEarnings.setLayoutParams(textParams);
                    } else {
                        priceView.setVisibility(View.INVISIBLE);
                        silverEarnings.setVisibility(View.GONE);
                    }
                } else if (restData.getDETAILS().get(0).getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                    if (!TextUtils.isEmpty(restData.getDETAILS().get(0).getREWARDVALUE())) {
                        priceView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                        priceView.setVisibility(View.GONE);
                        // Bronze reuses the silver block with the icon swapped.
                        silverEarnings.setVisibility(View.VISIBLE);
                        silverValueView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                        silverIcon.setImageResource(R.drawable.ic_bronze_icon);
                        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textParams.gravity = Gravity.RIGHT;
                        textParams.setMargins(8, 8, 8, 8);
                        silverEarnings.setLayoutParams(textParams);
                    } else {
                        priceView.setVisibility(View.INVISIBLE);
                        silverEarnings.setVisibility(View.GONE);
                    }
                } else {
                    // Any other type name shows nothing in the reward area, including "REWARD"
                    // when it is the only entry.
                    priceView.setVisibility(View.INVISIBLE);
                    silverEarnings.setVisibility(View.GONE);
                }
            }
        } else {
            // With no details, the row shows only its rank and every reward view is hidden.
            priceView.setVisibility(View.INVISIBLE);
            silverEarnings.setVisibility(View.GONE);
            secondFrame.setVisibility(View.GONE);
            textAndSymbolView.setVisibility(View.GONE);
        }

    }

    /**
     * Binds DETAILS[0] when a row has two or more entries. Unlike the single-entry path, it gives
     * the price or silver block centre-vertical gravity with zero margins. Only RUPEE and SILVER
     * YUPEES change a view here; any other type leaves the price and silver views as they were.
     */
    private void bindFirstDetail(PojoRewardBreakUp.REST restData) {
        if (restData.getDETAILS().get(0).getREWARDTYPENAME().equals("RUPEE")) {
            // RUPEE is checked for an empty value here, as in the single-reward path.
            if (!TextUtils.isEmpty(restData.getDETAILS().get(0).getREWARDRUPEEVALUE())) {
                priceView.setText(getResources().getString(R.string.rupee_symbol) + " " + restData.getDETAILS().get(0).getREWARDRUPEEVALUE());
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER_VERTICAL;
                priceView.setLayoutParams(textParams);
                priceView.setVisibility(View.VISIBLE);
                silverEarnings.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.INVISIBLE);
                silverEarnings.setVisibility(View.GONE);
            }
        } else if (restData.getDETAILS().get(0).getREWARDTYPENAME().equals("SILVER YUPEES")) {
            if (!TextUtils.isEmpty(restData.getDETAILS().get(0).getREWARDVALUE())) {
                priceView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                priceView.setVisibility(View.GONE);
                silverEarnings.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER_VERTICAL;
                silverEarnings.setLayoutParams(textParams);
                silverValueView.setText(restData.getDETAILS().get(0).getREWARDVALUE());
                silverIcon.setImageResource(R.drawable.ic_silver_icon);
            } else {
                priceView.setVisibility(View.INVISIBLE);
                silverEarnings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds DETAILS[1] into the second frame. REWARD shows the voucher block with a rupee-prefixed
     * value and a product image. BRONZE YUPEES and SILVER YUPEES share the bronze block, each with
     * its own icon. An empty value or an unknown type hides the second frame and the joining
     * symbol, undoing the VISIBLE that bindRestRow set.
     */
    private void bindSecondDetail(PojoRewardBreakUp.REST restData) {
        // Emptiness is checked before the type, so a REWARD entry with an empty REWARDVALUE is
        // hidden even if it has a product image.
        if (!TextUtils.isEmpty(restData.getDETAILS().get(1).getREWARDVALUE())) {
            if (restData.getDETAILS().get(1).getREWARDTYPENAME().equals("REWARD")) {
                bronzeEarnings.setVisibility(View.GONE);
                voucherEarnings.setVisibility(View.VISIBLE);
                voucherValueView.setText(getResources().getString(R.string.rupee_symbol) + " " + restData.getDETAILS().get(1).getREWARDVALUE());
                // Glide loads the image asynchronously, bound to this fragment's lifecycle.
                // no_image shows while the image loads and again if the load fails.
                DrawableTypeRequest imageRequest = Glide.with(this).load(restData.getDETAILS().get(1).getPRODUCTIMAGE());
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(voucherImage);
            } else if (restData.getDETAILS().get(1).getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                bronzeEarnings.setVisibility(View.VISIBLE);
                voucherEarnings.setVisibility(View.GONE);
                bronzeIcon.setImageResource(R.drawable.ic_bronze_icon);
                bronzeValueView.setText(restData.getDETAILS().get(1).getREWARDVALUE());
            } else if (restData.getDETAILS().get(1).getREWARDTYPENAME().equals("SILVER YUPEES")) {
                // A second SILVER YUPEES entry reuses the bronze views and only swaps in the
                // silver icon.
                bronzeEarnings.setVisibility(View.VISIBLE);
                bronzeIcon.setImageResource(R.drawable.ic_silver_icon);
                voucherEarnings.setVisibility(View.GONE);
                bronzeValueView.setText(restData.getDETAILS().get(1).getREWARDVALUE());
            } else {
                secondFrame.setVisibility(View.GONE);
                textAndSymbolView.setVisibility(View.GONE);
            }
        } else {
            secondFrame.setVisibility(View.GONE);
            textAndSymbolView.setVisibility(View.GONE);
        }
    }

}
