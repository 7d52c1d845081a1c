/*
 * Shows deal categories as a list of tappable titles and reports taps on unselected categories to
 * a registered listener. Each row is styled from the category's own selected flag. Selected rows
 * get the leaderboard background with white text, and other rows get the disabled background with
 * black text. The adapter never changes these flags itself, so a caller must update the list and
 * refresh the adapter for a new selection to appear.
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
import com.gardador.yonomy.pojo.PojoEarnDealCategories;

import java.util.ArrayList;
import java.util.List;

public class DealCategoryAdapter extends RecyclerView.Adapter<DealCategoryAdapter.CategoryViewHolder> {

    Activity activity;
    private OnCategorySelectedListener listener;
    /**
     * The initial empty list is replaced by the constructor argument, which is kept as the same
     * list object.
     */
    private List<PojoEarnDealCategories.Data.Categories> categories = new ArrayList<>();
    private AppController app;

    public DealCategoryAdapter(Activity activity, List<PojoEarnDealCategories.Data.Categories> categories) {
        this.activity = activity;
        this.categories = categories;

        // The cast requires the activity's application to be an AppController. The holder uses it
        // to load the row typeface.
        app = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the styling of another row.
        if(categories.get(position).isSelected())
        {
            holder.titleView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
        }
        else
        {
            holder.titleView.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
            holder.titleView.setTextColor(Color.parseColor("#000000"));
        }

        holder.titleView.setText(categories.get(position).getCategorytitle() );
    }

    @Override
    public CategoryViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(activity).
                inflate(R.layout.row_item_quiz_earn_categories, parent, false);

        return new CategoryViewHolder(root);
    }

    /**
     * This may be called after construction. Until a non-null listener is set, taps are ignored.
     */
    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

   /**
    * An inner class, so each holder can read the adapter's categories, listener, app and activity.
    */
   public class CategoryViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener {
       private TextView  titleView;

        public CategoryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.textview_quiz_earn_category);

            view.setOnClickListener(this);

            // The typeface is applied once per created holder, not on every bind.
            titleView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {

                // getLayoutPosition is the row as currently laid out. Tapping a category that is
                // already selected sends nothing, so the listener hears only about changes.
                if (categories.get(getLayoutPosition()).isSelected() == false) {
                    listener.onCategorySelected(categories.get(getLayoutPosition()).getCategoryid());
                }
            }
        }
    }

    public interface OnCategorySelectedListener {
    void onCategorySelected(String categoryID);
}

}
