/*
 * Row holder for list adapters that reuse convert views. get builds a new holder with its inflated
 * root when no view is given; otherwise it takes the holder stored in the view's tag and updates
 * its position. Child views are looked up once by id and then served from a cache.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder
{
    private int position;

    private final SparseArray<View> views;

    private View rootView;

    private ViewHolder(Context ctx, ViewGroup parent, int layoutId, int pos)
    {
        this.position = pos;

        this.views = new SparseArray<View>();

        rootView = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        // get reads this tag back when a view is reused, so any convert view passed in must have
        // been created here.
        rootView.setTag(this);
    }


    public static ViewHolder get(Context ctx, View convertView, ViewGroup parent, int layoutId, int pos)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder(ctx, parent, layoutId, pos);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
            holder.position = pos;
        }

        return holder;
    }


    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }


    //Looks up a child view once and caches it by id
    public <T extends View> T findViewById(int id)
    {
        View view = views.get(id);
        if (view == null)
        {
            // When the id is not found, null is stored, and the next call for that id searches
            // again.
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
