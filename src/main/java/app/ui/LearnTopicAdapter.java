/*
 * Binds the topics of one category card into RecyclerView rows and runs what follows a tap on a
 * row. Each row shows a title, an image loaded with Glide, and lock icons chosen from the card's
 * and the topic's lock fields. Tap listeners call back into the package-private methods here.
 * Those methods either show modal dialogs or send encrypted requests through PostApiRequest to
 * callback objects that hold this adapter. The handler methods parse the JSON replies and update
 * AppPreferences, the topics list and the screen. Requests show AppController's shared loader
 * before sending, and the reply handlers here hide it first.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import app.session.AppPreferences;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.util.TimeFormatter;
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

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The constructor casts the activity to ActivityEarnYupeeHomePage, so this adapter can only be
 * created from that screen; any other activity throws ClassCastException.
 */
public class LearnTopicAdapter extends RecyclerView.Adapter<LearnTopicAdapter.TopicViewHolder> {
    /**
     * Same object as activity, kept with its concrete type so onRegistrationResult can call
     * fetchLoggedInUserData.
     */
    private ActivityEarnYupeeHomePage homeActivity;
    Activity activity;
    /**
     * Position in topics that onLearningStatusResponse reads when it stores the topic id, image
     * and name and fetches the topic. Code that starts checkLearningEnabled must set it to the
     * tapped row before the reply arrives.
     */
    int selectedIndex;
    AppController appController;
    AppPreferences prefs;
    /**
     * The constructor replaces the empty initial list with whatever card.getTopics() returns.
     * getItemCount and every bind read it, so it must not be null. onPouchPurchased changes its
     * elements in place.
     */
    List<PojoExpressAndEarnYupeeHome.Datum.CategoryCard.Topic> topics = new ArrayList<>();
    /**
     * Source of the card-level lock flag, name, id and message used by binding, the dialogs and
     * the purchase requests.
     */
    PojoExpressAndEarnYupeeHome.Datum.CategoryCard card;

    /**
     * AppController is taken from the application context, which requires the app's Application
     * class to be AppController. AppPreferences is built once and reused by every request and
     * handler.
     */
    public LearnTopicAdapter(Activity activity, PojoExpressAndEarnYupeeHome.Datum.CategoryCard card) {
        this.activity = activity;
        this.topics = card.getTopics();
        appController = (AppController) activity.getApplicationContext();
        prefs = new AppPreferences(activity);
        this.card = card;
        this.homeActivity = (ActivityEarnYupeeHomePage) activity;
    }


