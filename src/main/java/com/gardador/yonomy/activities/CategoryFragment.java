/*
 * Fills one RecyclerView with cards from the application-wide filtered card data, choosing one of
 * three layouts from the type string passed in the fragment's arguments. onCreateView inflates the
 * layout, then initViews resolves the activity, controller, views and type, and only after that
 * does populateCards read the shared filteredCards on the controller. For the discover and
 * my-cards types, populateCards flattens every category's cards into one list and records a
 * section header at each category's starting index, then wraps the grid adapter in a header
 * wrapper. The featured type shows the banner list in a vertical linear list.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import app.session.AppPreferences;
import app.ui.BannerAdapter;
import app.ui.DiscoverCardsAdapter;
import app.ui.HeaderAdapterWrapper;
import app.ui.HeaderAdapterWrapper.Header;
import app.ui.MyCardsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment
{
    private View rootView;
    private RecyclerView recyclerView;
    private BannerAdapter featuredAdapter;

    private AppController appController;
    /**
     * Flat lists rebuilt on each populateCards call; indexes in these lists are the positions the
     * section headers point at.
     */
    private List<PojoFilteredCards.Card.DiscoveredCards> discoveredCards = new ArrayList<>();
    private List<PojoFilteredCards.Card.MyCard> myCards = new ArrayList<>();
    private RelativeLayout cardsLayout;

    AppPreferences helper;
    /**
     * Stays empty until initViews reads the argument; a type matching none of the three strings
     * leaves the list with no adapter.
     */
    private String cardType = "";
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_category, container, false);

        initViews();
        populateCards();

        return rootView;
    }

    private void initViews()
    {
        activity = getActivity();
        helper = new AppPreferences(activity);
        appController = (AppController) getActivity().getApplicationContext();
        cardsLayout = (RelativeLayout) rootView.findViewById(R.id.relative_all_cards);
        recyclerView = rootView.findViewById(R.id.recyclerview_card_selection);
        // getArguments() must be non-null here; if the key is absent, getString returns null and
        // the equals calls in populateCards throw.
        cardType = getArguments().getString(activity.getResources().getString(R.string.bundleLearnItType));
    }

    private void populateCards()
    {
        // Cleared first so that repeated calls do not append duplicates to the lists the adapters
        // hold.
        discoveredCards.clear();
        myCards.clear();
        if (cardType.equals(activity.getResources().getString(R.string.text_discover)))
        {
            List<Header> lstHeader = new ArrayList<>();
            // Running count of cards already added, which makes it the flattened index where the
            // next category's header belongs.
            int sectionFirstPosition = 0;

            if (appController.filteredCards.getCards() != null && appController.filteredCards.getCards().size() > 0)
            {
                for (int i = 0; i < appController.filteredCards.getCards().size(); i++)
                {
                    // Categories with a null or empty card list are skipped, so they get no header
                    // and do not shift later positions.
                    if (appController.filteredCards.getCards().get(i).getCards() != null &&
                            appController.filteredCards.getCards().get(i).getCards().size() > 0)
                    {
                        lstHeader.add(new Header(sectionFirstPosition, appController.filteredCards.getCards()
                                .get(i).getCategoryName().getCategoryTitle()));

                        // Example: categories holding 3, 0 and 5 cards give headers at 0 and 3 and
                        // leave the counter at 8; the empty category adds nothing.
                        sectionFirstPosition = (sectionFirstPosition + appController.filteredCards.getCards()
                                .get(i).getCards().size());

                        for (int j = 0; j < appController.filteredCards.getCards().get(i).getCards().size(); j++)
                        {
                            discoveredCards.add(appController.filteredCards.getCards().get(i).getCards().get(j));
                        }
                    }
                    // The grid and wrapper are set inside the category loop, so each pass replaces
                    // the adapter, and the one set on the last pass, with all headers collected,
                    // is the one shown.
                    recyclerView.setHasFixedSize(true);
                    // Four columns for discovered cards; the my-cards branch uses three.
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                    DiscoverCardsAdapter adapter = new DiscoverCardsAdapter(activity, discoveredCards);
                    // Sized to the header count so that toArray fills it in place.
                    Header[] array = new Header[lstHeader.size()];
                    // The wrapper takes the section row layout and its text view id, along with
                    // the RecyclerView and the inner card adapter.
                    HeaderAdapterWrapper wrapper = new HeaderAdapterWrapper(activity, R.layout.row_item_hall_of_frame_section, R.id.tv_item_hall_of_frame_section, recyclerView, adapter);
                    wrapper.setHeaders(lstHeader.toArray(array));
                    recyclerView.setAdapter(wrapper);
                }
            }
        }
        else if (cardType.equals(activity.getResources().getString(R.string.text_my_cards)))
        {
            List<Header> lstHeader = new ArrayList<>();
            int sectionFirstPosition = 0;

            if (appController.filteredCards.getCards() != null && appController.filteredCards.getCards().size() > 0)
            {
                for (int i = 0; i < appController.filteredCards.getCards().size(); i++)
                {
                    // Same flattening as the discover branch, but over each category's my-card
                    // list.
                    if (appController.filteredCards.getCards().get(i).getMyCard() != null
                            && appController.filteredCards.getCards().get(i).getMyCard().size() > 0)
                    {

                        lstHeader.add(new Header(sectionFirstPosition, appController.filteredCards.getCards()
                                .get(i).getCategoryName().getCategoryTitle()));

                        sectionFirstPosition = (sectionFirstPosition + appController.filteredCards.getCards()
                                .get(i).getMyCard().size());

                        for (int j = 0; j < appController.filteredCards.getCards().get(i).getMyCard().size(); j++)
                        {
                            myCards.add(appController.filteredCards.getCards().get(i).getMyCard().get(j));
                        }
                    }
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    // Unlike the discover adapter, this one also receives the all-cards layout.
                    MyCardsAdapter adapter = new MyCardsAdapter(activity, myCards, cardsLayout);
                    Header[] array = new Header[lstHeader.size()];
                    HeaderAdapterWrapper wrapper = new HeaderAdapterWrapper(activity, R.layout.row_item_hall_of_frame_section, R.id.tv_item_hall_of_frame_section, recyclerView, adapter);
                    wrapper.setHeaders(lstHeader.toArray(array));
                    recyclerView.setAdapter(wrapper);
                }
            }
        }
        else if (cardType.equals(activity.getResources().getString(R.string.text_featured)))
        {
            // Featured banners use no section headers; they come straight from the controller's ad
            // banner list in a single vertical column.
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.featuredAdapter = new BannerAdapter(getActivity(), appController.filteredCards.getAdBanners());
            recyclerView.setAdapter(this.featuredAdapter);
        }
    }
}
