/*
 * Renders category tabs in a RecyclerView, marking the selected tab with a visible strip and a
 * different text colour, and reports taps on unselected tabs through OnCategorySelectedListener.
 * The adapter never changes the selection itself. For the highlight to move, the listener's owner
 * must update the isSelected flags in the shared list and then refresh the adapter.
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
import com.gardador.yonomy.pojo.PojoCategoryDetail;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.CategoryTabViewHolder> {
    private List<PojoCategoryDetail> categories = new ArrayList<>();
    private OnCategorySelectedListener listener;
    Activity activity;
    private AppController app;

    /**
     * Keeps the caller's list by reference, so later changes to it show after a notify call. The
     * application context must be an AppController or the cast fails.
     */
    public CategoryTabAdapter(Activity activity, List<PojoCategoryDetail> categories) {
        this.activity = activity;
        this.categories = categories;
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryTabViewHolder holder, int position) {
        // Both branches set visibility and colour because holders are recycled. Without the else
        // branch, a reused row would keep the strip and colour of a selected tab.
        if (categories.get(position).isSelected()) {
            holder.stripView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.stripView.setVisibility(View.GONE);
            holder.nameView.setTextColor(Color.parseColor("#D2D2D2"));
        }

        holder.nameView.setText(categories.get(position).getCategoryTitle());
    }

    @Override
    public CategoryTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_pre_earn_area_tabs, parent, false);
        return new CategoryTabViewHolder(view);
    }

    public class CategoryTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View stripView;
        private TextView nameView;

        public CategoryTabViewHolder(View itemView) {
            super(itemView);
            stripView = itemView.findViewById(R.id.tab_strip);
            nameView = (TextView) itemView.findViewById(R.id.textview_contest_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on the already selected tab, or taps made before a listener is set, do nothing.
            // getLayoutPosition gives the row's index as currently laid out.
            if (listener != null && !categories.get(getLayoutPosition()).isSelected())
                listener.onCategorySelected(categories.get(getLayoutPosition()).getCategoryId());
        }
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String id);
    }
}
