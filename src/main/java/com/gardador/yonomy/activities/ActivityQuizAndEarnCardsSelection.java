/*
 * Lets the user choose which cards quiz-and-earn should use, from a grid grouped by category.
 * onCreate applies the saved language, sets up views, resets the stored selection to "0" and
 * requests cards for the intent's channel id. onCardsLoaded turns the reply into displayItems
 * (header and card rows), initialCategories and a flat cardNames list. setupRecycler wraps these
 * in a CardSelectionAdapter inside a HeaderAdapterWrapper. Taps go through onCardSelected, which
 * keeps selectedCount and selectedCardIds in step. The start button saves the comma-joined ids and
 * broadcasts show_quiz_and_earn.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.CardSelectionAdapter;
import app.ui.HeaderAdapterWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.InitialSelectionCardName;
import com.gardador.yonomy.item.InitialSelectionCategories;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.pojo.PojoInitialSelectionInternal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityQuizAndEarnCardsSelection extends AppCompatActivity implements View.OnClickListener, CardSelectionAdapter.CardSelectionListener {

    AppController appController;
    private ConstraintLayout mainLayout;
    private ImageView backButton;
    private TextView headerText;
    private TextView startEarningButton;
    private RecyclerView cardsRecycler;
    private Activity activity;
    private AppPreferences session;

    private CardSelectionAdapter cardsAdapter;

    /**
     * Grid rows in display order: for each category with cards, one header row followed by one row
     * per card. Every row starts unselected ("0").
     */
    public ArrayList<PojoInitialSelectionInternal> selectionItems = new ArrayList<>();
    /**
     * Categories that have at least one card, filled alongside selectionItems in onCardsLoaded.
     */
    public ArrayList<InitialSelectionCategories> categories = new ArrayList<>();
    /**
     * One entry per category in the reply, including categories with no cards; setupRecycler
     * derives the header positions from it.
     */
    ArrayList<InitialSelectionCategories> initialCategories = new ArrayList<>();
    /**
     * Flat list of every card across initialCategories, in category order. Selection state is
     * mirrored here by card id.
     */
    ArrayList<InitialSelectionCardName> cardNames = new ArrayList<>();

    private List<PojoFilteredCards.Card.DiscoveredCards> discoveredCards = new ArrayList<>();

    /**
     * Copy of selectionItems that the adapter displays and that onCardSelected indexes by adapter
     * position.
     */
    private   ArrayList<PojoInitialSelectionInternal> displayItems = new ArrayList<>();

    /**
     * Number of selected cards. onCardSelected keeps it equal to selectedCardIds.size(), and it
     * gates the start button.
     */
    private int selectedCount = 0;

    List<String> selectedCardIds = new ArrayList<>();
    /**
     * Comma-joined selectedCardIds: ids 12 and 7, selected in that order, give "12,7".
     */
    private String joinedSelectedIds = "0";
    /**
     * Replaced in initViews by the intent's channel_id extra, which is sent as ChannelID.
     */
    private String channelId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(this);
        // Language types 2, 1 and 3 select hi, en and pt. The resources are updated before
        // setContentView so the layout inflates with that language's strings.
        if(session.getLanguageType() == 2){  //IF HINDI
            String languageToLoad = "hi";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_quiz_and_earn_cards_selection);
        }else if(session.getLanguageType() == 1){  //IF English
            String languageToLoad = "en";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_quiz_and_earn_cards_selection);
        }else if(session.getLanguageType() == 3){  //IF Portugese
            String languageToLoad = "pt";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_quiz_and_earn_cards_selection);
        }
        // initViews must run first: it sets session and channelId, which fetchFilteredCards reads,
        // and it creates the loader that fetchFilteredCards shows.
        initViews();
        setClickListeners();
        fetchFilteredCards();
    }


    private void initViews(){
        activity = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        session = new AppPreferences(activity);
        // Stores "0" straight away, so leaving by back leaves "0" in preferences rather than an
        // earlier selection.
        session.setSelectedCardIds("0");
        channelId = getIntent().getStringExtra("channel_id");
        mainLayout = (ConstraintLayout) findViewById(R.id.constraint_qae_card_selection_main);
        backButton = (ImageView) findViewById(R.id.imageview_qae_card_selection_back);
        headerText = (TextView) findViewById(R.id.textview_qae_card_selection_header);
        startEarningButton = (TextView) findViewById(R.id.textview_qae_cards_selection_start_earning);
        cardsRecycler = (RecyclerView) findViewById(R.id.recyclerview_qae_card_selection);

        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        startEarningButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    }

    private void setClickListeners(){
        backButton.setOnClickListener(this);
        startEarningButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            finish();
        }else if(view == startEarningButton){
            // Start needs at least one card. The joined ids are written to preferences before the
            // broadcast, so a receiver reading the selection sees the new value.
            if(selectedCount > 0){
                joinedSelectedIds = TextUtils.join(",", selectedCardIds);
                session.setSelectedCardIds(joinedSelectedIds);

                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("show_quiz_and_earn"));
                finish();
            }else{
                AppUtils.showSnackbar(mainLayout, activity.getResources().getString(R.string.text_atleast_one_cards));
            }
        }
    }

    /**
     * The encrypted parameters go in the URL query string and the request has no body. When no
     * network is reported, the no-internet dialog is shown and nothing is sent.
     */
    final void fetchFilteredCards(){
        if(NetworkUtils.isNetworkAvailable(activity)){
            appController.showLoader();
            CryptoHelper _helper = new CryptoHelper();
            String encryptedParams = "";
            // buildRequestJson is called again for the encrypt step; both calls give the same
            // string because session and channelId do not change in between.
            if(!TextUtils.isEmpty(buildRequestJson())){
                try {
                    encryptedParams = _helper.encrypt(buildRequestJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(encryptedParams != null){
                try {
                    PostApiRequest.configure("/Trivia/getfilteredlearingcards?requestParams=" + encryptedParams, null,
                            session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new QuizCardsSelectionCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            appController.showInternetDialog(activity);
        }
    }
    final void showError(){
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Request body with user_id from preferences and ChannelID from the intent extra.
     */
    private String buildRequestJson(){
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("user_id", session.getUserIdNew());
        requestBody.addProperty("ChannelID", channelId);
        return requestBody.toString();
    }

    /**
     * Makes two passes over the same reply. The first fills initialCategories with every category;
     * the second builds header and card rows only for categories that have cards. The start
     * button's background is refreshed from selectedCount between the passes.
     */
    public void onCardsLoaded(String cardsResult){
        PojoFilteredCards _pojo = new Gson().fromJson(cardsResult, PojoFilteredCards.class);
        List<PojoFilteredCards.Card> cards = _pojo.getCards();
        // The null check sits in the loop condition, so a reply with no cards list skips this pass
        // instead of failing.
        for (int i = 0; cards != null && i < cards.size(); i++) {
            ArrayList<InitialSelectionCardName> cardNames = new ArrayList<>();
            for (int j = 0; cards.get(i).getCards() != null && j < cards.get(i).getCards().size(); j++) {
                cardNames.add(new InitialSelectionCardName(cards.get(i).getCards().get(j).getCardID(), cards.get(i).getCards().get(j).getCardName(),
                        cards.get(i).getCards().get(j).getCardImage(), "0"));
            }
            // Each category keeps its own card list; cardNames here is a local that shadows the
            // field.
            InitialSelectionCategories initialCategory = new InitialSelectionCategories(cards.get(i).getCategoryName().getCategoryID(), _pojo.getCards().get(i).getCategoryName().getCategoryTitle(), cardNames);
            initialCategories.add(initialCategory);
        }
        // On a first load selectedCount is still 0, so the button starts with the inactive
        // background.
        if (selectedCount > 0) {
            startEarningButton.setBackgroundResource(R.drawable.selector_bg_btn_green);
        } else {
            startEarningButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        }

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                String categoryId = "";
                ArrayList<InitialSelectionCardName> cardNames = new ArrayList<>();
                PojoFilteredCards.Card category = cards.get(i);
                categoryId = category.getCategoryName().getCategoryID();
                String categoryName = category.getCategoryName().getCategoryTitle();
                List<PojoFilteredCards.Card.DiscoveredCards> discoveredCards = cards.get(i).getCards();

                if (discoveredCards != null && discoveredCards.size() > 0) {
                    // cardNames is filled by the inner loop after this object is created, so the
                    // category ends up holding all of its cards.
                    InitialSelectionCategories initialSelectionCategory = new InitialSelectionCategories(categoryId, categoryName, cardNames);
                    PojoInitialSelectionInternal header = new PojoInitialSelectionInternal();
                    header.setCardId("");
                    header.setCardImage("");
                    header.setCardName("");
                    header.setIsSelected("0");
                    header.setCategoryId(categoryId);
                    header.setCategoryName(categoryName);
                    // Header rows carry only category data, with empty card fields; onCardSelected
                    // ignores taps on them.
                    header.setHeader(true);
                    selectionItems.add(header);
                    categories.add(initialSelectionCategory);
                    for (int j = 0; j < discoveredCards.size(); j++) {
                        String cardId = discoveredCards.get(j).getCardID();
                        String cardName = discoveredCards.get(j).getCardName();
                        String cardImage = discoveredCards.get(j).getCardImage();
                        PojoInitialSelectionInternal cardItem = new PojoInitialSelectionInternal();
                        cardItem.setCardId(cardId);
                        cardItem.setCardImage(cardImage);
                        cardItem.setCardName(cardName);
                        cardItem.setIsSelected("0");
                        cardItem.setCategoryId(categoryId);
                        cardItem.setCategoryName(categoryName);
                        cardItem.setHeader(false);
                        selectionItems.add(cardItem);
                        cardNames.add(new InitialSelectionCardName(cardId, cardName, cardImage, "0"));
                    }
                }
            }
        }
         // displayItems receives its rows after both passes, so the adapter sees the final
         // header-then-cards order.
         displayItems .addAll(selectionItems);
        // Flattens every category's list into the cardNames field. These are the same objects held
        // by initialCategories, so a setSelected call made through one list shows in the other.
        for (int i = 0; i < initialCategories.size(); i++) {
            cardNames.addAll(initialCategories.get(i).getArrayListInitialSelectionCardName());
        }
        cardsRecycler.setHasFixedSize(true);
        // Four cells per grid row.
        cardsRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        setupRecycler();


    }

    private void setupRecycler() {
        List<HeaderAdapterWrapper.Header> headersList = new ArrayList<>();
        int counter = 0;

        if (initialCategories != null && initialCategories.size() > 0) {
            for (int i = 0; i < initialCategories.size(); i++) {

                if (initialCategories.get(i).getArrayListInitialSelectionCardName() != null && initialCategories.get(i).getArrayListInitialSelectionCardName().size() > 0) {
                    // A header's position is the running card count before its category, and empty
                    // categories get no header: sizes 3, 0 and 5 give headers at 0 for the first
                    // and 3 for the third.
                    headersList.add(new HeaderAdapterWrapper.Header(counter, initialCategories.get(i).getCategoryName()));
                    counter += initialCategories.get(i).getArrayListInitialSelectionCardName().size();
                }
            }
        }
        // The adapter gets both cardNames and displayItems, the lists that onCardSelected changes
        // before notifying it.
        cardsAdapter = new CardSelectionAdapter(activity, cardNames, displayItems);
        cardsAdapter.setListener(this);

        // The array is sized exactly, so toArray fills it in place with the headers in category
        // order.
        final HeaderAdapterWrapper.Header[] arr = new HeaderAdapterWrapper.Header[headersList.size()];


        HeaderAdapterWrapper wrapperAdapter = new HeaderAdapterWrapper(
                activity,
                R.layout.row_item_hall_of_frame_section,
                R.id.tv_item_hall_of_frame_section,
                cardsRecycler,
                cardsAdapter);
        wrapperAdapter.setHeaders(headersList.toArray(arr));
        cardsRecycler.setAdapter(wrapperAdapter);


    }

    @Override
    public void onCardSelected(int position) {
        // Positions index displayItems, and header rows are skipped so only cards toggle.
        if( displayItems.get(position).isHeader() == false ) {
            // Selection is held as the strings "0" and "1". The matching cardNames entry is found
            // by case-insensitive id comparison, and only the first match is updated.
            if (displayItems.get(position).getIsSelected().equals("0")) {
                //ITEM NOT SELECTED. SELECT IT
                for (int i = 0; i < cardNames.size(); i++) {
                    if (cardNames.get(i).getCardId().equalsIgnoreCase(displayItems.get(position).getCardId())) {
                        cardNames.get(i).setSelected("1");
                        break;
                    }
                }
                displayItems.get(position).setIsSelected("1");
                selectedCount++;
                // Ids are appended in tap order, which fixes the order of the joined string built
                // in onClick.
                selectedCardIds.add(displayItems.get(position).getCardId());
                cardsAdapter.notifyItemChanged(position);

            } else {
                //ITEM ALREADY SELECTED. DESELECT IT
                for (int i = 0; i < cardNames.size(); i++) {
                    if (cardNames.get(i).getCardId().equalsIgnoreCase(displayItems.get(position).getCardId())) {
                        cardNames.get(i).setSelected("0");
                        break;
                    }
                }
                displayItems.get(position).setIsSelected("0");
                selectedCount--;
                // indexOf finds the first equal id and remove(int) drops that position, keeping
                // the list in step with selectedCount.
                selectedCardIds.remove(selectedCardIds.indexOf(displayItems.get(position).getCardId()));
                cardsAdapter.notifyItemChanged(position);
            }

            // The start button turns green while at least one card is selected and goes back to
            // the inactive background when the count reaches 0.
            if (selectedCount > 0) {
                startEarningButton.setBackgroundResource(R.drawable.selector_bg_btn_green);
            } else {
                startEarningButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
            }
        }
    }

}
