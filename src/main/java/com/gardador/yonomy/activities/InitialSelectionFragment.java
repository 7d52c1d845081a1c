/*
 * Shows the cards from AppController's filtered card list as a three-column grid grouped under
 * category headers, and lets the user toggle each card's selection. onCreateView inflates the
 * layout and initViews binds the views and the AppController. loadCards then flattens the
 * categories into cardNames, and setupAdapter wraps InitialSelectionAdapter2 in a
 * HeaderAdapterWrapper. A click flips the card's "0"/"1" flag in both cardNames and the clicked
 * item. It also updates the selected count, the id list and the per-category MyCard lists on
 * AppController, then sends a local broadcast.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.HeaderAdapterWrapper;
import app.ui.InitialSelectionAdapter;
import app.ui.InitialSelectionAdapter2;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.InitialSelectionCardName;
import com.gardador.yonomy.item.InitialSelectionCategories;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.pojo.PojoInitialSelectionInternal;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's selection listener in setupAdapter, so onItemClick receives the
 * positions the adapter reports.
 */
public class InitialSelectionFragment extends Fragment implements InitialSelectionAdapter2.OnSelectionClickListener {

    private Activity activity;

    private View rootView;
    private AppController appController;

    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private TextView labelView;

    InitialSelectionAdapter cardHelper;

    /**
     * One entry per category of appController.filteredCards, each holding its own card list;
     * loadCards clears and refills it.
     */
    ArrayList<InitialSelectionCategories> categories = new ArrayList<>();
    /**
     * All cards of all categories, flattened in category order. This order fixes the header
     * offsets in setupAdapter, and onItemClick flips selection flags here by card id.
     */
    ArrayList<InitialSelectionCardName> cardNames = new ArrayList<>();
    ArrayList<InitialSelectionCategories> selectedCategories = new ArrayList<>();
    ArrayList<InitialSelectionCardName> selectedCardNames = new ArrayList<>();

    InitialSelectionAdapter2 vouchersAdapter;
    /**
     * Handed to InitialSelectionAdapter2 and indexed by click position in onItemClick; an entry
     * may be a header or a card.
     */
    ArrayList<PojoInitialSelectionInternal> items = new ArrayList<>();
    ArrayList<PojoInitialSelectionInternal> headers = new ArrayList<>();

    private LocalBroadcastManager broadcastManager;

