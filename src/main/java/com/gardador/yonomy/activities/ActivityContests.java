/*
 * Shows the contests of one card as a paged list under category tabs, with a wallet panel,
 * sharing, and links to tips, results and the user's own contests. onCreate applies the stored
 * language and inflates the layout. initViews then reads the card and an optional category from
 * the intent extras or a view link, initContestList binds the list to the shared contests list and
 * the Paginate scroller, and loadContests posts the encrypted card id. Each request hands its
 * response to a listener object built with this activity, which exposes methods such as
 * showContestCategories, appendContests, handleYupeeTransaction and onWalletDetails to take parsed
 * results. Row drawing is two steps: bindContestRow stores one row's views in fields, then
 * bindContest fills those same fields, so they must run in that order for each row.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.SlantedTextView;

import app.session.AppPreferences;
import app.ui.ContestNameAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Contest list screen for one card: category tabs across the top, a paged contest list below, and
 * a wallet panel that fetches balances before it opens. It also answers the list scroller's
 * callbacks hasLoadedAllItems(), isLoading() and onLoadMore(), whose bodies are below.
 */
public class ActivityContests extends AppCompatActivity implements View.OnClickListener, ContestNameAdapter.ContestSelectionCallback, com.paginate.Paginate.Callbacks
{

    private CardView contestCard, contestCardFrame;
    /**
     * Card whose contests are listed, taken from the "card_id" extra or from a view link; sent as
     * CARD_ID in both list requests.
     */
    String cardId = null;

    private ImageView backButton, shareButton, refreshButton, plusIcon, filterIcon;
    private LinearLayout themeColorIconLayout, centerLayout, bottomLayout, entryFeeWebsiteLayout;
    /**
     * Like the other row widgets that bindContestRow assigns, these point at whichever row was
     * bound last, and bindContest writes through them, so they carry nothing from one row to the
     * next.
     */
    private TextView headerText, questionDetailsText, winnersText, entryFeeText, myContestButton, winningPoolDetailText, entryFeeDetailText, winnersDetails;
    TextView winningPoolText;
    private ProgressBar entriesProgress;
    private CardView joiningButtonCard, silverCard, rupeeCard, goldCard, greenIconCard;
    private TextView joiningButtonText, joiningLabelText, joiningDateText, joiningTimeText, entryFeeSilverText, minToStartText, resultButton;
    private LinearLayout rupeeIconLayout, silverIconLayout, goldIconLayout;
    private TextView rupeeIconText, goldText;
    TextView silverText;
    private CardView walletCard;
    private LinearLayout bottomButtons;
    private ListView contestListView;
    private RelativeLayout rowTopLayout, rowMainLayout, screenshotLayout;
    private SlantedTextView ribbonView;
    private LinearLayout topLayout;
    private RecyclerView categoryRecycler;
    private TextView hintText, contestNameText, filterText, clickToViewDetailsText, questionCountText, contestIdText;
    TextView dateTextView, tipsButton;
    private CardView buySilverCard;
    private LinearLayout labelTextLayout;
    private ImageView greenIcon, rupeeIcon, silverIcon, goldIcon, walletIcon, walletArrow, dateArrow, entryFeeIcon, silverEntryFeeIcon, silverEntryFeeWebsiteIcon, lockIcon;
    ImageView shareIcon;
    private TextView greenIconText, entriesLeftText, totalEntriesText;
    TextView bottomMessageText;
    private LinearLayout learnerYupeesLayout, minToStartLayout;
    LinearLayout joinButtonLayout;
    /**
     * Set once in initViews to today's date and used as the date picker's starting day.
     */
    private Calendar calendar;
    /**
     * month is stored 1-based (January is 1), so showDatePicker subtracts one before handing it to
     * the 0-based DatePickerDialog.
     */
    int year, month, day;
    /**
     * Last category id passed to onTemplateSelected.
     */
    String selectedTemplateId;
    private RelativeLayout dateLayout;
    private FrameLayout mainFrame;
    private RelativeLayout headerLayout;

    AppController appController;
    AppPreferences preferences;
    /**
     * Optional "card_name" extra, shown in the header until a response supplies its own card name.
     */
    String cardName = null;
    /**
     * Id of the active category tab; while it is empty, the refresh button reloads the whole card
     * instead of one category.
     */
    String templateId = "";

    /**
     * Milliseconds onLoadMore waits before running loadMoreTask.
     */
    protected long loadMoreDelay = 100;
    /**
     * Stays 0 until a response sets it, so hasLoadedAllItems() reports the list complete until then.
     */
    protected int totalPages = 0;
    /**
     * 1-based page of the active category; every fresh load resets it to 1 before the request goes
     * out.
     */
    int currentPage = 1;
    /**
     * Reported to Paginate through isLoading(); onLoadMore sets it and initContestList clears it.
     */
    boolean isLoadingMore = false;
    /**
     * Created while the activity is constructed, so posted tasks run on that thread's looper.
     */
    private Handler handler = new Handler();
    private com.paginate.Paginate endlessScroller;

    /**
     * Backing list of the contest adapter: it is cleared on a fresh load and extended by
     * appendContests, and the adapter is told to redraw after the change.
     */
    List<PojoContestsList.Datum.CONTEST> contests = new ArrayList<>();
    private ContestNameAdapter categoryAdapter;
    GenericListAdapter<PojoContestsList.Datum.CONTEST> contestListAdapter;
    /**
     * Last parsed contest-list response; it stays null until the first one arrives, and the tips
     * button does nothing until then.
     */
    PojoContestsList contestsList;
    /**
     * Set when a category page request starts and cleared when appendContests receives contests.
     */
    boolean isFetching = false;

    String templateName = "";
    /**
     * Category to open first, from the "template_id" extra or the part after a comma in a view
     * link; empty means use the server's default tab.
     */
    private String requestedTemplateId = "";
    /**
     * Label of the tapped balance card, passed on as the "yupeeType" extra once the transaction
     * response succeeds.
     */
    private String walletType = "";
    BroadcastHelper activityTracker;

