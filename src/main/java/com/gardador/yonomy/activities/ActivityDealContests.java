/*
 * Shows the paginated list of deal contests for one card, taking the card id from the launching
 * intent's extras or from the last path segment of a view deep link. onCreate applies the stored
 * language, binds the header views, registers a local refresh receiver, builds the list adapter
 * and endless-scroll helper, and requests page 1. loadContests sends an encrypted CARD_ID and PAGE
 * query and hands the reply to a DealListResponseHandler; applyContestDetails then appends the
 * received rows to the shared contestList. The fields currentPage, totalPages, loading and
 * loadingNextPage are shared by onLoadMore, loadMoreRunnable, loadContests and appendContests to
 * stop overlapping page fetches. Row binding runs in two steps: bindRowViews stores one row's
 * views in activity fields, and bindContestRow then fills those same fields, so both must run for
 * the same row in that order.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.SlantedTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.config.ContestConstants;
import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.paginate.Paginate;
import com.paginate.abslistview.AbsListViewPaginate;
import okhttp3.FormBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as its own click listener for the header, bottom buttons and help close button, and as the
 * Paginate callback source, so the scroll helper reads isLoading and hasLoadedAllItems straight
 * from this activity's fields.
 */
public class ActivityDealContests extends AppCompatActivity implements View.OnClickListener, Paginate.Callbacks
{

    private ImageView refreshButton, shareTopBarButton;
    ImageView shareButton;
    private ImageView helpImage, closeHelpButton,homeWalletIcon, homeWalletArrow, bidNEarnImage, productDetailsIcon,plusIcon ,lockIcon,entryFeeIcon,silverEntryFeeIcon,silverEntryFeeWebsiteIcon,winningPoolIcon;
    TextView tipsButton, winningPoolText;
    private TextView contestIdText,contestNameHeader,questionDetails,questText, productDetailsText, headerText,joiningDateText,joiningTimeText,winningPoolDetail,winnersLabel,winnersDetails,entryFeeLabel, entryFeeDetails,entryFeeInSilver,entryLeftText,minToStartText,totalEntriesText,bottomMessage,resultButton, myContestButton,joiningLabelText, bidAndEarnItemText, joiningButtonText, breakupTermsText;
    private LinearLayout joiningLabelLayout,topLinear,productDetailsLayout, entryFeeWebsiteLayout, minToStartLayout, centerLayout, bottomButtonsLayout, bottomLayout;
    LinearLayout joinButtonLayout;
    private RelativeLayout headerLayout,relativeTop,mainContestRow;
    private ProgressBar entriesProgressBar;
    private ImageView backButton;
    private CardView containerCard,joiningButtonCard,buySilverYupeeCard;
    private View verticalDividerOne,verticalDividerTwo;

    private ListView contestListView;
    private SlantedTextView ribbonView;
    /**
     * Created with this activity and registered in onCreate for the "show_deal_list_page" local
     * broadcast; onDestroy unregisters the same instance, so both calls must keep using this
     * field.
     */
    private BroadcastReceiver refreshReceiver = new RequestHandler(this);
    String languageCode;

    private Paginate loadMoreHelper;
    boolean loading = false;
    AppController appController;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between the scroll helper's onLoadMore and the run of
     * loadMoreRunnable; 100 means the next page request starts about 0.1 s after the list nears
     * its end.
     */
    protected long delayMillis = 100L;
    /**
     * Stays 0 unless something sets it from a response, and while it is 0, hasLoadedAllItems
     * returns true for any currentPage of 0 or more, so no further pages are requested.
     */
    protected int totalPages = 0;
    int currentPage = 1; // track current page for pagination
    boolean loadingNextPage = false; // to track if we're currently fetching data for the next page

    /**
     * The same list instance is handed to the adapter in setupContestList, so it must be cleared
     * or extended in place rather than replaced, or the adapter would keep showing the old list.
     */
    List<PojoDealContests.Data> contestList = new ArrayList<>();
    GenericListAdapter<PojoDealContests.Data> contestOuterAdapter;
    String requestTag = "";
    PojoDealContests contestDetails;

