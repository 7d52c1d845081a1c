/*
 * Shows the topics of one category card as rows with a title, an image and lock badges, and
 * handles what follows when a row is tapped. onBindViewHolder fills each row and attaches a
 * listener object built with this adapter and the row position. The dialog, request and response
 * methods below are package-private or final, and the listener and callback objects created here
 * are handed this adapter. Each network action builds a JSON object, encrypts it with
 * CryptoHelper, sends it through PostApiRequest with four stored credential values, and registers
 * a callback built with this adapter. The loader is shared state in AppController: each request
 * method shows it and each handle...Response method hides it after parsing.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.AppPreferences;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Keeps the card next to its topic list because several dialogs and requests read card-level
 * fields (lock flag, ID, name, message) rather than topic fields.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    /**
     * Context for dialogs, Glide, string lookups and activity launches; the constructor also casts
     * this same object to ActivityEarnYupeeHomePage.
     */
    Activity activity;
    AppPreferences preferences;
    /**
     * Reassigned in the constructor to whatever card.getTopics() returns, and getItemCount calls
     * size() on it, so a null list fails at the first layout pass.
     */
    List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Topic> topics = new ArrayList<>();
    /**
     * Application object cast from getApplicationContext(); loader, fonts, leaderboard lists and
     * several dialogs are reached through it, so changes made through it outlive this adapter.
     */
    AppController appController;
    /**
     * handleLearningEnabledResponse acts on topics.get(selectedIndex) rather than on a position
     * argument, so whatever this holds when the reply arrives decides which topic is saved and
     * fetched; it starts at 0.
     */
    int selectedIndex;
    /**
     * Same object as activity, typed so handleRegistrationResponse can call fetchLoggedInUserData
     * on it.
     */
    private ActivityEarnYupeeHomePage homeActivity;

    /**
     * Looks up the four row views from row_sub_item_learn once per inflated row, so binding does
     * no findViewById work.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        ImageView lockIcon, primeLockIcon;
        View itemView;

        public TopicViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_item_name);
            image = v.findViewById(R.id.iv_item_image);
            lockIcon = v.findViewById(R.id.imageview_ycheckpoint);
            primeLockIcon = v.findViewById(R.id.imageview_prime_topic_lock);
            // Shadows RecyclerView.ViewHolder.itemView with its own field; both refer to the same
            // inflated view v.
            this.itemView = v;
        }
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public TopicAdapter(Activity activity, PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard card) {
        // card must be non-null, since getTopics() is called on it at once and its fields are read
        // on every bind.
        this.activity = activity;
        this.topics = card.getTopics();
        this.appController = (AppController) activity.getApplicationContext();
        this.preferences = new AppPreferences(activity);
        this.card = card;
        // Throws ClassCastException if the adapter is built from any Activity that is not an
        // ActivityEarnYupeeHomePage.
        homeActivity = (ActivityEarnYupeeHomePage) activity;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // An empty topic list gives zero rows, so no row listener is ever created.
        return topics.size();
    }

    /**
     * Parses a leaderboard reply and hides the loader, then appends each non-empty list
     * (connections, local, global) to the matching AppController list and opens
     * ActivityMonthlyRanking. The AppController lists are appended to, not cleared, here. A null
     * parse, a false result flag or a missing ytax contribution goes to showSomethingWrongError,
     * which hides the loader again.
     */
    final void handleLeaderboardResponse(String responseBody) {
        Gson gson = new Gson();
        // Gson returns null for an empty body, and that case reaches the else branch through the
        // first null check.
        PojoLeaderboard pojoLeaderboard = gson.fromJson(responseBody, PojoLeaderboard.class);
        appController.hideLoader();
        if (pojoLeaderboard != null && pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
            if (pojoLeaderboard.getYtaxContribution().getConnections() != null
                    && pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
            }
            if (pojoLeaderboard.getYtaxContribution().getLocal() != null
                    && pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
            }
            if (pojoLeaderboard.getYtaxContribution().getGlobal() != null
                    && pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
            }
            // Extra keys come from string resources, so the receiving activity has to read the
            // same resources to find the card name, leaderboard name, message and visibility flag.
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), card.getCardName())
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage),
                            pojoLeaderboard.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity),
                            pojoLeaderboard.isLeaderboardVisibility()));
        } else {
            showSomethingWrongError();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params of the XML root are applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sub_item_learn, parent, false);
        return new TopicViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TopicViewHolder holder, final int position) {
        // Every bind sets the title, image, both lock icons and the click listener again, because
        // a recycled holder still carries the previous row's values.
        holder.title.setText(topics.get(position).getTopicTitle());
        holder.title.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        // A null or empty image URL shows no_image directly; otherwise Glide loads the URL with
        // no_image as both placeholder and error image, and dontAnimate turns off the fade when
        // the image arrives.
        if (TextUtils.isEmpty(topics.get(position).getTopicImage())) {
            holder.image.setImageResource(R.drawable.no_image);
        } else {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(topics.get(position).getTopicImage());
            imageRequest.dontAnimate();
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(holder.image);
        }

        // The null check comes first because unboxing a null Boolean would throw. A locked card
        // hides both badges on every topic; an unlocked card or a null flag falls through to the
        // per-topic badges in setLockIcons.
        if (card.isCardLocked() != null) {
            if (card.isCardLocked()) {
                holder.lockIcon.setVisibility(View.GONE);
                holder.primeLockIcon.setVisibility(View.GONE);
            } else {
                setLockIcons(holder, position);
            }
        } else {
            setLockIcons(holder, position);
        }

        // A new listener object is built on each bind with this adapter and the position being
        // bound.
        holder.itemView.setOnClickListener(new TopicClickListener4(this,position));

    }

    /**
     * Shows the server success message after a successful registration reply. Back press and
     * outside taps are disabled, so the dialog stays open until the OK button's listener, which
     * receives the dialog, or other code dismisses it.
     */
    private void showQuitChallengeDialog(String successMessage) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_quit_challenge);
        TextView okBtn = dialog.findViewById(R.id.textview_ok);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        /**
         * Set text to dialog component
         */
        statusTxt.setText(successMessage);

        /**
         * Set click listener to dialog component
         */
        okBtn.setOnClickListener(new CardDetailsClickListener2(this, dialog));

        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            // Showing is skipped while the activity is finishing, because adding a dialog window
            // to a finishing activity can throw a WindowManager BadTokenException.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }


    }

    /**
     * Fills the dialog_yupee_required_for_flash layout from three fixed string resources instead
     * of server text, with no amount from the caller, and allows closing by back press or an
     * outside tap. The OK and promo-code buttons each get a listener built with this adapter and
     * the dialog.
     */
    final void showInsufficientYupeesDialog() {
        String normalConstraint = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String yupeeTier = activity.getResources().getString(R.string.text_bronze_yupees);
        String yupeeReddemAlt = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);
        final String constraint = normalConstraint;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView txtmessage_one = dialog.findViewById(R.id.textview_yupee_required_one);
        TextView txtmessage_two = dialog.findViewById(R.id.textview_yupee_required_two);
        TextView txtmessage_three = dialog.findViewById(R.id.textview_yupee_required_three);
        TextView okBtn = dialog.findViewById(R.id.textview_ok);
        TextView promoCodeBtn = dialog.findViewById(R.id.textview_have_a_promo_code);

        txtmessage_one.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        txtmessage_two.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        txtmessage_three.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        promoCodeBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        /**
         * Set text to dialog component
         */
        txtmessage_one.setText(constraint);
        txtmessage_two.setText(yupeeTier);
        txtmessage_three.setText(yupeeReddemAlt);
        okBtn.setText(activity.getResources().getString(R.string.text_ok));

        /**
         * Set click listener to dialog component
         */
        okBtn.setOnClickListener(new DialogCloseListener2(this, dialog));
        promoCodeBtn.setOnClickListener(new PromoCodeDialogClickListener2(this, dialog));

        /**
         * show dialog
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Tells the user when the card becomes active. The topic's unlockAt is parsed with the pattern
     * yyyy-MM-dd HH:mm:ss and shown with dd MMMM, yyyy HH:mm, so a month written as 03 comes out
     * as the full month name and the time loses its seconds.
     */
    void showCardTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_card_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_ok);
        ImageView closeImg = dialog.findViewById(R.id.imageview_card_time_up);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        /**
         * Set text to dialog component
         */

        closeImg.setVisibility(View.GONE);

        // Both formats use the device's default locale and time zone, so month names follow the
        // device language and no zone shift happens between parse and format.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date date = null;

        // On ParseException the date stays null and the raw unlockAt text is shown unchanged.
        // DateFormat.parse reads from the start of the text and ignores anything after the
        // seconds.
        try {
            date = inputFormat.parse(topics.get(position).getUnlockAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedTime = date != null ? outputFormat.format(date) : topics.get(position).getUnlockAt();


        // A non-empty server message takes precedence and is rendered as HTML, with ListTagHandler
        // handling list tags; only an empty message falls back to the sentence built from the card
        // name and the formatted time.
        if (!TextUtils.isEmpty(topics.get(position).getMessage())) {
            statusTxt.setText((Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler())));
        } else {
            statusTxt.setText(card.getCardName() + " Card will be activated on " + formattedTime + "!");
        }


        /**
         * Set click listener to dialog component
         */

        okBtn.setOnClickListener(new DialogDismissListener2(this, dialog));
        /**
         * show dialog
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Renders an HTML message in dialog_earning_time_up with Not now and OK buttons. Back press
     * and outside taps are disabled, so it stays open until one of the two button listeners, which
     * both receive the dialog, or other code acts.
     */
    private void showEarningTimeUpDialog(String successMessage) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);
        TextView notNowBtn = dialog.findViewById(R.id.textview_not_now);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(Html.fromHtml(successMessage, null, new ListTagHandler()));
        /**
         * Set click listener to dialog component
         */
        notNowBtn.setOnClickListener(new DialogCloseListener3(this, dialog));
        okBtn.setOnClickListener(new RankingClickListener(this, dialog));
        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Set once in the constructor and read for the lock flag, card ID, card name and card message.
     */
    PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard card;

    /**
     * Looks up the earning-time-up view IDs inside dialog_prime_topic_lock, so that layout has to
     * define textview_earning_time_up and textview_cool, or findViewById returns null and
     * setTypeface throws.
     */
    final void showPrimeTopicLockDialog(String successMessage) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(Html.fromHtml(successMessage, null, new ListTagHandler()));
        /**
         * Set click listener to dialog component
         */
        okBtn.setOnClickListener(new DismissDialogClickListener22(this, dialog));
        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Splits the server error text at the marker string resource and shows the caller's required
     * amount as its own line between the two halves. With marker M, the text "You need M to open"
     * gives "You need " on line one, requiredYupee on line two and " to open" on line three. An
     * empty message, or one without the marker, shows no dialog at all. The OK listener is also
     * given requiredYupee.
     */
    void showYupeeRequiredDialog(String requiredYupee, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains(activity.getString(R.string.text_hash_tag_yupees))) {
            // A limit of -1 keeps trailing empty strings, so a message that ends with the marker
            // still yields split[1] as an empty string; text after a second marker ends up in
            // split[2] and is not shown.
            String[] split = errorMessage.split(activity.getString(R.string.text_hash_tag_yupees), -1);
            String normalConstraint = split[0];
            String remainingMessage = split[1];

            final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

            /**
             * Find view with ID in dialog
             */
            TextView txtmessage_one = dialog.findViewById(R.id.textview_yupee_required_one);
            TextView txtmessage_two = dialog.findViewById(R.id.textview_yupee_required_two);
            TextView txtmessage_three = dialog.findViewById(R.id.textview_yupee_required_three);
            TextView okBtn = dialog.findViewById(R.id.textview_ok);
            TextView promoCodeBtn = dialog.findViewById(R.id.textview_have_a_promo_code);

            txtmessage_one.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            txtmessage_two.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            txtmessage_three.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            promoCodeBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

            /**
             * Set text to dialog component
             */
            txtmessage_one.setText(normalConstraint);
            txtmessage_two.setText(requiredYupee);
            txtmessage_three.setText(remainingMessage);
            /**
             * Set click listener to dialog component
             */
            okBtn.setOnClickListener(new DialogRequirementClickListener(this, dialog, requiredYupee));
            promoCodeBtn.setOnClickListener(new PromoCodeClickListener2(this, dialog));

            /**
             * show dialog
             */
            if (activity != null && !activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        }
    }

    /**
     * Picks badges from the topic's own lock fields. A null or false lock flag hides both icons.
     * Lock type "streak", in any letter case, shows lockIcon with the bronze image when lockMode
     * equals the earned constant and the refresh image otherwise. "pouch" hides both, and any
     * other type shows only the prime lock icon. Every branch sets both icons, which clears the
     * badges a recycled row had before.
     */
    private void setLockIcons(TopicViewHolder holder, int position) {
        if (topics.get(position).isTopicLocked() != null) {
            if (topics.get(position).isTopicLocked()) {
                // lockType is compared ignoring letter case, while lockMode in the line below uses
                // exact equals.
                if (topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    holder.primeLockIcon.setVisibility(View.GONE);
                    if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant)))
                        holder.lockIcon.setImageResource(R.drawable.ic_bronze_icon);
                    else
                        holder.lockIcon.setImageResource(R.drawable.ic_topic_refresh);
                } else if (topics.get(position).getLockType().equalsIgnoreCase("pouch")) {
                    holder.lockIcon.setVisibility(View.GONE);
                    holder.primeLockIcon.setVisibility(View.GONE);
                } else {
                    holder.lockIcon.setVisibility(View.GONE);
                    holder.primeLockIcon.setVisibility(View.VISIBLE);
                    holder.primeLockIcon.setImageResource(R.drawable.ic_login_ypin_error);
                }
            } else {
                holder.lockIcon.setVisibility(View.GONE);
                holder.primeLockIcon.setVisibility(View.GONE);
            }
        } else {
            holder.lockIcon.setVisibility(View.GONE);
            holder.primeLockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Cancellable version of the earning-time-up dialog whose HTML text comes from the topic at
     * position rather than from a server reply; both buttons get listeners built with this adapter
     * and the dialog.
     */
    void showEarningTimeUpForTopic(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);
        TextView notNowBtn = dialog.findViewById(R.id.textview_not_now);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        /**
         * Set click listener to dialog component
         */
        notNowBtn.setOnClickListener(new DialogDismissListener7(this, dialog));
        okBtn.setOnClickListener(new OfferDialogClickListener2(this, dialog));
        dialog.show();
    }

    /**
     * AppController.isExpiryInFuture decides on the topic's unlockAt. While that time is still
     * ahead, the shared checkpoint dialog opens in "earn" mode when lockMode equals the earned
     * constant and in "refresh" mode otherwise, with the unlock amount and unlock time. Once it
     * has passed, checkLearningEnabled asks the server before any topic is fetched.
     */
    void handleTopicClick(int position) {
        if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {
            if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                MessageLogger.log("OkHttp", "earned");
                appController.showCheckpointDialog(activity, "earn", topics.get(position).getYupeesUnlock(), topics.get(position).getUnlockAt());
            } else {
                appController.showCheckpointDialog(activity, "refresh", topics.get(position).getYupeesUnlock(), topics.get(position).getUnlockAt());
            }
        } else {
            MessageLogger.log("OkHttp", "unlocked");
            checkLearningEnabled();
        }
    }

    /**
     * The loader is hidden before any branch. On success the home activity refreshes the logged-in
     * user before the quit-challenge dialog shows the server message. Failures toast the server
     * error text when present, else the generic message.
     */
    void handleRegistrationResponse(String responseBody) {
        Gson gson = new Gson();
        PojoRegistration pojoRegistration = gson.fromJson(responseBody, PojoRegistration.class);
        appController.hideLoader();
        if (pojoRegistration != null) {
            if (pojoRegistration.isResultFlag()) {
                homeActivity.fetchLoggedInUserData();
                showQuitChallengeDialog(pojoRegistration.getSuccessMessage());
            } else if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage()))
                AppUtils.showToast(activity, pojoRegistration.getErrorMessage());
            else
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        } else
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
    }

    /**
     * Sends only the stored uuid. The encrypted text goes in a query parameter on the path, with
     * null as the body, unlike the purchase calls, which send it as a form field.
     * ChannelResultCallback is built with this adapter. Without a network, only the internet
     * dialog is shown and no loader appears.
     */
    final void checkLearningEnabled() {
        if(appController.isNetworkAvailable()) {


            // The loader is created and shown before the request is built, and the response
            // handlers hide it after parsing the body.
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject mRequestJson = new JsonObject();
            mRequestJson.addProperty("user_id", preferences.getUuidNew());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrytedString = "";
            if (!TextUtils.isEmpty(mRequestJson.toString())) {
                try {
                    encrytedString = cryptoHelper.encrypt(mRequestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrytedString != null) {
                try {
                    // The relative path goes to PostApiRequest.configure together with the stored
                    // authorization key, user id, security hash and uuid, in that order.
                    String urlEncoded = "/Registration/checklearningenabled" + "?requestParams=" + encrytedString;

                    com.gardador.yonomy.utils.PostApiRequest.configure(urlEncoded, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new ChannelResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            appController.showInternetDialog(activity);
        }

    }

    /**
     * Maps the success message onto the stored learning flag: an exact match with the enabled text
     * stores yes, a match with the disabled text stores no, and any other text leaves the stored
     * value unchanged. When the flag reads yes and the network is up, the topic at selectedIndex
     * is saved to preferences (ID, image, title) and AppController.fetchTopics starts with its ID.
     * A false result flag toasts the server error or the generic text.
     */
    void handleLearningEnabledResponse(String responseBody) {
        Gson gson = new Gson();
        PojoRegistration pojoRegistration = gson.fromJson(responseBody, PojoRegistration.class);
        appController.hideLoader();
        if (pojoRegistration != null) {
            if (pojoRegistration.isResultFlag()) {
                final String response = pojoRegistration.getSuccessMessage();

                if (response.equals(activity.getString(R.string.text_learning_enabled))) {
                    preferences.setLearningEnabled(activity.getString(R.string.yes));
                } else if (response.equals(activity.getString(R.string.text_learning_disabled))) {
                    preferences.setLearningEnabled(activity.getString(R.string.no));
                }

                // The flag is read back after the possible write above, so an unrecognized success
                // message falls back to the value stored earlier.
                if (preferences.getLearningEnabled().equals(activity.getString(R.string.yes))) {
                    // check internet
                    if (appController.isNetworkAvailable()) {
                        // to know which topic selected
                        preferences.setTopicId(topics.get(selectedIndex).getTopicID());
                        preferences.setTopicImage(topics.get(selectedIndex).getTopicImage());
                        preferences.setTopicName(topics.get(selectedIndex).getTopicTitle());
                        // if internet is available
                        appController.fetchTopics(activity, topics.get(selectedIndex).getTopicID());
                    } else {
                        // if internet is not available
                        appController.showInternetDialog(activity);
                    }
                } else {
                    // Only a guest whose guest type equals the registered constant sees
                    // ConfirmLinkingDialog; non-guests and other guest types get nothing from this
                    // branch.
                    if (preferences.getIsGuest().equals(activity.getString(R.string.yes))) {
                        if (preferences.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                            ConfirmLinkingDialog.show(activity);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage())) {
                AppUtils.showToast(activity, pojoRegistration.getErrorMessage());
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }

        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Posts user_id, card_id and the unlock argument under param_five to the flash-card purchase
     * path. LearningStatusCallback2 is built with this adapter and the same unlock value.
     */
    void purchaseFlashCard(final String unlock) {
        if(appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();


            JsonObject mRequestJson = new JsonObject();
            mRequestJson.addProperty("user_id", preferences.getUuidNew());
            mRequestJson.addProperty("card_id", card.getCardID());
            mRequestJson.addProperty("param_five", unlock);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrytedString = "";
            if (!TextUtils.isEmpty(mRequestJson.toString())) {
                try {
                    encrytedString = cryptoHelper.encrypt(mRequestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrytedString != null) {
                try {
                    // The encrypted JSON travels as the single form field requestParams in a POST
                    // body, not in the URL.
                    RequestBody formBody = new FormBody.Builder().add("requestParams", encrytedString).build();
                    String urlEncoded = "/Trivia/" + "purchaseflashcard";

                    PostApiRequest.configure(urlEncoded, formBody, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new LearningStatusCallback2(this, unlock));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Hides the loader as well as showing the generic toast, so error paths that call it need no
     * separate hideLoader call.
     */
    final void showSomethingWrongError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Returns plain JSON text with user_id from preferences and the given card_id; unlike the
     * request methods here, it does not encrypt the result.
     */
    String buildCardRequestJson(String cardID) {
        JsonObject mRequestJson = new JsonObject();
        mRequestJson.addProperty("user_id", preferences.getUuidNew());
        mRequestJson.addProperty("card_id", cardID);

        return mRequestJson.toString();
    }

    /**
     * Checks connectivity with NetworkUtils instead of AppController, then posts user_id, card_id
     * and the unlock value under the key "Unlock", with a capital U, unlike param_five in
     * purchaseFlashCard. LoginResultListener is built with the position and unlock value, and
     * handlePurchasePouchResponse takes a position to unlock that row.
     */
    void purchasePouch(final int position, final String unlock) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject mRequestJson = new JsonObject();
            mRequestJson.addProperty("user_id", preferences.getUuidNew());
            mRequestJson.addProperty("card_id", card.getCardID());
            mRequestJson.addProperty("Unlock", unlock);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrytedString = "";
            if (!TextUtils.isEmpty(mRequestJson.toString())) {
                try {
                    encrytedString = cryptoHelper.encrypt(mRequestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrytedString != null) {
                try {
                    RequestBody formBody = new FormBody.Builder().add("requestParams", encrytedString).build();
                    String urlEncoded = "/Trivia/" + "purchasepouch";

                    PostApiRequest.configure(urlEncoded, formBody, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new LoginResultListener(this, position, unlock));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            appController.showInternetDialog(activity);
        }

    }

    /**
     * Shows the topic message as plain text, not HTML. The OK button's listener is built with the
     * dialog and the position.
     */
    void showUnlockBronzeDialog(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);
        TextView notNowBtn = dialog.findViewById(R.id.textview_not_now);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(topics.get(position).getMessage());
        // yupeesUnlock is parsed as an int. Above zero, for example "20", OK shows the
        // unlock-bronze label next to a visible Not now. Zero or below, for example "0", OK reads
        // ok, Not now is hidden, and OK gets wrap-content params with weight 0, so its width
        // follows its text instead of a layout weight. A null or non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            okBtn.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            notNowBtn.setVisibility(View.VISIBLE);
        } else {
            okBtn.setText(activity.getResources().getString(R.string.ok));
            notNowBtn.setVisibility(View.GONE);
            okBtn.setLayoutParams(params);


        }
        /**
         * Set click listener to dialog component
         */
        notNowBtn.setOnClickListener(new JgDialogDismissListener(this, dialog));
        okBtn.setOnClickListener(new BronzePouchClickListener2(this, dialog, position));


        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Like the bronze dialog, but always has one button: Not now is hidden and OK gets
     * wrap-content params at any amount. Only the OK label depends on whether yupeesUnlock parses
     * above zero.
     */
    private void showUnlockSilverDialog(int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);
        TextView notNowBtn = dialog.findViewById(R.id.textview_not_now);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            okBtn.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {
            okBtn.setText(activity.getResources().getString(R.string.ok));
        }

        // Unlike the bronze dialog, these two lines run for every amount, so the dialog never
        // shows a second button.
        notNowBtn.setVisibility(View.GONE);
        okBtn.setLayoutParams(params);


        /**
         * Set click listener to dialog component
         */

        okBtn.setOnClickListener(new ChannelSilverClickListener(this, dialog, position));


        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * On success it stores any non-empty silver and bronze balances, marks the topic at position
     * as unlocked, rebinds the rows and calls checkLearningEnabled, which starts a new request and
     * shows the loader again. A false result flag toasts the server error or the generic text, and
     * a null parse goes through showSomethingWrongError.
     */
    void handlePurchasePouchResponse(String responseBody, int position) {
        Gson gson = new Gson();
        PojoPurchasePouch pojoPurchasePouch = gson.fromJson(responseBody, PojoPurchasePouch.class);
        appController.hideLoader();
        if (pojoPurchasePouch != null) {
            if (pojoPurchasePouch.isResultFlag()) {
                if (!TextUtils.isEmpty(pojoPurchasePouch.getSilverYupees())) {
                    // An empty balance string in the reply leaves the stored value as it was
                    // instead of overwriting it with a blank.
                    preferences.setSilverYupees(pojoPurchasePouch.getSilverYupees());
                }
                if (!TextUtils.isEmpty(pojoPurchasePouch.getBronzeYupees())) {
                    preferences.setBronzeYupees(pojoPurchasePouch.getBronzeYupees());
                }

                topics.get(position).setTopicLocked(false);
                // Rebinding runs setLockIcons again, and with isTopicLocked now false it hides
                // both badges on that row, unless the card-level lock already hides them.
                notifyDataSetChanged();
                checkLearningEnabled();
            } else {
                if (!TextUtils.isEmpty(pojoPurchasePouch.getErrorMessage())) {
                    AppUtils.showToast(activity, pojoPurchasePouch.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showSomethingWrongError();
        }
    }

    /**
     * Builds the Flurry parameter map from stored profile fields, the age string, the current
     * date, and the given topic and card names; keys and the event name come from string
     * resources. If two key resources held the same text, the later put would overwrite the
     * earlier value.
     */
    void logTopicClickEvent(String name, String cardName) {

        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(activity.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        eventParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        eventParams.put(activity.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        eventParams.put(activity.getResources().getString(R.string.flurry_key_date), com.gardador.yonomy.util.TimeFormatter.currentDate());
        eventParams.put(activity.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        eventParams.put(activity.getResources().getString(R.string.flurry_key_user_id), preferences.getUuidNew());
        eventParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_topic_small), name);

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_topic_click), eventParams);
    }

    /**
     * Shows card.getMessage() as plain text in the earning-time-up layout with cancelling turned
     * off. Its two buttons get their own listener classes, each built with this adapter and the
     * dialog.
     */
    final void showCardMessageDialog() {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        /**
         * Find view with ID in dialog
         */
        TextView statusTxt = dialog.findViewById(R.id.textview_earning_time_up);
        TextView okBtn = dialog.findViewById(R.id.textview_cool);
        TextView notNowBtn = dialog.findViewById(R.id.textview_not_now);

        statusTxt.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));


        /**
         * Set text to dialog component
         */
        statusTxt.setText(card.getMessage());
        /**
         * Set click listener to dialog component
         */
        notNowBtn.setOnClickListener(new DialogDismissClickListener4(this, dialog));
        okBtn.setOnClickListener(new RankingClickListener4(this, dialog));
        /**
         * show dialogw
         */
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

}
