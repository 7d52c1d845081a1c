/*
 * Shows contest categories in a horizontal strip and the contest cards of the chosen category in a
 * list. loadContests posts the encrypted channel and area ids to the contest-cards endpoint, with
 * a ContestCategoriesCallback as the listener. setupCategories works from contestCategories, which
 * this class only reads, and either shows the first category's cards at once or requests a stored
 * redirect category through loadContestsByCategory. Category taps reach onCategorySelected, which
 * moves the selection flags and requests that category's cards. Card rows are filled by
 * initCardViews and then bindCard, which share one set of view fields, so bindCard writes into
 * whichever row initCardViews looked up last.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.AdBannerAdapter;
import app.ui.CategoryAdapter2;
import app.ui.GenericListAdapter;
import app.ui.SponsorAdapter2;
import app.ui.ViewHolder;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.ContestCard;
import com.gardador.yonomy.pojo.PojoContestCategories;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setupCategories registers this fragment with CategoryAdapter2 as its listener, so category taps
 * come back through onCategorySelected.
 */
public class ContestCardsFragment extends Fragment implements CategoryAdapter2.CategorySelectListener {

    private Context context;
    AppController appController;

    private RecyclerView sponsorList;

    private TextView contestNameText;
    private TextView earningPoolText;

    ImageView shareCardImage;

    GenericListAdapter<ContestCard> contestCardAdapter;

    private ViewPager categoriesPager;

    private RecyclerView categoriesRecycler;

    private FrameLayout contestCardContainer;

    private RoundedImageView contestImage;

    private TextView selectCardText;

    private CategoryAdapter2 categoriesAdapter;
    AdBannerAdapter categoriesAdapterSmall;

    private RelativeLayout categoriesContainer;

    PojoContestCategories contestCategories;

    public View contentView;

    private RelativeLayout contestDetailsContainer;

    private ListView contestCardsList;

    private List<ContestCard.AdBanner> adBanners = new ArrayList<>();
    private TextView emptyText;
    private List<PojoContestCategories.Data.Category> categoryList = new ArrayList<>();
    List<ContestCard> contestCards = new ArrayList<>();

    private SlantedTextView ribbonText;
    /**
     * setupAdBanners replaces this with a fresh copy of the current card's banners on each call,
     * so the pager adapter is given this list and not the card's own list.
     */
    List<PojoHomeMain.Data.SMALLBANNER> smallBanners = new ArrayList<>();
    int scrollPosition = 0;
    /**
     * True while the selected category is the first one in the list. setupCategories sets it, each
     * tap recomputes it by comparing with firstCategoryId, and it is read through
     * isFirstCategorySelected().
     */
    private boolean isFirstCategorySelected = true;
    /**
     * Id of the category at index 0. setupCategories records it in the default path, and in the
     * redirect path only when the redirect target is at index 0.
     */
    private String firstCategoryId = "";

    public String selectedTabId = "0";
    private CardView contestContainer;
    String selectedChannelId = "";
    private LinearLayout brandContainer;
    private TextView noOfContestText;
    private TextView encourageByText;
    private View encourageByView;
    private TextView lText,earnText,ingText;
    /**
     * Title of the category last marked selected, kept in step with the selection flags in
     * setupCategories and onCategorySelected.
     */
    String selectedCategoryTitle = "";
    /**
     * Created in initViews; holds the one-shot redirect category id that setupCategories reads and
     * then resets.
     */
    private AppPreferences preferences;

