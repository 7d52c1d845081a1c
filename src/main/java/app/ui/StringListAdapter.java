/*
 * Base adapter over a list of strings that only grows, with stable ids taken from each string's
 * hashCode. Subclasses supply row creation and binding.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class StringListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<String> items = new ArrayList<>();

    public StringListAdapter() {
        super();
        // Set in the constructor because RecyclerView throws if stable ids are changed once the
        // adapter has observers.
        setHasStableIds(true);
    }

    /**
     * A null collection is ignored. Otherwise every item is appended at the end and the whole list
     * is redrawn.
     */
    public void addItems(Collection<? extends String> items) {
        if(null != items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public String getItem(final int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    /**
     * Varargs form of addItems. Passing no strings appends nothing but still triggers a redraw.
     */
    public void addItems(final String... strings) {
        addItems(Arrays.asList(strings));
    }
}
