/*
 * Shows contest areas from PojoMyContestLiveArea as rounded labels. An area whose isSelected flag
 * is set is drawn in the filled style with white text; any other area uses the disabled style with
 * black text. Tapping an unselected area sends its area id to the ContestAreaSelectionListener
 * passed to the constructor. The adapter never changes selection itself.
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
import com.gardador.yonomy.pojo.PojoMyContestLiveArea;

import java.util.ArrayList;
import java.util.List;

public class ContestAreaAdapter extends RecyclerView.Adapter<ContestAreaAdapter.ContestAreaViewHolder> {
    private List<PojoMyContestLiveArea.Data> areas = new ArrayList<>();
    Activity activity;
    private AppController appController;
    private ContestAreaSelectionListener listener;

    public interface ContestAreaSelectionListener {
        void onAreaSelected(String areaId);
    }

    /**
     * Built by onCreateViewHolder; its constructor reads appController and activity from the
     * adapter, and the adapter's constructor sets both first.
     */
    public class ContestAreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView areaNameView;

        public ContestAreaViewHolder(View view) {
            super(view);
            areaNameView = (TextView) view.findViewById(R.id.textview_quiz_earn_category);
            view.setOnClickListener(this);
            areaNameView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        }

        @Override
        public void onClick(View v) {
            // A null listener or a tap on the already selected area is ignored; the area is looked
            // up by its position at the moment of the click.
            if (listener != null && !areas.get(getLayoutPosition()).isSelected()) {
                listener.onAreaSelected(areas.get(getLayoutPosition()).getAREAID());
            }
        }
    }

    public ContestAreaAdapter(Activity activity, List<PojoMyContestLiveArea.Data> areas, ContestAreaSelectionListener listener) {
        this.activity = activity;
        this.areas = areas;
        appController = (AppController) activity.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(ContestAreaViewHolder holder, int position) {
        // Background and text color are set in both branches because a holder can be reused for a
        // selected area and then an unselected one.
        if (areas.get(position).isSelected()) {
            holder.areaNameView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
            holder.areaNameView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.areaNameView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
            holder.areaNameView.setTextColor(Color.parseColor("#000000"));
        }
        holder.areaNameView.setText(areas.get(position).getAREANAME());
    }

    @Override
    public ContestAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the activity, not the parent's context, and not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_quiz_earn_categories, parent, false);
        return new ContestAreaViewHolder(view);
    }
}
