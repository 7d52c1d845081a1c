/*
 * Shows Hall of Fame cards as rows, each with a title and its own horizontal RecyclerView of
 * badges fed by a HallOfFameBadgeAdapter2. A tap on a row's view-all text reports that card's id
 * to the HeaderClickListener registered through setHeaderClickListener. Until a listener is set,
 * such taps do nothing.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoHallOfFame;

import java.util.List;

public class HallOfFameAdapter extends RecyclerView.Adapter<HallOfFameAdapter.HallOfFameViewHolder> {
    Activity activity;
    List<PojoHallOfFame.Card> cards;
    private HeaderClickListener headerListener;

    public interface HeaderClickListener {
        void onCardSelected(String cardId);
    }

    public HallOfFameAdapter(Activity activity, List<PojoHallOfFame.Card> cards) {
        this.activity = activity;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(HallOfFameViewHolder holder, final int position) {
        holder.title.setText(cards.get(position).getCardName());

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        List<PojoHallOfFame.Badge> badges=cards.get(position).getBadges();


        // Every bind gives the nested list a new horizontal layout manager and a new badge adapter
        // over this card's badges. These replace whatever a recycled holder showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.badgesList.setLayoutManager(layoutManager);
        holder.badgesList.setItemAnimator(new DefaultItemAnimator());
        HallOfFameBadgeAdapter2 badgesAdapter = new HallOfFameBadgeAdapter2(activity, badges);
        holder.badgesList.setAdapter(badgesAdapter);

    }

    @Override
    public HallOfFameAdapter.HallOfFameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_hall_of_frame_list, parent, false);

        // Row layout params are replaced with full width, wrap-content height and a bottom margin
        // of 15. LinearLayout params take margins in pixels, so the gap's physical size varies
        // with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 15);
        itemView.setLayoutParams(params);
        return new HallOfFameViewHolder(itemView);
    }

    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerListener = headerClickListener;
    }

    /**
     * The holder is an inner class rather than static, so its click handler can read the adapter's
     * cards and headerListener.
     */
    public class HallOfFameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public TextView viewAllText;
        RecyclerView badgesList;
        View itemView;

        public HallOfFameViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_item_header);
            viewAllText = (TextView) view.findViewById(R.id.textview_all);
            badgesList = (RecyclerView) view.findViewById(R.id.recyclerview_badges);
            this.itemView = view;
            // Only the view-all text gets this listener, so taps elsewhere in the row are not
            // handled here.
            viewAllText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (headerListener != null) {
                // getLayoutPosition gives the row's place as currently laid out, and that index
                // picks the card whose id is passed on.
                int position = getLayoutPosition();
                headerListener.onCardSelected(cards.get(position).getCardId());
            }

        }
    }

}
