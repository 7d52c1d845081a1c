/*
 * Base ListView adapter that inflates every row from one layout id and leaves filling the row to
 * subclasses through bindView. getView gets a holder from ViewHolder.get using the recycled view,
 * parent, layout and position. It then binds the item at that position and returns the holder's
 * root view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {
    public Context context;
    private LayoutInflater inflater;
    private List<T> items;
    private final int layoutId;

    public abstract void bindView(ViewHolder viewHolder, T t);

    public GenericListAdapter(Context mContext, List<T> items, int layoutId) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        int i = 0;
        try {
            if (this.items != null) {
                i = this.items.size();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        try {
            // An out-of-range position or a null list is caught here and yields null, which
            // bindView then receives.
            return this.items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when items before it are inserted or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = createViewHolder(position, convertView, parent);
        try {
            // An error while binding is printed, and the row view is still returned.
            bindView(viewHolder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder.getRootView();
    }

    private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(this.context, convertView, parent, this.layoutId, position);
    }
}
