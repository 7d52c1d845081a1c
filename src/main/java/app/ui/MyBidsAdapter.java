/*
 * Lists the user's bids in a RecyclerView and can ask the server to mark a chosen bid invalid.
 * Each row shows the created date, the amount, a UNIQUE or NOT UNIQUE label in green or red,
 * alternating row shading, and an insurance badge for insured bids. Row clicks go to
 * UniqueItemClickListener with the row position. invalidateBid reads selectedBid, encrypts its
 * pool id and amount, and posts them with the saved session credentials, and InvalidBidCallback
 * handles the reply. showError puts a snackbar on the container layout and hides the loader.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyBids;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.List;

public class MyBidsAdapter extends RecyclerView.Adapter<MyBidsAdapter.MyBidViewHolder> {
    Activity activity;
    List<PojoMyBids.Datum> bids;
    /**
     * The bid that invalidateBid acts on; it is read there without a null check, so it must be
     * assigned before that call.
     */
    PojoMyBids.Datum selectedBid;
    AppController app;
    private app.session.AppPreferences helper;
    /**
     * Parent layout that showError attaches its snackbar to.
     */
    private RelativeLayout container;

    public MyBidsAdapter(Activity activity, List<PojoMyBids.Datum> bids, RelativeLayout parent) {
        this.activity = activity;
        this.bids = bids;
        container = parent;
        app = ((AppController) activity.getApplicationContext());
        helper = new app.session.AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }

    @Override
    public MyBidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_bid, parent, false);
        return new MyBidViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyBidViewHolder holder, final int position) {
        holder.dateView.setText(bids.get(position).getCREATEDDATE());
        holder.bidView.setText(" " + bids.get(position).getBIDAMOUNT());


        //check status of the bid
        if (bids.get(position).getISUNIQUE().equalsIgnoreCase("1")) {
            // Only the flag value "1", in any letter case, counts as unique; any other value,
            // including an empty one, shows NOT UNIQUE.
            holder.statusView.setText("UNIQUE");
        } else {
            holder.statusView.setText("NOT UNIQUE");
        }

        //set condition for color
        if (bids.get(position).getISUNIQUE().equalsIgnoreCase("1")) {
            holder.statusView.setTextColor(Color.parseColor("#009444"));
        } else {
            holder.statusView.setTextColor(Color.parseColor("#BE1E2D"));
        }

        // Position 0 is the first row, so odd positions get the light grey shade and even ones
        // white; for position 3, (3 + 1) % 2 is 0, giving grey.
        if ((position + 1) % 2 == 0) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A new listener is created on each bind and carries the position bound this time.
        holder.itemView.setOnClickListener(new UniqueItemClickListener(this, position));
        // The badge shows only for the flag "1". Setting GONE in the other branch is needed
        // because a recycled holder may still show the badge from an earlier row.
        if (bids.get(position).getIsInsuranceBid().equalsIgnoreCase("1")) {
            holder.insuranceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.insuranceLayout.setVisibility(View.GONE);
        }


    }

    public class MyBidViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView bidView;
        public TextView statusView;
        private RelativeLayout rowLayout;
        private LinearLayout insuranceLayout;
        View itemView;

        /**
         * The row views are found once here, so each bind only sets text, colours and visibility.
         */
        public MyBidViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_time_of_the_bid);
            bidView = (TextView) view.findViewById(R.id.tv_bid_value);
            statusView = (TextView) view.findViewById(R.id.tv_bid_status);
            rowLayout = (RelativeLayout) view.findViewById(R.id.rl_item_main);
            insuranceLayout = (LinearLayout) view.findViewById(R.id.ll_insurance);
            itemView = view;
        }
    }

    /**
     * Shows the generic error message and hides the loader, so a failed request does not leave the
     * loader on screen.
     */
    final void showError() {
        AppUtils.showSnackbar(container, activity.getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    final void invalidateBid() {
        String encryptedRequest = "";
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The loader is shown before the request is built; showError is one of the places that
            // hides it again.
            app.showLoader();
            JsonObject request = new JsonObject();
            // The payload is a small JSON object with the selected bid's pool id and amount. It is
            // encrypted as a whole and sent as the requestParams query value.
            request.addProperty("CONTEST_POOL_ID", selectedBid.getCONTESTPOOLID());
            request.addProperty("BID_AMOUNT", selectedBid.getBIDAMOUNT());
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(request.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(request.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest == null) {
                return;
            }
            try {
                // The authorization key, user id, security hash and uuid are read from saved
                // preferences and sent with the request; the reply goes to an InvalidBidCallback
                // that holds this adapter.
                PostApiRequest.configure("/deal/invalidbids?requestParams=" + encryptedRequest, null, new app.session.AppPreferences(activity).getAuthorizationKeyNew(), new app.session.AppPreferences(activity).getUserIdNew(), new app.session.AppPreferences(activity).getSecurityHashNew(), new app.session.AppPreferences(activity).getUuidNew()).send().setListener(new InvalidBidCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }
}
