/*
 * Shows challenge cards, each with a title and its own horizontal list of topics driven by a
 * FriendTopicAdapter. Every bind creates a new inner adapter for that card's topics and card level
 * and registers this adapter as its listener. A topic tap therefore goes from the inner adapter to
 * onTopicSelected here and then on to the FriendChallengeTopicListener set through setListener.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;

import java.util.ArrayList;

public class FriendChallengeAdapter extends RecyclerView.Adapter<FriendChallengeAdapter.CardViewHolder>implements FriendTopicAdapter.TopicClickListener{
    /**
     * Replaced by the constructor's list, which is kept by reference and must be non-null for
     * getItemCount.
     */
    private ArrayList<PojoFriendChallengeCards> cards =new ArrayList<>();
    private Activity activity;
    /**
     * Null until setListener is called; topic taps made before that are dropped.
     */
    private FriendChallengeTopicListener listener;

    public FriendChallengeAdapter(Activity activity, ArrayList<PojoFriendChallengeCards>cards){
        this.cards=cards;

        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(FriendChallengeAdapter.CardViewHolder itemHolder, int position) {

        // An empty card name clears the text, so a recycled row does not keep the title it showed before.
        if (!TextUtils.isEmpty(cards.get(position).getCardName())) {
            itemHolder.title.setText(cards.get(position).getCardName());
        } else {
            itemHolder.title.setText("");
        }

        // A new inner adapter is built on each bind, so a recycled row never shows the previous
        // card's topics; the card level is passed along for the inner adapter to use.
        FriendTopicAdapter topicAdapter=new FriendTopicAdapter(activity,cards.get(position).getTopicData(),cards.get(position).getCardLevel());
        itemHolder.learnList.setAdapter(topicAdapter);

        // The listener is registered after the adapter is attached; this works because no taps can
        // arrive between these two calls.
        topicAdapter.setListener(this);


    }

    @Override
    public FriendChallengeAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_friend_challenge_cards, parent, false);

        return new CardViewHolder(itemView);
    }

    /**
     * Passes the selected topic on unchanged, so the outer listener does not learn which card it
     * came from.
     */
    @Override
    public void onTopicSelected(PojoFriendChallengeCards.TopicDatum topicDatum) {
        if (listener != null) {
            listener.onTopicSelected(topicDatum);
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private RecyclerView learnList;

        public CardViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_header);
            learnList = (RecyclerView) itemView.findViewById(R.id.rv_learn);
            // The horizontal layout manager and animator are set once per holder; each bind only
            // swaps the adapter.
            learnList.setItemAnimator(new DefaultItemAnimator());
            learnList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        }
    }
    /**
     * Can be called at any time; taps after the call reach the new listener because
     * onTopicSelected reads this field on each tap.
     */
    public void setListener(FriendChallengeTopicListener listener) {
        this.listener = listener;
    }

    public interface FriendChallengeTopicListener {
        void onTopicSelected(PojoFriendChallengeCards.TopicDatum topic);
    }
}
