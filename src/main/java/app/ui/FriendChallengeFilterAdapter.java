/*
 * Lists friend-challenge cards as rows, each with a title and a checkbox that mirrors the card's
 * selected flag. A tap on the row or on its checkbox reports the card and its position to the
 * FilterListener set through setListener. The adapter never changes a card's selected flag itself,
 * so the listener has to update the card and refresh the list for the model and the checkbox to
 * agree. The list passed to the constructor is the one displayed, held by reference.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;

import java.util.ArrayList;
import java.util.List;

public class FriendChallengeFilterAdapter extends RecyclerView.Adapter<FriendChallengeFilterAdapter.FilterViewHolder> {

    private Activity activity;
    /**
     * The empty default is always replaced by the constructor's list.
     */
    private List<PojoFriendChallengeCards> items = new ArrayList<>();
    private FilterListener listener;

    public FriendChallengeFilterAdapter(Activity activity, List<PojoFriendChallengeCards> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        // An empty name clears the title, so a recycled row does not keep the name it showed
        // before.
        if (!TextUtils.isEmpty(items.get(position).getCardName())) {
            holder.titleView.setText(items.get(position).getCardName());
        } else {
            holder.titleView.setText("");
        }

        // The checked state is reset from the model on every bind, so a recycled row never keeps
        // the tick that its previous card had.
        holder.checkBox.setChecked(items.get(position).isCardSelected());

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_filter_challenge_through_profile, parent, false);
        return new FilterViewHolder(view);

    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout layoutParent;
        private CheckBox checkBox;
        private TextView titleView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            layoutParent = (LinearLayout) itemView.findViewById(R.id.linear_filter_brands_list);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_filteritem_brand);
            titleView = (TextView) itemView.findViewById(R.id.textview_filteritem_brand);

            // The row container is made clickable so that taps anywhere on the row, not only on
            // the checkbox, reach onClick.
            layoutParent.setClickable(true);
            checkBox.setOnClickListener(this);
            layoutParent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Both the row and the checkbox share this handler and report the same event, so a
            // checkbox tap is not treated differently from a row tap.
            if (v == layoutParent || v == checkBox) {
                // With no listener set, taps are ignored apart from the checkbox's own visual
                // toggle.
                if (listener != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place even if items moved after the bind.
                    listener.onItemSelected(items.get(getLayoutPosition()), getLayoutPosition());
                }
            }
        }
    }

    /**
     * Callback through which the screen learns which card was tapped and where it sits in the
     * list.
     */
    public interface FilterListener {
        public void onItemSelected(PojoFriendChallengeCards object, int position);
    }
}
