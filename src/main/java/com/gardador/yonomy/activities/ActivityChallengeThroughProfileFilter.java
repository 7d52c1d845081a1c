/*
 * Lets the user choose which friend challenge cards to keep and reports the choice back through a
 * local broadcast. The card list arrives as a parcelable intent extra and is bound to a
 * FriendChallengeFilterAdapter; each tap reaches onItemSelected, which flips that card's selected
 * flag and refreshes the "N selected" text. Apply broadcasts cardList as it stands, cancel and
 * back first mark every card selected and then broadcast, and clear marks every card selected but
 * keeps the screen open. Each broadcast closes the screen after sending.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;
import app.session.AppPreferences;
import app.ui.FriendChallengeFilterAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityChallengeThroughProfileFilter extends AppCompatActivity implements View.OnClickListener, FriendChallengeFilterAdapter.FilterListener {

    /**
     * Shared by the adapter and this activity; the selection flags on its elements are what the
     * broadcast sends back. initViews replaces it with the intent extra, which is null when the
     * extra is absent.
     */
    private ArrayList<PojoFriendChallengeCards> cardList = new ArrayList<>();
    private ConstraintLayout filterLayout;
    private ImageView cancelButton;
    private RecyclerView categoryList;
    private TextView clearFiltersButton, applyFiltersButton, noRecordText, selectedCountText;

    private FriendChallengeFilterAdapter cardAdapter;
    private Context context;
    private AppController appController;
    private AppPreferences userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language type 2, 1 or 3 selects the "hi", "en" or "pt" locale before setContentView, so
        // the layout inflates with that locale's strings.
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile_filter);
        }else if (session.getLanguageType() ==1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile_filter);
        }  else if (session.getLanguageType() ==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile_filter);
        }

        // initViews must run first: it fills cardList and binds the views that the listeners and
        // the empty-state check use.
        initViews();
        setClickListeners();
        updateEmptyState();

    }

    private void broadcastFilterApplied() {
        // The action name comes from a string resource; only receivers registered with
        // LocalBroadcastManager for that action in this app get the list.
        Intent intent = new Intent(new Intent(context.getResources().getString(R.string.bundleFilterAppliedFromCTPFilter)));
        intent.putParcelableArrayListExtra(getString(R.string.bundle_card_list), cardList);
        LocalBroadcastManager.getInstance(ActivityChallengeThroughProfileFilter.this).sendBroadcast(intent);
        finish();
    }

    private void selectAllCards(){
        // Does nothing on a null or empty list; otherwise every card is marked selected and the
        // adapter is told to redraw its rows.
        if(cardList != null && cardList.size()>0){
            for(int i=0; i<cardList.size(); i++){
                cardList.get(i).setCardSelected(true);
            }
            if(cardAdapter != null)
                cardAdapter.notifyDataSetChanged();
        }
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        clearFiltersButton.setOnClickListener(this);
        applyFiltersButton.setOnClickListener(this);
    }

    private void initViews(){
        context = ActivityChallengeThroughProfileFilter.this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityChallengeThroughProfileFilter.this);
        userSession = new AppPreferences(ActivityChallengeThroughProfileFilter.this);
        filterLayout = (ConstraintLayout)findViewById(R.id.constraint_filter);
        cancelButton = (ImageView)findViewById(R.id.imageview_cancel);
        categoryList = (RecyclerView)findViewById(R.id.recyclerview_category);
        clearFiltersButton = (TextView)findViewById(R.id.textview_clear_filters);
        applyFiltersButton = (TextView)findViewById(R.id.textview_apply_filters);
        noRecordText = (TextView)findViewById(R.id.textview_norecord);
        selectedCountText = (TextView)findViewById(R.id.textview_filter_selected_cards);

        // Read under the same bundle_card_list key used for the outgoing broadcast, so the list
        // goes back out under the key it came in with.
        cardList = getIntent().getParcelableArrayListExtra(context.getResources().getString(R.string.bundle_card_list));

        categoryList.setLayoutManager(new LinearLayoutManager(context));
        cardAdapter = new FriendChallengeFilterAdapter(ActivityChallengeThroughProfileFilter.this, cardList);
        categoryList.setAdapter(cardAdapter);
        cardAdapter.setListener(ActivityChallengeThroughProfileFilter.this);

    }

    private void updateEmptyState(){
        // With cards present the list and the selection count are shown; with a null or empty list
        // only the no-record text shows and the count text is left unchanged.
        if(cardList != null && cardList.size()>0){
            noRecordText.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
            updateSelectedCount();
        }else {
            noRecordText.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
        }
    }

    private void updateSelectedCount(){
        int selectedCount = 0;
        // Counts selected flags over the whole list, e.g. five cards with three selected gives "3
        // selected". An adapter is created here only if none exists yet.
        for(int i=0; i<cardList.size(); i++){
            if(cardList.get(i).isCardSelected())
                selectedCount++;
        }
        selectedCountText.setText(selectedCount+" selected");
        if(cardAdapter != null)
            cardAdapter.notifyDataSetChanged();
        else{
            cardAdapter = new FriendChallengeFilterAdapter(ActivityChallengeThroughProfileFilter.this, cardList);
            categoryList.setAdapter(cardAdapter);
        }
    }

    @Override
    public void onItemSelected(PojoFriendChallengeCards card, int position) {
        // The flipped value is read once from card and written to both card and the list entry at
        // position, so they end equal even when they are the same object. Tapping a selected card
        // when three of five are selected shows "2 selected".
        if(card.isCardSelected()){
            card.setCardSelected(false);
            cardList.get(position).setCardSelected(false);
        }else {
            card.setCardSelected(true);
            cardList.get(position).setCardSelected(true);
        }

        int selectedCount = 0;
        for(int i=0; i<cardList.size(); i++){
            if(cardList.get(i).isCardSelected())
                selectedCount++;
        }
        selectedCountText.setText(selectedCount+" selected");
        if(cardAdapter != null)
            cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is handled like cancel: every card is selected again before the list is broadcast.
        selectAllCards();
        broadcastFilterApplied();
    }

    @Override
    public void onClick(View v) {
        if(v == cancelButton){
            selectAllCards();
            broadcastFilterApplied();
        }else if(v == clearFiltersButton){
            // Clear sets every card back to selected and refreshes the count through
            // updateEmptyState, without broadcasting or closing the screen.
            selectAllCards();
            updateEmptyState();
        }else if(v == applyFiltersButton){
            // Apply sends the current selection unchanged.
            broadcastFilterApplied();
        }
    }
}
