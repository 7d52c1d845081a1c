/*
 * Shows the results of a connection search held in AppController. Two parallel sets of arrays
 * (friend and user names, subtitles and photo URLs) are joined end to end, so every row index
 * reads the same position from each joined array. onCreate applies the stored language, binds the
 * views, and writes the keyword and the total count. It then either shows the empty-result panel
 * or fills the RecyclerView through the inner SearchResultAdapter. The adapter splits rows into
 * two sticky-header sections at the index equal to the friend-name count. Clicks return to search,
 * open the invite screen, or close the activity.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.NoInternetToast;

import app.session.AppPreferences;
import app.ui.StringListAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

public class ActivitySearchResultConnection extends AppCompatActivity implements View.OnClickListener {
    AppController appController;
    AppPreferences preferences;
    String keyword;
    /**
     * Holds the length of appController.userNames, set in onCreate; it stays 0 when that array is
     * null.
     */
    int activeFriendCount;
    /**
     * Holds the length of appController.friendNames; the adapter uses it as the first row index of
     * the second header section.
     */
    int ywalletUserCount;
    LinearLayout layoutNoUserFound;
    LinearLayout layoutInviteUsers;
    TextView textSearchedKeyword;
    TextView textNotFound;
    TextView textDidNotFound;
    TextView textInviteThem;
    TextView textOr;
    TextView textRefineYourSearch;
    TextView textRefineSearch;
    TextView textTouchToInvite;
    RecyclerView recyclerResults;
    ImageView imageInviteUser;
    ImageView imageBack;
    ImageView imageSearch;
    TextView textSearchHeader;
    // Shown and hidden by SearchScrollListener; this screen's layout has no such view.
    View loadMoreView;
    int searchMode = 2;
    private Context context;
    private RelativeLayout layoutRoot;

    private void setClickListeners() {
        textRefineSearch.setOnClickListener(this);
        textTouchToInvite.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        imageBack.setOnClickListener(this);
    }

    /**
     * Maps Configuration.orientation to a LinearLayoutManager direction: portrait
     * (ORIENTATION_PORTRAIT, 1) lists vertically, and any other value, such as landscape or
     * undefined, lists horizontally.
     */
    private int getOrientationFlag(int orientation) {

        if (orientation == 1) {
            return LinearLayoutManager.VERTICAL;
        }
        return LinearLayoutManager.HORIZONTAL;

    }

    /**
     * Friend names come first, so rows 0 to friendNames.length - 1 are friends and the rest are
     * users. The subtitle and photo getters below join in the same order, so indices line up
     * across all three.
     */
    private String[] getNames() {
        return concatArrays(appController.friendNames, appController.userNames); // this array is item header
    }

    private String[] getSubtitles() {
        return concatArrays(appController.friendSubtitles, appController.userSubtitles);// this array is item subtitle
    }

    final String[] getAlternateNames() {
        return concatArrays(appController.friendAlternateNames, appController.userAlternateNames);
    }

    /**
     * Builds a new array on each call, and onBindViewHolder calls it once per bound row.
     */
    private String[] getPhotoUrls() {
        return concatArrays(appController.friendPhotoUrls, appController.userPhotoUrls);
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        context = this;
        layoutNoUserFound = (LinearLayout) findViewById(R.id.ll_no_user_found);
        layoutInviteUsers = (LinearLayout) findViewById(R.id.ll_invite_users);
        textSearchedKeyword = (TextView) findViewById(R.id.tv_searched_keyword);
        textNotFound = (TextView) findViewById(R.id.textview_not_found);
        textDidNotFound = (TextView) findViewById(R.id.textview_did_not_found);
        textInviteThem = (TextView) findViewById(R.id.textview_invite_them);
        textOr = (TextView) findViewById(R.id.textview_or);
        textRefineYourSearch = (TextView) findViewById(R.id.tv_refine_your_search);
        // Uses the same view id as textRefineYourSearch, so both fields refer to one view: the
        // other field gets the bold typeface and this one gets the click listener.
        textRefineSearch = (TextView) findViewById(R.id.tv_refine_your_search);
        textTouchToInvite = (TextView) findViewById(R.id.tv_touch_to_invite);
        recyclerResults = (RecyclerView) findViewById(R.id.rv_search_result);
        imageInviteUser = (ImageView) findViewById(R.id.image_invite_user);
        imageBack = (ImageView) findViewById(R.id.imageview_back_search_connection_result);
        imageSearch = (ImageView) findViewById(R.id.imageview_search_connection_result);
        textSearchHeader = (TextView) findViewById(R.id.textview_search_connection_header_result);
    }

    final void openInviteAndEarn() {
        Intent intent = new Intent(context, ActivityInviteAndEarn.class);
        startActivity(intent);
    }

    private void applyTypefaces() {
        textSearchHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textSearchedKeyword.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textNotFound.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textDidNotFound.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textInviteThem.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textOr.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textRefineYourSearch.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textTouchToInvite.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, so any view registered with this listener must have one of the
        // ids below to do anything.
        switch (view.getId()) {
            case R.id.tv_refine_your_search:
                startActivity(new Intent(this, ActivitySearchConnection.class));
                // Finishing after starting the search screen removes these results from the back
                // stack, so going back from the new search does not return here.
                finish();
                break;
            case R.id.tv_touch_to_invite:
                // The invite screen opens only when the network is available; otherwise only a
                // toast is shown.
                if (appController.isNetworkAvailable()) {
                    startActivity(new Intent(this, ActivityInviteAndEarn.class));
                } else {
                    NoInternetToast.show(this);
                }
                break;
            // Both the search icon and the back arrow simply close this screen.
            case R.id.imageview_search_connection_result:
                finish();
                break;
            case R.id.imageview_back_search_connection_result:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new AppPreferences(this);
        // Each branch sets the default locale and updates the resource configuration before
        // setContentView, so the inflated layout and later getString calls resolve in the chosen
        // language (2 Hindi, 1 English, 3 Portuguese).
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi"); //sets Locale to Hindi
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_search_result_connection);

        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_search_result_connection);

        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_search_result_connection);
        }

        // initViews must follow setContentView because it looks up views in the inflated layout,
        // and the two calls after it need the fields it fills.
        initViews();
        setClickListeners();
        applyTypefaces();
        layoutRoot = (RelativeLayout) findViewById(R.id.relative_search_result_connection);
        keyword = getIntent().getStringExtra("keyword");
        textSearchedKeyword.setText(keyword);
        // Each count stays 0 when its array is null, and the exception is only printed.
        try {
            if (appController.friendNames != null)
                ywalletUserCount = appController.friendNames.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (appController.userNames != null)
                activeFriendCount = appController.userNames.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: 3 friend names and 4 user names give "7 Users Found".
        textSearchHeader.setText((ywalletUserCount + activeFriendCount) + " Users Found");
        // Reads the joined array, so both name arrays must be non-null here. Zero rows shows the
        // no-user panel and hides both the list and the invite bar.
        if (getNames().length == 0) {
            layoutNoUserFound.setVisibility(View.VISIBLE);
            recyclerResults.setVisibility(View.GONE);
            layoutInviteUsers.setVisibility(View.GONE);
        } else {
            layoutNoUserFound.setVisibility(View.GONE);
            recyclerResults.setVisibility(View.VISIBLE);
            layoutInviteUsers.setVisibility(View.VISIBLE);
            // create adapter
            SearchResultAdapter adapter = new SearchResultAdapter();
            // The adapter holds the joined names as its items; subtitles and photos are looked up
            // by position at bind time.
            adapter.addItems(getNames());  // this array is item header
            recyclerResults.setAdapter(adapter);

            // set layout manager
            int orientation = getOrientationFlag(getResources().getConfiguration().orientation);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
            recyclerResults.setLayoutManager(layoutManager);

            // add header decoration
            StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerResults.addItemDecoration(headersDecoration);
        }

        // Replaces whichever layout manager was set above with a default vertical one, and does so
        // in the empty case too; the scroll listener reads its positions from this instance.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerResults.setLayoutManager(mLayoutManager);


        // Single-element arrays let the anonymous listener change these values, because locals
        // captured by an inner class must be effectively final.
        final boolean[] loading = {true};
        final int[] pastVisiblesItems = new int[1];
        final int[] visibleItemCount = new int[1];
        final int[] totalItemCount = new int[1];

        recyclerResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls (positive dy) are checked. loading turns false once the
                // last item is within view; for example, 5 visible children starting at position
                // 15 of 20 items gives 5 + 15 >= 20.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount[0] = mLayoutManager.getChildCount();
                    totalItemCount[0] = mLayoutManager.getItemCount();
                    pastVisiblesItems[0] = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading[0]) {
                        if ((visibleItemCount[0] + pastVisiblesItems[0]) >= totalItemCount[0]) {
                            loading[0] = false;
                        }
                    }
                }
            }
        });
        imageInviteUser.setOnClickListener(new SearchConnectionClickListener(this));
    }

    /**
     * Copies one, then two, into a new array of the combined length. For example, lengths 2 and 3
     * give 5 entries, with two[0] at index 2. A null argument throws NullPointerException when its
     * length is read.
     */
    private String[] concatArrays(String[] one, String[] two) {
        int oneLength = one.length;
        int twoLength = two.length;
        String[] result = new String[oneLength + twoLength];
        System.arraycopy(one, 0, result, 0, oneLength);
        System.arraycopy(two, 0, result, oneLength, twoLength);
        return result;
    }

    /**
     * Binds the joined names to rows and groups them under sticky section headers. It reads counts
     * and arrays from the enclosing activity at bind time rather than copying them.
     */
    class SearchResultAdapter extends StringListAdapter<SearchResultAdapter.SearchResultViewHolder>
            implements StickyRecyclerHeadersAdapter<SearchResultAdapter.SearchResultViewHolder> {

        final ActivitySearchResultConnection connection = ActivitySearchResultConnection.this;

        private SearchResultAdapter() {
        }

        /**
         * Serves both item rows and section headers; for headers, only itemView is used.
         */
        public class SearchResultViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layoutItem;
            public TextView textHeader;
            public TextView textSubheader;
            public RoundedImageView imageProfile;

            public SearchResultViewHolder(View itemView) {
                super(itemView);
                layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_recycler_item);
                textHeader = (TextView) itemView.findViewById(R.id.tv_item_header);
                textSubheader = (TextView) itemView.findViewById(R.id.tv_item_subheader);
                imageProfile = (RoundedImageView) itemView.findViewById(R.id.riv_item_profile_photo);
            }
        }

        @Override
        public void onBindHeaderViewHolder(SearchResultViewHolder holder, int position) {
            // The root of the header layout must be a TextView, or this cast fails.
            TextView view = (TextView) holder.itemView;
            // Rows at or past ywalletUserCount (the friend-name count) get the text_ywallet_users
            // title; earlier rows get text_active_friends.
            if (position >= ywalletUserCount)
                view.setText(getString(R.string.text_ywallet_users));
            else
                view.setText(getString(R.string.text_active_friends));
            view.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        }

        @Override
        public long getHeaderId(int position) {

            // Example: with 3 friend names, rows 0 to 2 get id 1 and rows 3 onward get id 0, so
            // one header is drawn at row 0 and another at row 3. With 0 friend names every row
            // gets 0 and only one header appears.
            if (position >= ywalletUserCount) {
                return 0L;
            } else {
                return 1L;
            }
        }

        @Override
        public SearchResultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.section_header_recyclerview, parent, false);
            return new SearchResultViewHolder(view);
        }

        @Override
        public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recycler_item_search_connection, parent, false);
            return new SearchResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SearchResultViewHolder holder, final int position) {
            holder.textHeader.setText(getItem(position));
            try {
                // The subtitle array may be shorter than the name array. An out-of-range index is
                // logged, and the subtitle is cleared for this row.
                holder.textSubheader.setText(getSubtitles()[position]);
            } catch (Exception e) {
                e.printStackTrace();
                holder.textSubheader.setText("");
            }

            holder.textHeader.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
            holder.textSubheader.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
            // Sizes the avatar square to a fifth of the screen width on every bind; for example, a
            // screen 1080 px wide gives a 216 by 216 px image.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels / 5;
            holder.imageProfile.getLayoutParams().width = width;
            holder.imageProfile.getLayoutParams().height = width;

            try {
                // An index past the end of the photo URL array throws here, and the catch then
                // loads the no_image drawable with the same options instead.
                DrawableTypeRequest load = Glide.with(ActivitySearchResultConnection.this).load(getPhotoUrls()[position]);
                load.dontAnimate();
                // Caches the original downloaded data on disk rather than resized results.
                load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                load.error(R.drawable.no_image);
                load.placeholder(R.drawable.no_image);
                load.centerCrop();
                load.into(holder.imageProfile);
            } catch (Exception e) {
                e.printStackTrace();
                DrawableTypeRequest load = Glide.with(ActivitySearchResultConnection.this).load(Integer.valueOf(R.drawable.no_image));
                load.dontAnimate();
                load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                load.error(R.drawable.no_image);
                load.placeholder(R.drawable.no_image);
                load.centerCrop();
                load.into(holder.imageProfile);
            }
            // A new listener is created on each bind, holding this adapter and the row's position.
            holder.layoutItem.setOnClickListener(new TeamItemClickListener(this, position));
        }
    }
}