    @Override
    public LearnTopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; true would add it
        // twice and throw.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_learn, parent, false));
    }



    /**
     * Fills one recycled row. Every bind sets text, image and both icon visibilities, so no state
     * from the row's earlier position survives.
     */
    @Override
    public void onBindViewHolder(TopicViewHolder viewHolder, final int position) {
        viewHolder.title.setText(topics.get(position).getTopicTitle());
        viewHolder.title.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // A null or empty image URL shows the local no_image drawable without starting a Glide
        // load. Otherwise Glide shows no_image while loading and on error, and dontAnimate skips
        // the fade when the image arrives.
        if (TextUtils.isEmpty(topics.get(position).getTopicImage())) {
            viewHolder.image.setImageResource(R.drawable.no_image);
        } else {
            com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(topics.get(position).getTopicImage());
            request.dontAnimate();
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(viewHolder.image);
        }

                // isCardLocked returns a Boolean wrapper, so it is null-checked before unboxing.
                // When the whole card is locked, both topic icons are hidden whatever the topic's
                // own state is. A false or null card flag falls through to the per-topic rules.
                if (card.isCardLocked() != null) {
                    if (card.isCardLocked()) {
                        viewHolder.checkpointIcon.setVisibility(View.GONE);
                        viewHolder.primeLockIcon.setVisibility(View.GONE);
                    } else {
                        updateLockState(viewHolder, position);
                    }
                } else {
                    updateLockState(viewHolder, position);
                }

        // Each bind creates a new listener that carries the position at bind time.
        // notifyDataSetChanged rebinds every row, so positions stay current after
        // onPouchPurchased.
        viewHolder.itemView.setOnClickListener(new TopicCardClickListener(this, position));
    }



    /**
     * Picks the icons for one topic. Every branch sets both icons' visibility, because a recycled
     * row may still show the icons of its previous topic. For example, a locked topic with
     * lockType "Streak" (case ignored) and a lockMode equal to text_earned_constant gets a visible
     * bronze checkpoint icon and a hidden prime lock. lockType "pouch" hides both icons. Any other
     * lock type shows only the prime lock. An unlocked topic, or one with a null flag, hides both.
     */
    private void updateLockState(TopicViewHolder topicViewHolder, int i) {
        if (topics.get(i).isTopicLocked() != null) {
            if (topics.get(i).isTopicLocked()) {
                if (topics.get(i).getLockType().equalsIgnoreCase("streak")) {
                    topicViewHolder.checkpointIcon.setVisibility(View.VISIBLE);
                    topicViewHolder.primeLockIcon.setVisibility(View.GONE);

                    // lockMode is compared case-sensitively with a string resource, unlike
                    // lockType. handleTopicClick uses the same test, so the icon and the dialog it
                    // opens agree on earn versus refresh.
                    if (topics.get(i).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                        topicViewHolder.checkpointIcon.setImageResource(R.drawable.ic_bronze_icon);
                    } else {
                        topicViewHolder.checkpointIcon.setImageResource(R.drawable.ic_topic_refresh);
                    }
                } else if (topics.get(i).getLockType().equalsIgnoreCase("pouch")) {
                    topicViewHolder.checkpointIcon.setVisibility(View.GONE);
                    topicViewHolder.primeLockIcon.setVisibility(View.GONE);
                } else {
                    topicViewHolder.checkpointIcon.setVisibility(View.GONE);
                    topicViewHolder.primeLockIcon.setVisibility(View.VISIBLE);

                    topicViewHolder.primeLockIcon.setImageResource(R.drawable.ic_login_ypin_error);
                }
            } else {
                topicViewHolder.checkpointIcon.setVisibility(View.GONE);
                topicViewHolder.primeLockIcon.setVisibility(View.GONE);
            }
        } else {
            topicViewHolder.checkpointIcon.setVisibility(View.GONE);
            topicViewHolder.primeLockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Non-cancelable two-button dialog whose message is parsed as HTML. Tags that Html.fromHtml
     * does not know itself are passed to ListTagHandler. The buttons get listener objects holding
     * this adapter and the dialog.
     */
    void showEarningTimeUpDialog(String message) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own background show, instead of the
        // dialog theme's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));

        notNow.setOnClickListener(new DialogCancelListener2(this, dialog));

        cool.setOnClickListener(new RankingDashboardClickListener4(this, dialog));

        // Showing a dialog on a finishing activity throws a window token exception, so it is shown
        // only while the activity is alive.
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }



    /**
     * Tells the user when topic i's card becomes active. The topic's own message is used as HTML
     * when it has one. Otherwise a sentence is built from the card name and the topic's unlockAt
     * value, reformatted from "yyyy-MM-dd HH:mm:ss" to day, full month name, year and hour:minute.
     * Both formats use the default time zone and locale, so the clock time is not shifted, and the
     * month name follows the device language.
     */
    void showCardTimeUpDialog(int i) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cardTimeUpMessage = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        TextView cardTimeUpOk = (TextView) dialog.findViewById(R.id.textview_ok);
        ImageView cardTimeUpIcon = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);

        cardTimeUpMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cardTimeUpOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // This layout's icon is never used by this dialog.
        cardTimeUpIcon.setVisibility(View.GONE);


        DateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat newDateFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");

        Date shownDate = null;
        // An empty unlockAt skips parsing, and a parse failure is only printed. In both cases
        // shownDate stays null, finalDate becomes "", and the fallback sentence ends with
        // "activated on !".
        try {
            if (!TextUtils.isEmpty(topics.get(i).getUnlockAt())) {
                shownDate = oldDateFormat.parse(topics.get(i).getUnlockAt());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String finalDate = shownDate != null ? newDateFormat.format(shownDate) : "";

        if (!TextUtils.isEmpty(topics.get(i).getMessage())) {
            cardTimeUpMessage.setText(Html.fromHtml(topics.get(i).getMessage()
                    , null, new ListTagHandler()));
        } else {
            cardTimeUpMessage.setText(card.getCardName() + " Card will be activated on " + finalDate + "!");
        }

        cardTimeUpOk.setOnClickListener(new CancelDialogListener(this, dialog));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }






    /**
     * Row count equals the topic count. After onPouchPurchased the size is unchanged, because that
     * method only flips a flag.
     */
    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Looks up the four row views once per inflated row so binds avoid repeated findViewById. Its
     * itemView field shadows RecyclerView.ViewHolder's own itemView and holds the same view.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public ImageView checkpointIcon;
        public ImageView primeLockIcon;
        public View itemView;

        public TopicViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_item_name);
            image = (ImageView) view.findViewById(R.id.iv_item_image);
            checkpointIcon = (ImageView) view.findViewById(R.id.imageview_ycheckpoint);
            primeLockIcon = (ImageView) view.findViewById(R.id.imageview_prime_topic_lock);
            this.itemView = view;
        }
    }



    /**
     * Single-button, non-cancelable dialog. onRegistrationResult calls it with the server's
     * success message, which is set as plain text, not HTML.
     */
    private void showQuitChallengeDialog(String message) {
        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView quitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView ok = (TextView) dialog.findViewById(R.id.textview_ok);

        quitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        quitChallenge.setText(message);

        ok.setOnClickListener(new CardDetailsDialogListener(this, dialog));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }



    /**
     * Same layout as showYupeeRequiredDialog, but all three lines come from string resources
     * rather than a server message. Unlike the time-up dialogs, it can be closed with back or a
     * tap outside.
     */
    final void showInsufficientYupeesDialog() {
        String tempDoNotHaveSuffcientYupees = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String tempBronzeYupees = activity.getResources().getString(R.string.text_bronze_yupees);
        String tempEarnOtherTopicsToIncreaseYupees = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);


        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView yupeeRequiredOne = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
        TextView yupeeRequiredTwo = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
        TextView yupeeRequiredThree = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
        TextView ok = (TextView) dialog.findViewById(R.id.textview_ok);
        TextView havePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);

        yupeeRequiredOne.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        yupeeRequiredTwo.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        yupeeRequiredThree.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        havePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        yupeeRequiredOne.setText(tempDoNotHaveSuffcientYupees);
        yupeeRequiredTwo.setText(tempBronzeYupees);
        yupeeRequiredThree.setText(tempEarnOtherTopicsToIncreaseYupees);

        ok.setText(activity.getResources().getString(R.string.text_ok));

        ok.setOnClickListener(new ContestDismissListener(this, dialog));
        havePromoCode.setOnClickListener(new PromoCodeClickListener3(this, dialog));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Does nothing when message is null or empty, or lacks the marker string. For example, "Need
     * <marker> to unlock" splits into "Need " and " to unlock", and the bronzeYupees argument is
     * placed between them on the middle line. If the marker appears twice, the third and later
     * pieces are not shown.
     */
    void showYupeeRequiredDialog(String bronzeYupees, String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains(activity.getString(R.string.text_hash_tag_yupees))) {
                // The marker is used as a regular expression by split. Part one goes to the first
                // line, the bronze amount to the middle line and part two to the last line. A
                // trailing empty piece is kept, so part two is empty when nothing follows the
                // marker.
                String[] yupeeMessages = message.split(activity.getString(R.string.text_hash_tag_yupees), -1);
                String tempDoNotHaveSuffcientYupees = yupeeMessages[0];
                String tempEarnOtherTopicsToIncreaseYupees = yupeeMessages[1];

                Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView yupeeRequiredOne = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
                TextView yupeeRequiredTwo = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
                TextView yupeeRequiredThree = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
                TextView ok = (TextView) dialog.findViewById(R.id.textview_ok);
                TextView havePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);

                yupeeRequiredOne.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                yupeeRequiredTwo.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                yupeeRequiredThree.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
                havePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

                yupeeRequiredOne.setText(tempDoNotHaveSuffcientYupees);
                yupeeRequiredTwo.setText(bronzeYupees);
                yupeeRequiredThree.setText(tempEarnOtherTopicsToIncreaseYupees);

                // The OK listener also receives bronzeYupees, so its click handling can use the
                // amount shown on screen.
                ok.setOnClickListener(new MinVersionClickListener(this, dialog, bronzeYupees));
                havePromoCode.setOnClickListener(new PromoCodeDialogListener2(this, dialog));

                if (activity != null) {
                    if (!activity.isFinishing()) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                }
            }
        }
    }


    /**
     * Single-button, non-cancelable variant of the earning-time-up dialog with its own layout. Its
     * message is parsed as HTML with ListTagHandler.
     */
    final void showPrimeTopicLockDialog(String message) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));

        cool.setOnClickListener(new DismissClickListener5(this, dialog));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Reuses the earning-time-up layout, but its text is the card's message set as plain text, so
     * HTML in it would show as raw tags.
     */
    final void showCardLockedDialog() {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(card.getMessage());

        notNow.setOnClickListener(new CloseDialogListener(this, dialog));

        cool.setOnClickListener(new RankingClickListener2(this, dialog));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * AppController.isExpiryInFuture on the topic's unlockAt decides whether the topic is still
     * locked. If so, the checkpoint dialog opens in "earn" or "refresh" mode, chosen by the same
     * lockMode test as updateLockState, with the unlock amount and time. Otherwise the
     * learning-enabled check starts, and its reply uses selectedIndex, not i.
     */
    void handleTopicClick(int i) {
        if (appController.isExpiryInFuture(topics.get(i).getUnlockAt())) {
            //locked
            if (topics.get(i).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                MessageLogger.log("OkHttp", "earned");
                appController.showCheckpointDialog(activity, "earn"
                        , topics.get(i).getYupeesUnlock(), topics.get(i).getUnlockAt());
            } else {
                appController.showCheckpointDialog(activity, "refresh"
                        , topics.get(i).getYupeesUnlock(), topics.get(i).getUnlockAt());
            }
        } else {
            //unlocked
            MessageLogger.log("OkHttp", "unlocked");
            checkLearningEnabled();
        }
    }

    /**
     * Parses a leaderboard reply and hides the loader before any branch, so both the success and
     * error paths leave it hidden. Only non-empty connection, local and global lists are appended
     * to AppController's shared lists, which are not cleared here. The ranking screen then opens
     * with the card name and leaderboard fields as extras. Gson returns null for a null or empty
     * string, which leads to the generic error toast.
     */
    final void openMonthlyRanking(String raw) {
        Gson gson = new Gson();
        PojoLeaderboard response = gson.fromJson(raw, PojoLeaderboard.class);
        appController.hideLoader();

        // The ranking screen opens only when the result flag is true and the contribution block is
        // present. A successful reply without that block still shows the generic error.
        if (response != null && response.isResultFlag()) {
            if (response.getYtaxContribution() != null) {

                if (response.getYtaxContribution().getConnections() != null
                        && response.getYtaxContribution().getConnections().size() > 0) {
                    appController.connectionsLeaderboard.addAll(response.getYtaxContribution().getConnections());
                }
                if (response.getYtaxContribution().getLocal() != null
                        && response.getYtaxContribution().getLocal().size() > 0) {
                    appController.localLeaderboard.addAll(response.getYtaxContribution().getLocal());
                }
                if (response.getYtaxContribution().getGlobal() != null
                        && response.getYtaxContribution().getGlobal().size() > 0) {
                    appController.globalLeaderboard.addAll(response.getYtaxContribution().getGlobal());
                }

                activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                        .putExtra(activity.getString(R.string.bundleCardName), card.getCardName())
                        .putExtra(activity.getString(R.string.bundleLeaderBoardName), response.getSuccessMessage())
                        .putExtra(activity.getString(R.string.bundleLeaderboardMessage), response.getLeaderboardMessage())
                        .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity), response.isLeaderboardVisibility())
                );

            } else {
                showGenericError();
            }
        } else {
            showGenericError();
        }
    }


    /**
     * Sends one Flurry event per topic tap with eight parameters whose keys are string resources.
     * Location, gender, names and user id come from AppPreferences. The user name joins first and
     * last name with one space, so a user with only a first name gets a trailing space.
     */
    void logTopicClick(String topicName, String cardName) {
        String demographics = prefs.getLocation();
        String age = AppUtils.getAgeString(activity);
        String gender = prefs.getGender();
        String currentData = TimeFormatter.currentDate();
        String userName = prefs.getFirstName() + " " + prefs.getLastName();
        String userId = prefs.getUserIdNew();

        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put(activity.getResources().getString(R.string.flurry_key_location_small), demographics);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_age), age);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_gender), gender);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_date), currentData);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_user_name), userName);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_user_id), userId);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        eventParams.put(activity.getResources().getString(R.string.flurry_key_topic_small), topicName);

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_topic_click), eventParams);
    }

    /**
     * Cancelable overload of the earning-time-up dialog that takes its HTML from topic i's
     * message. Unlike the other overload, it calls show without checking whether the activity is
     * finishing.
     */
    void showEarningTimeUpDialog(int i) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(Html.fromHtml(topics.get(i).getMessage(), null, new ListTagHandler()));

        notNow.setOnClickListener(new DismissDialogOnClickListener(this, dialog));

        cool.setOnClickListener(new OfferDetailsClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Topic i's yupeesUnlock must be an integer string, or parseInt throws NumberFormatException.
     * With "0", the main button reads OK, "not now" is hidden, and the button gets wrap_content
     * with weight 0. With "5", it reads unlock-bronze and both buttons show. The main button's
     * listener gets i so it can act on this topic.
     */
    void showUnlockBronzeDialog(int i) {

        LinearLayout.LayoutParams coolLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 0 with wrap_content keeps the lone button at its text width instead of taking the
        // space the hidden button leaves in the LinearLayout.
        coolLayoutParams.weight = 0;

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(topics.get(i).getMessage());
        if (Integer.parseInt(topics.get(i).getYupeesUnlock()) > 0) {
            cool.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            notNow.setVisibility(View.VISIBLE);
        } else {
            cool.setText(activity.getResources().getString(R.string.ok));
            notNow.setVisibility(View.GONE);
            cool.setLayoutParams(coolLayoutParams);
        }

        notNow.setOnClickListener(new DismissIfShowingClickListener(this, dialog));

        cool.setOnClickListener(new BronzePouchClickListener(this, dialog, i));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Like the bronze dialog, but "not now" is always hidden and the single button always gets the
     * compact layout. Only its label depends on whether yupeesUnlock is above zero, and the same
     * parseInt rule applies.
     */
    void showUnlockSilverDialog(int i) {

        LinearLayout.LayoutParams coolLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coolLayoutParams.weight = 0;

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView earningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        earningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        earningTimeUp.setText(topics.get(i).getMessage());
        if (Integer.parseInt(topics.get(i).getYupeesUnlock()) > 0) {
            cool.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {
            cool.setText(activity.getResources().getString(R.string.ok));
        }

        notNow.setVisibility(View.GONE);
        cool.setLayoutParams(coolLayoutParams);

        cool.setOnClickListener(new TopicUnlockClickListener(this, dialog, i));

        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Returns plain, unencrypted JSON text. For example, user id "42" and card id "7" give
     * {"user_id":"42","card_id":"7"}.
     */
    String buildCardRequest(String card_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", prefs.getUserIdNew());
        jsonObject.addProperty("card_id", card_id);

        return jsonObject.toString();
    }

    /**
     * Shows the toast and also hides the loader, so it can end any request path whether or not the
     * loader is still showing.
     */
    final void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Without a connection, only the internet dialog appears and no loader is shown. Otherwise the
     * loader is shown, a JSON object holding just the user id is encrypted, and it is sent in the
     * URL query as requestParams with no body. The purchase calls instead send it as a form field.
     * The auth key, user id, security hash and UUID from prefs go with every call.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());

            //encrypting request params
            String encrypted = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                // If encryption throws, the stack trace is printed and encrypted stays "", so the
                // request is still sent with an empty requestParams value.
                try {
                    encrypted = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                try {
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encrypted
                            , null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew())
                            .send()
                            .setListener(new LoginResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Updates the stored learning flag only when the success message equals one of the two
     * resource strings; any other text keeps the old stored value. The stored flag then decides
     * the next step. With "yes", the selectedIndex topic's id, image and name are saved and its
     * content is fetched. With "no", a guest whose guest type is registered sees
     * ConfirmLinkingDialog, and anyone else sees nothing more.
     */
    void onLearningStatusResponse(String apiResponse) {
        Gson gson = new Gson();
        PojoRegistration response = gson.fromJson(apiResponse, PojoRegistration.class);
        appController.hideLoader();

        if (response != null) {
            if (response.isResultFlag()) {
                String success = response.getSuccessMessage();

                if (success.equals(activity.getString(R.string.text_learning_enabled))) {
                    prefs.setLearningEnabled(activity.getString(R.string.yes));
                } else if (success.equals(activity.getString(R.string.text_learning_disabled))) {
                    prefs.setLearningEnabled(activity.getString(R.string.no));
                }

                if (prefs.getLearningEnabled().equals(activity.getString(R.string.yes))) {

                    // Connectivity is checked again because it may have been lost while the
                    // request was in flight.
                    if (appController.isNetworkAvailable()) {
                        prefs.setTopicId(topics.get(selectedIndex).getTopicID());
                        prefs.setTopicImage(topics.get(selectedIndex).getTopicImage());
                        prefs.setTopicName(topics.get(selectedIndex).getTopicTitle());

                        appController.fetchTopics(activity, topics.get(selectedIndex).getTopicID());
                    } else {
                        appController.showInternetDialog(activity);
                    }
                } else {
                    if (prefs.getIsGuest().equals(activity.getString(R.string.yes)) && prefs.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                        ConfirmLinkingDialog.show(activity);
                    }
                }
            } else {
                // A failed result shows the server's error text when there is one, and the generic
                // message otherwise.
                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    AppUtils.showToast(activity, response.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * On success, the home screen reloads the user's data and the server's message is shown in the
     * quit-challenge dialog. Malformed JSON throws JsonSyntaxException before hideLoader runs, so
     * the catch ends in showGenericError, which hides the loader as well.
     */
    void onRegistrationResult(String apiResponse) {
        try {
            Gson gson = new Gson();
            PojoRegistration response = gson.fromJson(apiResponse, PojoRegistration.class);
            appController.hideLoader();

            if (response != null) {
                if (response.isResultFlag()) {
                    homeActivity.fetchLoggedInUserData();

                    showQuitChallengeDialog(response.getSuccessMessage());

                } else {
                    if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        AppUtils.showToast(activity, response.getErrorMessage());
                    } else {
                        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                    }
                }
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showGenericError();
        }
    }

    /**
     * Encrypts the user id, the card id and param_five and posts them as the form field
     * requestParams to /Trivia/purchaseflashcard. The callback also receives param_five, so the
     * reply can be handled with the same value. With no network, only the internet dialog appears.
     */
    void purchaseFlashCard(String param_five) {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());
            jsonObject.addProperty("card_id", card.getCardID());
            jsonObject.addProperty("param_five", param_five);

            //encrypting request params
            String encrypted = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encrypted = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                try {
                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", encrypted)
                            .build();
                    PostApiRequest.configure("/Trivia/purchaseflashcard"
                            , body, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew())
                            .send()
                            .setListener(new ResponseCallback(this, param_five));
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Unlike the other requests, it checks connectivity through NetworkUtils rather than
     * AppController. The JSON key "Unlock" starts with a capital letter. The callback receives the
     * topic index i and the unlock value so that onPouchPurchased can mark the right topic.
     */
    void purchasePouch(int i, String unlock) {
        String url = "/Trivia/purchasepouch";
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());
            jsonObject.addProperty("card_id", card.getCardID());
            jsonObject.addProperty("Unlock", unlock);

            //encrypting request params
            String encrypted = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encrypted = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                try {
                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", encrypted)
                            .build();
                    PostApiRequest.configure(url, body, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew())
                            .send()
                            .setListener(new UnlockResponseCallback(this, i, unlock));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * On success, silver and bronze balances are stored only when the reply has non-empty values,
     * so a missing field keeps the stored balance. Topic i is then marked unlocked in memory and
     * every row is rebound, which clears its lock icons. The learning check then starts, and that
     * check uses selectedIndex, so i and selectedIndex should name the same topic.
     */
    void onPouchPurchased(String apiResponse, int i) {
        Gson gson = new Gson();
        PojoPurchasePouch response = gson.fromJson(apiResponse, PojoPurchasePouch.class);
        appController.hideLoader();

        if (response != null) {
            if (response.isResultFlag()) {
                if (!TextUtils.isEmpty(response.getSilverYupees())) {
                    prefs.setSilverYupees(response.getSilverYupees());
                }
                if (!TextUtils.isEmpty(response.getBronzeYupees())) {
                    prefs.setBronzeYupees(response.getBronzeYupees());
                }

                topics.get(i).setTopicLocked(false);
                notifyDataSetChanged();
                checkLearningEnabled();
            } else {
                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    AppUtils.showToast(activity, response.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            // A null parse result, such as a null or empty reply, shows the generic toast and
            // hides the loader again.
            showGenericError();
        }
    }



}
