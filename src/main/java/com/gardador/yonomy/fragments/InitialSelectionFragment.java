/*
 * Shows the user's cards grouped by category in a three-column grid with section title rows.
 * loadCards rebuilds the category list and a flattened card list from appController.filteredCards,
 * then setupAdapter wraps an InitialSelectionAdapter in a HeaderAdapterWrapper whose titles sit at
 * computed flat positions. onCreateView runs initViews first, because activity, appController and
 * recyclerView are all set there, and registers a SelectionReceiver for the selected-cards
 * broadcast, which onDestroyView unregisters.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.HeaderAdapterWrapper;
import app.ui.InitialSelectionAdapter;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.InitialSelectionCardName;
import com.gardador.yonomy.item.InitialSelectionCategories;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.pojo.PojoInitialSelectionInternal;

import java.util.ArrayList;
import java.util.List;

public class InitialSelectionFragment extends Fragment {
    Activity activity;

    // View Initialization
    private View rootView;
    private RecyclerView recyclerView;

    // Adapter
    InitialSelectionAdapter adapter;
    /**
     * categories keeps each category with its own card list; cardNames holds the same card objects
     * flattened in category order, which is the order header positions count in.
     */
    ArrayList<InitialSelectionCategories> categories = new ArrayList<>();
    ArrayList<InitialSelectionCardName> cardNames = new ArrayList<>();
    ArrayList<PojoInitialSelectionInternal> selectedCards = new ArrayList<>();

    // Broadcast
    private LocalBroadcastManager broadcastManager;
    /**
     * Built at construction with a reference to this fragment, so it exists before any view;
     * registration happens in onCreateView.
     */
    private BroadcastReceiver selectionReceiver = new SelectionReceiver(this);

    // Application Object
    private AppController appController;

    // Method for initializing Object
    private void initViews() {
        activity = getActivity();
        appController = (AppController) activity.getApplicationContext();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_initial_selection);
        adapter = new InitialSelectionAdapter(activity);
    }

    /**
     * Header start positions are flat indices into cardNames. For example, categories with 2, 0
     * and 3 cards give headers at 0 and 2, and the empty category gets none. A category whose name
     * matches an earlier header, ignoring case, gets no header, but its cards stay in cardNames and
     * still advance the index.
     */
    private void setupAdapter() {
        int startIndex = 0;
        List<HeaderAdapterWrapper.Header> headerList = new ArrayList<>();
        // Categories whose card list is null or empty are skipped: they get no header and add
        // nothing to startIndex, matching the zero entries they put in cardNames.
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getArrayListInitialSelectionCardName() != null && categories.get(i).getArrayListInitialSelectionCardName().size() > 0) {
                    boolean entryAlreadyExist = false;
                    for (int j = 0; j < headerList.size(); j++) {
                        if (headerList.get(j).getTitle().toString().equalsIgnoreCase(categories.get(i).getCategoryName())) {
                            entryAlreadyExist = true;
                            break;
                        }
                    }
                    if (!entryAlreadyExist) {
                        headerList.add(new HeaderAdapterWrapper.Header(startIndex, categories.get(i).getCategoryName()));
                    }
                    startIndex = startIndex + categories.get(i).getArrayListInitialSelectionCardName().size();
                }
            }
        }

        // The fragment's own lists are passed to the adapter; loadCards clears and refills them
        // before each call here.
        adapter = new InitialSelectionAdapter(activity, cardNames, selectedCards);
        HeaderAdapterWrapper.Header[] headerArray = new HeaderAdapterWrapper.Header[headerList.size()];
        // Header titles are rendered with the section row layout and its text view id, wrapped
        // around the card adapter.
        HeaderAdapterWrapper headerAdapter = new HeaderAdapterWrapper(activity, R.layout.row_item_hall_of_frame_section, R.id.tv_item_hall_of_frame_section, recyclerView, adapter);
        headerAdapter.setHeaders(headerList.toArray(headerArray));
        recyclerView.setAdapter(headerAdapter);
    }

    /**
     * Can be called again to rebuild the grid: all three lists are cleared first, so repeated
     * calls do not stack duplicate entries. Needs initViews to have set appController and
     * recyclerView.
     */
    public void loadCards() {
        // Clearing Data in Array List
        selectedCards.clear();
        categories.clear();
        cardNames.clear();

        List<PojoFilteredCards.Card> cardList = appController.filteredCards.getCards();
        for (int i = 0; i < cardList.size(); i++) {
            ArrayList<InitialSelectionCardName> names = new ArrayList<>();

            // Each card is copied into an InitialSelectionCardName with its id, name, image and
            // selected flag; a category with no cards still gets an empty list.
            for (int j = 0; j < cardList.get(i).getMyCard().size(); j++) {
                names.add(new InitialSelectionCardName(cardList.get(i).getMyCard().get(j).getCardID(), cardList.get(i).getMyCard().get(j).getCardName(), cardList.get(i).getMyCard().get(j).getCardImage(), cardList.get(i).getMyCard().get(j).getSelected()));
            }
            InitialSelectionCategories category = new InitialSelectionCategories(cardList.get(i).getCategoryName().getCategoryID(), cardList.get(i).getCategoryName().getCategoryTitle(), names);
            categories.add(category);
        }

        // Flattening follows the same category order that setupAdapter walks, so header start
        // indices line up with positions in cardNames.
        for (int i = 0; i < categories.size(); i++) {
            cardNames.addAll(categories.get(i).getArrayListInitialSelectionCardName());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        setupAdapter();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_my_cards_initial_selection, container, false);
        initViews();
        broadcastManager = appController.getBroadcastManager();
        // The broadcast action is the resource string text_selected_cards; only intents with that
        // action reach selectionReceiver.
        IntentFilter intentFilter = new IntentFilter(activity.getResources().getString(R.string.text_selected_cards));
        broadcastManager.registerReceiver(selectionReceiver, intentFilter);
        loadCards();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so each recreated view
        // registers the receiver once.
        broadcastManager.unregisterReceiver(selectionReceiver);
    }
}
