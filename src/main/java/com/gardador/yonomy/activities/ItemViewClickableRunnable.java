/*
 * Runnable that sets the item view of the click listener's holder to clickable.
 */
package com.gardador.yonomy.activities;

 class ItemViewClickableRunnable implements Runnable {

    final VoucherSelectClickListener holder;

    ItemViewClickableRunnable(VoucherSelectClickListener holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.holder.itemView.setClickable(true);
    }
}
