package app.ui;

import android.view.View;

import com.gardador.yonomy.util.NoInternetToast;

/**
 * Cancels a pending request for one card. The card id, holder and position are fixed when the
 * listener is created.
 */
class CardItemActionListener implements View.OnClickListener{

    final RequestHandler owner;
    final String cardId;
    final RequestHandler.PendingRequestViewHolder viewHolder;
    final int position;

    CardItemActionListener(RequestHandler handler, String cardId, RequestHandler.PendingRequestViewHolder viewHolder, int position) {
        this.owner = handler;
        this.cardId = cardId;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a network, a toast is shown and the cancel is not sent.
        if(owner.appController.isNetworkAvailable()) {
            owner.cancelRequest(cardId, viewHolder.itemView, position);
        } else {
            NoInternetToast.show(owner.activity);
        }
    }
}