    /**
     * Whether the wallet panel is open; toggleWalletCard is the only method that flips it.
     */
    private boolean isWalletExpanded = false;

    //--------------------------- Contest List ----------------------------------//

    private void initContestList()
    {
        // Rebinding drops the old scroller's hold on the list view, and removing a pending
        // loadMoreTask stops a delayed page load from landing in the new list.
        if (endlessScroller != null)
            endlessScroller.unbind();
        handler.removeCallbacks(loadMoreTask);

        // The adapter reads from the shared contests list itself, so later changes to that list
        // appear after notifyDataSetChanged.
        contestListAdapter = new ContestsAdapter(ActivityContests.this, ActivityContests.this, contests, R.layout.row_layout_contests);
        contestListView.setAdapter(contestListAdapter);
        contestListView.setVisibility(View.VISIBLE);
        // Resets the flag so Paginate does not see a load left over from the previous binding.
        isLoadingMore = false;
        com.paginate.abslistview.AbsListViewPaginate.Builder builder = com.paginate.Paginate.with(contestListView, this);
        // A threshold of one makes Paginate call onLoadMore once the list is scrolled to within
        // one item of its end.
        builder.setLoadingTriggerThreshold(1);
        // Adds a loading row at the bottom while isLoading() is true and hasLoadedAllItems() is
        // false.
        builder.addLoadingListItem(true);
        builder.setLoadingListItemCreator(null);
        endlessScroller = builder.build();
    }

    //--------------------------- Contest List ----------------------------------//

    //--------------------------- Wallet Section ----------------------------------//

    String shareContestId = "0";
    String shareText = "";
    String shareMessage = "";
    String shareUrl = "";
    String shareTemplateName = "";

    private int startPage = 1;