    public InitialSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Must run after rootView is inflated and before loadCards, which reads appController and
     * recyclerView.
     */
    private void initViews() {

        activity = getActivity();
        appController = (AppController) activity.getApplicationContext();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_initial_selection);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scroll_initial_selectiom);
        labelView = (TextView) rootView.findViewById(R.id.textview_label_initial_selection);

        cardHelper = new InitialSelectionAdapter(activity);

        // Nested scrolling is turned off, so the grid does not share scroll gestures with a
        // nested-scrolling parent such as the NestedScrollView found above.
        recyclerView.setNestedScrollingEnabled(false);

        labelView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        // The Html.fromHtml overload with a mode flag exists only from API 24; older versions need
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            labelView.setText(Html.fromHtml(activity.getResources().getString(R.string.text_initial_selection), Html.FROM_HTML_MODE_LEGACY));
        } else {
            labelView.setText(Html.fromHtml(activity.getResources().getString(R.string.text_initial_selection)));
        }
    }

    /**
     * Flattens filteredCards into categories and then cardNames in category order; setupAdapter's
     * header offsets depend on this order. Each call rebuilds the field lists from scratch.
     */
    private void loadCards() {

        categories.clear();
        cardNames.clear();
        items.clear();

        // Each top-level entry is a category whose getCards() returns its card entries; each
        // card's id, name, image and selected flag are copied into an InitialSelectionCardName.
        List<PojoFilteredCards.Card> cardsList = appController.filteredCards.getCards();

        for (int i = 0; i < cardsList.size(); i++) {

            ArrayList<InitialSelectionCardName> initialSelectionCardNames = new ArrayList<>();

            for (int j = 0; j < cardsList.get(i).getCards().size(); j++) {
                initialSelectionCardNames.add(new InitialSelectionCardName(cardsList.get(i).getCards().get(j).getCardID(),
                        cardsList.get(i).getCards().get(j).getCardName(),
                        cardsList.get(i).getCards().get(j).getCardImage(),
                        cardsList.get(i).getCards().get(j).getSelected()));
            }

            InitialSelectionCategories initialSelectionCategories = new InitialSelectionCategories(cardsList.get(i).getCategoryName().getCategoryID(),
                    cardsList.get(i).getCategoryName().getCategoryTitle(),
                    initialSelectionCardNames);

            categories.add(initialSelectionCategories);
        }

        // Flattens in category order: with categories of 3 cards and 2 cards, flat indexes 0 to 2
        // belong to the first and 3 to 4 to the second.
        for (int i = 0; i < categories.size(); i++) {
            cardNames.addAll(categories.get(i).getArrayListInitialSelectionCardName());
        }

        // Fixed size tells RecyclerView that item changes don't alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        setupAdapter();
    }

    /**
     * Builds one header per non-empty category, placed at the flat index of that category's first
     * card. The local items list shadows the field of the same name.
     */
    private void setupAdapter() {
        List<HeaderAdapterWrapper.Header> items = new ArrayList<>();

        if (categories != null && categories.size() > 0) {
            // count is the number of cards before the current category. For categories of 3, 0 and
            // 2 cards, headers land at 0 and 3, and the empty category gets no header.
            int count = 0;
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getArrayListInitialSelectionCardName() != null && categories.get(i).getArrayListInitialSelectionCardName().size() > 0) {

                    items.add(new HeaderAdapterWrapper.Header(count, categories.get(i).getCategoryName()));
                    count = count + categories.get(i).getArrayListInitialSelectionCardName().size();
                }
            }
        }

        // this.items is the field list given to the adapter, not the local header list built
        // above.
        vouchersAdapter = new InitialSelectionAdapter2(activity, cardNames, this.items);
        vouchersAdapter.setOnSelectionListener(this);
        // The array is sized exactly, so toArray fills it instead of allocating a new one.
        HeaderAdapterWrapper.Header[] headers = new HeaderAdapterWrapper.Header[items.size()];
        // The wrapper draws section rows with the given row layout and text view id, and delegates
        // card rows to vouchersAdapter.
        HeaderAdapterWrapper headerAdapterWrapper = new HeaderAdapterWrapper(activity, R.layout.row_item_hall_of_frame_section, R.id.tv_item_hall_of_frame_section, recyclerView, vouchersAdapter);
        headerAdapterWrapper.setHeaders(items.toArray(headers));

        recyclerView.setAdapter(headerAdapterWrapper);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_initial_selection, container, false);

        // Order matters: loadCards needs the AppController and RecyclerView that initViews sets.
        initViews();

        loadCards();

        return rootView;
    }


    /**
     * Toggles the clicked card between "0" and "1" across this fragment and AppController, moving
     * selectedCardCount, selectedCardIds and filteredCards together. A header position changes
     * nothing but still sends the broadcast.
     */
    @Override
    public void onItemClick(int position) {

        if (!items.get(position).isHeader()) {
            if (items.get(position).getIsSelected().equals("0")) {
                // Card ids are compared ignoring case, and only the first match in cardNames is
                // updated.
                for (int j = 0; j < cardNames.size(); j++) {
                    if (cardNames.get(j).getCardId().equalsIgnoreCase(items.get(position).getCardId())) {
                        cardNames.get(j).setSelected("1");
                        break;
                    }
                }

                // Set before MyCard is built below, so the copy added to filteredCards carries
                // "1".
                items.get(position).setIsSelected("1");
                appController.selectedCardCount = appController.selectedCardCount + 1;
                appController.selectedCardIds.add(items.get(position).getCardId());

                // Card, CategoryName and MyCard are non-static inner classes, so each is created
                // through an enclosing instance.
                PojoFilteredCards.Card card = new PojoFilteredCards().new Card();
                PojoFilteredCards.Card.CategoryName categoryName = card.new CategoryName();
                List<PojoFilteredCards.Card.MyCard> cards = new ArrayList<>();
                PojoFilteredCards.Card.MyCard card1 = card.new MyCard(items.get(position).getCardId(),
                        items.get(position).getCardName(),
                        items.get(position).getCardImage(),
                        items.get(position).getIsSelected());
                cards.add(card1);

                categoryName.setCategoryID(items.get(position).getCategoryId());
                categoryName.setCategoryTitle(items.get(position).getCategoryName());

                card.setCategoryName(categoryName);
                card.setMyCard(cards);

                // card1 is appended to the MyCard list of every category whose id equals the
                // clicked item's category id.
                for (int k = 0; k < appController.filteredCards.getCards().size(); k++) {
                    if (appController.filteredCards.getCards().get(k).getCategoryName().getCategoryID().equals(items.get(position).getCategoryId())) {
                        appController.filteredCards.getCards().get(k).getMyCard().add(card1);
                    }
                }

                vouchersAdapter.notifyItemChanged(position);
            } else {
                for (int j = 0; j < cardNames.size(); j++) {
                    if (cardNames.get(j).getCardId().equalsIgnoreCase(items.get(position).getCardId())) {
                        cardNames.get(j).setSelected("0");
                        break;
                    }
                }

                items.get(position).setIsSelected("0");
                appController.selectedCardCount = appController.selectedCardCount - 1;
                // Removes by index. The id is expected to be present because selecting added it;
                // indexOf gives -1 when it is absent.
                appController.selectedCardIds.remove(appController.selectedCardIds.indexOf(items.get(position).getCardId()));

                // For each category matching the item's category id, removes the MyCard entries
                // whose card id equals the clicked one.
                for(int k=0; k<appController.filteredCards.getCards().size(); k++) {

                    if (appController.filteredCards.getCards().get(k).getCategoryName().getCategoryID().equals(items.get(position).getCategoryId())) {

                        for (int l = 0; l < appController.filteredCards.getCards().get(k).getMyCard().size(); l++) {
                            if(appController.filteredCards.getCards().get(k).getMyCard().get(l).getCardID().equals(items.get(position).getCardId())) {
                                appController.filteredCards.getCards().get(k).getMyCard().remove(l);
                            }
                        }
                    }
                }

                vouchersAdapter.notifyItemChanged(position);
            }
        }

        // Sent after every click; the action is the text_selected_cards string, so receivers
        // registered for that action on the same LocalBroadcastManager hear of the change.
        Intent intent = new Intent(activity.getResources().getString(R.string.text_selected_cards));
        broadcastManager = appController.getBroadcastManager();
        broadcastManager.sendBroadcast(intent);
    }
}