    String shareText = "";
    String lastCardId = "";
    int permissionRequestType = 0; // 2 - share the view image
    private static final int MY_PERMISSIONS_REQUEST_CODE = 30;
    View permissionView;
    /**
     * Passed with permissionView and shareText to AppUtils.shareViewImageWithText once the storage
     * permission for a share is granted.
     */
    String shareTarget = "0";
    String lastFetchKey = "";
    private Context appContext;
    Locale locale;
    String cardId = "",cardName="";
    Configuration configuration;
    boolean helpShown = false;
    FrameLayout helpFrame;
    AppPreferences settings;
    BroadcastHelper helper;



    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context with Calligraphy lets the custom fonts named in layouts apply
        // to every view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view)
    {
        if (view == backButton)
        {
            onBackPressed();
        }
        else if (view == myContestButton)
        {
            // Redirection "2" asks the bid-and-earn home page to open its my-contests section;
            // this screen then finishes so back does not return here.
            startActivity(new Intent(ActivityDealContests.this,ActivityBidAndEarnHomePage.class).putExtra("redirection","2"));
            finish();
        }
        else if (view == resultButton)
        {
            // Same hand-off as the my-contests button but with redirection "4" for the results
            // section.
            startActivity(new Intent(ActivityDealContests.this,ActivityBidAndEarnHomePage.class).putExtra("redirection","4"));
            finish();
        }
        else if (view == tipsButton)
        {
            // Tips open only after contestDetails has been filled by a list response; before that
            // a tap does nothing, and a failure reading the tips still opens the tips screen with
            // just the card name.
            try
            {
                if(contestDetails!=null)
                {
                    Intent tipsIntent = new Intent(ActivityDealContests.this, ActivityTips.class);
                    try
                    {
                        tipsIntent.putExtra("tips", contestDetails.getTips());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tipsIntent.putExtra("card_name", contestNameHeader.getText().toString());
                    startActivity(tipsIntent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(view == buySilverYupeeCard)
        {
            startActivity(new Intent(ActivityDealContests.this, ActivityBuySilverYupee.class));

        }
        else if (view == productDetailsLayout)
        {
            startActivity(new Intent(ActivityDealContests.this,ActivityProductDetails.class).putExtra("contest_id",cardId));
        }
        else if (view == closeHelpButton)
        {
            // Closing the help overlay reports the view to the server once by clearing helpShown
            // before calling requestHelpImage; the frame is hidden in every case.
            if(helpShown)
            {
                helpShown = false;
                requestHelpImage();
            }
            helpFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        settings = new AppPreferences(this);
        // Each language type (2 Hindi, 1 English, 3 Portuguese) sets the default locale and
        // updates the base resources before setContentView, so the inflated layout and later
        // getString calls resolve in that language.
        if (settings.getLanguageType() == 2)
        {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_contests);
        }
        else if (settings.getLanguageType() == 1)
        {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_contests);
        }
        else if (settings.getLanguageType() == 3)
        {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_contests);
        }
        // Order matters: initViews reads cardId from the intent and finds the views that
        // bindClickListeners and setupContestList use, and loadContests must come last because it
        // needs the adapter and the card id.
        initViews();
        bindClickListeners();
        registerRefreshReceiver();
        try
        {
            setupContestList();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Always starts at page 1, which clears contestList before the request goes out.
        loadContests(cardId, 1);
    }

    private void initViews()
    {
        // appContext is kept for Glide loads, and createLoader must run before any showLoader or
        // hideLoader call on the controller.
        appContext = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        helper = new BroadcastHelper();

        // views
        headerLayout = (RelativeLayout)findViewById(R.id.relative_header);
        productDetailsLayout = (LinearLayout)findViewById(R.id.ll_product_details);

        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        contestNameHeader = (TextView) findViewById(R.id.textview_header_contest_name);
        shareTopBarButton = (ImageView) findViewById(R.id.imageview_share_top_bar);
        refreshButton = (ImageView) findViewById(R.id.imageview_refresh);
        tipsButton = (TextView) findViewById(R.id.textview_tips);
        homeWalletIcon = (ImageView) findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
        buySilverYupeeCard = (CardView)findViewById(R.id.cardview_buy_silver_yupee);
        bidNEarnImage = (ImageView) findViewById(R.id.imageview_bid_n_earn);
        bidAndEarnItemText = (TextView) findViewById(R.id.tv_bid_and_earn_item);
        productDetailsText = (TextView) findViewById(R.id.tv_product_details_text);
        productDetailsIcon = (ImageView) findViewById(R.id.iv_product_details);
        contestListView = (ListView) findViewById(R.id.list_view_contest_cards);
        breakupTermsText = (TextView) findViewById(R.id.textview_breakup_terms);
        bottomButtonsLayout = (LinearLayout)findViewById(R.id.ll_bottom_buttons);
        resultButton = (TextView) findViewById(R.id.textview_result);
        myContestButton = (TextView) findViewById(R.id.textview_my_contest);

        // The product details block stays invisible, though laid out, until bindContestHeader
        // shows it once contest data arrives.
        productDetailsLayout.setVisibility(View.INVISIBLE);

        /* Help Screen*/
        helpFrame = (FrameLayout) findViewById(R.id.frame_help);
        helpImage = (ImageView) findViewById(R.id.iv_help);
        closeHelpButton = (ImageView) findViewById(R.id.imageview_close_help);

        // click listeners
        closeHelpButton.setOnClickListener(this);

        // animations
        YoYo.with(Techniques.Flash).duration(700).repeat(1).playOn(tipsButton);

        try
        {
            // The card name is optional; the card id is read whenever extras exist, and an absent
            // key leaves cardId null.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                cardId = extras.getString("card_id");
                if(getIntent().hasExtra("card_name"))
                {
                    cardName = extras.getString("card_name");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if(!TextUtils.isEmpty(cardName))
        {
            contestNameHeader.setText(cardName);
        }
        String action = getIntent().getAction();
        String scheme = getIntent().getDataString();
        // A view-action intent with a data URI overrides any card id from extras: a path ending in
        // /123 gives cardId "123"; if reading the URI fails, a generic error snackbar is shown and
        // cardId keeps its earlier value.
        if (Intent.ACTION_VIEW.equals(action)&&scheme!=null)
        {
            // deep link: the card id is the last path segment of the URI
            try
            {
                Uri data = getIntent().getData();
                String linkCardId = data.getLastPathSegment();

                MessageLogger.log("okhttp=", "==" + linkCardId);
                cardId = linkCardId;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                showGenericError();
            }
        }


    }

    /**
     * Wires the header, bottom buttons, buy-silver card and product details block to onClick,
     * which tells them apart by reference, so the views found in initViews must be the ones
     * registered here.
     */
    private void bindClickListeners()
    {

        backButton.setOnClickListener(this);
        myContestButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        buySilverYupeeCard.setOnClickListener(this);

        // click listener
        productDetailsLayout.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only request code 30 is handled here; any other code goes to the framework, and for code
        // 30 permissionRequestType chooses which pending action follows the result.
        if (requestCode == MY_PERMISSIONS_REQUEST_CODE)
        {
            if (permissionRequestType == 1)
            {
                if (grantResults.length == 1)
                {
                    int result = grantResults[0];
                }
            }
            else if (permissionRequestType == 2)
            {
                if (grantResults.length == 1)
                {
                    // On a grant, the waiting share of permissionView runs with shareTarget and
                    // shareText.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        AppUtils.shareViewImageWithText(ActivityDealContests.this,permissionView,shareTarget, shareText);
                    }
                }
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Needs contestDetails set by the response handler before the call. The card name updates the
     * header only when present, and an empty data list appends nothing, leaving loading and
     * loadingNextPage as they were.
     */
    final void applyContestDetails()
    {

        if(!TextUtils.isEmpty(contestDetails.getCardName()))
        {

            contestNameHeader.setText(contestDetails.getCardName());
        }
        // for contest row details
        if(contestDetails.getData().size()>0)
        {
            try
            {
                appendContests(contestDetails.getData());

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Shows the card's name and image above the list; Glide shows no_image while loading and on
     * failure, and the product details block becomes visible here even when name or image is
     * empty.
     */
    final void bindContestHeader()
    {

        if (!TextUtils.isEmpty(contestDetails.getCardName()))
        {
            bidAndEarnItemText.setText(contestDetails.getCardName());
            bidAndEarnItemText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(contestDetails.getImage()))
        {
            DrawableTypeRequest request = Glide.with(appContext).load(contestDetails.getImage());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(bidNEarnImage);
        }
        productDetailsLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Requests one page of contests for the card id. Page 1 first clears contestList so a reload
     * replaces rows instead of adding to them; later pages keep the existing rows for
     * appendContests to extend.
     */
    final void loadContests(String id, int pageNumber)
    {
        if(pageNumber == 1)
        {
            contestList.clear();
        }
        // Online, the loader is shown and hiding it is left to the response path; offline, no
        // request is made and the paging flags are rolled back.
        if (NetworkUtils.isNetworkAvailable(this))
        {
            appController.showLoader();
            JsonObject contestObj = new JsonObject();
            contestObj.addProperty("CARD_ID",id);
            // The key is sent upper-cased as "PAGE" next to "CARD_ID", with the page number as a
            // string, so page 3 becomes {"CARD_ID":id,"PAGE":"3"} before encryption.
            contestObj.addProperty("page".toUpperCase(),String.valueOf(pageNumber));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String json = "";
            if(!TextUtils.isEmpty(contestObj.toString()))
            {
                try
                {
                    // If encryption throws, json stays empty and the request below still goes out
                    // with an empty requestParams value.
                    json = cryptoHelper.encrypt(contestObj.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            // The encrypted JSON travels in the query string of the deal list endpoint with a null
            // body; auth key, user id, security hash and uuid are each read from a fresh
            // AppPreferences, and the listener is given the id and page so the reply can be
            // matched to this request.
            PostApiRequest.configure("/deal/deallist?requestParams=" + json, null, new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(),new AppPreferences(this).getSecurityHashNew(),new AppPreferences(this).getUuidNew()).send().setListener(new DealListResponseHandler(this, id, pageNumber));
        }
        else
        {
            ((AppController) getApplicationContext()).showInternetDialog(this);
            // Clearing both flags lets the scroll helper ask again later, since no response will
            // arrive to clear them.
            loadingNextPage = false;
            loading = false;
            // loadMoreRunnable increments currentPage before calling here, so a failed fetch of
            // page 3 sets it back to 2 and the next scroll retries page 3; page 1 needs no
            // rollback.
            if (pageNumber > 1)
            {
                currentPage = pageNumber - 1;
            }
        }
    }

    /**
     * Tells the server the help image for screen "1" has been seen; unlike loadContests, the
     * encrypted JSON goes in a form body field named requestParams, and nothing is sent offline.
     */
    void requestHelpImage()
    {
        if(NetworkUtils.isNetworkAvailable(this))
        {
            JsonObject helpImageRequest = new JsonObject();
            helpImageRequest.addProperty("screen_id", "1");
            CryptoHelper cryptoHelper = new CryptoHelper();
            String helpImageParams = "";
            if (!TextUtils.isEmpty(helpImageRequest.toString()))
            {
                try
                {
                    helpImageParams = cryptoHelper.encrypt(helpImageRequest.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }


            // If encryption failed, the form still carries an empty requestParams field.
            FormBody requestBody = new FormBody.Builder()
                    .add("requestParams", helpImageParams)
                    .build();
            try
            {
                PostApiRequest.configure("/deal/helpimagesaw", requestBody, new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),new AppPreferences(this).getSecurityHashNew(),new AppPreferences(this).getUuidNew()).send().setListener(new DealContestsCallback(this));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Local broadcasts with action "show_deal_list_page" reach RequestHandler only while this
     * activity is alive, between this call and onDestroy.
     */
    private void registerRefreshReceiver()
    {
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("show_deal_list_page"));
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver instance registered in onCreate, so no refresh broadcast
        // reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean isLoading()
    {
        // The endless scroll helper reads this. It is true from onLoadMore until loadMoreRunnable
        // finds nothing to fetch, a page is appended, the fetch cannot start offline, or
        // setupContestList runs again.
        return loading;
    }

    /**
     * Shows a message dialog that can be closed only through its OK text, since back presses and
     * outside touches are disabled; the OK listener receives the dialog.
     */
    final void showQuitDialog(String message)
    {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user must press OK.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final TextView quitText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        final TextView okText = (TextView) dialog.findViewById(R.id.textview_ok);

        quitText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", this));
        okText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        quitText.setText(message);
        okText.setOnClickListener(new DealContestsDismissListener(this, dialog));
        // A dialog shown on a finishing activity has no valid window to attach to, so it is shown
        // only while the activity is not finishing and not already showing.
        if (!isFinishing())
        {
            if (!dialog.isShowing())
            {
                dialog.show();
            }
        }
    }

    /**
     * Shows a generic error snackbar anchored to the header and hides the loader, so a failed
     * request does not leave the spinner on screen.
     */
    void showGenericError()
    {
        AppUtils.showSnackbar(headerLayout, getString((R.string.msg_something_wrong)));
        appController.hideLoader();
    }

    /**
     * Loads the help image into the help overlay with no_image as the placeholder and error image.
     */
    final void loadHelpImage(String url)
    {
        DrawableTypeRequest request = Glide.with(appContext).load(url);
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(helpImage);
    }

    // Sets up the contest list adapter and endless scrolling.
    private void setupContestList() {

        // Clean up existing loadMoreHelper if it exists
        if (loadMoreHelper != null)
        {
            // Unbinding the old helper first stops two scroll helpers from firing onLoadMore for
            // the same list when setup runs again.
            loadMoreHelper.unbind();
        }
        // Remove any pending callbacks to prevent old `loadMoreRunnable` from being executed
        handler.removeCallbacks(loadMoreRunnable);
        // The adapter wraps contestList itself, so later addAll and notifyDataSetChanged calls are
        // enough to show new rows.
        contestOuterAdapter = new DealContestsAdapter(ActivityDealContests.this, this, contestList, R.layout.row_layout_deals_contests);
        contestListView.setAdapter(contestOuterAdapter);
        contestListView.setVisibility(View.VISIBLE);
        // Resetting the flag lets the new helper start a load as soon as the list nears its end.
        loading = false;
        AbsListViewPaginate.Builder builder = Paginate.with(contestListView, this);
        // A threshold of 1 triggers onLoadMore when the list is scrolled to within one item of its
        // end; the loading row is added with the library's default view since no creator is given.
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        builder.setLoadingListItemCreator(null);
        loadMoreHelper = builder.build();
    }

    /**
     * Synchronized so that overlapping calls set the flag and post the runnable one after another;
     * the actual decision to fetch is made later in loadMoreRunnable on the handler's thread.
     */
    @Override
    public synchronized void onLoadMore()
    {
        loading = true; // Start loading process
        MessageLogger.log("okhttp=", "=================load more is called===" + loadingNextPage);
        // Posting with a delay instead of loading at once lets setupContestList cancel a pending
        // load through removeCallbacks.
        handler.postDelayed(loadMoreRunnable, delayMillis); // Schedule the next load request

    }

    @Override
    public boolean hasLoadedAllItems()
    {
        // True once the current page has reached the total page count.
        return currentPage >= totalPages;
    }

    private Runnable loadMoreRunnable = new Runnable()
    {
        @Override
        public void run()
        {

            // With currentPage 1 and totalPages 3, this sets loadingNextPage, moves to page 2 and
            // requests it; a second run before that reply finds loadingNextPage set and only
            // clears loading.
            if (!loadingNextPage && currentPage < totalPages)
            {
                // Fetch the next page unless one is already being fetched.
                loadingNextPage = true;
                currentPage++;
                loadContests(cardId, currentPage);
            }
            else
            {
                loading = false;
            }
        }
    };

    /**
     * Shows a message with only the OK button; the cancel button and confirm-linking text are
     * hidden, and back or outside touches do not close it.
     */
    final void showJoinConfirmDialog(String message)// common dialog for playing contest and quit.
    {
        final Dialog dialog = new Dialog(ActivityDealContests.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_join_contest);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog is shown before its views are looked up and filled, so the message text
        // appears just after the dialog opens.
        dialog.show();

        ImageButton cancelButton = (ImageButton) dialog.findViewById(R.id.ib_cancel);
        ImageButton okButton = (ImageButton) dialog.findViewById(R.id.ib_ok);
        TextView confirmLinking = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        final TextView descriptionText = (TextView) dialog.findViewById(R.id.tv_description);
        descriptionText.setText(message);

        confirmLinking.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        okButton.setOnClickListener(new DismissDialogClickListener5(ActivityDealContests.this, dialog));

    }

    /**
     * The parameter is one contest row and hides the field of the same name inside this method.
     * Nothing is shown when the row's lock message is empty; otherwise the quit-dialog layout
     * shows that message with an OK handler.
     */
    final void showLockMessageDialog(PojoDealContests.Data contestDetails)
    {

        if(!TextUtils.isEmpty(contestDetails.getLOCK_MESSAGE()))
        {
            final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            final TextView quitText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            final TextView okText = (TextView) dialog.findViewById(R.id.textview_ok);

            quitText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", this));
            okText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            quitText.setText(contestDetails.getLOCK_MESSAGE());
            okText.setOnClickListener(new DismissDealContestsClickListener(this, dialog));
            if (!isFinishing())
            {
                if (!dialog.isShowing())
                {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Called by applyContestDetails when a page arrives: it clears both paging flags so the next
     * scroll may fetch again, adds the rows after the ones already shown and refreshes the list.
     */
    private void appendContests(List<PojoDealContests.Data> newContests)
    {
        loadingNextPage = false; // A page is loaded
        loading = false;
        // Rows are appended, never deduplicated, so the same page delivered twice appears twice.
        contestList.addAll(newContests);
        contestListView.setVisibility(View.VISIBLE);
        contestOuterAdapter.notifyDataSetChanged(); // Notifies the adapter that new data is available, so it should update the UI accordingly.

    }

    /*BindContestRow*/
    void bindContestRow(PojoDealContests.Data data)
    {

        // changing icons and layout visibility here.
        silverEntryFeeIcon.setVisibility(View.VISIBLE);
        // Views are reused between rows, so the entry-fee icons are reset to their default
        // visibility before each binding.
        entryFeeIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);

        // contest id
        if(!TextUtils.isEmpty(data.getCONTEST_NAME_ID()))
        {
            // The "ID : " prefix is fixed text, not a string resource, so it is not translated.
            contestIdText.setText("ID : "+data.getCONTEST_NAME_ID());
            contestIdText.setVisibility(View.VISIBLE);
        }
        else
        {
            contestIdText.setVisibility(View.GONE);
        }
        // winners
        if(!TextUtils.isEmpty(data.getWINNERS()))
        {
            winnersDetails.setText(data.getWINNERS());
        }

        // entry fee: free contests cost bronze, others cost twice the amount in silver
        if(data.getIS_CONTEST_FREE().equals("1"))
        {
            // bronze icon in entry fee
            silverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);

            // Free contests show the cost as-is in bronze: "10.50" parses to 10.5, and
            // stripTrailingZeros then gives "10.5".
            if(!TextUtils.isEmpty(data.getCOST()))
            {
                // Float.parseFloat throws NumberFormatException on a non-numeric cost, and nothing
                // here catches it.
                float cost =Float.parseFloat(data.getCOST());
                BigDecimal productBigDecimal = new BigDecimal(String.valueOf(cost)).stripTrailingZeros();
                String cost_string = productBigDecimal.toPlainString();
                entryFeeDetails.setText(cost_string);
            }
        }
        else
        {

            // Paid contests show twice the cost in silver: "2.50" becomes 5.0, and stripping zeros
            // gives "5" rather than "5.0".
            if(!TextUtils.isEmpty(data.getCOST()))
            {
                float cost =Float.parseFloat(data.getCOST());
                // Doubling happens in float, so large or fractional costs can pick up float
                // rounding before BigDecimal strips the zeros.
                cost = cost*2;
                BigDecimal productBigDecimal = new BigDecimal(String.valueOf(cost)).stripTrailingZeros();
                String cost_string = productBigDecimal.toPlainString();
                entryFeeDetails.setText(cost_string);
            }
            // silver icon in entry fee
            silverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);

        }

        // winning logo here.
        if (data.getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.BRONZE.code))
        {
            // The winning pool icon follows the prize currency, and each amount ends with the
            // asterisk string; a currency matching none of the three codes leaves the icon and
            // text from the row's earlier binding.
            winningPoolIcon.setImageResource(R.drawable.ic_bronze_icon);

            if (!TextUtils.isEmpty(data.getWINNING_POOL()))
            {
                winningPoolDetail.setText(data.getWINNING_POOL()+getString(R.string.astric_symbol));
            }
        }
        else if (data.getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.SILVER.code))
        {
            winningPoolIcon.setImageResource(R.drawable.ic_silver_icon);
            if (!TextUtils.isEmpty(data.getWINNING_POOL()))
            {
                winningPoolDetail.setText(data.getWINNING_POOL()+getString(R.string.astric_symbol));
            }
        }
        else if (data.getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.RUPEE.code))
        {
            // The rupee branch alone puts the rupee symbol and a space before the amount, for
            // example a pool "500" shows as the symbol, a space, "500" and the asterisk.
            winningPoolIcon.setImageResource(R.drawable.ic_earning_pool);
            if (!TextUtils.isEmpty(data.getWINNING_POOL()))
            {
                winningPoolDetail.setText(getResources().getString(R.string.rupee_symbol)+" "+data.getWINNING_POOL()+getString(R.string.astric_symbol));
            }
        }
        // binding joining information
        if (!TextUtils.isEmpty(data.getJOINING_LABEL_TEXT()))
        {
            // Any label containing "End" or "Ends", or equal to "Ends at" or "Ends on" in any
            // case, gets a red background, for example "Ends on"; any other label such as "Starts
            // in" gets green.
            joiningLabelText.setText(data.getJOINING_LABEL_TEXT());
            joiningLabelText.setVisibility(View.VISIBLE);
            if (data.getJOINING_LABEL_TEXT().equalsIgnoreCase("Ends at") || data.getJOINING_LABEL_TEXT().equalsIgnoreCase("Ends on") || data.getJOINING_LABEL_TEXT().contains("End") || data.getJOINING_LABEL_TEXT().contains("Ends"))
            {
                joiningLabelLayout.setBackgroundColor(ContextCompat.getColor(ActivityDealContests.this, R.color.random_red));
            }
            else
            {
                joiningLabelLayout.setBackgroundColor(ContextCompat.getColor(ActivityDealContests.this, R.color.green_new));

            }
        }
        else
        {
            joiningLabelText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getJOINING_LABEL_DATE()))
        {
            joiningDateText.setText(data.getJOINING_LABEL_DATE());
            joiningDateText.setVisibility(View.VISIBLE);
        }
        else
        {
            joiningDateText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getJOINING_LABEL_TIME()))
        {
            joiningTimeText.setText(data.getJOINING_LABEL_TIME());
            joiningTimeText.setVisibility(View.VISIBLE);
        }
        else
        {
            joiningTimeText.setVisibility(View.INVISIBLE);
        }


        // progress bar distribution
        minToStartLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getMINIMUM_SPOTS()))
        {
            // Min and required are fixed English around the spot count, so "5" shows as "Min 5
            // required".
            minToStartText.setText("Min "+data.getMINIMUM_SPOTS()+" required");
            minToStartLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            minToStartLayout.setVisibility(View.GONE);
        }
        // binding join button here.
        if (!TextUtils.isEmpty(data.getJOINING_BUTTON_TEXT()))
        {
            // The plus icon starts hidden and only the JOIN_PLUS and JOIN_PLUS_LIMIT codes turn it
            // back on.
            plusIcon.setVisibility(View.GONE);
            joiningButtonText.setVisibility(View.VISIBLE);
            // Button texts are codes: CONTEST_FULL shows "FULL" on gray, JOIN_PLUS and
            // JOIN_PLUS_LIMIT show "JOIN" with a plus, "Ended" in any case gets the rematch
            // background, and any other text is shown unchanged on green.
            if (data.getJOINING_BUTTON_TEXT().equals("CONTEST_FULL"))
            {
                joiningButtonText.setText("FULL");
                lockIcon.setVisibility(View.GONE);
                joiningButtonText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                // setWidth and setHeight take pixels, so the full button is 180 by 80 px whatever
                // the screen density.
                joiningButtonText.setWidth(180);
                joiningButtonText.setHeight(80);
                joiningButtonText.setTextColor(getResources().getColor(android.R.color.black));
                joinButtonLayout.setBackgroundResource(0);
            }
            else if (data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS") || data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS_LIMIT"))
            {

                joiningButtonText.setText("JOIN");
                plusIcon.setVisibility(View.VISIBLE);
                joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                joinButtonLayout.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));
            }
            else
            {
                // In the Ended branch the lock icon is left as set by the check below or by an
                // earlier binding of this view.
                if (data.getJOINING_BUTTON_TEXT().equalsIgnoreCase("Ended"))
                {
                    joiningButtonText.setText(data.getJOINING_BUTTON_TEXT());
                    joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                    joinButtonLayout.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                    joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                else
                {
                    joiningButtonText.setText(data.getJOINING_BUTTON_TEXT());
                    lockIcon.setVisibility(View.GONE);
                    joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                    joinButtonLayout.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                    joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));

                }
            }
        }
        else
        {
            joiningButtonText.setVisibility(View.INVISIBLE);
        }

        // The lock icon and share button apply only to joinable rows: "join" in any case,
        // JOIN_PLUS or JOIN_PLUS_LIMIT; the lock then shows only when IS_LOCK is 1, and every
        // other row hides the share button.
        if (!TextUtils.isEmpty(data.getJOINING_BUTTON_TEXT()) && (data.getJOINING_BUTTON_TEXT().equalsIgnoreCase("join") || data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS") || data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS_LIMIT")))
        {
            if (data.getIS_LOCK() == 1)
            {
                lockIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                lockIcon.setVisibility(View.GONE);
            }
            shareButton.setVisibility(View.VISIBLE);
        }
        else
        {
            shareButton.setVisibility(View.GONE);
        }


        // binding total spot and entries left

        if (!TextUtils.isEmpty(data.getNUMBER_OF_SPOTS()))
        {
            // The maximum is shown as "Max " plus the spot count whenever it is present, even when
            // the joined count is missing.
            totalEntriesText.setText("Max "+data.getNUMBER_OF_SPOTS());
            totalEntriesText.setVisibility(View.VISIBLE);
        }
        else
        {
            totalEntriesText.setVisibility(View.INVISIBLE);
        }

        int spotJoins = 0;
        int progress = 0;
        int totalSpots = 0;
        // The bar needs both counts: with 25 joined of 100 spots, max is 100, progress is 25 and
        // the label reads "25 Joined"; if either is empty the bar and label are hidden.
        if (!TextUtils.isEmpty(data.getNUMBER_OF_SPOTS_JOIN()) && !TextUtils.isEmpty(data.getNUMBER_OF_SPOTS()))
        {
            // Integer.parseInt throws on a non-numeric count, and nothing here catches it.
            spotJoins = Integer.parseInt(data.getNUMBER_OF_SPOTS_JOIN());
            totalSpots = Integer.parseInt(data.getNUMBER_OF_SPOTS());
            progress = spotJoins;

            entryLeftText.setText(spotJoins+" Joined");
            entryLeftText.setVisibility(View.VISIBLE);
            entriesProgressBar.setVisibility(View.VISIBLE);

            entriesProgressBar.setMax(totalSpots);
            entriesProgressBar.setProgress(progress);
            // Returning true consumes every touch, so the bar is display-only and taps do not
            // reach views behind it.
            entriesProgressBar.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    return true;
                }
            });
        }
        else
        {
            entriesProgressBar.setVisibility(View.INVISIBLE);
            entryLeftText.setVisibility(View.INVISIBLE);
        }

        // An empty RIBBON_SHOW leaves the ribbon and top layout as the reused row had them; "1"
        // shows the ribbon only when it has text, and every other value hides it.
        if(!TextUtils.isEmpty(data.getRIBBON_SHOW()))
        {
            if(data.getRIBBON_SHOW().equals("1"))
            {
                ribbonView.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(data.getRIBBON_TEXT()))
                {
                    ribbonView.setText(data.getRIBBON_TEXT());
                    ribbonView.setVisibility(View.VISIBLE);

                    // The same margins are applied in all three branches, so the top section's
                    // offset does not depend on whether the ribbon is visible.
                    topLinear.setLayoutParams(buildRibbonParams());
                }
                else
                {
                    ribbonView.setVisibility(View.GONE);
                    topLinear.setLayoutParams(buildRibbonParams());
                }

            }
            else
            {
                ribbonView.setVisibility(View.GONE);
                topLinear.setLayoutParams(buildRibbonParams());
            }
        }


    }

    // layout params for the row's top section next to the ribbon.
    private FrameLayout.LayoutParams buildRibbonParams()
    {
        // Builds wrap-content FrameLayout params, so topLinear's parent must be a FrameLayout for
        // them to apply as intended.
        Resources r = getResources();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Margins are given in dp and converted to pixels for the current screen: at density 2.0,
        // 40 dp becomes 80 px on the left and 4 dp becomes 8 px on top.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                r.getDisplayMetrics());
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                r.getDisplayMetrics());
        // Right and bottom margins are zero; only the left and top offsets move the section clear
        // of the slanted ribbon.
        lp.setMargins(left,top,0,0);
        return lp;
    }

    // view holder for contest details list view.
    void bindRowViews(ViewHolder holder)
    {
        // Each call overwrites the shared row-view fields with this holder's views, so they always
        // point at the row bound last, and bindContestRow must run right after this call for the
        // same holder.
        containerCard = (CardView)holder.findViewById(R.id.cardview_container_contest);
        mainContestRow = (RelativeLayout) holder.findViewById(R.id.relative_main_contest_row);
        ribbonView = (SlantedTextView)holder.findViewById(R.id.textview_ribbon);

        relativeTop = (RelativeLayout)holder.findViewById(R.id.relative_top);
        topLinear = (LinearLayout) holder.findViewById(R.id.linear_top);
        questionDetails = (TextView) holder.findViewById(R.id.tv_question_details);
        questText = (TextView)holder.findViewById(R.id.text_quest);
        contestIdText = (TextView) holder.findViewById(R.id.text_contest_id);
        shareButton = (ImageView) holder.findViewById(R.id.imageview_share);
        joiningLabelLayout = (LinearLayout)holder.findViewById(R.id.linear_label_text);
        joiningLabelText = (TextView)holder.findViewById(R.id.tv_joining_lable_text);
        joiningDateText = (TextView)holder.findViewById(R.id.tv_joining_date);
        joiningTimeText = (TextView)holder.findViewById(R.id.tv_joining_time);

        centerLayout = (LinearLayout)holder.findViewById(R.id.linear_center);
        winningPoolText = (TextView) holder.findViewById(R.id.tv_winning_pool);
        winningPoolIcon = (ImageView) holder.findViewById(R.id.iv_winning_pool);
        winningPoolDetail = (TextView) holder.findViewById(R.id.tv_winning_pool_detail);
        verticalDividerOne = holder.findViewById(R.id.view_vertical_one);
        winnersLabel = (TextView)holder.findViewById(R.id.tv_winners);
        winnersDetails = (TextView) holder.findViewById(R.id.tv_winners_details);

        verticalDividerTwo = holder.findViewById(R.id.view_vertical_two);
        entryFeeLabel = (TextView) holder.findViewById(R.id.tv_entry_fee);
        entryFeeIcon = (ImageView) holder.findViewById(R.id.imageview_entry_fee);
        silverEntryFeeIcon = (ImageView)holder.findViewById(R.id.image_silver_entry_fee);
        entryFeeDetails = (TextView)holder.findViewById(R.id.tv_entry_fee_details);
        entryFeeWebsiteLayout = (LinearLayout)holder.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteIcon = (ImageView)holder.findViewById(R.id.image_silver_entry_fee_website);
        entryFeeInSilver=(TextView)holder.findViewById(R.id.tv_entry_fee_details_in_silver);

        bottomLayout = (LinearLayout) holder.findViewById(R.id.linear_bottom);
        minToStartLayout = (LinearLayout)holder.findViewById(R.id.linear_min_to_start);
        entriesProgressBar = (ProgressBar)holder.findViewById(R.id.progress_bar_entries);
        entryLeftText = (TextView)holder.findViewById(R.id.tv_entry_left);
        minToStartText = (TextView)holder.findViewById(R.id.tv_min_to_start);
        totalEntriesText = (TextView)holder.findViewById(R.id.tv_total_entries);

        joiningButtonCard = (CardView)holder.findViewById(R.id.card_joining_button);
        joinButtonLayout = (LinearLayout)holder.findViewById(R.id.ll_button_join);
        joiningButtonText = (TextView) holder.findViewById(R.id.tv_joining_button);
        plusIcon = (ImageView) holder.findViewById(R.id.imgview_plus_icon);
        lockIcon = (ImageView) holder.findViewById(R.id.imgview_lock);
        bottomMessage = (TextView) holder.findViewById(R.id.tv_bottom_message);
    }

}
