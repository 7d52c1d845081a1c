/*
 * Binds learner notifications to RecyclerView rows showing a message, a profile picture, a
 * formatted date and, for challenge requests and popups, accept and reject buttons. Unread rows,
 * with isViewed "0", get a grey background and read ones, with "1", white. Each view holder routes
 * clicks on its accept button, reject button and whole row to three optional listeners set by the
 * owner, passing the row's position at click time; a listener that was never set makes that click
 * do nothing. The list is held by reference, so the caller changes it and notifies the adapter.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.utils.AppUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

public class NotificationAdapter2 extends RecyclerView.Adapter<NotificationAdapter2.NotificationViewHolder> {

    Activity activity;
    List<PojoNotification.LearnerNotification> notifications;
    private ItemClickListener itemClickListener;
    private RejectListener rejectListener;
    private AcceptListener acceptListener;
    private AppController appController;
    private String userId;

    public NotificationAdapter2(Activity activity, List<PojoNotification.LearnerNotification> notifications, String userId) {

        this.notifications = notifications;
        this.activity = activity;
        this.userId = userId;
        // The cast requires the application object to be an AppController.
        appController = (AppController) activity.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Typefaces are applied only when the message is non-empty, so a row without a message
        // keeps whatever typeface the layout or an earlier binding of the recycled view left.
        if (!TextUtils.isEmpty(notifications.get(position).getMessage())) {
            holder.messageText.setText(notifications.get(position).getMessage());
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            holder.dateText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            holder.rejectButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            holder.acceptButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        } else {
            holder.messageText.setVisibility(View.GONE);
        }
        // getIsViewed must be non-null; values other than "0" or "1" leave the background
        // untouched, so a recycled row keeps the colour of its previous binding.
        if (notifications.get(position).getIsViewed().equals("0")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E5E5E5"));

        } else if (notifications.get(position).getIsViewed().equals("1")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }

        // Glide shows no_image while loading and when the picture fails to load.
        DrawableTypeRequest request = Glide.with(activity).load(notifications.get(position).getProfilePicture());
        request.dontAnimate();
        request.placeholder(R.drawable.no_image);

        request.error(R.drawable.no_image);
        request.into(holder.profileImage);


        // getUserIdentifier must be non-null. Only CHALLENGE_REQUEST and CHALLENGE_POPUP show the
        // accept/reject strip with its texts reset; CHALLENGE_RESULT and every other value hide
        // it, so a recycled row never keeps buttons from an earlier binding.
        if (notifications.get(position).getUserIdentifier().equals("CHALLENGE_REQUEST") || notifications.get(position).getUserIdentifier().equals("CHALLENGE_POPUP")) {
            holder.ignoreRejectLayout.setVisibility(View.VISIBLE);
            holder.acceptButton.setText(activity.getResources().getString(R.string.text_accept));
            holder.rejectButton.setText(activity.getResources().getString(R.string.text_reject));

        } else if (notifications.get(position).getUserIdentifier().equals("CHALLENGE_RESULT")) {
            holder.ignoreRejectLayout.setVisibility(View.GONE);
        } else {
            holder.ignoreRejectLayout.setVisibility(View.GONE);
        }
        // The created datetime is split on spaces and the pieces passed on; a value with one space
        // between date and time gives a two-element array, date first, then time.
        holder.dateText.setText(AppUtils.formatDateWithTime(notifications.get(position)
                .getCreatedDatetime().split(" ")));

    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_notifications, parent, false);
        return new NotificationViewHolder(v);
    }

    /**
     * Sets the listener to be invoked when item is rejected
     *
     * @param rejectListener the listener
     */
    public void setRejectListener(RejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    /**
     * Sets the listener to be invoked when item is accepted
     *
     * @param acceptListener the listener
     */
    public void setAcceptListener(AcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    /**
     * Sets the listener to be invoked when item is clicked
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Interface to be implemented if wants to listen to the click of reject button.
     */
    public interface RejectListener {
        /**
         * Will be called on click of reject button
         *
         * @param notifications  the list of notifications
         * @param position       the position of the item in list.
         * @param notificationID the challenge ID of the notification
         */
        void onReject(List<PojoNotification.LearnerNotification> notifications, int position, String notificationID);
    }

    /**
     * Interface to be implemented if wants to listen to the click of accept button.
     */
    public interface AcceptListener {
        /**
         * Will be called on click of accept button
         */
        void onAccept(PojoNotification.LearnerNotification notification, int position);
    }

    /**
     * Interface to be implemented if wants to listen to the click of item/list item.
     */
    public interface ItemClickListener {
        /**
         * Will be called on click of item.
         */
        void onItemClick(PojoNotification.LearnerNotification item, int position);
    }

    /**
     * One holder instance listens to the reject button, the accept button and the whole row, and
     * onClick tells them apart by view identity.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private TextView messageText;
        private TextView dateText;
        private TextView rejectButton;
        private TextView acceptButton;
        private RoundedImageView profileImage;
        private LinearLayout ignoreRejectLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id
                    .textview_notification_message);
            dateText = (TextView) itemView.findViewById(R.id
                    .textview_notification_date_time);
            rejectButton = (TextView) itemView.findViewById(R.id.textview_notification_reject);
            acceptButton = (TextView) itemView.findViewById(R.id.textview_notification_accept);
            profileImage = (RoundedImageView) itemView.findViewById(R.id.roundimage_notification_profile);
            ignoreRejectLayout = (LinearLayout) itemView.findViewById(R.id
                    .linear_notification_ignore_reject);

            // Listeners are attached once per holder rather than on every bind; the position is
            // looked up when the click happens, so it follows inserts and removals.
            rejectButton.setOnClickListener(this);
            acceptButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (view == rejectButton) {
                if (rejectListener != null) {
                    // The reject listener gets the full list, the clicked position and that item's
                    // challenge id.
                    rejectListener.onReject(notifications, getLayoutPosition(), notifications.get(getLayoutPosition()).getChallengeId());
                }
            } else if (view == acceptButton) {
                if (acceptListener != null) {
                    // Exceptions from the lookup or from the accept listener are printed and
                    // swallowed, so a failing accept does not propagate out of the click.
                    try {
                        if (notifications.get(getLayoutPosition()) != null) {
                            acceptListener.onAccept(notifications.get(getLayoutPosition()), getLayoutPosition());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                if (itemClickListener != null) {
                    // Clicks anywhere else on the row, outside the two buttons, end up here.
                    itemClickListener.onItemClick(notifications.get(getLayoutPosition()), getLayoutPosition());
                }

            }
        }
    }
}
