/*
 * Binds a list of strings to RecyclerView rows, one string per row, each shown in a single text
 * view set in the Lato Regular typeface, which comes from the AppController config.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder> {

    /**
     * Row texts, held by reference, so the item count and the bound text follow any later change
     * the caller makes to this list.
     */
    private List<String> items;
    private Context context;
    private AppController appController;

    class AchievementViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        AchievementViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.textview_achievements);
        }
    }

    public AchievementsAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        // The application context is cast to AppController, so the app's Application class must be
        // AppController or the constructor throws ClassCastException.
        this.appController = (AppController) context.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // The typeface is requested again on every bind rather than once in the holder.
        holder.textView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_achievements, parent, false);
        return new AchievementViewHolder(v);
    }
}
