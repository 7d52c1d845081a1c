/*
 * Shows a user's notifications, with each message's HTML reduced to plain text, a formatted
 * timestamp, an avatar and a background set by read state. Connect and link requests also show
 * accept and reject buttons. Every row has three tap targets, and each sends the tapped
 * notification and its position to its own optional listener: reject, accept, or a general item
 * click. The three listeners are set independently, and any that is unset makes its taps do
 * nothing.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.utils.AppUtils;

import java.util.List;

public class NotificationAdapter3 extends RecyclerView.Adapter<NotificationAdapter3.NotificationViewHolder> {

    /**
     * Scratch space that each bind overwrites; it holds only the last message decoded, not a value
     * for each row.
     */
    private String message = "";

    private List<PojoNotification.LearnerNotification> notifications;
    private NotificationClickListener itemListener;
    private Activity activity;

    private RejectListener rejectListener;
    private AcceptListener acceptListener;

    public NotificationAdapter3(Activity activity, List<PojoNotification.LearnerNotification> notifications) {
        this.notifications = notifications;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        // All four text views get the same regular font from the app config; the message view is
        // given it again inside the non-empty branch below.
        holder.messageView.setTypeface(((AppController) activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.dateView.setTypeface(((AppController) activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.rejectView.setTypeface(((AppController) activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        holder.acceptView.setTypeface(((AppController) activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        if (!TextUtils.isEmpty(notifications.get(position).getMessage())) {

            // From API 24 the two-argument fromHtml with legacy mode is used, and older versions
            // fall back to the one-argument form; in both, toString keeps the text and drops the
            // markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                message = Html.fromHtml(notifications.get(position).getMessage(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                message = Html.fromHtml(notifications.get(position).getMessage()).toString();

            }

            holder.messageView.setText(message);

            holder.messageView.setVisibility(View.VISIBLE);
            holder.messageView.setTypeface(((AppController) activity.getApplicationContext()).getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        } else {
            // GONE also removes the message's space, so rows without text collapse.
            holder.messageView.setVisibility(View.GONE);
        }

        // Read state comes as a string: "0" marks the row with the highlight color and "1" with
        // white; any other value leaves the background the recycled view already had.
        if (notifications.get(position).getIsViewed().equals("0")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else if (notifications.get(position).getIsViewed().equals("1")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(notifications.get(position).getProfilePicture());
        request.dontAnimate();
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(holder.avatarView);

        // The created timestamp is split on spaces, for example a date and a time separated by one
        // space, and the resulting array is passed to AppUtils.formatDateWithTime.
        holder.dateView.setText(AppUtils.formatDateWithTime(notifications.get(position).getCreatedDatetime().split(" ")));

        // Only these two identifiers show the accept and reject row; for every other notification
        // it is GONE, so recycled rows don't keep buttons they shouldn't have.
        if (notifications.get(position).getUserIdentifier().equals("CONNECT_REQUEST") || notifications.get(position).getUserIdentifier().equals("LINK_REQUEST")) {
            holder.actionsView.setVisibility(View.VISIBLE);

            holder.acceptView.setText(activity.getResources().getString(R.string.text_accept));
            holder.rejectView.setText(activity.getResources().getString(R.string.text_reject));
        } else {
            holder.actionsView.setVisibility(View.GONE);
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notifications, parent, false));
    }

    /**
     * One onClick serves both buttons and the row itself; it tells them apart by comparing the
     * clicked view with the stored references.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView messageView, dateView, rejectView, acceptView;
        private LinearLayout actionsView;
        private View itemView;
        private RoundedImageView avatarView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.textview_notification_message);
            dateView = (TextView) itemView.findViewById(R.id.textview_notification_date_time);
            actionsView = (LinearLayout) itemView.findViewById(R.id.linear_notification_ignore_reject);
            rejectView = (TextView) itemView.findViewById(R.id.textview_notification_reject);
            acceptView = (TextView) itemView.findViewById(R.id.textview_notification_accept);

            // The buttons get their own listeners, so tapping one of them goes to that button and
            // not to the row's item-click listener.
            rejectView.setOnClickListener(this);
            acceptView.setOnClickListener(this);
            itemView.setOnClickListener(this);

            this.itemView = itemView;

            avatarView = (RoundedImageView) itemView.findViewById(R.id.roundimage_notification_profile);
        }

        @Override
        public void onClick(View view) {
            // Each branch sends the notification at the row's current layout position, together
            // with that index, to the listener that matches the tapped view.
            if (view == rejectView) {
                if (rejectListener != null) {
                    rejectListener.onReject(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            } else if (view == acceptView) {
                if (acceptListener != null) {
                    acceptListener.onAccept(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            }
                else {
                if (itemListener != null) {
                    itemListener.onItemClick(notifications.get(getLayoutPosition()), getLayoutPosition());
                }
            }
        }
    }

    public void setItemListener(NotificationClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface NotificationClickListener {
        void onItemClick(PojoNotification.LearnerNotification item, int pos);
    }

    public void setRejectListener(RejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    public interface RejectListener {
        void onReject(PojoNotification.LearnerNotification item, int pos);
    }

    public void setAcceptListener(AcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public interface AcceptListener {
        void onAccept(PojoNotification.LearnerNotification item, int pos);
    }
}
