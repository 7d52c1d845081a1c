/*
 * Shows contest template names as rows and reports taps on templates that are not already active.
 * Binding reads each Datum's active flag: the active entry gets the tab strip and primary colour,
 * and the others are gray with no strip. Each view holder registers itself as its row's click
 * listener. A tap on an inactive row passes that template's id to the callback set through
 * setSelectionCallback. Taps made before a callback is set are ignored.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestsList;

import java.util.ArrayList;
import java.util.List;

public class ContestNameAdapter extends RecyclerView.Adapter<ContestNameAdapter.ContestNameViewHolder> {

    Activity activity;
    private List<PojoContestsList.Datum> contests = new ArrayList<>();
    private ContestSelectionCallback callback;

    private AppController appController;


    /**
     * The caller's list is kept by reference, not copied. Casting the application context means
     * the application class must be an AppController.
     */
    public ContestNameAdapter(Activity activity, List<PojoContestsList.Datum> objects) {
        this.activity = activity;
        this.contests = objects;
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows.
        if (contests != null) {
            try {
                return contests.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(ContestNameViewHolder holder, int position) {
        // Only a flag value of 1 is drawn as the active template; any other value gets the
        // inactive look.
        if (contests.get(position).getISDEFAULTACTIVE() == 1) {
            holder.tabStrip.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDarkLogin));
        } else {
            holder.tabStrip.setVisibility(View.GONE);
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorGray));
        }
        holder.nameText.setText(contests.get(position).getTEMPLATENAME());
    }

    @Override
    public ContestNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(activity).inflate(R.layout.row_item_contest_name_horizontal_list, parent, false);
        return new ContestNameViewHolder(rowItem);
    }

    public class ContestNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View tabStrip;
        private TextView nameText;

        public ContestNameViewHolder(View view) {
            super(view);
            tabStrip = view.findViewById(R.id.tab_strip);
            nameText = (TextView) view.findViewById(R.id.textview_contest_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                // Only a flag of exactly 0 triggers selection. A value other than 0 or 1 is
                // therefore neither highlighted nor selectable.
                if (contests.get(getLayoutPosition()).getISDEFAULTACTIVE() == 0)
                    callback.onTemplateSelected(
                            contests.get(getLayoutPosition()).getTEMPLATEID());
            }
        }
    }

    public void setSelectionCallback(ContestSelectionCallback callback) {
        this.callback = callback;
    }

    public interface ContestSelectionCallback {
        void onTemplateSelected(String templateId);
    }
}
