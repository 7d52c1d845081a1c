/*
 * Shows contest categories as a RecyclerView list of rounded labels. Selected ones get the
 * leaderboard background and white text, and the rest get the disabled background and black text.
 * A tap on a row is handled by its view holder: if a listener is set and the tapped category is
 * not already selected, it logs an analytics event and passes the category ID to the listener. The
 * adapter never changes a category's selected flag itself, so what is drawn depends only on the
 * list items the caller holds and on when the caller refreshes.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestCategories;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.util.TimeFormatter;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {
    Activity activity;
    /**
     * The empty list is replaced by the constructor argument, and the adapter keeps the caller's
     * list reference, so changes the caller makes are seen by later binds.
     */
    private List<PojoContestCategories.Data.Category> categories = new ArrayList<>();
    private AppController appController;
    private CategorySelectListener listener;

    public CategoryAdapter2(Activity activity, List<PojoContestCategories.Data.Category> categories) {
        this.activity = activity;
        this.categories = categories;
        // The application context must be an AppController or this cast throws; the view holders
        // read their typeface from its app config.
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_quiz_earn_categories, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        // Each branch sets both the background and the text colour because recycled holders keep
        // whatever the previous row set.
        if (categories.get(position).isSelected()) {
            categoryViewHolder.titleView.setBackgroundResource(R.drawable
                    .roundshape_bg_leaderboard);
            categoryViewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            categoryViewHolder.titleView.setBackgroundResource(R.drawable
                    .roundshape_bg_leaderboard_disabled);
            categoryViewHolder.titleView.setTextColor(Color.parseColor("#000000"));
        }
        categoryViewHolder.titleView.setText(categories.get(position).getCategoryTitle());
    }

    public void setOnCategoryClickListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Collects the user's location, age, gender, current date, full name and user ID, plus the
     * category name, into one event map. Any exception while building or sending it is printed and
     * dropped, so the tap still reaches the listener.
     */
    private void logCategoryClicked(String categoryName) {
        try {
            AppPreferences appPrefs = new AppPreferences(activity);

            Map<String, String> articleParams = new HashMap<>();

            articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), appPrefs.getLocation());
            articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
            articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), appPrefs.getGender());
            articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), appPrefs.getFirstName() + " " + appPrefs.getLastName());
            articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), appPrefs.getUserIdNew());
            articleParams.put("Category Name", categoryName);

            FlurryAgent.logEvent("Category Clicked", articleParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(String categoryId);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.textview_quiz_earn_category);

            itemView.setOnClickListener(this);

            // The font is set once per holder when it is created, not on each bind.
            titleView.setTypeface(CategoryAdapter2.this.appController.getAppConfig().getTypeface("fonts/Lato" +
                    "-Regular.ttf", CategoryAdapter2.this.activity));
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's position at tap time. Tapping an already selected
            // category does nothing: it neither logs nor notifies.
            if (listener != null && !categories.get(getLayoutPosition()).isSelected()) {
                logCategoryClicked(CategoryAdapter2.this.categories.get(getLayoutPosition())
                        .getCategoryTitle());

                listener.onCategorySelected(CategoryAdapter2.this.categories.get(getLayoutPosition
                        ()).getCategoryID());
            }
        }
    }
}
