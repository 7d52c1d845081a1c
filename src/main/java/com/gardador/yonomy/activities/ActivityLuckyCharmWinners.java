/*
 * Shows a paged list of winners for one lucky-charm reward whose id and name arrive as intent
 * extras. onCreate applies the saved language, finds the views and binds a Paginate helper to the
 * RecyclerView. It then requests page one, or shows the controller's internet dialog when no
 * network is found. Each page request is a JSON body of reward id and page number, encrypted and
 * sent with the session's credentials, and its response goes to a LuckyCharmWinnersCallback built
 * with that page number. parseWinners appends rows to one shared winners list that the adapter
 * reads, and sets totalPages, which hasLoadedAllItems compares against currentPage.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLuckyCharmWinners;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.ui.LuckyCharmWinnersAdapter;
import app.session.AppPreferences;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityLuckyCharmWinners extends AppCompatActivity implements View.OnClickListener, Paginate.Callbacks, AppController.ResultListener {
    //region Parameters
    private ImageView imageBack;
    private TextView headerText;
    private RecyclerView winnersList;
    private ConstraintLayout mainLayout;

    AppController appController;
    Context context;
    private AppPreferences session;
    private Paginate paginator;
    private LuckyCharmWinnersAdapter adapter;
    protected int totalPages;
    /**
     * Wait in milliseconds before loadMoreTask runs after the paginator asks for more, so 2000 is
     * two seconds.
     */
    protected long retryDelayMs = 2000;

    /**
     * Page number used by the next request; the first load in onCreate is the only one that goes
     * through the network check.
     */
    int currentPage=1;
    boolean loading=false;
    private String rewardId="0";
    private String rewardName="";
    /**
     * Handed to each adapter built in setupPaginator and appended to by parseWinners, so new rows
     * reach the adapter through notifyDataSetChanged rather than a new list.
     */
    private List<PojoLuckyCharmWinners.Winners> winners=new ArrayList<>();

    private Handler handler;
    /**
     * Posted by onLoadMore and cancelled in setupPaginator; built once with this activity.
     */
    private Runnable loadMoreTask = new LuckyCharmRetryRunnable(ActivityLuckyCharmWinners.this);
        //endregion

    // region Initial
    private void initViews(){
        context=this;
        appController=((AppController)getApplicationContext());
        session=new AppPreferences(context);
        imageBack = (ImageView) findViewById(R.id.imageview_winners_lcharm_back);
        headerText = (TextView) findViewById(R.id.textview_winners_lcharm_header);
        winnersList = (RecyclerView) findViewById(R.id.recycler_list_winners_lcharm);
        mainLayout = (ConstraintLayout) findViewById(R.id.constraint_winners_lcharm_main);
        handler = new Handler();
        // getExtras() must not be null here, because the code reads reward_id and reward_name from
        // the launching intent without a check.
        rewardId=getIntent().getExtras().getString("reward_id");
        rewardName=getIntent().getExtras().getString("reward_name");
        headerText.setText("Winners "+rewardName);
        winnersList.setLayoutManager(new LinearLayoutManager(context));
        // Runs after the handler and layout manager are set, since setupPaginator cancels pending
        // tasks on the handler and binds to the list.
        setupPaginator();
    }
    private void setListeners(){
        imageBack.setOnClickListener(this);
    }

    private void setFonts(){
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }
    //endregion

    //region Helper
    private String buildPageRequest(int page){
        JsonObject object=new JsonObject();
        object.addProperty("RewardId",rewardId);
        object.addProperty("page",page);
        return object.toString();
    }

    private void setupPaginator(){
        // Unbinding an earlier paginator and cancelling a queued loadMoreTask keeps a repeated
        // setup from leaving two load triggers on the same list.
        if (paginator != null) {
            paginator.unbind();
        }
        handler.removeCallbacks(loadMoreTask);
        adapter = new LuckyCharmWinnersAdapter(context,winners);
        winnersList.setAdapter(adapter);
        // Reset so that isLoading lets the new paginator ask for the next page.
        loading = false;

        RecyclerPaginate.Builder paginatorBuilder = Paginate.with(winnersList, this);

        // A threshold of 1 asks for more once the list is scrolled to within one item of its end.
        paginatorBuilder.setLoadingTriggerThreshold(1);
        // Shows a loading row at the end of the list; passing null as the creator leaves the
        // library's default row in place.
        paginatorBuilder.addLoadingListItem(true);
        paginatorBuilder.setLoadingListItemCreator(null);

        paginator = paginatorBuilder.build();
    }
    //endregion

    //region Helper Methods

    /**
     * Set as the controller's listener when the first page found no network: loads it then.
     */
    @Override
    public void onResult() {
        // Loads from the current currentPage, so a page that never arrived is requested again
        // rather than skipped.
        loadPage(currentPage);
    }

    final void loadPage(final int page) {
        // The loader is created for every request but only shown for page 1; later pages rely on
        // the paginator's loading row.
        appController.createLoader(this);
        if (page == 1) {
            appController.showLoader();
        }

        CryptoHelper helper=new CryptoHelper();
        String encryptedString="";

        // For page 3 the body is like {"RewardId":"12","page":3}: the id is sent as a string and
        // the page as a number.
        if(!TextUtils.isEmpty(buildPageRequest(page))){
            try {
                // If encryption throws, the trace is printed and encryptedString keeps its
                // starting value.
                encryptedString=helper.encrypt(buildPageRequest(page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(encryptedString!=null)
        try {
            // Credentials are read from the session on every call, and the callback is built with
            // this page number.
            PostApiRequest.configure("/ycart/getluckycharmwinners?requestParams=" + encryptedString, null, session.getAuthorizationKeyNew(),
                    session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LuckyCharmWinnersCallback(ActivityLuckyCharmWinners.this,page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void parseWinners(String response) {
        PojoLuckyCharmWinners winnerData=new Gson().fromJson(response,PojoLuckyCharmWinners.class);
        if(winnerData!=null) {
            if (winnerData.isResultFlag()) {
                    // Ceiling division of total count by page size: 45 winners at 10 per page
                    // gives 4 with remainder 5, so totalPages becomes 5. Integer.parseInt throws
                    // NumberFormatException on non-numeric text, and a page size of 0 throws
                    // ArithmeticException.
                    totalPages=Integer.parseInt(winnerData.getTotalCount())/Integer.parseInt(winnerData.getPageInterval());
                    if(Integer.parseInt(winnerData.getTotalCount())%Integer.parseInt(winnerData.getPageInterval())>0)
                        totalPages++;
                    if(winners !=null){
                        // Rows are appended and never replaced, so each page adds to those already
                        // shown.
                        winners.addAll(winnerData.getWinners());
                        }
                    adapter.notifyDataSetChanged();

            } else if (!TextUtils.isEmpty(winnerData.getErrorMessage())) {
                // A server message is preferred over the generic one, and each of these error
                // paths hides the loader.
                AppUtils.showSnackbar(mainLayout, winnerData.getErrorMessage());
                appController.hideLoader();
            } else
                showLoadError();
        }
    }

    @Override
    public boolean isLoading(){
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems(){
        // Before the first response totalPages is 0, so this returns true for currentPage 1 until
        // parseWinners sets it.
        return currentPage>=totalPages;
    }

    /**
     * Called by the paginator when more items should be loaded.
     */
    @Override
    public synchronized void onLoadMore(){
        // Set before posting so the paginator does not call onLoadMore again while the delayed
        // task is waiting.
        loading=true;
        handler.postDelayed(loadMoreTask, retryDelayMs);
    }

    final void showLoadError() {
        AppUtils.showSnackbar(mainLayout, context.getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    //endregion

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.imageview_winners_lcharm_back)
        {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(this);
        // Language types 2, 1 and 3 select Hindi, English and Portuguese; the locale is set before
        // setContentView so the layout inflates with strings in that language.
        if(session.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_winners);
        }else if(session.getLanguageType() == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_winners);
        }else if(session.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_lucky_charm_winners);
        }
        initViews();
        setListeners();
        setFonts();
        // Load the first page of data to begin with.
        try {
            // If offline, the internet dialog is given this activity, whose onResult loads the
            // current page later.
            if(currentPage==1){
                if (NetworkUtils.isNetworkAvailable(context))
                    loadPage(currentPage);
                else
                    appController.showInternetDialog(this);

            }else
                loadPage(currentPage);
        } catch (Exception e) {
            // Any exception during the first load hides a loader that loadPage may already have
            // shown.
            appController.hideLoader();
            e.printStackTrace();
        }
    }
}
