/*
 * Shows pending connection requests as cards with a name, a relationship, a profile picture and
 * two buttons, and sends the server calls behind those buttons. Each row is a HashMap read by key
 * in onBindViewHolder, and each button gets a listener object holding this adapter, the row's
 * connection id and its holder. acceptRequest and cancelRequest both show the app-wide loader,
 * encrypt a small JSON body and pass the reply to a callback object with the row view and
 * position. handleAcceptResponse and showErrorMessage are the shown paths that hide the loader
 * again.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAcceptConnectRequest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeleteApiRequest;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

public class PendingRequestsAdapter extends RecyclerView.Adapter<PendingRequestsAdapter.PendingRequestViewHolder> {
    Activity activity;
    AppController appController;
    /**
     * Each map is read with the keys user_name, user_relationship and user_connection_id. A null
     * entry binds as an empty map, giving a row with no text and a null connection id.
     */
    ArrayList<HashMap> items;
    /**
     * Profile image resources indexed by row position, parallel to items; rows past the end of
     * this array get no newly set image.
     */
    int[] images;

    public PendingRequestsAdapter(Activity activity, int[] profileImages, ArrayList<HashMap> items) {
        this.images = profileImages;
        this.activity = activity;
        this.items = items;
        appController = (AppController) activity.getApplicationContext();
    }

    /**
     * A view holder for each item in the adapter
     */
    public class PendingRequestViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public TextView subheaderView;
        View itemView;
        Button acceptButton;
        Button ignoreButton;
        RoundedImageView profileImage;

        public PendingRequestViewHolder(View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.tv_item_header_request);
            subheaderView = (TextView) itemView.findViewById(R.id.tv_item_subheader_request);
            acceptButton = (Button) itemView.findViewById(R.id.btn_accept_request);
            ignoreButton = (Button) itemView.findViewById(R.id.btn_ignore_request);
            this.itemView = itemView;
            profileImage = (RoundedImageView) itemView.findViewById(R.id.riv_item_profile_photo_request);
        }
    }

    @Override
    public PendingRequestsAdapter.PendingRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.recycler_item_pending_requests, parent, false);
        // Replaces the inflated layout params with match-parent width, wrap-content height and a 5
        // pixel margin on each side.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setMargins(5,5,5,5);
        itemView.setLayoutParams(layout);
        return new PendingRequestsAdapter.PendingRequestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PendingRequestsAdapter.PendingRequestViewHolder holder, final int position) {
        HashMap item = new HashMap();

        if (items.get(position) != null) {
            item = items.get(position);
        }
        CharSequence userName = (CharSequence) item.get("user_name");
        CharSequence userRel = (CharSequence) item.get("user_relationship");
        final String connectionId = (String) item.get("user_connection_id");

        holder.headerView.setText(userName);
        holder.subheaderView.setText(userRel);
        // A recycled row may still be hidden from an earlier accept or ignore.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.acceptButton.setOnClickListener(new CardItemClickListener2(this, connectionId, holder));
        holder.ignoreButton.setOnClickListener(new CardItemActionListener(this, connectionId, holder));
        // An index past the end of images throws here; the exception is caught and printed, and
        // the recycled view keeps whatever image it had before.
        try {
            holder.profileImage.setImageResource(images[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The photo becomes a square one fifth of the screen width, so a 1080 pixel wide display
        // gives 216 by 216.
        int estimatedWidth = metrics.widthPixels / 5;
        holder.profileImage.getLayoutParams().width = estimatedWidth;
        holder.profileImage.getLayoutParams().height = estimatedWidth;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Sends the cancel call for one connection id. It shows the loader, encrypts {"connection_id":
     * id} with CryptoHelper and sends it as the form field requestParams through DeleteApiRequest
     * with the stored credentials. The view, adapterPosition and userId go to
     * ConnectionResultHandler for the reply.
     */
    final void cancelRequest(final String userId, final View view,final int adapterPosition) {
        appController.createLoader(activity);
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParams = "";
        // JsonObject.toString always yields at least {}, so this test always passes. If encryption
        // throws, requestParams stays the empty string, which is not null, so the request is still
        // sent.
        if (!TextUtils.isEmpty(buildCancelParams(userId))) {
            try {
                requestParams = cryptoHelper.encrypt(buildCancelParams(userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                DeleteApiRequest request = DeleteApiRequest.configure("/Registration/cancelrequest",
                        new FormBody.Builder().add("requestParams", requestParams).
                                build(),
                        new AppPreferences(activity).getAuthorizationKeyNew(),
                        new AppPreferences(activity).getUserIdNew(),
                        new AppPreferences(activity).getSecurityHashNew(),
                        new AppPreferences(activity).getUuidNew());
                request.send().setListener(new ConnectionResultHandler(this,  view, adapterPosition, userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * For id "42" this returns {"connection_id":"42"}; a null id becomes {"connection_id":null}
     * because Gson stores a null string as JSON null.
     */
    private String buildCancelParams(String userId) {
        JsonObject jParam = new JsonObject();
        jParam.addProperty("connection_id", userId);

        return jParam.toString();
    }

    /**
     * Follows the same steps as cancelRequest, but uses PostApiRequest and the accept endpoint,
     * and the reply goes to AcceptRequestCallback.
     */
    final void acceptRequest(final String userId, final View view,final int adapterPosition) {
        appController.createLoader(activity);
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParams = "";
        if (!TextUtils.isEmpty(buildAcceptParams(userId))) {
            try {
                requestParams = cryptoHelper.encrypt(buildAcceptParams(userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestParams != null) {
            try {
                PostApiRequest request = PostApiRequest.configure("/Registration/acceptrequest",
                        new FormBody.Builder().add("requestParams", requestParams).
                                build(),
                        new AppPreferences(activity).getAuthorizationKeyNew(),
                        new AppPreferences(activity).getUserIdNew(),
                        new AppPreferences(activity).getSecurityHashNew(),
                        new AppPreferences(activity).getUuidNew());
                request.send().setListener(new AcceptRequestCallback(this,  view, adapterPosition, userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same body as buildCancelParams; the accept and cancel calls differ only in
     * endpoint, request class and callback.
     */
    private String buildAcceptParams(String userId) {
        JsonObject jParam = new JsonObject();
        jParam.addProperty("connection_id", userId);

        return jParam.toString();
    }

    /**
     * Error path for a failed reply: hides the loader that the request methods showed and shows
     * the generic msg_something_wrong toast.
     */
    final void showErrorMessage() {
        appController.hideLoader();
        AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
    }

    /**
     * items.remove(int) removes by index, so itemId must still be the row's index in items when
     * the reply arrives. The row view is hidden with GONE and the list is told of the removal.
     */
    final void handleAcceptResponse(String relpyStr, View view, String message,int itemId) {
        // relpyStr must hold a JSON object matching PojoAcceptConnectRequest. Gson returns null
        // for an empty string, and malformed JSON throws out of this method.
        Gson gson = new Gson();
        PojoAcceptConnectRequest resp = gson.fromJson(relpyStr, PojoAcceptConnectRequest.class);
        // Only a true result flag changes the list; otherwise every row stays and showErrorMessage
        // hides the loader.
        if (resp.getResultFlag()) {
            appController.hideLoader();
            // With rows A, B and C, accepting B removes index 1, after which C sits at index 1, so
            // any later reply for C must carry 1 rather than 2.
            items.remove(itemId);
            notifyItemRemoved(itemId);
            view.setVisibility(View.GONE);
            // The toast text is the message supplied by the caller, not anything read from the
            // parsed reply.
            AppUtils.showToast(activity, message);

        } else {
            showErrorMessage();
        }

    }

}
