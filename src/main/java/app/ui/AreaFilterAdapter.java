/*
 * Shows area names as chip-style rows and passes the id of a tapped, not yet selected area to a
 * listener. Each row's look is chosen at bind time from the area's own selected flag. The adapter
 * never changes that flag itself, so the caller has to update the data and refresh the adapter
 * before the highlight moves.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyDealsUpcomingAreas;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterAdapter extends RecyclerView.Adapter<AreaFilterAdapter.AreaViewHolder> {

    private AppController app;
    private List<PojoMyDealsUpcomingAreas.Data> areas = new ArrayList<>();
    Activity activity;
    private AreaSelectionListener listener;

    public AreaFilterAdapter(Activity activity, List<PojoMyDealsUpcomingAreas.Data> localities, AreaSelectionListener listener) {
        this.activity = activity;
        // The caller's list is kept by reference, not copied, and must be non-null because
        // getItemCount reads its size directly.
        this.areas = localities;
        app = (AppController) activity.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(AreaViewHolder viewHolder, int position) {

        // Both branches set the background and the text colour, so a recycled row never keeps
        // another row's state. Selected rows get white text on the filled shape; the rest get
        // black text on the disabled shape.
        if (areas.get(position).isSelected()) {
            viewHolder.nameView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
            viewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.nameView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
            viewHolder.nameView.setTextColor(Color.parseColor("#000000"));
        }

        viewHolder.nameView.setText(areas.get(position).getAREA_NAME());
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_item_quiz_earn_categories, viewGroup, false);
        return new AreaViewHolder(v);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public AreaViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.textview_quiz_earn_category);
            itemView.setOnClickListener(this);
            // The typeface is set once per holder when it is created, so binding does not repeat
            // this lookup.
            nameView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        }

        @Override
        public void onClick(View v) {
            // Taps on the already selected area and taps with no listener do nothing; the numeric
            // area id reaches the listener as text through String.valueOf.
            if (listener != null && !areas.get(getLayoutPosition()).isSelected())
                listener.onAreaSelected(String.valueOf(areas.get(getLayoutPosition()).getAREA_ID()));
        }
    }

    public interface AreaSelectionListener {
        void onAreaSelected(String areaId);
    }
}
