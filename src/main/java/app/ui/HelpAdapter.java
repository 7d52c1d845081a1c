/*
 * RecyclerView adapter that shows a fixed array of help titles, one row each, with a divider under
 * every row except the last. Each title gets a HelpItemClickListener bound to its position, and
 * that listener decides which screen opens, so the order of the array matters.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import app.session.AppPreferences;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    Activity activity;
    String[] items;
    AppPreferences sessionHelper;

    public HelpAdapter(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
        sessionHelper = new AppPreferences(activity);
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, final int position) {

        holder.titleView.setText(items[position]);

        // GONE removes the last divider's space; for example, with three items only position 2 has
        // no divider.
        if (position == items.length - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // A new listener is made on every bind, so a recycled holder always carries its current
        // position.
        holder.titleView.setOnClickListener(new HelpItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_help, parent, false);
        return new HelpViewHolder(view);
    }


    public class HelpViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public View dividerView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textview_help_header);
            dividerView = itemView.findViewById(R.id.view);
        }
    }
}