    /**
     * Opens or closes the wallet panel and swaps the arrow icon to match. The open path is
     * normally reached only after loadWalletOptions has refreshed the balances.
     */
    private void toggleWalletCard()
    {
        if (!isWalletExpanded)
        {
            isWalletExpanded = true;
            // expand the card
            walletCard.setVisibility(View.VISIBLE);
            walletArrow.setImageResource(R.drawable.ic_expand_less);
        }
        else
        {
            isWalletExpanded = false;
            // collapse the card
            walletCard.setVisibility(View.GONE);
            walletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Remembers which share started the storage permission request: 1 shares the screenshot layout
     * and 2 shares shareView with the contest text. onRequestPermissionsResult reads it.
     */
    int shareAction = 0;

    /**
     * Registered for the local "show_contest_list_page" broadcast in initViews and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
    View shareView;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view)
    {
        if (view == dateLayout)
        {
            showDatePicker();

        }


        else if (view == filterText)
        {
            // the filter label has no action
        }

        else if (view == backButton)
        {
            onBackPressed();
        }


        else if (view == refreshButton)
        {
            // With a category active, only that category's first page is reloaded; otherwise
            // loadContests reloads the card's tabs and default contests.
            if (!TextUtils.isEmpty(templateId))
            {
                // Page and list are reset before the request, so the response replaces the
                // contests rather than adding to them.
                currentPage = 1;
                contests.clear();
                MessageLogger.log("okhttp ===", "template call==image view refresh");
                loadContestsByTemplate(cardId, templateId, currentPage);
            }
            else
            {
                loadContests();
            }
        }
        else if (view == myContestButton)
        {
            // Broadcasts a back-stack clear before opening the home page, then finishes this
            // screen.
            activityTracker.sendClearBackStackEarnRupeeHome(this);
            AppUtils.logDetailedEvent(this, "My Contest Page", "", "", "", "", "contest list page", "", "", "");
            // Opens the home page with redirection "2".
            startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2"));
            finish();
        }
        else if (view == resultButton)
        {
            AppUtils.logDetailedEvent(this, "Results clicked from contest list page", "", cardName, "", "", "", "", "", "");
            activityTracker.sendClearBackStackEarnRupeeHome(this);
            // Same path as my contests, but with redirection "4".
            startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "4"));
            finish();
        }
        else if(view == tipsButton)
        {
            // Stays idle until the first contest-list response has been parsed.
            if(contestsList !=null)
            {
                AppUtils.logDetailedEvent(this, "Tips", "", cardName, "", "", "", "", "", "");
                try {
                    Intent intent = new Intent(this, ActivityTips.class);
                    // The tips URL is read in its own try, so a failure there still opens the tips
                    // screen with the card name.
                    try
                    {
                        intent.putExtra("tips", contestsList.getTipsUrl());

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    intent.putExtra("card_name", contestNameText.getText().toString());
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (view == walletArrow)
        {
            // While closed, balances are fetched first and the panel opens only when they arrive;
            // while open, it closes at once with no request.
            if (!isWalletExpanded)
            {
                loadWalletOptions();
            }
            else
            {
                toggleWalletCard();
            }
        }
        else if (view == walletIcon)
        {
            if (!isWalletExpanded)
            {
                loadWalletOptions();
            }
            else
            {
                toggleWalletCard();
            }
        }
        else if (view == silverCard)
        {
            // Each balance card sets walletType to its own label before createYupeeTransaction,
            // which does no network check of its own.
            if (appController.isNetworkAvailable())
            {
                walletType = getString(R.string.text_silver);
                createYupeeTransaction();
            }
            else
                appController.showInternetDialog(this);

        }
        else if (view == rupeeCard)
        {
            if (appController.isNetworkAvailable())
            {
                walletType = getString(R.string.text_rupee);
                createYupeeTransaction();
            }
            else
                appController.showInternetDialog(this);
        }
        else if (view == goldCard)
        {
            if (appController.isNetworkAvailable())
            {
                // The gold card is labelled with the bronze text string.
                walletType = getString(R.string.text_bronze);
                createYupeeTransaction();
            }
            else
                appController.showInternetDialog(this);

        }
        else if (view == shareButton)
        {
            // Set before the permission check, so the permission callback knows to share the
            // screenshot layout.
            shareAction = 1;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // The share is then finished in onRequestPermissionsResult if the user grants the
                // permission.
                AppUtils.requestWriteStorage(this, getResources().getString(R.string.permission_externalstorage_permission_share));
            }
            else
            {
                AppUtils.shareViewImage(this, screenshotLayout, "contest");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppPreferences preferences = new AppPreferences(ActivityContests.this);
        // Each known language type sets the default locale and updates the base resources before
        // setContentView, so the layout's strings load in that language. The codes are "hi" for
        // type 2, "en" for type 1 and "pt" for type 3.
        if (preferences.getLanguageType() == 2)
        {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contests);
        }
        else if (preferences.getLanguageType() == 1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contests);
        }
        else if (preferences.getLanguageType() == 3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contests);
        }
        // initViews must run before the other setup steps: it finds the views and reads cardId,
        // which the listeners, the list and loadContests all use.
        this.initViews();
        this.bindClickListeners();
        // A failure while building the list is caught, so the first contest request is still sent.
        try
        {
            this.initContestList();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.loadContests();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Undoes the registrations made in initViews, the tracker's two included.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        activityTracker.unregisterClearBackStackContestScreenReceiver(this);
        activityTracker.unregisterRefreshSilverOnContestPurchaseReceiver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only request code 30 is handled here, and only a single granted result starts a share;
        // any other code goes to the superclass.
        if (requestCode == 30)
        {
            // shareAction says which view to share once the user grants access.
            if (shareAction == 1)
            {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    AppUtils.shareViewImage(ActivityContests.this, screenshotLayout, "contest");
                }
            }
            else if (shareAction == 2)
            {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    AppUtils.logDetailedEvent(this, "Contest Shared", "", "", templateName, shareTemplateName, "", "", "", "");
                    AppUtils.shareViewImageWithText(ActivityContests.this, shareView, shareContestId, shareText);
                }
            }

        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showDatePicker()
    {
        // Passes month - 1 because DatePickerDialog counts months from 0. For example, in March
        // month holds 3 and the dialog gets 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new ContestDatePickerListener(this), year, month - 1, day);
        datePickerDialog.setTitle("Select the Date");
        datePickerDialog.show();
        // The minimum date is one second before now, so today stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

    }

    private void bindClickListeners()
    {
        filterIcon.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        myContestButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Parses a yupee transaction response and hides the loader before looking at the result.
     * Success needs resultFlag true and a non-null learner transaction. The parsed object is then
     * stored on appController.yupeeTransactionDetails, which the transaction screen can read, and
     * walletType goes along as an extra. Gson returns null for an empty response, and in that case
     * only the loader is hidden.
     */
    final void handleYupeeTransaction(String response)
    {
        try
        {
            Gson gson = new Gson();
            PojoYupeeTransactionDetails pojoYupeeTransactionDetails = gson.fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (pojoYupeeTransactionDetails != null)
            {
                if (pojoYupeeTransactionDetails.isResultFlag() && pojoYupeeTransactionDetails.getLearnerYupeeTransaction() != null)
                {
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    // The assignment replaces the object created on the line before, so the parsed
                    // response is what the transaction screen finds.
                    appController.yupeeTransactionDetails = pojoYupeeTransactionDetails;
                    Intent transactionsIntent = new Intent(this, ActivityYupeeTransaction.class);
                    transactionsIntent.putExtra("yupeeType", walletType);
                    startActivity(transactionsIntent);
                }
                else
                {
                    showError();
                }
            }
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            // Malformed JSON shows the generic error snackbar, which also hides the loader.
            showError();
        }

    }

    /**
     * Shows a message in a dialog that can't be cancelled by touch or back. The cancel button and
     * the linking text are hidden, so the ok button, whose listener gets the dialog, is the only
     * way out.
     */
    final void showJoinConfirmDialog(final String message)
    {
        final Dialog dialog = new Dialog(ActivityContests.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_join_contest);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ImageButton cancelButton, okButton;
        TextView description, linkingText;


        cancelButton = (ImageButton) dialog.findViewById(R.id.ib_cancel);
        okButton = (ImageButton) dialog.findViewById(R.id.ib_ok);
        description = (TextView) dialog.findViewById(R.id.tv_description);
        linkingText = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        description.setText(message);
        linkingText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        okButton.setOnClickListener(new DialogDismissClickListener8(this, dialog));
    }

    private void initViews()
    {
        // The application object is this app's AppController; it owns the loader and the internet
        // dialog used across the screen.
        appController = (AppController) ActivityContests.this.getApplicationContext();
        preferences = new AppPreferences(ActivityContests.this);
        // The loader is created for this activity before any request can call showLoader.
        appController.createLoader(this);
        activityTracker = new BroadcastHelper();
        // Both tracker receivers are registered here and unregistered in onDestroy.
        activityTracker.registerClearBackStackContestScreenReceiver(this);
        activityTracker.registerRefreshSilverOnContestPurchaseReceiver(this);

        mainFrame = (FrameLayout) findViewById(R.id.frame_conetst_main);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        screenshotLayout = (RelativeLayout) findViewById(R.id.relative_screeshot_contest_list);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        contestNameText = (TextView) findViewById(R.id.textview_header_contest_name);
        contestContainer = (CardView) findViewById(R.id.cardview_contest_container);
        filterText = (TextView) findViewById(R.id.textview_filter);
        filterIcon = (ImageView) findViewById(R.id.iv_filter);
        dateLayout = (RelativeLayout) findViewById(R.id.relative_date);
        dateTextView = (TextView) findViewById(R.id.textview_date);
        dateArrow = (ImageView) findViewById(R.id.down_arrow);
        shareButton = (ImageView) findViewById(R.id.imageview_share_top_bar);
        // The top-bar share and refresh buttons start out hidden.
        shareButton.setVisibility(View.GONE);
        buySilverCard = (CardView) findViewById(R.id.cardview_buy_silver_yupee);
        buySilverCard.setOnClickListener(this);

        refreshButton = (ImageView) findViewById(R.id.imageview_refresh);
        refreshButton.setVisibility(View.GONE);
        categoryRecycler = (RecyclerView) findViewById(R.id.recyclerview_contest);
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());
        // Category tabs scroll horizontally.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hintText = (TextView) findViewById(R.id.textiview_hint_contest);
        contestListView = (ListView) findViewById(R.id.list_view_contest_cards);
        bottomButtons = (LinearLayout) findViewById(R.id.ll_bottom_buttons);
        resultButton = (TextView) findViewById(R.id.textview_result);
        myContestButton = (TextView) findViewById(R.id.textview_my_contest);
        tipsButton = (TextView) findViewById(R.id.textview_tips);
        tipsButton.setOnClickListener(this);
        YoYo.with(Techniques.Flash)
                .duration(700)
                .repeat(1)
                .playOn(tipsButton);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Stored 1-based. For example, Calendar.MONTH 2 (March) is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        try
        {
            Bundle bundle = getIntent().getExtras();
            // "card_name" and "template_id" are optional; a failure reading the extras shows the
            // error snackbar and setup carries on.
            if (bundle != null)
            {
                cardId = bundle.getString("card_id");
                if (getIntent().hasExtra("card_name"))
                    cardName = bundle.getString("card_name");
                if (getIntent().hasExtra("template_id"))
                    requestedTemplateId = bundle.getString("template_id");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            showError();
        }
        if (!TextUtils.isEmpty(cardName))
            contestNameText.setText(cardName);
        // A view link is read after the extras, so its ids replace those from the extras.
        String appLinkAction = getIntent().getAction();
        String appLinkData = getIntent().getDataString();

        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null)
        {
            try
            {
                // The last path segment holds the card id, optionally followed by a comma and a
                // category id. For example, "12,34" gives cardId "12" and requestedTemplateId
                // "34", while "12" gives only the card id.
                appLinkData = getIntent().getData().getLastPathSegment();
                MessageLogger.log("okhttp=", "==" + appLinkData);
                if (appLinkData.contains(","))
                {
                    String[] combinedIds = appLinkData.split(",");
                    cardId = combinedIds[0];
                    // A segment with nothing after the comma, such as "12,", splits into one
                    // element, so this index throws; the catch then shows the error snackbar.
                    requestedTemplateId = combinedIds[1];
                }
                else
                    cardId = appLinkData;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                showError();
            }
        }

        // refreshReceiver listens on the app-local broadcast manager for "show_contest_list_page".
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("show_contest_list_page"));


        //---------------- Wallet Field initialization ----------------------------------------------------------------------------//

        walletIcon = (ImageView) findViewById(R.id.imageview_home_wallet);
        walletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
        walletCard = (CardView) findViewById(R.id.cv_icon);

        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);

        themeColorIconLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);

        learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);

        rupeeCard = (CardView) findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon);
        rupeeIcon = (ImageView) findViewById(R.id.iv_rupee_icon);
        rupeeIconText = (TextView) findViewById(R.id.tv_rupee_icon);

        silverCard = (CardView) findViewById(R.id.cv_silver_icon);
        silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);
        silverIcon = (ImageView) findViewById(R.id.iv_silver_icon);
        silverText = (TextView) findViewById(R.id.tv_silver_icon);

        goldCard = (CardView) findViewById(R.id.cv_gold_icon);
        goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);
        goldIcon = (ImageView) findViewById(R.id.iv_gold_icon);
        goldText = (TextView) findViewById(R.id.tv_gold_icon);

        clickToViewDetailsText = (TextView) findViewById(R.id.textview_click_to_view_details);
        walletArrow.setOnClickListener(this);
        walletIcon.setOnClickListener(this);
        silverCard.setOnClickListener(this);
        rupeeCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldCard.setOnClickListener(this);

        // Balances start from the values cached in preferences; updateWalletBalances replaces them
        // after a fetch.
        silverText.setText(preferences.getSilverYupees());
        goldText.setText(preferences.getBronzeYupees());
        rupeeIconText.setText(preferences.getRupeesInWallet());
        walletCard.setVisibility(View.GONE);

        buySilverCard.setVisibility(View.VISIBLE);

        // The wallet icon and arrow start hidden, along with the wallet panel.
        walletIcon.setVisibility(View.GONE);
        walletArrow.setVisibility(View.GONE);
        // This replaces the activity listener set on buySilverCard earlier, so taps on it go to
        // ContestsBuySilverClickListener.
        buySilverCard.setOnClickListener(new ContestsBuySilverClickListener(this));
        //---------------- Wallet Field initialization ----------------------------------------------------------------------------//
    }

    /**
     * Builds the request body {"user_id": <stored user id>} for the yupee transaction call.
     */
    private String buildUserIdJson()
    {
        JsonObject userObject = new JsonObject();
        userObject.addProperty("user_id", preferences.getUserIdNew());
        return userObject.toString();
    }

    /**
     * Returns wrap-content params with a 40dp left and 4dp top margin, converted to pixels and
     * truncated to int. For example, at a density of 2.0 that is 80 px left and 8 px top.
     */
    private FrameLayout.LayoutParams buildMarginParams()
    {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Resources resources = ActivityContests.this.getResources();
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics());
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        return layoutParams;
    }

    /**
     * Fills the category tabs from contestsList, which must already be set. Without a requested
     * category, the first tab with ISDEFAULTACTIVE 1 is used: its hint and id become current, and
     * the contests embedded in the response are shown with no further request. With a requested
     * category, a matching tab (compared ignoring case) goes through onTemplateSelected, which
     * fetches that category's first page.
     */
    final void showContestCategories()
    {
        if (!TextUtils.isEmpty(contestsList.getCardName()))
            contestNameText.setText(contestsList.getCardName());
        // The adapter is given this activity as its selection callback, so tapping a tab calls
        // onTemplateSelected.
        categoryAdapter = new ContestNameAdapter(this, contestsList.getData());

        categoryAdapter.setSelectionCallback(this);
        categoryRecycler.setAdapter(categoryAdapter);
        for (int i = 0; i < contestsList.getData().size(); i++)
        {
            if (TextUtils.isEmpty(requestedTemplateId))
            {
                if (contestsList.getData().get(i).getISDEFAULTACTIVE() == 1)
                {
                    hintText.setText(contestsList.getData().get(i).getTEMPLATEDESC());
                    templateId = contestsList.getData().get(i).getTEMPLATEID();
                    try
                    {
                        appendContests(contestsList.getData().get(i).getCONTESTS());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Only the first default-active tab is used.
                    break;
                }
            }
            else
            {
                if (contestsList.getData().get(i).getTEMPLATEID().equalsIgnoreCase(requestedTemplateId))
                {
                    onTemplateSelected(requestedTemplateId);
                }
            }
        }
    }

    /**
     * Reloads the card from page one: it clears the shared list, shows the loader and posts
     * {"CARD_ID": cardId} encrypted. If encryption throws, requestJson stays empty and the request
     * goes out with an empty requestParams value.
     */
    final void loadContests()
    {
        currentPage = 1;
        contests.clear();
        if (NetworkUtils.isNetworkAvailable(ActivityContests.this))
        {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CARD_ID", cardId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestJson = "";
            if (!TextUtils.isEmpty(jsonObject.toString()))
            {
                try
                {
                    requestJson = cryptoHelper.encrypt(jsonObject.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // The encrypted payload goes into the requestParams query parameter; the four stored
            // credentials go to PostApiRequest.configure, and the response goes to
            // ContestsResponseCallback.
            String url = "/cash/contestlist" + "?requestParams=" + requestJson;
            PostApiRequest.configure(url, null, new AppPreferences(ActivityContests.this).getAuthorizationKeyNew(), new AppPreferences(ActivityContests.this).getUserIdNew(),
                    new AppPreferences(ActivityContests.this).getSecurityHashNew(), new AppPreferences(ActivityContests.this).getUuidNew()).send().setListener(new ContestsResponseCallback(this));
        }
        else
        {
            ((AppController) ActivityContests.this.getApplicationContext()).showInternetDialog(ActivityContests.this);
        }
    }

    /**
     * Shows the loader and posts the encrypted user id to the yupee transaction endpoint; the
     * response goes to ContestsResponseListener. Callers in onClick check the network first.
     */
    final void createYupeeTransaction()
    {

        appController.showLoader();
        String requestJson = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildUserIdJson()))
        {
            try
            {
                requestJson = cryptoHelper.encrypt(buildUserIdJson());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (requestJson != null)
        {
            try
            {
                String url = "/Registration/newlearneryupeetransaction" + "?requestParams=" + requestJson;
                PostApiRequest.configure(url, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(),
                        preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new ContestsResponseListener(this));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches rupee and yupee balances with no request parameters; ContestsWalletResponseHandler
     * gets the response. Without a network, only the internet dialog appears and the panel stays
     * closed.
     */
    final void loadWalletOptions()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            appController.showLoader();
            HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder().build().toString();
            String url = "/registration/rupeesandyupees";
            PostApiRequest.configure(url, null, new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(),
                    new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew())
                    .send().setListener(new ContestsWalletResponseHandler(this));
        }
        else
            ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    @Override
    public boolean hasLoadedAllItems()
    {
        // For example, with totalPages 3 and currentPage 2 this returns false, so scrolling near
        // the end can call onLoadMore again.
        return currentPage >= totalPages;
    }

    @Override
    public boolean isLoading()
    {
        return isLoadingMore;
    }

    /**
     * Shows a message in a full-screen dialog that can't be cancelled, dismissed only by its ok
     * text. It is shown only while the activity is not finishing, because showing a dialog on a
     * finishing activity's window can fail.
     */
    final void showQuitChallengeDialog(String message)
    {
        Dialog fullScreenDialog = new Dialog(ActivityContests.this, R.style.appCompatDialogWithoutTitle);
        fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        fullScreenDialog.setContentView(R.layout.dialog_user_quit_challenge);
        fullScreenDialog.setCanceledOnTouchOutside(false);
        fullScreenDialog.setCancelable(false);
        fullScreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView quitChallengeTextView = (TextView) fullScreenDialog.findViewById(R.id.textview_quit_challenge);
        TextView okayTextView = (TextView) fullScreenDialog.findViewById(R.id.textview_ok);
        Typeface typeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this);
        quitChallengeTextView.setTypeface(typeface);
        Typeface boldTypeface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", this);
        okayTextView.setTypeface(boldTypeface);
        quitChallengeTextView.setText(message);
        okayTextView.setOnClickListener(new ContestsDismissListener(this, fullScreenDialog));
        if (!isFinishing())
        {
            if (!fullScreenDialog.isShowing())
                fullScreenDialog.show();
        }

    }

    @Override
    public synchronized void onLoadMore()
    {
        // Set before posting, so isLoading() reports a load in progress during the loadMoreDelay wait and
        // the task is not queued twice.
        isLoadingMore = true;
        MessageLogger.log("okhttp=", "=================load more is called===" + isFetching);
        // loadMoreTask runs after loadMoreDelay on the activity's handler; initContestList removes
        // it if it is still pending.
        handler.postDelayed(loadMoreTask, loadMoreDelay);
    }

    /**
     * Runnable posted by onLoadMore and removed in initContestList; it is built with this
     * activity.
     */
    private Runnable loadMoreTask = new ContestsPageFetcher(this);

    public BroadcastReceiver walletReceiver = new WalletReceiver(this);
    public BroadcastReceiver contestReceiver = new ContestReceiver(this);

    /**
     * Shows a contest's lock message in the same dialog layout as the quit message. It does
     * nothing when the contest has no lock message.
     */
    void showLockMessage(PojoContestsList.Datum.CONTEST contest)
    {
        if (!TextUtils.isEmpty(contest.getLockMessage()))
        {
            Dialog fullScreenDialog = new Dialog(ActivityContests.this, R.style.appCompatDialogWithoutTitle);
            fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            fullScreenDialog.setContentView(R.layout.dialog_user_quit_challenge);
            fullScreenDialog.setCanceledOnTouchOutside(false);
            fullScreenDialog.setCancelable(false);

            fullScreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView quitChallengeTextView = (TextView) fullScreenDialog.findViewById(R.id.textview_quit_challenge);
            TextView okayTextView = (TextView) fullScreenDialog.findViewById(R.id.textview_ok);
            Typeface typeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this);
            quitChallengeTextView.setTypeface(typeface);
            Typeface boldTypeface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", this);
            okayTextView.setTypeface(boldTypeface);
            quitChallengeTextView.setText(contest.getLockMessage());
            okayTextView.setOnClickListener(new ContestDialogDismissListener(this, fullScreenDialog));
            if (!isFinishing())
            {
                if (!fullScreenDialog.isShowing())
                    fullScreenDialog.show();
            }
        }
    }

    /**
     * Shows a snackbar under the header and hides the loader, so any error path can call it while
     * a request is still showing the loader.
     */
    final void showError()
    {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Marks the tapped category active and all others inactive, copies its id, name and hint into
     * the screen, and redraws the tabs. It then fetches page one of that category. If contestsList
     * is still null, the exception is swallowed and the request is still sent.
     */
    @Override
    public void onTemplateSelected(String templateId)
    {
        selectedTemplateId = templateId;
        try
        {
            for (int i = 0; i < contestsList.getData().size(); i++)
            {
                if (contestsList.getData().get(i).getTEMPLATEID().equals(templateId))
                {
                    // The parameter hides the field of the same name, so the field is set through
                    // this.
                    this.templateId = templateId;
                    this.templateName = contestsList.getData().get(i).getTEMPLATENAME();
                    contestsList.getData().get(i).setISDEFAULTACTIVE(1);
                    hintText.setText(contestsList.getData().get(i).getTEMPLATEDESC());
                }
                else
                {
                    contestsList.getData().get(i).setISDEFAULTACTIVE(0);
                }
            }
            categoryAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {

        }
        // The list is cleared and the page reset before the request, so the new category's first
        // page replaces the old contests.
        contests.clear();
        MessageLogger.log("okhttp ===", "template call==on category item click");
        currentPage = 1;
        loadContestsByTemplate(cardId, templateId, currentPage);
    }

    /**
     * Writes the fetched balances into preferences, then reads them back for the labels, so the
     * labels show exactly what preferences now hold.
     */
    private void updateWalletBalances(PojoWalletDetails pojoWalletDetails)
    {
        preferences.setRupeesInWallet(pojoWalletDetails.getData().getRupeeWinning());
        preferences.setSilverYupees(pojoWalletDetails.getData().getSilverBalance());
        preferences.setBronzeYupees(pojoWalletDetails.getData().getBonzeBalance());
        silverText.setText(preferences.getSilverYupees());
        goldText.setText(preferences.getBronzeYupees());
        rupeeIconText.setText(preferences.getRupeesInWallet());
    }

    /**
     * Fetches one page of a category. It sends CARD_ID, TEMPLATE_ID (the contestId argument) and
     * PAGE, encrypted into requestParams. The response handler is given the page, card id and
     * category id. isFetching stays true until appendContests clears it.
     */
    final void loadContestsByTemplate(String cardId, String contestId, final int page)
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            isFetching = true;
            // The loader is re-created for this activity before each page request.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CARD_ID", cardId);
            jsonObject.addProperty("TEMPLATE_ID", contestId);
            // The key becomes "PAGE" and the page goes as a string. For example, page 2 is sent as
            // "2".
            jsonObject.addProperty(String.valueOf("page").toUpperCase(), String.valueOf(page));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestJson = "";
            if (!TextUtils.isEmpty(jsonObject.toString()))
            {
                try
                {
                    requestJson = cryptoHelper.encrypt(jsonObject.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            if (requestJson != null)
            {
                try
                {

                    String url = "/cash/contestlistbytemplate" + "?requestParams=" + requestJson;
                    PostApiRequest.configure(url, null, new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(),
                            new AppPreferences(this).getUuidNew())
                            .send().setListener(new TemplateContestsResponseHandler(this, page, cardId, contestId));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
            ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    /**
     * Adds the received contests to the end of the shared list and redraws the list. Page one and
     * later pages go through here the same way.
     */
    void appendContests(List<PojoContestsList.Datum.CONTEST> contests)
    {
        isFetching = false;
        // The parameter hides the field, so this.contests is the adapter's backing list.
        this.contests.addAll(contests);
        contestListView.setVisibility(View.VISIBLE);

        contestListAdapter.notifyDataSetChanged();
    }

    private CardView contestContainer;

    /**
     * Fills the row views last stored by bindContestRow from one contest. Because list rows are
     * reused, most fields set their view in both branches so a value from a previous contest does
     * not remain. INVISIBLE keeps a view's space in the layout, while GONE removes it.
     */
    void bindContest(PojoContestsList.Datum.CONTEST contest)
    {
        silverEntryFeeIcon.setVisibility(View.VISIBLE);
        entryFeeIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(contest.getDEFAULTNUMBEROFQUESTIONS()))
        {
            questionCountText.setText(contest.getDEFAULTNUMBEROFQUESTIONS() + " Questions");
            questionCountText.setVisibility(View.VISIBLE);
        }
        else
            questionCountText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contest.getCONTESTNAME()))
        {
            questionDetailsText.setText(contest.getCONTESTNAME());
            questionDetailsText.setVisibility(View.VISIBLE);
        }
        else
            questionDetailsText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contest.getContestNameId()))
        {
            contestIdText.setText("Contest ID : " + contest.getContestNameId());
            contestIdText.setVisibility(View.VISIBLE);
        }
        else
            contestIdText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contest.getDEFAULTWINNERS()))
            winnersDetails.setText(contest.getDEFAULTWINNERS());
        if (!TextUtils.isEmpty(contest.getCOST()))
        {
            // The entry fee shown is COST doubled, formatted through BigDecimal with trailing
            // zeros dropped. For example, "2.5" becomes 5.0 and is shown as "5", and "10" is shown
            // as "20". A non-numeric cost throws NumberFormatException.
            float value = Float.parseFloat(contest.getCOST()) * 2;
            entryFeeDetailText.setText(new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString());
        }
        if (!TextUtils.isEmpty(contest.getWINNINGPOOL()))
        {
            // Shows the rupee symbol, a space, the pool and the asterisk string.
            winningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + contest.getWINNINGPOOL() + getString(R.string.astric_symbol));
        }

        if (!TextUtils.isEmpty(contest.getJOININGLABELTEXT()))
        {
            joiningLabelText.setText(contest.getJOININGLABELTEXT());
            joiningLabelText.setVisibility(View.VISIBLE);
            // Labels containing "End" (case-sensitive) or equal to "Ends at" or "Ends on" in any
            // case get the red background; all others get the green one. For example, "Ended"
            // turns red and "Starts at" green.
            if (contest.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") || contest.getJOININGLABELTEXT().equalsIgnoreCase("Ends on") || contest.getJOININGLABELTEXT().contains("End") || contest.getJOININGLABELTEXT().contains("Ends"))
            {
                labelTextLayout.setBackgroundColor(ContextCompat.getColor(ActivityContests.this, R.color.random_red));
            }
            else
            {
                labelTextLayout.setBackgroundColor(ContextCompat.getColor(ActivityContests.this, R.color.green_new));
            }
        }
        else
        {
            joiningLabelText.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(contest.getjOININGLABELDATE()))
        {
            MessageLogger.log("okhttp===", "===date=" + contest.getjOININGLABELDATE());
            joiningDateText.setText(contest.getjOININGLABELDATE());
            joiningDateText.setVisibility(View.VISIBLE);
        }
        else
        {
            MessageLogger.log("okhttp===", "===date invisible=" + contest.getjOININGLABELDATE());
            joiningDateText.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(contest.getjOININGLABELTIME()))
        {
            MessageLogger.log("okhttp===", "===time=" + contest.getjOININGLABELDATE());
            joiningTimeText.setText(contest.getjOININGLABELTIME());
            joiningTimeText.setVisibility(View.VISIBLE);
        }
        else
        {
            MessageLogger.log("okhttp===", "===time invisible=" + contest.getjOININGLABELTIME());
            joiningTimeText.setVisibility(View.INVISIBLE);
        }
        // Made visible first, then hidden again when the contest gives no minimum.
        minToStartLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(contest.getmINIMUMSPOTS()))
        {
            minToStartText.setText("Min " + contest.getmINIMUMSPOTS() + " required");
            minToStartLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            minToStartLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contest.getJOININGBUTTONTEXT()))
        {
            joiningButtonText.setVisibility(View.VISIBLE);
            plusIcon.setVisibility(View.GONE);
            // Button codes: "CONTEST_FULL" shows "FULL" on gray at 180 by 80 pixels; "JOIN_PLUS"
            // and "JOIN_PLUS_LIMIT" show "JOIN" with the plus icon; "Ended" (any case) gets the
            // rematch background. Any other text is shown as is on the green button.
            if (contest.getJOININGBUTTONTEXT().equals("CONTEST_FULL"))
            {
                joiningButtonText.setText("FULL");
                lockIcon.setVisibility(View.GONE);
                joiningButtonText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                joiningButtonText.setWidth(180);
                joiningButtonText.setHeight(80);
                joiningButtonText.setTextColor(getResources().getColor(android.R.color.black));
                joinButtonLayout.setBackgroundResource(0);
            }
            else if (contest.getJOININGBUTTONTEXT().equals("JOIN_PLUS") || contest.getJOININGBUTTONTEXT().equals("JOIN_PLUS_LIMIT"))
            {
                joiningButtonText.setText("JOIN");
                plusIcon.setVisibility(View.VISIBLE);
                joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                joinButtonLayout.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));
            }
            else if(contest.getJOININGBUTTONTEXT().equalsIgnoreCase("Ended"))
            {
                joiningButtonText.setText(contest.getJOININGBUTTONTEXT());
                joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                joinButtonLayout.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));
            }
            else
            {
                joiningButtonText.setText(contest.getJOININGBUTTONTEXT());
                lockIcon.setVisibility(View.GONE);
                joiningButtonText.setBackgroundColor(Color.TRANSPARENT);
                joinButtonLayout.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                joiningButtonText.setTextColor(getResources().getColor(R.color.colorWhite));

            }
        }
        else
        {
            joiningButtonText.setVisibility(View.INVISIBLE);
        }

        // The lock and share icons depend only on joinable codes. For example, "JOIN_PLUS" with
        // ISLOCK 1 shows JOIN, the plus icon, the lock and share; "CONTEST_FULL" hides share.
        if ("join".equalsIgnoreCase(contest.getJOININGBUTTONTEXT()) || "JOIN_PLUS".equals(contest.getJOININGBUTTONTEXT()) || "JOIN_PLUS_LIMIT".equals(contest.getJOININGBUTTONTEXT()))
        {
            if (contest.getISLOCK() == 1)
            {
                lockIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                lockIcon.setVisibility(View.GONE);
            }
            shareIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            shareIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contest.getNUMBEROFSPOTS()))
        {
            totalEntriesText.setText("Max " + contest.getNUMBEROFSPOTS());
            totalEntriesText.setVisibility(View.VISIBLE);
        }
        else
            totalEntriesText.setVisibility(View.INVISIBLE);
        // The bottom message appears only when the contest has both a pool id and a message, and
        // it slides in again each time the row is bound.
        if (!TextUtils.isEmpty(contest.getJOINCONTESTPOOLID()) && !TextUtils.isEmpty(contest.getMESSAGE()))
        {
            bottomMessageText.setVisibility(View.VISIBLE);
            bottomMessageText.setText(contest.getMESSAGE());
            animateSlideIn(bottomMessageText);
        }
        else
            bottomMessageText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contest.getNUMBEROFSPOTSJOIN()) && !TextUtils.isEmpty(contest.getNUMBEROFSPOTS()))
        {
            // joinedCount holds the joined count. For example, 40 joined of 100
            // fills the bar to 40%. A non-numeric value throws NumberFormatException.
            int joinedCount = Integer.parseInt(contest.getNUMBEROFSPOTSJOIN());
            int totalEntries = Integer.parseInt(contest.getNUMBEROFSPOTS());
            entriesLeftText.setText(joinedCount + " Joined");
            entriesLeftText.setVisibility(View.VISIBLE);
            entriesProgress.setVisibility(View.VISIBLE);
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current maximum. For example, with an old maximum of 50, setting 80 first would show
            // only 50.
            entriesProgress.setMax(totalEntries);
            entriesProgress.setProgress(joinedCount);
            entriesProgress.setOnTouchListener(new ContestsTouchListener(this));

        }
        else
        {
            entriesProgress.setVisibility(View.INVISIBLE);
            entriesLeftText.setVisibility(View.INVISIBLE);
        }

        joinButtonLayout.setGravity(Gravity.CENTER);

        // The ribbon shows only for showRibbon "1" with non-empty text. Each branch resets the top
        // layout margins, and an empty flag keeps the hidden ribbon and margins set in
        // bindContestRow.
        if (!TextUtils.isEmpty(contest.getShowRibbon()))
        {
            if (contest.getShowRibbon().equals("1"))
            {
                ribbonView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(contest.getRibbonText()))
                {
                    ribbonView.setText(contest.getRibbonText());
                    ribbonView.setVisibility(View.VISIBLE);
                    topLayout.setLayoutParams(buildMarginParams());
                }
                else
                {
                    ribbonView.setVisibility(View.GONE);
                    topLayout.setLayoutParams(buildMarginParams());
                }
            }
            else
            {
                ribbonView.setVisibility(View.GONE);
                topLayout.setLayoutParams(buildMarginParams());
            }
        }
    }

    /**
     * Plays a two-second slide-in from the left on the given view.
     */
    private void animateSlideIn(TextView textView)
    {
        YoYo.with(Techniques.SlideInLeft)
                .duration(2000)
                .repeat(1)
                .playOn(textView);
    }

    /**
     * Looks up one row's views and stores them in the activity's fields for the next bindContest
     * call. It also resets the ribbon and lock icon to hidden and the top layout to its default
     * margins, so a reused row starts from those defaults.
     */
    void bindContestRow(ViewHolder holder)
    {
        contestCard = (CardView) holder.findViewById(R.id.cardview_container_contest);
        // Both card fields get the same view.
        contestCardFrame = (CardView) holder.findViewById(R.id.cardview_container_contest);
        rowMainLayout = (RelativeLayout) holder.findViewById(R.id.relative_main_contest_row);
        rowTopLayout = (RelativeLayout) holder.findViewById(R.id.relative_top);
        questionDetailsText = (TextView) holder.findViewById(R.id.tv_question_details);
        centerLayout = (LinearLayout) holder.findViewById(R.id.linear_center);
        winningPoolText = (TextView) holder.findViewById(R.id.tv_winning_pool);
        winnersText = (TextView) holder.findViewById(R.id.tv_winners);
        entryFeeText = (TextView) holder.findViewById(R.id.tv_entry_fee);
        bottomLayout = (LinearLayout) holder.findViewById(R.id.linear_bottom);
        entriesProgress = (ProgressBar) holder.findViewById(R.id.progress_bar_entries);
        questionCountText = (TextView) holder.findViewById(R.id.text_quest);
        contestIdText = (TextView) holder.findViewById(R.id.text_contest_id);
        winningPoolDetailText = (TextView) holder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetails = (TextView) holder.findViewById(R.id.tv_winners_details);
        entryFeeDetailText = (TextView) holder.findViewById(R.id.tv_entry_fee_details);

        joiningButtonCard = (CardView) holder.findViewById(R.id.card_joining_button);
        joiningButtonText = (TextView) holder.findViewById(R.id.tv_joining_button);
        joiningLabelText = (TextView) holder.findViewById(R.id.tv_joining_lable_text);
        joiningDateText = (TextView) holder.findViewById(R.id.tv_joining_date);
        joiningTimeText = (TextView) holder.findViewById(R.id.tv_joining_time);
        labelTextLayout = (LinearLayout) holder.findViewById(R.id.linear_label_text);
        joinButtonLayout = (LinearLayout) holder.findViewById(R.id.ll_button_join);
        ribbonView = (SlantedTextView) holder.findViewById(R.id.textview_ribbon);
        ribbonView.setVisibility(View.GONE);
        topLayout = (LinearLayout) holder.findViewById(R.id.linear_top);
        topLayout.setLayoutParams(buildMarginParams());
        entriesLeftText = (TextView) holder.findViewById(R.id.tv_entry_left);
        totalEntriesText = (TextView) holder.findViewById(R.id.tv_total_entries);
        bottomMessageText = (TextView) holder.findViewById(R.id.tv_bottom_message);
        plusIcon = (ImageView) holder.findViewById(R.id.imgview_plus_icon);
        lockIcon = (ImageView) holder.findViewById(R.id.imgview_lock);
        shareIcon = (ImageView) holder.findViewById(R.id.imageview_share);
        lockIcon.setVisibility(View.GONE);
        minToStartText = (TextView) holder.findViewById(R.id.tv_min_to_start);
        minToStartLayout = (LinearLayout) holder.findViewById(R.id.linear_min_to_start);
        silverEntryFeeIcon = (ImageView) holder.findViewById(R.id.image_silver_entry_fee);
        entryFeeIcon = (ImageView) holder.findViewById(R.id.imageview_entry_fee);
        entryFeeWebsiteLayout = (LinearLayout) holder.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteIcon = (ImageView) holder.findViewById(R.id.image_silver_entry_fee_website);
        entryFeeSilverText = (TextView) holder.findViewById(R.id.tv_entry_fee_details_in_silver);
    }

    /**
     * Stores and shows the fetched balances, then toggles the panel. When the fetch was started
     * from onClick the panel was closed, so this opens it.
     */
    void onWalletDetails(PojoWalletDetails pojoWalletDetails)
    {
        updateWalletBalances(pojoWalletDetails);
        toggleWalletCard();
    }

}
