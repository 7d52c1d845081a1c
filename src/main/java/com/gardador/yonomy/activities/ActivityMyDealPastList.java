/*
 * Shows a paged list of the user's past deals for one card, fetched page by page from the server.
 * onCreate applies the saved locale and layout, finds the header views and requests page 1, then
 * sets up the adapter and the Paginate helper. Scrolling near the end calls onLoadMore, which
 * posts loadRunnable after a delay. Responses arrive through deliverDealsResponse, which appends
 * them to pastDeals and refreshes the adapter. Row binding goes through deliverRowViews, which
 * points the shared row fields at one row's views, and then deliverDealDetails, which fills them,
 * so the two must run in that order for the same row.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.paginate.Paginate;
import com.paginate.abslistview.AbsListViewPaginate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Implements Paginate.Callbacks so the list's paginator can ask isLoading and hasLoadedAllItems
 * and can call onLoadMore. The row view fields below are reassigned each time a row is bound.
 */
public class ActivityMyDealPastList extends AppCompatActivity implements View.OnClickListener,
		Paginate.Callbacks {
	
	public BroadcastReceiver connectivityReceiver = new PastDealsRefreshReceiver(
			this);
	private RelativeLayout rlMain;
	
	private RelativeLayout relativeHeader;
	private ImageView imageBack;
	private TextView textHeader;
	private TextView textDealStatus;
	
	private CardView cardContestContainer;
	private RelativeLayout relativeTop;
	private LinearLayout linearCenter;
	TextView tvWinningPool;
	private TextView tvWinners;
	private TextView tvEntryFee;
	private TextView textContestId;
	private TextView tvContestName;
	private LinearLayout linearBottom;
	private ImageView ivWinningPool;
	private TextView tvWinningPoolDetail;
	private TextView tvWinnersDetails;
	private TextView tvEntryFeeDetails;
	TextView tvViewLeaderboard;
	private TextView tvEntryFeeDetailsInSilver;
	
	private TextView tvContestStatus;
	private TextView tvBottomMessage;
	
	private CardView cardClaim;
	TextView tvClaimButton;
	
	private CardView cardClaimNew;
	TextView tvClaimNewButton;
	
	private CardView cardViewLeaderboard;
	private CardView cardMyEarnings;
	TextView tvMyEarningButton;
	
	private ImageView imageSilverEntryFee;
	private TextView textResultDeclareOn;
	
	private LinearLayout linearEntryFeeWebsite;
	private ImageView imageSilverEntryFeeWebsite;
	
	private ImageView imageEntryFee;
	private ImageView ivContestFree;
	
	ListView lvDeals;
	
	// Pagination
	int currentPage = 1;
	/**
	 * Delay in milliseconds between onLoadMore and the run of loadRunnable.
	 */
	protected long loadDelayMillis = 2000l;
	/**
	 * Number of pages the server reports, computed in handleDealsResponse; it stays 0 until a
	 * response with data arrives.
	 */
	protected int pageCount = 0;
	/**
	 * Reported to the paginator through isLoading(); set in onLoadMore and cleared in
	 * setupAdapter.
	 */
	boolean isLoading = false;
	AppController appController;
	AppPreferences prefs;
	/**
	 * Backing list shared with the adapter; responses append to it, so it holds every page fetched
	 * so far.
	 */
	List<PojoMyDealPastList.Datum> pastDeals = new ArrayList<PojoMyDealPastList.Datum>();
	GenericListAdapter<PojoMyDealPastList.Datum> adapter;
	private Paginate paginator;
	private Handler handler = new Handler();
	/**
	 * Posted by onLoadMore and removed in setupAdapter and onDestroy, so a pending fetch is
	 * dropped when the list is rebuilt or the activity is destroyed.
	 */
	private Runnable loadRunnable = new PastListFetchTask(this);
	private TextView tvNote;
	/**
	 * Sent by loadMyBids as CONTEST_POOL_ID; starts as "0".
	 */
	String contestPoolId = "0";
	private BroadcastHelper tracker;
	
	/**
	 * Only the back arrow is routed here, registered in bindListeners.
	 */
	public void onClick(View v) {
		if (v == imageBack) {
			onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupLanguage must come first: it applies the locale and calls setContentView, and
		// initViews needs the inflated layout for its findViewById calls.
		setupLanguage();
		initViews();
		setupAdapter();
		bindListeners();
	}
	
	private void initViews() {
		
		// The receiver registered here is released in onDestroy.
		tracker = new BroadcastHelper();
		tracker.registerRefreshPastContestsDealReceiver(ActivityMyDealPastList.this);
		
		appController = (AppController)getApplicationContext();
		prefs = new AppPreferences(ActivityMyDealPastList.this);
		// The loader is created here because loadPastDeals, called at the end of this method,
		// shows it for page 1.
		appController.createLoader(ActivityMyDealPastList.this);
		
		rlMain = (RelativeLayout) findViewById(R.id.rl_main);
		relativeHeader = (RelativeLayout) findViewById(R.id.relative_header);
		imageBack = (ImageView) findViewById(R.id.imageview_back);
		textHeader = (TextView) findViewById(R.id.textview_header);
		textDealStatus = (TextView) findViewById(R.id.textview_deal_status);
		lvDeals = (ListView) findViewById(R.id.lv_deals);
		tvNote = (TextView) findViewById(R.id.tv_note);
		
		// Without a "card_name" extra the header keeps the text from the layout.
		if (getIntent().hasExtra("card_name")) {
			textHeader.setText(getIntent().getStringExtra("card_name"));
		}
		
		textDealStatus.setText(getResources().getString(R.string.text_past));
		
		// Starts again from page 1 with an empty list, so the first response fills pastDeals from
		// scratch.
		currentPage = 1;
		pastDeals.clear();
		
		if (NetworkUtils.isNetworkAvailable(ActivityMyDealPastList.this)) {
			loadPastDeals(currentPage);
		} else {
			appController.showInternetDialog(ActivityMyDealPastList.this);
		}
		
	}
	
	private void bindListeners() {
		
		imageBack.setOnClickListener(this);
	}
	
	private void setupAdapter() {
		// Unbinding the old paginator and dropping any pending fetch means a repeated call does
		// not leave two paginators or a stale load on the list.
		if (paginator != null)
			paginator.unbind();
		handler.removeCallbacks(loadRunnable);
		adapter = new PastDealAdapter(ActivityMyDealPastList.this,
				ActivityMyDealPastList.this, pastDeals, R.layout.row_item_my_deal_past);
		lvDeals.setAdapter(adapter);
		isLoading = false;
		final AbsListViewPaginate.Builder builder = Paginate.with(lvDeals,
				ActivityMyDealPastList.this);
		// With a threshold of 1, the paginator calls onLoadMore when the list is scrolled to
		// within one item of its end. addLoadingListItem(true) with a null creator uses the
		// library's default loading row.
		builder.setLoadingTriggerThreshold(1);
		builder.addLoadingListItem(true);
		builder.setLoadingListItemCreator(null);
		paginator = builder.build();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Matches the registration in initViews; removing loadRunnable stops a delayed fetch from
		// running after the activity is destroyed.
		tracker.unregisterRefreshPastContestsDealReceiver(ActivityMyDealPastList.this);
		handler.removeCallbacks(loadRunnable);
	}
	
	final void loadPastDeals(int pageno) {
		
		if (NetworkUtils.isNetworkAvailable(ActivityMyDealPastList.this)) {
			
			// Only the first page shows the full-screen loader; later pages rely on the list's
			// loading row.
			if (pageno == 1)
				appController.showLoader();
			
			JsonObject jsonObject = new JsonObject();
			// CARD_ID falls back to "0" when the launching intent has no card_id extra.
			jsonObject.addProperty("CARD_ID", getIntent().hasExtra("card_id") ? getIntent().getStringExtra("card_id") : "0");
			jsonObject.addProperty("ACTIVE_TAB", "PAST");
			jsonObject.addProperty("PAGE", pageno);
			
			String requestParams = "";
			CryptoHelper cryptoHelper = new CryptoHelper();
			// If encrypt throws, the exception is printed and requestParams keeps its initial
			// value.
			if (!TextUtils.isEmpty(jsonObject.toString())) {
				try {
					requestParams = cryptoHelper
							.encrypt(jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (requestParams != null) {
				try {
					
					// The encrypted payload travels in the query string. Each AppPreferences
					// instance supplies one credential: authorization key, user id, security hash
					// and UUID. The page number is also handed to PastDealsResultCallback.
					PostApiRequest.configure("/deal/myactivepools?requestParams=" + requestParams, null,
							new AppPreferences(ActivityMyDealPastList.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyDealPastList.this).getUserIdNew(), new AppPreferences(ActivityMyDealPastList.this).getSecurityHashNew(), new AppPreferences(ActivityMyDealPastList.this).getUuidNew()).send()
							           .setListener(new PastDealsResultCallback(
									           ActivityMyDealPastList.this,
									           pageno));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		} else {
			((AppController) getApplicationContext())
					.showInternetDialog(ActivityMyDealPastList.this);
		}
		
	}
	
	final void showTrackUpdateDialog() {
		
		// The dialog cannot be closed by back press or by an outside touch, so it closes only
		// through its two buttons' listeners.
		final Dialog dialog = new Dialog(ActivityMyDealPastList.this,
				R.style.appCompatDialogWithoutTitle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_track_update);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		TextView tvNotNow = (TextView) dialog
				.findViewById(R.id.textview_not_now);
		
		TextView tvUpdate = (TextView) dialog
				.findViewById(R.id.textview_update);
		tvUpdate.setOnClickListener(new MyDealPastListClickListener(
				ActivityMyDealPastList.this, dialog));
		
		tvNotNow.setOnClickListener(new DialogDismissClickListener(
				ActivityMyDealPastList.this, dialog));
		
		// Showing a dialog while the activity is finishing can fail with a bad window token, so
		// the show is skipped in that case.
		if (!ActivityMyDealPastList.this.isFinishing()
				&& !dialog.isShowing()) {
			dialog.show();
		}
	}
	
	/**
	 * Called by the paginator near the end of the list. The fetch runs later through loadRunnable,
	 * after loadDelayMillis, and isLoading stays true meanwhile so the paginator does not request
	 * again.
	 */
	@Override
	public synchronized void onLoadMore() {
		isLoading = true;
		handler.postDelayed(loadRunnable, loadDelayMillis);
	}
	
	@Override
	public boolean isLoading() {
		return isLoading;
	}
	
	@Override
	public boolean hasLoadedAllItems() {
		// Example: before any response pageCount is 0, so with currentPage 1 this returns true.
		// After a response giving pageCount 3, it returns true only once currentPage reaches 3.
		return currentPage >= pageCount;
	}
	
	// Entry points for the list adapter and the request callbacks
	static void deliverDealsResponse(ActivityMyDealPastList activity, PojoMyDealPastList response) {
		// Static forwarders let the separate adapter and callback classes reach this activity's
		// private response and binding methods.
		activity.handleDealsResponse(response);
	}
	
	/**
	 * Must run before deliverDealDetails for the same row, since that method writes into the
	 * fields assigned here.
	 */
	static void deliverRowViews(ActivityMyDealPastList activity, ViewHolder viewHolder) {
		activity.bindRowViews(viewHolder);
	}
	
	static void deliverDealDetails(ActivityMyDealPastList activity, PojoMyDealPastList.Datum datum) {
		activity.bindDealDetails(datum);
	}
	
	/**
	 * Points the activity's row fields at the views of one row. Each call overwrites them, so they
	 * refer to the most recently bound row.
	 */
	private void bindRowViews(ViewHolder viewHolder) {
		
		cardContestContainer = (CardView) viewHolder
				.findViewById(R.id.cardview_container_contest);
		
		relativeTop = (RelativeLayout) viewHolder
				.findViewById(R.id.relative_top);
		linearCenter = (LinearLayout) viewHolder
				.findViewById(R.id.linear_center);
		tvWinningPool = (TextView) viewHolder
				.findViewById(R.id.tv_winning_pool);
		tvWinners = (TextView) viewHolder
				.findViewById(R.id.tv_winners);
		tvEntryFee = (TextView) viewHolder
				.findViewById(R.id.tv_entry_fee);
		linearBottom = (LinearLayout) viewHolder
				.findViewById(R.id.linear_bottom);
		ivWinningPool = (ImageView) viewHolder
				.findViewById(R.id.iv_winning_pool);
		// The pool icon here stays hidden; the pool currency icon is set on ivContestFree in
		// bindDealDetails.
		ivWinningPool.setVisibility(View.GONE);
		tvWinningPoolDetail = (TextView) viewHolder
				.findViewById(R.id.tv_winning_pool_detail);
		tvWinnersDetails = (TextView) viewHolder
				.findViewById(R.id.tv_winners_details);
		tvEntryFeeDetails = (TextView) viewHolder
				.findViewById(R.id.tv_entry_fee_details);
		
		cardViewLeaderboard = (CardView) viewHolder
				.findViewById(R.id.card_button_view_leaderboard);
		tvViewLeaderboard = (TextView) viewHolder
				.findViewById(R.id.tv_view_leaderboard);
		
		cardMyEarnings = (CardView) viewHolder
				.findViewById(R.id.card_button_my_earnings);
		tvMyEarningButton = (TextView) viewHolder
				.findViewById(R.id.tv_my_earning_button);
		
		tvContestStatus = (TextView) viewHolder
				.findViewById(R.id.tv_contest_status);
		textContestId = (TextView) viewHolder.findViewById(R.id.text_contest_id);
		tvContestName= (TextView) viewHolder.findViewById(R.id.tv_contest_name);
		tvBottomMessage = (TextView) viewHolder
				.findViewById(R.id.tv_bottom_message);
		
		textResultDeclareOn = (TextView) viewHolder
				.findViewById(R.id.textview_result_declare_on);
		textResultDeclareOn.setVisibility(View.GONE);
		
		cardClaim = (CardView) viewHolder.findViewById(R.id.card_button_claim);
		tvClaimButton = (TextView) viewHolder
				.findViewById(R.id.tv_claim_button);
		
		cardClaimNew = (CardView) viewHolder
				.findViewById(R.id.card_button_claim_new);
		tvClaimNewButton = (TextView) viewHolder
				.findViewById(R.id.tv_claim_new_button);
		
		
		
		imageSilverEntryFee = (ImageView) viewHolder
				.findViewById(R.id.image_silver_entry_fee);
		
		imageEntryFee = (ImageView) viewHolder
				.findViewById(R.id.imageview_entry_fee);
		
		linearEntryFeeWebsite = (LinearLayout) viewHolder
				.findViewById(R.id.linear_entry_fee_website);
		
		imageSilverEntryFeeWebsite = (ImageView) viewHolder
				.findViewById(R.id.image_silver_entry_fee_website);
		
		ivContestFree = (ImageView) viewHolder
				.findViewById(R.id.iv_contest_free);
		
		tvEntryFeeDetailsInSilver = (TextView) viewHolder
				.findViewById(R.id.tv_entry_fee_details_in_silver);
	}
	
	/**
	 * Fills the row last passed to bindRowViews from one deal. Some branches set a view only when
	 * the data matches, leaving it as it was otherwise: an empty WINNERS keeps the old winners
	 * text, and a pool currency other than RUPEES, BRONZE or SILVER leaves the pool text and
	 * ivContestFree untouched.
	 */
	private void bindDealDetails(PojoMyDealPastList.Datum pojo) {
		
		// entry fee icons
		imageSilverEntryFee.setVisibility(View.VISIBLE);
		imageEntryFee.setVisibility(View.GONE);
		
		
		linearEntryFeeWebsite.setVisibility(View.GONE);
		
		// result date
		if (!TextUtils.isEmpty(pojo.getRESULTDECLAREON())) {
			textResultDeclareOn.setVisibility(View.VISIBLE);
			textResultDeclareOn.setText(pojo.getRESULTDECLAREON());
		} else {
			textResultDeclareOn.setVisibility(View.GONE);
		}
		
		
		// contest name
		if (!TextUtils.isEmpty(pojo.getCONTESTNAME())) {
			tvContestName.setText(pojo.getCONTESTNAME());
			tvContestName.setVisibility(View.VISIBLE);
		} else {
			tvContestName.setVisibility(View.GONE);
		}
		
		// Winners
		if (!TextUtils.isEmpty(pojo.getWINNERS()) ) {
			tvWinnersDetails.setText(pojo.getWINNERS());
		}
			
		// entry fee
		if (!TextUtils.isEmpty(pojo.getCOST())) {
			
			// Free contests show the cost as is with the bronze icon; other contests show twice
			// the cost with the silver icon. The float round trip followed by stripTrailingZeros
			// and toPlainString gives, for example, COST "10" free: 10.0 becomes "10"; COST "7.5"
			// paid: 15.0 becomes "15".
			if(pojo.getISCONTESTFREE().equalsIgnoreCase("1")){
				imageSilverEntryFee.setImageResource(R.drawable.ic_bronze_icon);
				tvEntryFeeDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(pojo.getCOST()))).stripTrailingZeros().toPlainString());
			}
			else{
				imageSilverEntryFee.setImageResource(R.drawable.ic_silver_icon);
				tvEntryFeeDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(pojo.getCOST())*2)).stripTrailingZeros().toPlainString());
			}
			
			
		}
		
		//earning in pool
		if (pojo.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
			tvWinningPoolDetail.setText(getResources().getString(R.string.rupee_symbol)
					+ " " + pojo.getWINNINGPOOL() + getString(R.string.astric_symbol));
			
			ivContestFree.setVisibility(View.VISIBLE);
			ivContestFree.setImageResource(R.drawable.ic_earning_pool);
		} else if (pojo.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")) {
			tvWinningPoolDetail.setText(pojo.getWINNINGPOOL() + getString(R.string.astric_symbol));
			
			ivContestFree.setVisibility(View.VISIBLE);
			ivContestFree.setImageResource(R.drawable.ic_bronze_icon);
		} else if (pojo.getEarningPoolCurrency().equalsIgnoreCase("SILVER")) {
			tvWinningPoolDetail.setText(pojo.getWINNINGPOOL() + getString(R.string.astric_symbol));
			
			ivContestFree.setVisibility(View.VISIBLE);
			ivContestFree.setImageResource(R.drawable.ic_silver_icon);
		}
		
		
		textContestId.setText("Contest ID : " + pojo.getCONTESTNAMEID());
		
		
		// bottom message
		if (!TextUtils.isEmpty(pojo.getMESSAGE())) {
			tvBottomMessage.setVisibility(View.VISIBLE);
			tvBottomMessage.setText(pojo.getMESSAGE());
		} else {
			tvBottomMessage.setVisibility(View.GONE);
		}
		
		
		// The button is shown by default and then labelled. Transaction history takes precedence
		// when both flags are 1, and with neither flag set the button is hidden.
		cardViewLeaderboard
				.setVisibility(View.VISIBLE);
		
		if(pojo.getVIEWTRANSACTIONHISTORY()==1){
			
			tvViewLeaderboard.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
		
		}else if (pojo.getVIEWLEADERBOARD() == 1) {
			
			tvViewLeaderboard.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
			
		} else {
			
			cardViewLeaderboard
					.setVisibility(View.GONE);
		}
		
		// deal status
		tvContestStatus.setVisibility(View.VISIBLE);
		
		// Status checks run in the order winner, cancelled, not attempted. A cancelled row with
		// neither refund flag gets the colour here but no new text.
		if (pojo.getISWINNER().equalsIgnoreCase("1")) {
			tvContestStatus.setText("WINNER");
			tvContestStatus.setBackgroundColor(Color.parseColor("#00A345"));
		
		}else if(pojo.getCANCELLED() == 1){
			
			tvContestStatus.setBackgroundColor(Color.parseColor("#AB0000"));
			if (pojo.getFULLREFUNDGIVEN()==1){
				tvContestStatus.setText("REFUND");
				
			}
			else if(pojo.getREFUNDINPROGRESS()==1){
				tvContestStatus.setText("In Process");
			}
			
		}
		else if(pojo.getNOTATTEMPTED() == 1){
			
			tvContestStatus.setVisibility(View.VISIBLE);
			tvContestStatus.setText("NOT ATTEMPTED");
			tvContestStatus.setBackgroundColor(getResources().getColor(R.color.not_attempted_color_code));
		}
		else {
			tvContestStatus.setVisibility(View.INVISIBLE);
		}
		
		
		
		
		// The claim card is hidden for cancelled or not-attempted deals; every other deal gets the
		// green My Bids button.
		if (pojo.getCANCELLED() == 1 || pojo.getNOTATTEMPTED() == 1) {
			
			cardClaim.setVisibility(View.GONE);
			
		} else {
			
			cardClaim.setVisibility(View.VISIBLE);
			tvClaimButton.setText("My Bids");
			tvClaimButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
			
		}
		
		
		// Runs after the status block, so any row with CANCELLED 1, even one also flagged as
		// winner, ends with the CANCELLED label and this colour, replacing the text set above.
		if(pojo.getCANCELLED() == 1){
			tvContestStatus.setText("CANCELLED");
			tvContestStatus.setBackgroundColor(Color.parseColor("#C4623A"));
		}
		
		
		// my earnings button
		if (pojo.getMYEARNING()==1) {
			
			cardMyEarnings.setVisibility(View.VISIBLE);
			tvMyEarningButton.setText(ContestConstants.ButtonLabel.MY_EARNING.label);
		
		} else {
			
			cardMyEarnings.setVisibility(View.GONE);
		}
		
		
		// Picks the second button's state from ISMONEYTRANSFER. PROCESS shows a fixed In Process
		// label, SHOW_NOTHING hides the card, and CLAIM_OR_TRACK shows Track or Claim depending on
		// actionToPerform. Any other value leaves the card's visibility unchanged.
		if (pojo.getISMONEYTRANSFER().equals(ContestConstants.ResultAction.PROCESS.code)) {
			
			tvClaimNewButton.setText("In Process");
			// Clearing the background resource removes the orange selector that an earlier
			// CLAIM_OR_TRACK binding may have set, before the flat colour is applied.
			tvClaimNewButton.setBackgroundResource(0);
			tvClaimNewButton.setTextColor(getResources().getColor(android.R.color.white));
			tvClaimNewButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
			
			cardClaimNew.setVisibility(View.VISIBLE);
			
		} else if (pojo.getISMONEYTRANSFER().equals(ContestConstants.ResultAction.SHOW_NOTHING.code)) {
			
			cardClaimNew.setVisibility(View.GONE);
			
		} else if (pojo.getISMONEYTRANSFER().equals(ContestConstants.ResultAction.CLAIM_OR_TRACK.code)) {
			
			cardClaimNew.setVisibility(View.VISIBLE);
			tvClaimNewButton.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
			tvClaimNewButton.setTextColor(getResources().getColor(android.R.color.black));
			
			if (pojo.getActionToPerform().equals(ContestConstants.DealAction.TRACK_DEAL.label)) {
				tvClaimNewButton.setText(ContestConstants.ButtonLabel.TRACK.label);
			} else {
				tvClaimNewButton.setText(ContestConstants.ButtonLabel.CLAIM.label);
			}
		}
		
	}
	
	/**
	 * Receives each parsed page, updates pageCount from it, and appends its items to the list
	 * shown by the adapter.
	 */
	void handleDealsResponse(PojoMyDealPastList pojoMyDealPastList) {
		
		MessageLogger.log("okhttp==", "=======pojoMyActivePool");
		
		if (pojoMyDealPastList.getData().size() > 0) {
			
			try {
				// Ceiling division on the first item's totals. For example, TOTALCOUNT 23 with
				// PAGEINTERVAL 10 gives 2, and the remainder of 3 raises it to 3. Any exception,
				// such as from a zero PAGEINTERVAL, is swallowed and pageCount keeps its earlier
				// value.
				pageCount = pojoMyDealPastList.getData().get(0).getTOTALCOUNT() / pojoMyDealPastList.getData().get(0).getPAGEINTERVAL();
				if ((pojoMyDealPastList.getData().get(0).getTOTALCOUNT() % pojoMyDealPastList.getData().get(0).getPAGEINTERVAL()) > 0) {
					pageCount++;
				}
			} catch (Exception e) {
				
			}
		}
		
		// Appends rather than replaces, so each page extends the list; an empty data list adds
		// nothing and leaves pageCount unchanged.
		pastDeals.addAll(pojoMyDealPastList.getData());
		lvDeals.setVisibility(View.VISIBLE);
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Hides the loader along with showing the message, so a failed first page does not leave the
	 * loader on screen.
	 */
	final void showError() {
		AppUtils.showSnackbar(rlMain,
				getString(R.string.msg_something_wrong));
		appController.hideLoader();
	}
	
	/**
	 * Language types 1, 2 and 3 select English, Hindi and Portuguese; any other value keeps the
	 * current locale. setContentView comes afterwards, so the layout is inflated with the chosen
	 * resources.
	 */
	private void setupLanguage() {
		final AppPreferences prefs = new AppPreferences(
				ActivityMyDealPastList.this);
		if (prefs.getLanguageType() == 2) {
			Locale locale = new Locale("hi");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		} else if (prefs.getLanguageType() == 1) {
			Locale locale = new Locale("en");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
		else if (prefs.getLanguageType() == 3) {
			Locale locale = new Locale("pt");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
		
		setContentView(R.layout.activity_my_deal_active_past_upcoming_list);
	}
	
	/**
	 * Requests the bids for the contestPoolId field. The payload is encrypted into the query
	 * string as in loadPastDeals, the loader is shown on every call, and the result goes to
	 * MyBidsResultCallback.
	 */
	final void loadMyBids() {
		
		if (NetworkUtils.isNetworkAvailable(ActivityMyDealPastList.this)) {
			
			appController.showLoader();
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
			
			String requestParams = "";
			CryptoHelper cryptoHelper = new CryptoHelper();
			if (!TextUtils.isEmpty(jsonObject.toString())) {
				try {
					requestParams = cryptoHelper
							.encrypt(jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (requestParams != null) {
				try {
					
					PostApiRequest.configure("/deal/mybids?requestParams=" + requestParams, null, new AppPreferences(ActivityMyDealPastList.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyDealPastList.this).getUserIdNew(), new AppPreferences(ActivityMyDealPastList.this).getSecurityHashNew(), new AppPreferences(ActivityMyDealPastList.this).getUuidNew()).send()
					           .setListener(new MyBidsResultCallback(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		} else {
			((AppController) getApplicationContext())
					.showInternetDialog(ActivityMyDealPastList.this);
		}
		
	}
	
	/**
	 * Unlike the list requests, this sends the encrypted payload in a form body. Both ids are also
	 * passed to ClaimDealCallback along with the request.
	 */
	final void claimDeal(String contestPoolId, String imageShipmentID) {
		
		if (NetworkUtils.isNetworkAvailable(ActivityMyDealPastList.this)) {
			
			appController.showLoader();
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
			jsonObject.addProperty("SHIPEMENT_ID", imageShipmentID);
			
			String requestParams = "";
			CryptoHelper cryptoHelper = new CryptoHelper();
			if (!TextUtils.isEmpty(jsonObject.toString())) {
				try {
					requestParams = cryptoHelper
							.encrypt(jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			FormBody body = new FormBody.Builder()
					.add("requestParams", requestParams).build();
			
			try {
				
				PostApiRequest.configure("/deal/claimthedeal", body, new AppPreferences(ActivityMyDealPastList.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyDealPastList.this).getUserIdNew(), new AppPreferences(ActivityMyDealPastList.this).getSecurityHashNew(), new AppPreferences(ActivityMyDealPastList.this).getUuidNew()).send()
				           .setListener(new ClaimDealCallback(
						           ActivityMyDealPastList.this, contestPoolId,
						           imageShipmentID));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			((AppController) getApplicationContext())
					.showInternetDialog(ActivityMyDealPastList.this);
		}
		
	}
	
	/**
	 * Shows a dialog with the given message that cannot be closed by back press or outside touch.
	 * Its two typefaces are loaded through the app config by asset path, and the OK button's
	 * listener receives the dialog.
	 */
	final void showQuitChallengeDialog(String message) {
		final Dialog dialog = new Dialog(ActivityMyDealPastList.this,
				R.style.appCompatDialogWithoutTitle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_user_quit_challenge);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		// get the Refferences of views
		TextView textViewQuitChallenge = (TextView) dialog
				.findViewById(R.id.textview_quit_challenge);
		TextView buttonok = (TextView) dialog
				.findViewById(R.id.textview_ok);
		
		textViewQuitChallenge.setTypeface(appController.getAppConfig()
				.getTypeface("fonts/Lato-Regular.ttf", ActivityMyDealPastList.this));
		buttonok.setTypeface(appController.getAppConfig().getTypeface(
				"Lato-Bold.ttf", ActivityMyDealPastList.this));
		
		textViewQuitChallenge.setText(message);
		
		// handling the ok button click listener
		buttonok.setOnClickListener(new MyDealPastDismissListener(
				ActivityMyDealPastList.this, dialog));
		
		if (!ActivityMyDealPastList.this.isFinishing()
				&& !dialog.isShowing()) {
			
			dialog.show();
		}
	}
	
}
