/*
 * Shows the topics of one card as RecyclerView rows (title, image, and a lock or checkpoint icon)
 * and handles a tap on a topic through dialogs and server calls. onBindViewHolder fills each row
 * and gives it a click listener that holds the adapter and the row position. handleTopicClick
 * either shows appController's checkpoint dialog, when the topic's unlock time is still ahead, or
 * calls checkLearningEnabled. The request methods (checkLearningEnabled, purchaseFlashCard,
 * purchasePouch) create and show the shared loader, encrypt a JSON parameter object, send it
 * through PostApiRequest and attach a callback object that holds this adapter. The handle…Response
 * methods parse a JSON reply with Gson, hide that loader, and then update preferences, the topic
 * list, or start a new screen.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoNewSelectedCards;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Adapter over the topic list of a single card. The card's own lock flag, when it is true,
 * overrides the per-topic lock icons for every row.
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicViewHolder> {

    /**
     * The constructor replaces this list with the one card.getTopics() returns. Every position
     * passed to the dialogs and handlers indexes into it, and handlePurchasePouchResponse changes
     * its entries in place.
     */
    List<PojoNewSelectedCards.Category.Topic> topics = new ArrayList<>();
    AppPreferences userPrefs;
    Activity activity;
    AppController appController;
    PojoNewSelectedCards.Category card;
    /**
     * Chooses which topic handleLearningEnabledResponse stores and fetches. As an int field it
     * starts at 0.
     */
    int currentTopicIndex;
    /**
     * The same object as activity, cast to the home screen type so that handleRegistrationResponse
     * can ask it to reload the user's data.
     */
    private ActivityEarnYupeeHomePage homeActivity;

    /**
     * Precondition: the activity must be an ActivityEarnYupeeHomePage and its application context
     * an AppController. Otherwise one of the casts below throws ClassCastException while the
     * adapter is being built.
     */
    public TopicListAdapter(Activity activity, PojoNewSelectedCards.Category card) {
        this.topics = card.getTopics();
        this.activity = activity;
        appController = (AppController) activity.getApplicationContext();
        userPrefs = new AppPreferences(activity);
        this.card = card;
        homeActivity = (ActivityEarnYupeeHomePage) activity;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Parses a leaderboard reply and hides the loader. On success it copies each non-empty list
     * (connections, local, global) into the matching list held by appController. It then opens
     * ActivityMonthlyRanking with the card name, the leaderboard title and message, and the
     * visibility flag as extras.
     */
    void handleLeaderboard(String response) {
        PojoLeaderboard pojoLeaderboard = new Gson().fromJson(response, PojoLeaderboard.class);
        appController.hideLoader();
        // The ranking screen opens only when the result flag is set and a contribution object is
        // present. Any other reply ends in showGenericError, which shows a toast.
        if (pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
            if (pojoLeaderboard.getYtaxContribution().getConnections() != null && pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                // addAll appends to the shared lists, so the ranking screen sees whatever those
                // lists already held plus these entries.
                appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
            }
            if (pojoLeaderboard.getYtaxContribution().getLocal() != null && pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
            }
            if (pojoLeaderboard.getYtaxContribution().getGlobal() != null && pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
            }
            // The extra keys are read from string resources, so the receiving activity can look
            // them up with the same resource ids.
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), card.getCardName())
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
        } else
            showGenericError();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView but leaves the RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_learn, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * Builds a dialog that cannot be cancelled, showing the given message and one OK button.
     * handleRegistrationResponse uses it to show the server's success message.
     */
    private void showQuitChallengeDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent window background removes the default dialog frame, so only what the
        // layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView_quit_challenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView textView_ok = (TextView) dialog.findViewById(R.id.textview_ok);
        textView_quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textView_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textView_quit_challenge.setText(message);
        textView_ok.setOnClickListener(new ViewCardClickListener(this, dialog));
        // Showing a dialog for an activity that is finishing fails with a window token error, so
        // the dialog is shown only while the activity is still alive.
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Cancellable dialog made of three fixed resource strings, with an OK button and a promo-code
     * button. Each button gets a listener built with this adapter and the dialog.
     */
    void showInsufficientYupeesDialog() {
        String text1 = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String text2 = activity.getResources().getString(R.string.text_bronze_yupees);
        String text3 = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView_yupee_required_one = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
        TextView textView_yupee_required_two = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
        TextView textView_yupee_required_three = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
        TextView textView_ok = (TextView) dialog.findViewById(R.id.textview_ok);
        TextView textView_have_a_promo_code = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
        textView_yupee_required_one.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textView_yupee_required_two.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textView_yupee_required_three.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textView_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textView_have_a_promo_code.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textView_yupee_required_one.setText(text1);
        textView_yupee_required_two.setText(text2);
        textView_yupee_required_three.setText(text3);
        textView_ok.setText(activity.getResources().getString(R.string.text_ok));
        textView_ok.setOnClickListener(new DismissDialogClickListener2(this, dialog));
        textView_have_a_promo_code.setOnClickListener(new PromoCodeDialogClickListener(this, dialog));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Tells the user when a card becomes active. The text is the topic's own HTML message when it
     * has one; otherwise a sentence built from the card name and the topic's unlock time.
     */
    void showCardTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_card_time_up = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        TextView textview_ok = (TextView) dialog.findViewById(R.id.textview_ok);
        ImageView imageview_card_time_up = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);
        textview_card_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        imageview_card_time_up.setVisibility(View.GONE);

        // Parses the server's unlock time, which is expected in the form year-month-day
        // hours:minutes:seconds. The next format rewrites it as day, full month name, year,
        // hours:minutes.
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date date = null;
        // On a parse failure the stack trace is printed and date stays null. expiryDate then
        // becomes empty, so the fallback sentence reads "...activated on !".
        try {
            date = fromFormat.parse(topics.get(position).getUnlockAt());
        } catch (ParseException parseExceptione) {
            parseExceptione.printStackTrace();
        }

        String expiryDate = date != null ? dateFormatter.format(date) : "";
        if (!TextUtils.isEmpty(topics.get(position).getMessage())) {
            // ListTagHandler is passed so that list tags in the server's HTML are handled while
            // the message is converted into styled text.
            textview_card_time_up.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        } else {
            textview_card_time_up.setText(card.getCardName() + " Card will be activated on " + expiryDate + "!");
        }
        textview_ok.setOnClickListener(new HcDialogDismissListener(this, dialog));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Non-cancellable dialog that renders the given HTML message, with a "not now" button and a
     * second button. Each button gets its own listener built with this adapter and the dialog.
     */
    private void showEarningTimeUpDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_not_now.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_earning_time_up.setText(Html.fromHtml(message, null, new ListTagHandler()));
        textview_not_now.setOnClickListener(new DismissDialogClickListener4(this, dialog));
        textview_cool.setOnClickListener(new RankingDashboardClickListener(this, dialog));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Non-cancellable dialog with the given HTML message and a single button, whose listener is
     * built with this adapter and the dialog.
     */
    void showPrimeTopicLockDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_earning_time_up.setText(Html.fromHtml(message, null, new ListTagHandler()));
        textview_cool.setOnClickListener(new NullSafeDismissListener(this, dialog));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Shows a dialog only when text is non-empty and contains the hashtag placeholder string from
     * resources. Otherwise nothing happens. The amount in yupeesUnlock1 is shown between the text
     * before and after the placeholder.
     */
    void showHashtagYupeesDialog(String yupeesUnlock1, String text) {
        if (!TextUtils.isEmpty(text)) {
            // the message is split around the hashtag placeholder; the yupee amount goes in between
            if (text.contains(activity.getString(R.string.text_hash_tag_yupees))) {
                // With limit -1, trailing empty strings are kept. For text "A<P>B" the tokens are
                // ["A","B"], and text ending in the placeholder gives ["A",""], so tokens[1]
                // always exists here. The argument is used as a regular expression. If the
                // placeholder appears twice, the text after the second one lands in tokens[2] and
                // is not shown.
                String tokens[] = text.split(activity.getString(R.string.text_hash_tag_yupees), -1);
                String textBefore = tokens[0];
                String textAfter = tokens[1];
                final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView_yupee_required_one = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
                TextView textView_yupee_required_two = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
                TextView textView_yupee_required_three = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
                TextView textView_ok = (TextView) dialog.findViewById(R.id.textview_ok);
                TextView textView_have_a_promo_code = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
                textView_yupee_required_one.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                textView_yupee_required_two.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                textView_yupee_required_three.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
                textView_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
                textView_have_a_promo_code.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
                textView_yupee_required_one.setText(textBefore);
                textView_yupee_required_two.setText(yupeesUnlock1);
                textView_yupee_required_three.setText(textAfter);
                // The OK listener also receives the amount, unlike the OK button in
                // showInsufficientYupeesDialog.
                textView_ok.setOnClickListener(new VersionCheckClickListener2(this, dialog, yupeesUnlock1));
                textView_have_a_promo_code.setOnClickListener(new PromoCodeDialogListener(this, dialog));
                if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Fills one row: the title in the bold face, then the image, then the lock icons, then a fresh
     * click listener that remembers this position.
     */
    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        holder.titleView.setText(topics.get(position).getTopicTitle());
        holder.titleView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // An empty image URL sets no_image directly. A non-empty one loads through Glide, with
        // no_image both as the placeholder while loading and as the image on error.
        if (TextUtils.isEmpty(topics.get(position).getTopicImage())) {
            holder.topicImage.setImageResource(R.drawable.no_image);
        } else {
            // crossFade, placeholder and error are called on the same request object, and into()
            // then starts the load into this row's image view.
            DrawableTypeRequest request = Glide.with(activity).load(topics.get(position).getTopicImage());
            (request).crossFade();
            (request).placeholder(R.drawable.no_image);
            (request).error(R.drawable.no_image);
            (request).into(holder.topicImage);
        }

        // A card lock of true hides both icons on every row. A card lock of false, or null, leaves
        // the decision to each topic's own lock fields.
        if (card.isCardLocked() != null) {
            if (card.isCardLocked()) {
                holder.checkpointIcon.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                applyLockIcons(holder, position);
            }
        } else {
            applyLockIcons(holder, position);
        }

        // A new listener is created on every bind, so a recycled row always carries the position
        // it was last bound with.
        holder.itemView.setOnClickListener(new TopicClickListener3(this, position));
    }

    /**
     * Cancellable dialog showing the topic's HTML message, with "not now" and a second button.
     * Each button gets its own listener built with this adapter and the dialog.
     */
    void showEarningUnlockDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_not_now.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_earning_time_up.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        textview_not_now.setOnClickListener(new DialogDismissClickListener3(this, dialog));
        textview_cool.setOnClickListener(new OfferDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows a checkpoint dialog when the topic's unlock time is still ahead, passing "earn" when
     * the lock mode equals the earned constant and "refresh" for any other mode. When the unlock
     * time has passed, it goes straight to checkLearningEnabled.
     */
    void handleTopicClick(int position) {
        // a topic still waiting for its unlock time shows the checkpoint dialog instead of opening
        if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {
            if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                // This and the "unlocked" line below only write a log entry under the tag
                // "OkHttp". Neither changes the flow.
                MessageLogger.log("OkHttp", "earned");
                appController.showCheckpointDialog(activity, "earn", topics.get(position).getYupeesUnlock(),
                        topics.get(position).getUnlockAt());
            } else {
                appController.showCheckpointDialog(activity, "refresh", topics.get(position).getYupeesUnlock(),
                        topics.get(position).getUnlockAt());
            }
        } else {
            MessageLogger.log("OkHttp", "unlocked");
            checkLearningEnabled();
        }
    }

    /**
     * On success it asks the home activity to reload user data, then shows the quit-challenge
     * dialog with the server's success message. On failure it shows the server's error text, or
     * the generic message when that text is empty or the reply did not parse.
     */
    void handleRegistrationResponse(String response) {
        PojoRegistration responseObject = new Gson().fromJson(response, PojoRegistration.class);
        appController.hideLoader();
        if (responseObject != null) {
            if (responseObject.isResultFlag()) {
                homeActivity.fetchLoggedInUserData();
                showQuitChallengeDialog(responseObject.getSuccessMessage());
            } else {
                if (!TextUtils.isEmpty(responseObject.getErrorMessage())) {
                    AppUtils.showToast(activity, responseObject.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }


    /**
     * Asks the server whether the user may learn. Without a network it shows the internet dialog
     * and sends nothing. Otherwise the loader is shown first and the encrypted JSON {"user_id":
     * ...} is sent.
     */
    void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("user_id", userPrefs.getUserIdNew());
            CryptoHelper crypto = new CryptoHelper();
            String encodedText = "";
            if (!TextUtils.isEmpty(paramObject.toString())) {
                try {
                    // If encryption throws, the trace is printed and encodedText stays an empty
                    // string. That empty string is not null, so the request below is still sent
                    // with an empty requestParams value.
                    encodedText = crypto.encrypt(paramObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encodedText != null) {
                try {
                    // The body is null and the encrypted text is appended to the URL's query
                    // string as it is, with no URL encoding applied in this method. The auth key,
                    // user id, hash and UUID from preferences go in as separate arguments.
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encodedText,
                            null,
                            userPrefs.getAuthorizationKeyNew(), userPrefs.getUserIdNew(),
                            userPrefs.getSecurityHashNew(),
                            userPrefs.getUuidNew()).send().setListener(new UnlockResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            appController.showInternetDialog(activity);
    }

    /**
     * Stores the server's learning flag and acts on it. A "yes" opens the topic at
     * currentTopicIndex, if the network is up. A "no" shows ConfirmLinkingDialog, but only to
     * guests of the registered type.
     */
    void handleLearningEnabledResponse(String response) {
        PojoRegistration responseObject = new Gson().fromJson(response, PojoRegistration.class);
        appController.hideLoader();
        if (responseObject != null) {
            if (responseObject.isResultFlag()) {
                String message = responseObject.getSuccessMessage();
                // Only success messages equal to one of the two resource strings change the stored
                // flag. Any other message leaves the value stored earlier, and that value is what
                // the check below reads.
                if (message.equals(activity.getString(R.string.text_learning_enabled)))
                    userPrefs.setLearningEnabled(activity.getString(R.string.yes));
                else if (message.equals(activity.getString(R.string.text_learning_disabled)))
                    userPrefs.setLearningEnabled(activity.getString(R.string.no));
                String learningEnabled = userPrefs.getLearningEnabled();
                if (learningEnabled.equals(activity.getString(R.string.yes))) {
                    if (appController.isNetworkAvailable()) {
                        // The topic's id, image and title are saved to preferences before
                        // appController.fetchTopics starts loading that topic.
                        userPrefs.setTopicId(topics.get(currentTopicIndex).getTopicID());
                        userPrefs.setTopicImage(topics.get(currentTopicIndex).getTopicImage());
                        userPrefs.setTopicName(topics.get(currentTopicIndex).getTopicTitle());
                        appController.fetchTopics(activity, topics.get(currentTopicIndex).getTopicID());
                    } else
                        appController.showInternetDialog(activity);
                } else {
                    if (userPrefs.getIsGuest().equals(activity.getString(R.string.yes))) {
                        if (userPrefs.getGuestType().equals(activity.getString(R.string.guest_type_registered)))
                            ConfirmLinkingDialog.show(activity);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(responseObject.getErrorMessage())) {
                    AppUtils.showToast(activity, responseObject.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Posts user_id, card_id and param_five as one encrypted form field named requestParams. The
     * callback is given param5 as well as this adapter.
     */
    void purchaseFlashCard(String param5) {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("user_id", userPrefs.getUserIdNew());
            paramObject.addProperty("card_id", card.getCardID());
            paramObject.addProperty("param_five", param5);

            CryptoHelper crypto = new CryptoHelper();
            String encodedText = "";
            if (!TextUtils.isEmpty(paramObject.toString())) {
                try {
                    encodedText = crypto.encrypt(paramObject.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (encodedText != null) {
                try {
                    PostApiRequest.configure("/Trivia/purchaseflashcard",
                            new FormBody.Builder()
                                    .add("requestParams", encodedText).build(),
                            userPrefs.getAuthorizationKeyNew(),
                            userPrefs.getUserIdNew(), userPrefs.getSecurityHashNew(),
                            userPrefs.getUuidNew())
                            .send().setListener(new SessionResponseCallback(this, param5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            appController.showInternetDialog(activity);
    }

    /**
     * Shows the generic error toast and hides the loader. It is used for a failed leaderboard
     * reply and for a pouch reply that did not parse.
     */
    void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Returns the unencrypted JSON text. For example, if getUserIdNew returns the string "u7" and
     * cardID is "12", the result is {"user_id":"u7","card_id":"12"}.
     */
    String buildCardRequestJson(String cardID) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("user_id", userPrefs.getUserIdNew());
        paramObject.addProperty("card_id", cardID);
        return paramObject.toString();
    }

    /**
     * Sends the card id taken from appController.commonLearningSummary, not from this adapter's
     * card. It checks the network through NetworkUtils rather than appController. Both index and
     * unlock go to the callback.
     */
    void purchasePouch(int index, String unlock) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("user_id", userPrefs.getUserIdNew());
            paramObject.addProperty("card_id", appController.commonLearningSummary.getCardID());
            paramObject.addProperty("Unlock", unlock);
            CryptoHelper crypto = new CryptoHelper();
            String encodedText = "";
            if (!TextUtils.isEmpty(paramObject.toString())) {
                try {
                    encodedText = crypto.encrypt(paramObject.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (encodedText != null) {
                try {
                    PostApiRequest.configure("/Trivia/purchasepouch",
                            new FormBody.Builder()
                                    .add("requestParams", encodedText).build(),
                            userPrefs.getAuthorizationKeyNew(),
                            userPrefs.getUserIdNew(), userPrefs.getSecurityHashNew(),
                            userPrefs.getUuidNew())
                            .send().setListener(new ActionResultCallback(this, index, unlock));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            appController.showInternetDialog(activity);
    }

    /**
     * The button text depends on the topic's yupee amount, which must be an integer string because
     * parseInt throws NumberFormatException otherwise. For "5" the button offers the bronze unlock
     * and "not now" stays visible. For "0" the button reads OK and "not now" is hidden.
     */
    void showBronzeUnlockDialog(final int position) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 0 with WRAP_CONTENT makes the remaining button size to its own content. Without
        // it, the button would keep its layout weight after its neighbour is hidden.
        lparams.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // Set as plain text, so any HTML in the topic message is shown as written, unlike in the
        // HTML-rendering dialogs above.
        textview_earning_time_up.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            textview_cool.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            textview_not_now.setVisibility(View.VISIBLE);
        } else {
            textview_cool.setText(activity.getResources().getString(R.string.ok));
            textview_not_now.setVisibility(View.GONE);
            textview_cool.setLayoutParams(lparams);
        }

        textview_not_now.setOnClickListener(new DialogDismissClickListener2(this, dialog));
        textview_cool.setOnClickListener(new SelectedCardBronzeClickListener(this, dialog, position));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Same layout as the bronze dialog, but "not now" is always hidden. The button text depends
     * only on whether the topic's integer yupee amount is above zero.
     */
    void showSilverUnlockDialog(final int position) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_earning_time_up.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            textview_cool.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {
            textview_cool.setText(activity.getResources().getString(R.string.ok));
        }
        textview_not_now.setVisibility(View.GONE);
        textview_cool.setLayoutParams(lparams);

        // The listener receives the row position along with this adapter and the dialog.
        textview_cool.setOnClickListener(new BronzeUnlockClickListener2(this, dialog, position));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * On success it saves any non-empty silver and bronze balances, marks the topic at position as
     * unlocked, redraws the list, and then runs the same learning check as a normal tap.
     */
    void handlePurchasePouchResponse(String str, int position) {
        PojoPurchasePouch responseObject = new Gson().fromJson(str, PojoPurchasePouch.class);
        appController.hideLoader();
        if (responseObject != null) {
            if (responseObject.isResultFlag()) {
                if (!TextUtils.isEmpty(responseObject.getSilverYupees()))
                    userPrefs.setSilverYupees(responseObject.getSilverYupees());
                if (!TextUtils.isEmpty(responseObject.getBronzeYupees()))
                    userPrefs.setBronzeYupees(responseObject.getBronzeYupees());

                topics.get(position).setTopicLocked(false);
                // notifyDataSetChanged rebinds every visible row, so this topic's lock icon is
                // removed by applyLockIcons.
                notifyDataSetChanged();
                // handleLearningEnabledResponse chooses the topic to open by currentTopicIndex,
                // not by this position.
                checkLearningEnabled();
            } else {
                if (!TextUtils.isEmpty(responseObject.getErrorMessage())) {
                    AppUtils.showToast(activity, responseObject.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Every branch sets both icons' visibility. This matters because a recycled row may still show
     * icons from the topic it was bound to before. Lock type is compared ignoring case.
     */
    private void applyLockIcons(TopicViewHolder holder, int position) {
        if (topics.get(position).isTopicLocked() != null) {
            if (topics.get(position).isTopicLocked()) {
                // For example, a locked topic with lock type "STREAK" and the earned lock mode
                // shows the bronze icon in the checkpoint slot, with the lock icon hidden. Any
                // other mode shows the refresh icon instead.
                if (topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                    holder.checkpointIcon.setVisibility(View.VISIBLE);
                    holder.lockIcon.setVisibility(View.GONE);
                    if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                        holder.checkpointIcon.setImageResource(R.drawable.ic_bronze_icon);
                    } else {
                        holder.checkpointIcon.setImageResource(R.drawable.ic_topic_refresh);
                    }
                } else if (topics.get(position).getLockType().equalsIgnoreCase("pouch")) {
                    holder.checkpointIcon.setVisibility(View.GONE);
                    holder.lockIcon.setVisibility(View.GONE);
                } else {
                    holder.checkpointIcon.setVisibility(View.GONE);
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    holder.lockIcon.setImageResource(R.drawable.ic_login_ypin_error);
                }
            } else {
                holder.checkpointIcon.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
            }
        } else {
            holder.checkpointIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the analytics parameters, with every key taken from string resources, and logs them
     * under the topic-click event. The user name joins first and last name with a space, and
     * string concatenation turns a null part into the text "null".
     */
    void logTopicClickEvent(String topic, String cardName) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userPrefs.getLocation());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), userPrefs.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), userPrefs.getFirstName() + " " + userPrefs.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), userPrefs.getUserIdNew());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_topic_small), topic);
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_topic_click), articleParams);
    }

    /**
     * Non-cancellable dialog showing the card's own message as plain text, with a "not now" button
     * and a second button. Each button gets a listener built with this adapter and the dialog.
     */
    void showTopicBlockedDialog() {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_not_now.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_earning_time_up.setText(card.getMessage());
        textview_not_now.setOnClickListener(new DialogDismissListener10(this, dialog));
        textview_cool.setOnClickListener(new RankingClickListener3(this, dialog));
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Looks up the row's four views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView topicImage;
        ImageView checkpointIcon;
        ImageView lockIcon;
        /**
         * This field hides RecyclerView.ViewHolder's own itemView field, but the constructor sets
         * it to the same view.
         */
        View itemView;


        public TopicViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_item_name);
            topicImage = (ImageView) view.findViewById(R.id.iv_item_image);
            checkpointIcon = (ImageView) view.findViewById(R.id.imageview_ycheckpoint);
            lockIcon = (ImageView) view.findViewById(R.id.imageview_prime_topic_lock);
            itemView = view;
        }
    }
}