    public ContestCardsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_area_contest_earn_rupee, container, false);
        // This must run before any load, because it creates the loader and sets appController,
        // preferences and the list views that the other methods use.
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests the cards of one category. It uses the same endpoint and credentials as
     * loadContests plus a CategoryID, and the response goes to a ContestCardsCallback instead of
     * the categories callback. Without a network it only shows the internet dialog, and no loader
     * appears.
     */
    private void loadContestsByCategory(String categoryId) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Channel and area are read from preferences on every call, so a change there takes
            // effect on the next request.
            String contestChannelID = new AppPreferences(getActivity()).getContestChannelId();
            String contestAreaId = new AppPreferences(getActivity()).getContestAreaId();
            appController.showLoader();
            JsonObject obj = new JsonObject();
            obj.addProperty("ChannelID", contestChannelID);
            obj.addProperty("AreaID", contestAreaId);
            obj.addProperty("CategoryID", categoryId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            // request parameters are sent encrypted
            String encryptedParam = "";
            if (TextUtils.isEmpty(obj.toString())) {
                encryptedParam = "";
            } else {
                try {
                    // If encryption throws, encryptedParam keeps its empty value and the request
                    // below still goes out with an empty requestParams.
                    encryptedParam = cryptoHelper.encrypt(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParam != null) {
                try {
                    // The encrypted JSON travels in the query string, and the four credential
                    // values are read from preferences at send time.
                    PostApiRequest.configure("/cash/contestcardsnew" + "?requestParams=" + encryptedParam, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(),
                            new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(), new AppPreferences(getActivity()).getUuidNew()).send().setListener(new ContestCardsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }


    /**
     * Builds the category strip from contestCategories and picks the starting category. With no
     * stored redirect (the preference holds "0"), the first category is selected and its cards,
     * already in the response, are shown without another request. Otherwise the category whose id
     * matches the preference is selected and fetched. For example, categories [A, B, C] with B's
     * id stored select B at i = 1, set isFirstCategorySelected to false and request B's cards. If
     * no id matches, nothing is selected, no cards load and the preference keeps its value.
     */
    final void setupCategories() {
        // Null or empty categories skip straight to hiding the loader.
        if (contestCategories != null && contestCategories.getData().getCategories().size() > 0) {
            categoriesAdapter = new CategoryAdapter2(getActivity(), contestCategories.getData().getCategories());
            categoriesAdapter.setOnCategoryClickListener(this);
            categoriesRecycler.setAdapter(categoriesAdapter);
            // equals is called on the stored value, so the preference must not return null.
            if (preferences.getManualRedictonCategoryId().equals("0")) {
                contestCategories.getData().getCategories().get(0).setSelected(true);
                isFirstCategorySelected = true;
                firstCategoryId = contestCategories.getData().getCategories().get(0).getCategoryID();
                selectedCategoryTitle = contestCategories.getData().getCategories().get(0).getCategoryTitle();
                showContestCards(contestCategories.getData().getCategories().get(0).getCards());
            } else {
                for (int i = 0; i < contestCategories.getData().getCategories().size(); i++) {
                    if (contestCategories.getData().getCategories().get(i).getCategoryID().equals(preferences.getManualRedictonCategoryId())) {
                        // Reset on the first match so the redirect applies to a single load only.
                        preferences.setManualRedictonCategoryId("0");
                        if (i == 0) {
                            firstCategoryId = contestCategories.getData().getCategories().get(0).getCategoryID();
                            isFirstCategorySelected = true;
                        } else {
                            isFirstCategorySelected = false;
                        }
                        contestCategories.getData().getCategories().get(i).setSelected(true);
                        selectedCategoryTitle = contestCategories.getData().getCategories().get(i).getCategoryTitle();
                        loadContestsByCategory(contestCategories.getData().getCategories().get(i).getCategoryID());
                    }
                }
            }
            if (categoriesAdapter != null) {
                categoriesAdapter.notifyDataSetChanged();
            }
        }
        appController.hideLoader();
    }

    /**
     * Reloads the whole screen. It clears both adapters so stale categories and cards vanish, and
     * shows the categories container that initViews hid. The request carries no CategoryID, so the
     * response goes to ContestCategoriesCallback.
     */
    final void loadContests() {
        if (categoriesRecycler != null) {
            categoriesRecycler.setAdapter(null);
        }
        if (contestCardsList != null) {
            contestCardsList.setAdapter(null);
        }
        if (categoriesContainer != null) {
            categoriesContainer.setVisibility(View.VISIBLE);
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            String contestChannelID = new AppPreferences(getActivity()).getContestChannelId();
            String contestAreaId = new AppPreferences(getActivity()).getContestAreaId();
            appController.showLoader();
            JsonObject obj = new JsonObject();
            obj.addProperty("ChannelID", contestChannelID);
            obj.addProperty("AreaID", contestAreaId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParam = "";
            if (TextUtils.isEmpty(obj.toString())) {
                encryptedParam = "";
            } else {
                try {
                    encryptedParam = cryptoHelper.encrypt(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParam != null) {
                try {
                    PostApiRequest.configure("/cash/contestcardsnew" + "?requestParams=" + encryptedParam, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(),
                            new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(),
                            new AppPreferences(getActivity()).getUuidNew()).send().setListener(new ContestCategoriesCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Guarded because the fragment may already be detached when this runs, for example
            // when it is reached through retryLoad.
            if (isAdded() && getActivity() != null)
                ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }

    /**
     * Anchors the snackbar to categoriesContainer. When the fragment is detached, neither the
     * message nor hideLoader runs.
     */
    public void showLoadError() {
        if (isAdded() && getActivity() != null) {
            AppUtils.showSnackbar(categoriesContainer, getString(R.string.msg_something_wrong));
            appController.hideLoader();
        }
    }

    /**
     * Shows the encouraged-by header pieces and the sponsor strip only when the card has at least
     * one sponsor, and sets a fresh SponsorAdapter2 on every bind. A null or empty sponsor list
     * hides all of them.
     */
    private void bindSponsors(ContestCard model, ViewHolder holder) {
        if (model.sponsor != null && model.sponsor.size() > 0) {
            encourageByView.setVisibility(View.VISIBLE);
            lText.setVisibility(View.VISIBLE);
            earnText.setVisibility(View.VISIBLE);
            ingText.setVisibility(View.VISIBLE);

            encourageByText.setVisibility(View.VISIBLE);
            sponsorList.setVisibility(View.VISIBLE);
            sponsorList.setAdapter(new SponsorAdapter2(getActivity(), model.sponsor));
        } else {
            encourageByView.setVisibility(View.GONE);
            lText.setVisibility(View.GONE);
            earnText.setVisibility(View.GONE);
            ingText.setVisibility(View.GONE);
            encourageByText.setVisibility(View.GONE);
            sponsorList.setVisibility(View.GONE);
        }
    }

    /**
     * Requests cards only for an id present in the loaded list. An id that appears twice triggers
     * two requests, and an unknown id does nothing.
     */
    private void selectCategoryById(String categoryId) {
        for (int j = 0; j < contestCategories.getData().getCategories().size(); j++) {
            if (contestCategories.getData().getCategories().get(j).getCategoryID().equals(categoryId)) {
                loadContestsByCategory(categoryId);
            }
        }
    }

    /**
     * Marks the tapped category selected and all others unselected, then recomputes
     * isFirstCategorySelected and requests the category. For example, with firstCategoryId "5",
     * tapping "5" sets the flag to true and tapping "7" sets it to false. Each block has its own
     * catch, so a failure while updating the flags still lets the request step run. A failure in
     * the request step hides the loader.
     */
    @Override
    public void onCategorySelected(String categoryId) {
        try {
            if (contestCategories.getData().getCategories() != null && contestCategories.getData().getCategories().size() > 0) {
                for (int i = 0; i < contestCategories.getData().getCategories().size(); i++) {
                    if (categoryId.equals(contestCategories.getData().getCategories().get(i).getCategoryID())) {
                        selectedCategoryTitle = contestCategories.getData().getCategories().get(i).getCategoryTitle();
                        contestCategories.getData().getCategories().get(i).setSelected(true);
                    } else {
                        contestCategories.getData().getCategories().get(i).setSelected(false);
                    }
                }
                if (categoriesAdapter != null) {
                    categoriesAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (firstCategoryId.equals(categoryId)) {
                isFirstCategorySelected = true;
            } else {
                isFirstCategorySelected = false;

            }
            selectCategoryById(categoryId);
        } catch (Exception e) {
            appController.hideLoader();
            e.printStackTrace();
        }
    }

    public boolean isFirstCategorySelected() {
        return isFirstCategorySelected;
    }

    /**
     * Replaces the list's adapter with a new ContestCardsAdapter over cards, so earlier rows are
     * dropped, not merged.
     */
    void showContestCards(List<ContestCard> cards) {
        contestCardAdapter = new ContestCardsAdapter(this, getActivity(), cards, R.layout.row_item_contest_card);
        contestCardsList.setAdapter(contestCardAdapter);
        contestCardsList.setVisibility(View.VISIBLE);
        contestCardAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the row views found by the last initCardViews call. An empty name or earning pool
     * leaves the previous text in place. The pool is shown after the rupee_symbol string, so "500"
     * becomes that symbol followed by 500.
     */
    final void bindCard(ContestCard card, ViewHolder holder) {

        if (!TextUtils.isEmpty(card.getCardName())) {
            contestNameText.setText(card.getCardName());
        }
        if (!TextUtils.isEmpty(card.getEarningPool())) {
            earningPoolText.setText(getActivity().getResources().getString(R.string.rupee_symbol) + card.getEarningPool());
        }
        // Glide shows no_image both while the image loads and when the load fails.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(card.getImage());
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(contestImage);

        // Sponsors and banners run in separate try blocks, so a failure in either still lets the
        // ribbon be set.
        try {
            bindSponsors(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupAdBanners(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ribbon shows only when showRibbon is "1" and the ribbon text is non-empty. An empty
        // showRibbon leaves the visibility unchanged.
        if (!TextUtils.isEmpty(card.getShowRibbon())) {
            if (card.getShowRibbon().equals("1")) {
                ribbonText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(card.getRibbonText())) {
                    ribbonText.setText(card.getRibbonText());
                    ribbonText.setVisibility(View.VISIBLE);
                } else {
                    ribbonText.setVisibility(View.GONE);

                }
            } else {
                ribbonText.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Sets context and appController first, since loads and bindCard depend on them.
     * categoriesContainer stays hidden until loadContests shows it.
     */
    private void initViews(View view) {
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        appController.createLoader(getActivity());
        preferences = new AppPreferences(getActivity());
        categoriesRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_categories);
        categoriesContainer = (RelativeLayout) view.findViewById(R.id.relative_fragment_earn_rupee_main);
        categoriesContainer.setVisibility(View.GONE);
        categoriesRecycler.setItemAnimator(new DefaultItemAnimator());
        // A horizontal, non-reversed layout makes the categories scroll sideways.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoriesRecycler.setLayoutManager(layoutManager);

        contestCardContainer = (FrameLayout) view.findViewById(R.id.frame_contest_card_container);
        selectCardText = (TextView) view.findViewById(R.id.textview_select_the_card);
        contestCardsList = (ListView) view.findViewById(R.id.list_view_contest_cards);

        emptyText = (TextView) view.findViewById(R.id.textview_empty);
        emptyText.setVisibility(View.GONE);

    }


    /**
     * Looks up a row's views into fragment fields. bindCard and its helpers write through these
     * fields, so each row's holder must pass through here before that row is bound.
     */
    void initCardViews(ViewHolder holder) {

        contestContainer = (CardView) holder.findViewById(R.id.cardview_contest_container);

        contestDetailsContainer = (RelativeLayout) holder.findViewById(R.id.linear_contest_details_container);
        contestImage = (RoundedImageView) holder.findViewById(R.id.imageview_contest_card);
        shareCardImage = (ImageView) holder.findViewById(R.id.imageview_share_card);

        contestNameText = (TextView) holder.findViewById(R.id.textview_contest_name);
        earningPoolText = (TextView) holder.findViewById(R.id.textview_earningpool);
        brandContainer = (LinearLayout) holder.findViewById(R.id.linear_brand_container);
        encourageByView = holder.findViewById(R.id.view_encourage_by);
        lText = (TextView) holder.findViewById(R.id.textview_l);
        earnText = (TextView) holder.findViewById(R.id.textview_earn);
        ingText = (TextView) holder.findViewById(R.id.textview_ing);
        noOfContestText = (TextView) holder.findViewById(R.id.textview_no_of_contest);
        encourageByText = (TextView) holder.findViewById(R.id.textview_encourage_by);
        sponsorList = (RecyclerView) holder.findViewById(R.id.hlv_encouraged_by);
        // The sponsor strip scrolls horizontally.
        sponsorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categoriesPager = (ViewPager) holder.findViewById(R.id.pager);
        ribbonText = (SlantedTextView) holder.findViewById(R.id.textview_ribbon);
        // Hidden by default; bindCard shows it only when the card asks for a ribbon.
        ribbonText.setVisibility(View.GONE);

    }

    /**
     * Any exception from loadContests is printed and then dropped.
     */
    public void retryLoad() {
        try {
            loadContests();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the fragment is attached. A card with no banners hides the pager.
     */
    private void setupAdBanners(ContestCard card, ViewHolder holder) {
        if (isAdded()) {
            List<PojoHomeMain.Data.SMALLBANNER> banners = card.adBanners;
            if (banners != null && banners.size() > 0) {

                smallBanners = new ArrayList<>();
                smallBanners.addAll(card.adBanners);
                categoriesAdapterSmall = new AdBannerAdapter(getActivity(), smallBanners, "rupee");
                categoriesPager.setAdapter(categoriesAdapterSmall);
                // With clipToPadding off and 320 px of right padding, the next page peeks in from
                // the right, and a 20 px margin separates the pages.
                categoriesPager.setClipToPadding(false);
                categoriesPager.setPadding(0, 0, 320, 0);
                categoriesPager.setPageMargin(20);
                categoriesPager.setVisibility(View.VISIBLE);

            } else {
                categoriesPager.setVisibility(View.GONE);
            }
        }

    }
}
