/*
 * Shows the user's live contests in two steps. loadAreas clears both lists and sends an encrypted
 * request for the active areas, answered through a MyContestLiveCallback. showAreas builds the
 * horizontal area list from areaData and selects the first area; through onAreaSelected that runs
 * loadCards, whose reply goes to a LiveCardsResponseHandler, and showCards installs a
 * LiveCardAdapter over a card list. Each row is bound by bindCardViews and then bindCard, which
 * share the fragment's row view fields, so each bind repoints them at the current row before
 * writing. findViews must run first, since it sets the context, controller and preferences the
 * other methods use.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.BannerPagerAdapter2;
import app.ui.ContestAreaAdapter;
import app.ui.GenericListAdapter;
import app.ui.SponsorAdapter5;
import app.ui.ViewHolder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestLiveArea;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;

public class LiveContestFragment extends Fragment implements ContestAreaAdapter.ContestAreaSelectionListener
{
    /**
     * Horizontal list of contest areas; loadAreas resets its adapter to null before each reload.
     */
    private RecyclerView categoriesList;
    /**
     * Like the fields from detailsContainer down, this and bannerPager refer to views of the row
     * bound most recently, not to a fixed row.
     */
    private RecyclerView encouragedByList;
    private UltraViewPager bannerPager;
    /**
     * Set in findViews from the application context; it is used for the loader and the internet
     * dialog.
     */
    AppController controller;
    private Context context;
    private AppPreferences preferences;
    private FrameLayout cardContainer;
    private LinearLayout categoriesContainer;
    private LinearLayout emptyContainer;
    private TextView selectCardText;
    private TextView lLabel;
    private TextView earnLabel;
    private TextView ingLabel;
    /**
     * The area list response. showAreas and onAreaSelected read it and set the selected flag on
     * its entries.
     */
    PojoMyContestLiveArea areaData;
    /**
     * Starts empty; bindCardViews hands this list to each row's top banner pager.
     */
    private List<PojoMyContestLiveCards.Card.AdBanner> adBanners = new ArrayList<>();
    int selectedIndex = -1;

    /**
     * Adapter which acts as model for categories
     */
    private ContestAreaAdapter areaAdapter;

    /**
     * List view which displays the contest cards
     */
    private ListView cardsList;

    /**
     * Adapter which provides the cards to the list view.
     */
    GenericListAdapter<PojoMyContestLiveCards.Card> cardAdapter;

    /**
     * These fields hold views from whichever card row was bound last. bindCardViews repoints them
     * for each row, so they match a row only while that row is being bound.
     */
    private RelativeLayout detailsContainer;
    private TextView contestName;
    private RoundedImageView contestImage;
    private TextView earningPool;

    private LinearLayout brandContainer;
    private TextView encourageByText;
    private TextView spotsText;
    private View encourageByView;
    private CardView cardView;
    private TextView exploreText;
    private TextView emptyText;

    private void bindExploreClick()
    {
        exploreText.setOnClickListener(new OpenHomeClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * findViews must run before bindExploreClick, since it sets exploreText as well as the
     * context, controller and preferences that later loads need.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_live_contest, container, false);

        findViews(view);

        bindExploreClick();

        return view;
    }

    /**
     * Loads the live cards of the given area.
     *
     * @param areaId
     */
    final void loadCards(String areaId)
    {
        // Without a network only the internet dialog is shown. With one, the loader is shown and
        // the response goes to a LiveCardsResponseHandler that also receives the area id.
        if (NetworkUtils.isNetworkAvailable(getActivity()))
        {
            controller.showLoader();

            // The body is encrypted and sent as the requestParams query value. For example, area
            // "7" gives {"AREA_ID":"7","ACTIVE_TAB":"LIVE"} before encryption.
            JsonObject object = new JsonObject();

            object.addProperty("AREA_ID", areaId);
            object.addProperty("ACTIVE_TAB", "LIVE");

            CryptoHelper cryptoHelper = new CryptoHelper();

            String params = "";

            if (!TextUtils.isEmpty(object.toString()))
            {
                try
                {
                    // If encryption throws, params stays the empty string and the request is still
                    // sent with that value.
                    params = cryptoHelper.encrypt(object.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (params != null)
            {
                try
                {
                    // The authorization key, user id, security hash and uuid are each read from a
                    // new AppPreferences and sent with the params to /cash/getactivecards.
                    PostApiRequest.configure("/cash/getactivecards?requestParams=" + params, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(), new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(), new AppPreferences(getActivity()).getUuidNew()).send().setListener(new LiveCardsResponseHandler(this, areaId));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            ((AppController) getActivity().getApplicationContext()).showInternetDialog(getActivity());
        }
    }

    final void showAreas()
    {
        // areaData must be non-null here, since its size is read directly.
        if (areaData.getData().size() > 0)
        {
            setEmptyVisibility(View.GONE);

            // The adapter is rebuilt on each call with this fragment as its selection listener, so
            // taps come back to onAreaSelected.
            areaAdapter = new ContestAreaAdapter(getActivity(), areaData.getData(), this);
            categoriesList.setItemAnimator(new DefaultItemAnimator());
            categoriesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            categoriesList.setAdapter(areaAdapter);
            // The first area is flagged and its cards are requested at once, so a non-empty list
            // opens with that area active. onAreaSelected also clears the flag on every other
            // area.
            areaData.getData().get(0).setSelected(true);

            onAreaSelected(areaData.getData().get(0).getAREAID());

            areaAdapter.notifyDataSetChanged();

            controller.hideLoader();
        }
        else
        {
            setEmptyVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the lists and loads the live contest areas.
     */
    public void loadAreas()
    {
        // Both adapters are cleared first, so old areas and cards are not shown while the new
        // request runs.
        if (categoriesList != null)
        {
            categoriesList.setAdapter(null);
        }

        if (cardsList != null)
        {
            cardsList.setAdapter(null);
        }

        if (NetworkUtils.isNetworkAvailable(getActivity()))
        {
            controller.showLoader();

            JsonObject object = new JsonObject();

            // Only ACTIVE_TAB is sent; it is encrypted the same way as in loadCards.
            object.addProperty("ACTIVE_TAB", "LIVE");

            CryptoHelper cryptoHelper = new CryptoHelper();

            String params = "";

            if (!TextUtils.isEmpty(object.toString()))
            {
                try
                {
                    params = cryptoHelper.encrypt(object.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (params != null)
            {
                try
                {
                    // Uses the same credentials as loadCards, sent to /cash/getactiveareas, with a
                    // MyContestLiveCallback for this fragment.
                    PostApiRequest.configure("/cash/getactiveareas?requestParams=" + params, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(), new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(), new AppPreferences(getActivity()).getUuidNew()).send().setListener(new MyContestLiveCallback(this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            controller.showInternetDialog(getActivity());
        }
    }

    /**
     * Points the fragment's row fields at the views inside the given row and sets up its lists.
     * LiveCardAdapter calls this before bindCard for every row, and the fields keep referring to
     * this row until the next bind.
     */
    void bindCardViews(ViewHolder holder)
    {
        cardView = (CardView) holder.findViewById(R.id.cardview_contest_container);
        detailsContainer = (RelativeLayout) holder.findViewById(R.id.linear_contest_details_container);
        contestImage = (RoundedImageView) holder.findViewById(R.id.imageview_contest_card);
        contestName = (TextView) holder.findViewById(R.id.textview_contest_name);
        earningPool = (TextView) holder.findViewById(R.id.textview_earningpool);
        brandContainer = (LinearLayout) holder.findViewById(R.id.linear_brand_container);
        encourageByView = holder.findViewById(R.id.view_encourage_by);
        lLabel = (TextView) holder.findViewById(R.id.textview_l);
        earnLabel = (TextView) holder.findViewById(R.id.textview_earn);
        ingLabel = (TextView) holder.findViewById(R.id.textview_ing);
        spotsText = (TextView) holder.findViewById(R.id.textview_no_of_spot);

        // The spots text is set to the platform's holo red light colour, using the context set in
        // findViews.
        spotsText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));

        encourageByText = (TextView) holder.findViewById(R.id.textview_encourage_by);
        encouragedByList = (RecyclerView) holder.findViewById(R.id.hlv_encouraged_by);
        // Each row gets its own horizontal layout manager for the sponsor list.
        encouragedByList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The top pager is shown with the fragment's adBanners on every bind. bindAdBanners, run
        // later from bindCard, decides whether it stays visible.
        bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner);
        bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        bannerPager.setVisibility(View.VISIBLE);
        bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        bannerPager.setAdapter(new BannerPagerAdapter2(getActivity(), adBanners));
        bannerPager.setAutoMeasureHeight(true);
        bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
    }

    /**
     * An empty name, category or spots text clears its view, so no text from an earlier card
     * remains.
     */
    final void bindCard(final PojoMyContestLiveCards.Card card, ViewHolder holder)
    {
        // bind viewHolder
        if (!TextUtils.isEmpty(card.getCARDNAME()))
        {
            contestName.setText(card.getCARDNAME());
        }
        else
        {
            contestName.setText("");
        }

        if (!TextUtils.isEmpty(card.getCATEGORYTITLE()))
        {
            // The category title is wrapped in parentheses, so "Sports" shows as "(Sports)".
            earningPool.setText("(" + card.getCATEGORYTITLE() + ")");
        }
        else
        {
            earningPool.setText("");
        }

        if (!TextUtils.isEmpty(card.getnUMBEROFSPOTSTEXT()))
        {
            spotsText.setText(card.getnUMBEROFSPOTSTEXT());
        }
        else
        {
            spotsText.setText("");
        }

        // Glide shows the no_image drawable while loading and again if the image fails to load.
        DrawableTypeRequest request = Glide.with(context).load(card.getIMAGE());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(contestImage);

        // Sponsors and banners are bound in separate try blocks, so a failure in one still lets
        // the other run.
        try
        {
            bindSponsors(card, holder);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            bindAdBanners(card, holder);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called by ContestAreaAdapter and by showAreas. It flags only the area whose id equals
     * areaId, refreshes the area list, then loads that area's cards. For example, with areas 3, 5
     * and 9 and an areaId of 5, only the second area is selected. loadCards also runs when
     * areaData is null or empty.
     */
    @Override
    public void onAreaSelected(String areaId)
    {
        try
        {
            if (areaData != null)
            {
                if (areaData.getData().size() > 0)
                {
                    for (int i = 0; i < areaData.getData().size(); i++)
                    {
                        // areaId is the receiver here, so with a non-empty area list a null id
                        // throws into the catch and no cards are loaded.
                        if (areaId.equals(areaData.getData().get(i).getAREAID()))
                        {
                            areaData.getData().get(i).setSelected(true);
                        }
                        else
                        {
                            areaData.getData().get(i).setSelected(false);
                        }
                    }

                    if (areaAdapter != null)
                    {
                        areaAdapter.notifyDataSetChanged();
                    }
                }
            }

            loadCards(areaId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Besides looking up views, this sets the context, controller and preferences and creates the
     * loader for this activity. It therefore has to run before any load or bind.
     */
    private void findViews(View view)
    {
        context = getActivity();
        controller = (AppController) context.getApplicationContext();
        controller.createLoader(getActivity());

        preferences = new AppPreferences(context);

        categoriesContainer = (LinearLayout) view.findViewById(R.id.lienar_categories);
        categoriesList = (RecyclerView) view.findViewById(R.id.recyclerview_categories);
        cardContainer = (FrameLayout) view.findViewById(R.id.frame_contest_card_container);
        selectCardText = (TextView) view.findViewById(R.id.textview_select_the_card);
        cardsList = (ListView) view.findViewById(R.id.list_view_contest_cards);
        emptyText = (TextView) view.findViewById(R.id.textview_empty);
        emptyContainer = (LinearLayout) view.findViewById(R.id.empty_container_past);
        exploreText = (TextView) view.findViewById(R.id.textview_explore);
    }

    private void bindSponsors(final PojoMyContestLiveCards.Card card, ViewHolder holder)
    {
        // With at least one sponsor, all six sponsor views are shown and a SponsorAdapter5 is set.
        // Otherwise all six are hidden, so a row does not keep sponsor views shown for an earlier
        // card.
        if (card.getSponsor() != null && card.getSponsor().size() > 0)
        {
            encourageByView.setVisibility(View.VISIBLE);
            lLabel.setVisibility(View.VISIBLE);
            earnLabel.setVisibility(View.VISIBLE);
            ingLabel.setVisibility(View.VISIBLE);
            encourageByText.setVisibility(View.VISIBLE);
            encouragedByList.setVisibility(View.VISIBLE);

            encouragedByList.setAdapter(new SponsorAdapter5(getActivity(), card.getSponsor()));
        }
        else
        {
            encourageByView.setVisibility(View.GONE);
            lLabel.setVisibility(View.GONE);
            earnLabel.setVisibility(View.GONE);
            ingLabel.setVisibility(View.GONE);
            encourageByText.setVisibility(View.GONE);
            encouragedByList.setVisibility(View.GONE);
        }
    }

    public void refresh()
    {
        // The network is checked through the controller here, and loadAreas checks it again with
        // NetworkUtils.
        if (controller.isNetworkAvailable())
        {
            loadAreas();
        }
        else
        {
            controller.showInternetDialog(getActivity());
        }
    }

    void setEmptyVisibility(int visibility)
    {
        emptyContainer.setVisibility(visibility);
    }

    void showCards(List<PojoMyContestLiveCards.Card> cards)
    {
        // A new LiveCardAdapter is built for each card list, so each call replaces the earlier
        // rows rather than adding to them.
        cardAdapter = new LiveCardAdapter(this, getActivity(), cards, R.layout.row_item_my_contest_card);
        cardsList.setAdapter(cardAdapter);
        cardsList.setVisibility(View.VISIBLE);

        cardAdapter.notifyDataSetChanged();
    }

    private BroadcastReceiver receiver = new LiveDataReceiver(this);

    private void bindAdBanners(PojoMyContestLiveCards.Card card, ViewHolder holder)
    {
        // Nothing is bound unless the fragment is added, since the adapter below needs
        // getActivity.
        if (isAdded())
        {
            if (card.getAdBanners() != null && card.getAdBanners().size() > 0)
            {
                // Repoints the bannerPager field at this row's how-to-earn pager. In the else
                // branch the field still holds the row's top pager set by bindCardViews; that one
                // is hidden, then the how-to-earn pager too.
                bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner_how_to_earn);
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setVisibility(View.VISIBLE);
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setAdapter(new BannerPagerAdapter2(getActivity(), card.getAdBanners()));
                bannerPager.setAutoMeasureHeight(true);
                bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
                bannerPager.setInfiniteLoop(true);
                // Banners loop and advance every 6000 ms, that is every six seconds.
                bannerPager.setAutoScroll(6000);
            }
            else
            {
                bannerPager.setVisibility(View.GONE);
                bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner_how_to_earn);
                bannerPager.setVisibility(View.GONE);
            }
        }
    }
}
