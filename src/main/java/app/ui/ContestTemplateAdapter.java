/*
 * Lists contest templates in a RecyclerView. The row of the active template is marked with a
 * visible tab strip and primary-coloured text. Tapping an inactive row passes its template ID to
 * the registered selection listener. The adapter keeps the list it was given rather than a copy,
 * and it never changes which template is active; the receiver of the callback has to update the
 * data and refresh the list.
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
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;

import java.util.ArrayList;
import java.util.List;

public class ContestTemplateAdapter extends RecyclerView.Adapter<ContestTemplateAdapter.TemplateViewHolder> {
    private List<PojoMyActiveTemplates.Template> templates = new ArrayList<>();
    Activity activity;
    private AppController appController;
    private TemplateSelectListener listener;

    public ContestTemplateAdapter(Activity activity, List<PojoMyActiveTemplates.Template> templates) {
        this.activity = activity;
        // The caller's list is stored by reference, so later edits to that list show up here only
        // after a notify call.
        this.templates = templates;
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        // Only a flag value of exactly 1 counts as active. Any other value, including 0, gets the
        // hidden strip and grey text. Both branches set visibility and colour because recycled
        // rows keep what an earlier bind set.
        if (templates.get(position).iSDEFAULTACTIVE() == 1) {
            holder.tabStrip.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDarkLogin));
        } else {
            holder.tabStrip.setVisibility(View.GONE);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorGray));
        }
        holder.nameView.setText(templates.get(position).getTEMPLATENAME());
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_item_my_contest_template, parent, false);
        return new TemplateViewHolder(view);
    }

    public void setTemplateSelectListener(TemplateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on an inactive template, carrying that template's ID.
     */
    public interface TemplateSelectListener {
        void onTemplateSelected(String templateID);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private View tabStrip;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            tabStrip = itemView.findViewById(R.id.tab_strip);
            nameView = (TextView) itemView.findViewById(R.id.textview_contest_name);
            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Only rows whose flag is 0 notify the listener, so tapping the active template
                // does nothing. With no listener set, taps are ignored. getLayoutPosition reads
                // the row's current place in the laid-out list.
                if (templates.get(getLayoutPosition()).iSDEFAULTACTIVE() == 0) {
                    listener.onTemplateSelected(templates.get(getLayoutPosition()).getTEMPLATEID());
                }
            }
        }
    }

}
