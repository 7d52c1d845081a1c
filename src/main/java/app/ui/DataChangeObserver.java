/*
 * Forwards change notifications from the wrapped adapter to the HeaderAdapterWrapper that holds
 * this observer. Before each notification it recomputes headersEnabled, which is true only while
 * the wrapped adapter has items, so the wrapper sees the new flag when it handles the
 * notification. Positions and counts are passed through unchanged.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    final HeaderAdapterWrapper owner;

    DataChangeObserver(HeaderAdapterWrapper headerAdapterWrapper) {
        this.owner = headerAdapterWrapper;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.owner.headersEnabled = this.owner.wrappedAdapter.getItemCount() > 0;
        // An error thrown while notifying is printed and swallowed, and the same holds for inserts
        // and removals. The full refresh in onChanged has no such guard.
        try {
            this.owner.notifyItemRangeChanged(positionStart, itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.owner.headersEnabled = this.owner.wrappedAdapter.getItemCount() > 0;
        try {
            this.owner.notifyItemRangeInserted(positionStart, itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.owner.headersEnabled = this.owner.wrappedAdapter.getItemCount() > 0;
        try {
            this.owner.notifyItemRangeRemoved(positionStart, itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChanged() {
        this.owner.headersEnabled = this.owner.wrappedAdapter.getItemCount() > 0;
        this.owner.notifyDataSetChanged();
    }
}
