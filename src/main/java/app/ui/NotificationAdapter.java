/*
 * Binds learner notifications to rows. Each row shows the message as plain text stripped of HTML,
 * a profile picture loaded with Glide, and the formatted creation time. Connect and link requests
 * also show accept and reject buttons. Unread rows ("0") get a grey background and read rows ("1")
 * a white one. The view holder sends reject, accept and whole-row taps to the matching listener,
 * together with the notification and its position, but only when that listener is set.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.utils.AppUtils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>{

    private List<PojoNotification.LearnerNotification> notifications;
    private Activity activity;
    private OnItemClickListener itemClickListener;
    private OnAcceptListener acceptListener;
    private OnRejectListener rejectListener;
    /**
     * Holds only the plain text of the message bound most recently. It is overwritten on each bind
     * that has a message.
     */
    private String htmlText = "";

    public NotificationAdapter(Activity activity, List<PojoNotification.LearnerNotification> notifications){
        this.notifications = notifications;
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notifications, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        holder.messageView.setTypeface(((AppController)activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.dateView.setTypeface(((AppController)activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.rejectButton.setTypeface(((AppController)activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.acceptButton.setTypeface(((AppController)activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        // A null or empty message hides the text view so the row leaves no blank line.
        if (!TextUtils.isEmpty(notifications.get(position).getMessage())) {

            // API 24 and later use the overload with flags, and earlier versions have only the
            // one-argument form. toString drops all spans, so links and styling in the markup
            // appear as plain text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // FROM_API 24
                htmlText = Html.fromHtml(notifications.get(position).getMessage(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                htmlText = Html.fromHtml(notifications.get(position).getMessage()).toString();
            }
            holder.messageView.setText(htmlText);
            holder.messageView.setVisibility(View.VISIBLE);
            holder.messageView.setTypeface(((AppController)activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        } else {
            holder.messageView.setVisibility(View.GONE);
        }

        // The background is set for both known values on every bind, so a recycled row does not
        // keep the previous item's read state.
        if (notifications.get(position).getIsViewed().equals("0")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E5E5E5"));

        } else if (notifications.get(position).getIsViewed().equals("1")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // no_image shows while the picture loads and also if loading fails. dontAnimate removes
        // the default transition, so a recycled row switches images at once.
        DrawableTypeRequest imageRequest = Glide.with(activity)
                .load(notifications.get(position).getProfilePicture());
        imageRequest.dontAnimate();
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(holder.profileImage);

        // The timestamp is split on spaces, so a value holding a date, one space and a time gives
        // a two-element array with the date first.
        holder.dateView.setText(AppUtils.formatDateWithTime(notifications.get(position).getCreatedDatetime().split(" ")));

        // Only the identifiers CONNECT_REQUEST and LINK_REQUEST show the action buttons. The
        // button labels are set from resources on each bind.
        if (notifications.get(position).getUserIdentifier().equals("CONNECT_REQUEST") || notifications.get(position).getUserIdentifier().equals("LINK_REQUEST")) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.acceptButton.setText(activity.getResources().getString(R.string.text_accept));
            holder.rejectButton.setText(activity.getResources().getString(R.string.text_reject));
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the reject, accept and whole-row clicks itself. A tap on either button is consumed
     * by that button, so it is not also reported as a row tap.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView messageView, dateView, rejectButton, acceptButton;
        private LinearLayout actionLayout;
        private RoundedImageView profileImage;
        private View itemView;

        public NotificationViewHolder(View itemView) {

            super(itemView);
            messageView = (TextView)itemView.findViewById(R.id.textview_notification_message);
            dateView = (TextView)itemView.findViewById(R.id.textview_notification_date_time);
            actionLayout = (LinearLayout)itemView.findViewById(R.id.linear_notification_ignore_reject);
            rejectButton = (TextView)itemView.findViewById(R.id.textview_notification_reject);
            acceptButton = (TextView)itemView.findViewById(R.id.textview_notification_accept);
            rejectButton.setOnClickListener(this);
            acceptButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
            this.itemView = itemView;
            profileImage = (RoundedImageView)itemView.findViewById(R.id.roundimage_notification_profile);
        }

        @Override
        public void onClick(View v) {

            // Any view other than the two buttons is the row itself, so that tap goes to the item
            // click listener.
            if (v == rejectButton) {
                if (rejectListener != null) {
                    rejectListener.onReject(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            } else if (v == acceptButton) {
                if (acceptListener != null) {
                    acceptListener.onAccept(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            }
        }
    }

    /**
     * Gets the tapped notification and its current layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(PojoNotification.LearnerNotification item, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called when the accept button is tapped, with the notification and its position.
     */
    public interface OnAcceptListener {
        void onAccept(PojoNotification.LearnerNotification item, int position);
    }

    /**
     * Called when the reject button is tapped, with the notification and its position.
     */
    public interface OnRejectListener {
        void onReject(PojoNotification.LearnerNotification item, int position);
    }
}
