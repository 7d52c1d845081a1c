/*
 * Handles a click on a category item by filling the first empty one of the activity's three
 * selection slots with the item's image and name. Each fill records the position, increments the
 * selected count shown as text, sets the category's status to "0" and stores its id in a field
 * tied to that slot. The clicked item is then made unclickable for two seconds to block repeated
 * taps.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;
import android.view.View;

class VoucherSelectClickListener implements View.OnClickListener {
    final ActivityYtaxContribution.CategoryAdapter adapter;
    final ActivityYtaxContribution.CategoryAdapter.CategoryViewHolder holder;
    final int position;

    VoucherSelectClickListener(ActivityYtaxContribution.CategoryAdapter adapter, ActivityYtaxContribution.CategoryAdapter.CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Items whose container is invisible are not selected, but the click lock below still
        // applies to them.
        if (holder.container.getVisibility() != View.INVISIBLE) {
            // Slots are tried in order, based on whether their image is empty. With slots one and
            // two filled, a click goes to slot three; with all three full, nothing is selected.
            if (adapter.activity.selectImage1.getDrawable() == null) {
                adapter.activity.selectImage1.setImageDrawable(holder.imageView.getDrawable());
                adapter.activity.selectImageName1.setText(holder.nameText.getText().toString());
                adapter.activity.selectedCounts[0] = position;
                adapter.activity.selectedIds.add(position);
                adapter.activity.selectedIndex++;
                adapter.activity.selectedAreaText.setText(adapter.activity.selectedIndex + " Selected");
                adapter.activity.categoryList.get(position).setStatus("0");
                // Each slot writes the id to a different field: slot one to status, slot two to
                // challengeId, slot three to selectedCategoryId.
                adapter.activity.status = adapter.activity.categoryList.get(position).getId() + "";
                adapter.notifyDataSetChanged();

            } else if (adapter.activity.selectImage2.getDrawable() == null) {
                adapter.activity.selectImage2.setImageDrawable(holder.imageView.getDrawable());
                adapter.activity.selectImageName2.setText(holder.nameText.getText().toString());
                adapter.activity.selectedCounts[1] = position;
                adapter.activity.selectedIds.add(position);
                adapter.activity.categoryList.get(position).setStatus("0");
                adapter.activity.selectedIndex++;
                adapter.activity.selectedAreaText.setText(adapter.activity.selectedIndex + " Selected");
                adapter.activity.challengeId = adapter.activity.categoryList.get(position).getId() + "";
                adapter.notifyDataSetChanged();
            } else if (adapter.activity.selectImage3.getDrawable() == null) {
                adapter.activity.selectImage3.setImageDrawable(holder.imageView.getDrawable());
                adapter.activity.selectImageName3.setText(holder.nameText.getText().toString());
                adapter.activity.selectedCounts[2] = position;
                adapter.activity.categoryList.get(position).setStatus("0");
                adapter.activity.selectedIds.add(position);
                adapter.activity.selectedIndex++;
                adapter.activity.selectedAreaText.setText(adapter.activity.selectedIndex + " Selected");
                adapter.activity.selectedCategoryId = adapter.activity.categoryList.get(position).getId() + "";
                adapter.notifyDataSetChanged();
            }
        }
        holder.itemView.setClickable(false);
        // new Handler() binds to the calling thread's looper, here the UI thread, so the runnable
        // delayed by 2000 ms runs on that thread.
        new Handler().postDelayed(new ItemViewClickableRunnable(
                VoucherSelectClickListener.this),
                2000);
    }
}
