package app.ui;

import android.view.View;

import com.gardador.yonomy.util.NoInternetToast;

/**
 * Accepts a pending request for one card. The card id and holder are fixed when the listener
 * is created; the row's position is read from the holder at the tap, as rows above it may have
 * been removed since.
 */
class CardItemClickListener2 implements View.OnClickListener{

    final PendingRequestsAdapter owner;
    final String cardId;
    final PendingRequestsAdapter.PendingRequestViewHolder viewHolder;

    CardItemClickListener2(PendingRequestsAdapter handler, String cardId, PendingRequestsAdapter.PendingRequestViewHolder viewHolder) {
        this.owner = handler;
        this.cardId = cardId;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Without a network, a toast is shown and the request is not sent.
        if(owner.appController.isNetworkAvailable()) {

            owner.acceptRequest(cardId, viewHolder.itemView, viewHolder.getAdapterPosition());
        } else {
            NoInternetToast.show(owner.activity);
        }
    }
}
