/*
 * Shows area tabs in a RecyclerView: the selected tab has its strip visible and white text, and
 * the others have the strip gone and grey text. A tap on a tab that is not already selected passes
 * that area's id to the registered OnAreaSelectedListener. The adapter never changes the selected
 * flags itself, so for the highlight to move, the listener side must update the list and refresh
 * the adapter.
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
import com.gardador.yonomy.pojo.PojoEarnDealAreas.Data.Areas;

import java.util.ArrayList;
import java.util.List;

public class AreaTabsAdapter extends RecyclerView.Adapter<AreaTabsAdapter.AreaTabViewHolder> {

    Activity activity;
    private AppController appController;
    /**
     * The empty default is replaced in the constructor by the caller's list, which is held by
     * reference, so a change to that list shows here after a refresh.
     */
    private List<Areas> areas = new ArrayList<>();
    private OnAreaSelectedListener listener;

    public AreaTabsAdapter(Activity activity, List<Areas> areas) {
        this.activity = activity;
        this.areas = areas;
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(AreaTabViewHolder holder, int position) {
        // Both branches set the strip visibility and the text color, because a recycled holder
        // still carries whatever state the previous row left.
        if (areas.get(position).isSelected()) {
            holder.strip.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.strip.setVisibility((View.GONE));
            holder.nameView.setTextColor(Color.parseColor("#D2D2D2"));
        }
        holder.nameView.setText(areas.get(position).getAreaname());

    }

    @Override
    public AreaTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_pre_earn_area_tabs, parent, false);
        return new AreaTabViewHolder(view);

    }

    /**
     * A null listener is allowed; tab clicks are then ignored.
     */
    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnAreaSelectedListener {

        void onAreaSelected(String areaId);

    }

    public class AreaTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View strip;
        private TextView nameView;

        public AreaTabViewHolder(View itemView) {
            super(itemView);
            strip = itemView.findViewById(R.id.tab_strip);
            nameView = (TextView) itemView.findViewById(R.id.textview_contest_name);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time with getLayoutPosition, so the id comes from the
            // row as it is currently laid out. Tapping the already selected tab does nothing.
            if (listener != null && !areas.get(getLayoutPosition()).isSelected()) {
                listener.onAreaSelected(areas.get(getLayoutPosition()).getAreaid());
            }
        }
    }
}
