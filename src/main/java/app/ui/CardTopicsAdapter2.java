/*
 * Shows the topics of one category card as rows in a RecyclerView, each with a title, an image and
 * a lock or checkpoint icon, and drives what happens when a topic is tapped. A tap reaches
 * onTopicClicked through TopicClickListener. It either hands a checkpoint dialog to AppController
 * or calls checkLearningEnabled, which sends the encrypted user id to the server. Network calls
 * show the shared AppController loader first. Their listener objects, built with this adapter,
 * pass the raw JSON back to the on... methods, which hide the loader, parse it with Gson and then
 * show a toast, a dialog or the next screen. All methods share the topics list, the card, the
 * session preferences and the application controller.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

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
 * Bound to an ActivityEarnYupeeHomePage, because the constructor casts the given Activity to that
 * type.
 */
public class CardTopicsAdapter2 extends RecyclerView.Adapter<CardTopicsAdapter2.CardTopicViewHolder> {

    /**
     * Refers to the same object as activity, typed as the home page so that onLearningCheckResult
     * can call fetchLoggedInUserData. Passing any other Activity to the constructor throws
     * ClassCastException.
     */
    private ActivityEarnYupeeHomePage homeActivity;
    /**
     * Serves as the context for resources, dialogs, intents, Glide loads, loaders and network
     * checks.
     */
    Activity activity;
    AppPreferences session;
    /**
     * The application object, cast in the constructor. It holds the loader, the typeface config
     * and the three leaderboard lists filled by onLeaderboardLoaded.
     */
    AppController appController;
    /**
     * The constructor replaces this empty list with whatever categoryCard.getTopics() returns.
     * Every position-based method indexes into it, and getItemCount calls size() on it, so a null
     * from getTopics fails at the first layout pass.
     */
    List<PojoQuizAEarnYupeeHomePage.Datum.CategoryCard.Topic> topics = new ArrayList<>();
    PojoQuizAEarnYupeeHomePage.Datum.CategoryCard cardCategory;
    /**
     * Chooses which topic's id, image and title onLearningStatusResponse writes to the session.
     * Java starts it at 0, so it must hold a valid index into topics when that response arrives.
     */
    int selectedIndex;

    /**
     * Parses a leaderboard response and opens the monthly ranking screen. Each non-empty list
     * (connections, local, global) is appended to the matching shared list on appController.
     * addAll appends, so entries already in those lists stay. A null parse, a false result flag or
     * a missing contribution object falls to showGenericError instead.
     */
    final void onLeaderboardLoaded(String result) {
        // Gson returns null for empty input and throws JsonSyntaxException on malformed JSON,
        // which nothing here catches.
        PojoLeaderboard pojoLeaderboard = new Gson().fromJson(result, PojoLeaderboard.class);
        // Hidden before the branch, so both the success and the error path end with the loader
        // gone.
        appController.hideLoader();
        if (pojoLeaderboard != null && pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
            if (pojoLeaderboard.getYtaxContribution().getConnections() != null && pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
            }
            if (pojoLeaderboard.getYtaxContribution().getLocal() != null && pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
            }
            if (pojoLeaderboard.getYtaxContribution().getGlobal() != null && pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
            }
            // The extra keys are read from string resources, so the ranking screen must look them
            // up through the same resource names. The server success message travels as the
            // leaderboard name.
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), cardCategory.getCardName())
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
        } else {
            showGenericError();
        }
    }

    /**
     * Builds a modal dialog that neither the back key nor an outside touch can close, so
     * ViewCardDialogListener on the OK view is the only way out. onLearningCheckResult calls it
     * with the server success message.
     */
    private void showQuitChallengeDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewQuitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
        textViewQuitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewQuitChallenge.setText(message);
        textViewOk.setOnClickListener(new ViewCardDialogListener(this, dialog));
        // The show is skipped when the activity is finishing, because showing a dialog on a window
        // that is going away throws a BadTokenException. The isShowing check is always false for a
        // fresh dialog and only matters if this block is reused.
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Uses the same layout and view ids as showTopicTimeUpDialog(String, String), but fills all
     * three text lines from fixed string resources. The dialog can be dismissed by back or an
     * outside touch. OK goes to RewardDismissListener and the promo code view to
     * PromoCodeClickListener4.
     */
    final void showInsufficientYupeesDialog() {
        String rightText = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String centerText = activity.getResources().getString(R.string.text_bronze_yupees);
        String bottomText = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView yupeeRequired = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
        final TextView textViewYupeeRequirement = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
        final TextView textViewEarnMore = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
        final TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
        final TextView textViewHavePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
        yupeeRequired.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewYupeeRequirement.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewEarnMore.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewHavePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        yupeeRequired.setText(rightText);
        textViewYupeeRequirement.setText(centerText);
        textViewEarnMore.setText(bottomText);
        textViewOk.setText(activity.getResources().getString(R.string.text_ok));
        textViewOk.setOnClickListener(new RewardDismissListener(this, dialog));
        textViewHavePromoCode.setOnClickListener(new PromoCodeClickListener4(this, dialog));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Tells the user when a card becomes active. It uses the topic's own message when present,
     * otherwise a sentence built from the card name and the topic's unlockAt time. The position
     * must be valid in topics or get throws IndexOutOfBoundsException.
     */
    void showCardTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewMessage = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        final TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
        final ImageView imageViewInfo = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);
        textViewMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        imageViewInfo.setVisibility(View.GONE);
        // Parses year-month-day with 24-hour time and seconds, and redisplays it as day, full
        // month name, year, hour and minute. Both formats use the device's default locale and time
        // zone, so the month name is localised.
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date date;
        date = null;
        try {
            // A ParseException is only printed, which leaves date null.
            date = parseFormat.parse(topics.get(position).getUnlockAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing failed the date part is empty, so the fallback sentence ends with
        // "activated on !".
        String expiryDate = date != null ? displayFormat.format(date) : "";

        // The server message takes priority and is rendered as HTML, with ListTagHandler passed to
        // handle tags Html does not support itself.
        if (!TextUtils.isEmpty(topics.get(position).getMessage())) {
            textViewMessage.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        } else {
            textViewMessage.setText(cardCategory.getCardName() + " Card will be activated on " + expiryDate + "!");
        }
        textViewOk.setOnClickListener(new CloseDialogListener2(this, dialog));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows an HTML message with two choices in a dialog that back and outside touches cannot
     * close. Not now goes to DialogExitListener and Cool goes to RankingDashboardClickListener5.
     */
    void showEarningTimeUpDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewEarningTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));
        textViewNotNow.setOnClickListener(new DialogExitListener(this, dialog));
        textViewCool.setOnClickListener(new RankingDashboardClickListener5(this, dialog));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Uses its own layout, which reuses the earning-time-up view ids, and offers only the Cool
     * view. The view is wired to DialogCloseListener, and the dialog cannot be cancelled any other
     * way.
     */
    final void showPrimeTopicLockDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewEarningTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));
        textViewCool.setOnClickListener(new DialogCloseListener(this, dialog));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Nothing is shown when the message is empty or lacks the tag. split treats the tag string as
     * a regex and keeps trailing empty parts, so splitText[1] exists even when no text follows the
     * tag.
     */
    void showTopicTimeUpDialog(String yupeeText, String message) {
        // The message carries the text before and after the yupee tag
        if (!TextUtils.isEmpty(message) && message.contains(activity.getString(R.string.text_hash_tag_yupees))) {
            // When the tag appears more than once, split returns more than two parts, and only the
            // first two are shown, so any text after the second tag is dropped.
            final String[] splitText = message.split(activity.getString(R.string.text_hash_tag_yupees), -1);
            final String rightText = splitText[0];
            final String bottomText = splitText[1];

            final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView yupeeRequired = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
            final TextView textViewYupeeRequirement = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
            final TextView textViewEarnMore = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
            final TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
            final TextView textViewHavePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
            yupeeRequired.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textViewYupeeRequirement.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textViewEarnMore.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            textViewHavePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            yupeeRequired.setText(rightText);
            // The caller's yupeeText fills the middle line. The same text goes to
            // MinFloatClickListener, so the OK action gets the exact amount shown.
            textViewYupeeRequirement.setText(yupeeText);
            textViewEarnMore.setText(bottomText);
            textViewOk.setOnClickListener(new MinFloatClickListener(this, dialog, yupeeText));
            textViewHavePromoCode.setOnClickListener(new PromoCodeClickListener6(this, dialog));
            if (null != activity && !activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * activity is assigned first, because appController and session are both derived from it. A
     * non-home-page Activity fails at the final cast, after the other fields have been set.
     */
    public CardTopicsAdapter2(Activity context, PojoQuizAEarnYupeeHomePage.Datum.CategoryCard categoryCard) {
        activity = context;
        topics = categoryCard.getTopics();
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);
        cardCategory = categoryCard;
        homeActivity = (ActivityEarnYupeeHomePage) context;
    }

    @Override
    public int getItemCount() {
        // Reflects the live topics list, so the row count changes only after a notify call such as
        // the one in onPouchPurchased.
        return topics.size();
    }

    @Override
    public CardTopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = inflater.inflate(R.layout.row_sub_item_learn, viewGroup, false);
        return new CardTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardTopicViewHolder holder, final int position) {
        // Every view state is set on each bind, because holders are recycled across positions. For
        // example, a reused row that showed a lock icon for one topic must have it hidden again
        // for an unlocked one.
        holder.title.setText(topics.get(position).getTopicTitle());
        holder.title.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        if (TextUtils.isEmpty(topics.get(position).getTopicImage())) {
            holder.image.setImageResource(R.drawable.no_image);
        } else {
            // The Glide request is bound to the activity lifecycle. The same no_image drawable
            // serves as placeholder and error image. dontAnimate skips the fade-in, so recycled
            // rows swap images instantly.
            com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity)
                    .load(topics.get(position).getTopicImage());
            request.dontAnimate();
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(holder.image);
        }

        // A locked card hides both icons on every row, whatever each topic's own lock state is.
        // Only an unlocked card shows per-topic icons.
        if (cardCategory.isCardLocked()) {
            holder.checkpointIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            updateLockIcons(holder, position);
        }

        // A new listener is made on each bind with the current position. Items added or removed
        // without a notify call would leave it pointing at the wrong topic.
        holder.itemView.setOnClickListener(new TopicClickListener(this, position));
    }

    /**
     * A topic whose unlockAt appappController.isExpiryInFuture reports as future goes to
     * AppController's checkpoint dialog. That dialog receives a mode string, "earn" or "refresh",
     * plus the unlock price and time. Any other topic goes straight to the server learning check.
     */
    void onTopicClicked(int index) {
        if (appController.isExpiryInFuture(topics.get(index).getUnlockAt())) {
            // lockMode is compared exactly against the earned constant resource, so any other
            // value, including a case variant, picks "refresh".
            if (topics.get(index).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {
                MessageLogger.log("OkHttp", "earned");
                appController.showCheckpointDialog(activity, "earn", topics.get(index).getYupeesUnlock(), topics.get(index).getUnlockAt());
            } else {
                appController.showCheckpointDialog(activity, "refresh", topics.get(index).getYupeesUnlock(), topics.get(index).getUnlockAt());
            }
        } else {
            MessageLogger.log("OkHttp", "unlocked");
            checkLearningEnabled();
        }
    }

    /**
     * Overload that takes the message from the topic at position rather than from a caller string.
     * Back or an outside touch closes it. Not now goes to RedirectClickListener and Cool to
     * DismissDialogClickListener. It calls show without the finishing-activity guard used by the
     * other dialogs.
     */
    void showTopicTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewEarningTimeUp.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        textViewNotNow.setOnClickListener(new RedirectClickListener(this, dialog));
        textViewCool.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Handles a learning-check response. On success it refreshes the signed-in user's data on the
     * home activity, then shows the quit-challenge dialog with the server message. On failure it
     * toasts the server error message, or a generic one when that message is empty or the parse
     * gave null.
     */
    void onLearningCheckResult(String result) {
        PojoRegistration pojoRegistration;
        Gson gson = new Gson();
        pojoRegistration = gson.fromJson(result, PojoRegistration.class);
        appController.hideLoader();
        if (pojoRegistration != null) {
            if (pojoRegistration.isResultFlag()) {

                // The user data fetch starts before the dialog opens, so it runs while the dialog
                // is on screen.
                homeActivity.fetchLoggedInUserData();
                showQuitChallengeDialog(pojoRegistration.getSuccessMessage());
            } else {
                if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage())) {
                    AppUtils.showToast(activity, pojoRegistration.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Sends the learning-enabled check for the current user when a network is available, and
     * otherwise shows the internet dialog. The payload is a JSON object holding only user_id,
     * encrypted with CryptoHelper. The loader is shown before the request, and the response
     * handler is expected to hide it.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            CryptoHelper cHelper = new CryptoHelper();
            String encryptedData = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // An encryption failure is only printed, and the request is still built with
                    // the value encryptedData had before the call.
                    encryptedData = cHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData != null) {
                try {
                    // Unlike the purchase calls, the encrypted payload goes in the query string as
                    // requestParams and the body is null. The session's authorization key, user
                    // id, security hash and uuid are passed along with the request.
                    PostApiRequest.configure(
                            "/Registration/checklearningenabled?requestParams=" + encryptedData,
                            null,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()

                    ).send().setListener(new LoginResultHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Handles a learning-status response. A success message that matches one of two resource
     * strings stores yes or no in the session. Any other message leaves the stored flag as it was,
     * and that stored flag then decides the path. With learning enabled and a network available,
     * the selected topic is saved to the session and its topics are fetched. A guest of the
     * registered type instead sees ConfirmLinkingDialog, while other users get no visible
     * response.
     */
    void onLearningStatusResponse(String result) {
        PojoRegistration pojoRegistration;
        Gson gson = new Gson();
        pojoRegistration = gson.fromJson(result, PojoRegistration.class);
        appController.hideLoader();
        if (pojoRegistration != null) {
            if (pojoRegistration.isResultFlag()) {
                String successMessage = pojoRegistration.getSuccessMessage();
                if (successMessage.equals(activity.getString(R.string.text_learning_enabled))) {
                    session.setLearningEnabled(activity.getString(R.string.yes));
                } else if (successMessage.equals(activity.getString(R.string.text_learning_disabled))) {
                    session.setLearningEnabled(activity.getString(R.string.no));
                }
                // The flag is read back from the session, so an unrecognised success message acts
                // on whatever value was stored earlier.
                if (session.getLearningEnabled().equals(activity.getString(R.string.yes))) {
                    if (appController.isNetworkAvailable()) {

                        // The session holds the selected topic's id, image and title before
                        // fetchTopics is called with that same id.
                        session.setTopicId(topics.get(selectedIndex).getTopicID());
                        session.setTopicImage(topics.get(selectedIndex).getTopicImage());
                        session.setTopicName(topics.get(selectedIndex).getTopicTitle());

                        appController.fetchTopics(activity, topics.get(selectedIndex).getTopicID());
                    } else {
                        appController.showInternetDialog(activity);
                    }
                } else {
                    if(session.getIsGuest().equals(activity.getString(R.string.yes))){
                        if (session.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                            ConfirmLinkingDialog.show(activity);
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage())) {
                    AppUtils.showToast(activity, pojoRegistration.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Buys a flashcard for the current card. The JSON holds user_id, card_id and the price under
     * the key param_five. It is encrypted, sent as the requestParams form field of a POST, and the
     * price is handed on to ResponseHandler along with the adapter.
     */
    void purchaseFlashcard(String topicUnlockPriceSilverYupees) {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("card_id", cardCategory.getCardID());
            jsonObject.addProperty("param_five", topicUnlockPriceSilverYupees);
            CryptoHelper cHelper = new CryptoHelper();
            String encryptedData = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedData = cHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData != null) {
                try {
                    RequestBody lBody = new FormBody.Builder()
                            .add("requestParams", encryptedData)
                            .build();
                    PostApiRequest.configure(
                            "/Trivia/purchaseflashcard",
                            lBody,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()

                    ).send().setListener(new ResponseHandler(this, topicUnlockPriceSilverYupees));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Hides the loader as well as showing the toast, so callers on a failure path need no separate
     * hideLoader call.
     */
    final void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Returns plain, unencrypted JSON with keys in insertion order. For example, user id "u1" and
     * card id "c9" give {"user_id":"u1","card_id":"c9"}.
     */
    String buildCardRequestJson(String cardId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", session.getUserIdNew());
        jsonObject.addProperty("card_id", cardId);
        return jsonObject.toString();
    }

    /**
     * Buys a pouch for the current card, sending the price under the key "Unlock". The network
     * check here goes through NetworkUtils rather than appController. ResultCallbackListener
     * receives the position and price so the response can unlock the right topic.
     */
    void purchasePouch(final int position, String topicUnlockPriceYupees) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("card_id", cardCategory.getCardID());
            jsonObject.addProperty("Unlock", topicUnlockPriceYupees);
            CryptoHelper cHelper = new CryptoHelper();
            String encryptedData = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedData = cHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData != null) {
                try {
                    RequestBody lBody = new FormBody.Builder()
                            .add("requestParams", encryptedData)
                            .build();
                    PostApiRequest.configure(
                            "/Trivia/purchasepouch",
                            lBody,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()

                    ).send().setListener(new ResultCallbackListener(this, position, topicUnlockPriceYupees));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Builds the bronze unlock prompt from the topic's message and unlock price. Integer.parseInt
     * throws NumberFormatException for a null or non-numeric price. A price such as "25" is above
     * 0, so the button reads unlock bronze and Not now stays visible. "0" gives a lone OK button
     * with Not now hidden.
     */
    void showBronzeUnlockDialog(final int position) {
        // Zero weight with wrap_content keeps a lone button at its natural width. The layout must
        // give the button a LinearLayout parent for these params to apply.
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parmas.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // The message is set as plain text here, not through Html.fromHtml.
        textViewEarningTimeUp.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            textViewCool.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            textViewNotNow.setVisibility(View.VISIBLE);
        } else {
            textViewCool.setText(activity.getResources().getString(R.string.ok));
            textViewNotNow.setVisibility(View.GONE);
            textViewCool.setLayoutParams(parmas);
        }
        textViewNotNow.setOnClickListener(new DismissDialogIfShowingListener(this, dialog));
        // BronzeUnlockClickListener receives the position, so the action applies to the topic this
        // dialog was built for.
        textViewCool.setOnClickListener(new BronzeUnlockClickListener(this, dialog, position));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Silver variant of the unlock prompt. Not now is always hidden and the single button is
     * always narrowed, while its label switches between unlock silver and OK when the parsed price
     * is above 0 or not. The same NumberFormatException applies to a non-numeric price.
     */
    void showSilverUnlockDialog(final int position) {
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parmas.weight = 0;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewEarningTimeUp.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            textViewCool.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {
            textViewCool.setText(activity.getResources().getString(R.string.ok));
        }
        textViewNotNow.setVisibility(View.GONE);
        textViewCool.setLayoutParams(parmas);
        textViewCool.setOnClickListener(new TopicUnlockListener(this, dialog, position));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Applies a pouch purchase. Each balance is written to the session only when the response
     * carries a non-empty value, so a missing field keeps the old balance. The topic at position
     * is then marked unlocked, the rows are redrawn, and the learning check runs so the user can
     * continue into the topic.
     */
    void onPouchPurchased(String result, int position) {
        PojoPurchasePouch pojoPurchasePouch;
        Gson gson = new Gson();
        pojoPurchasePouch = gson.fromJson(result, PojoPurchasePouch.class);
        appController.hideLoader();
        if (pojoPurchasePouch != null) {
            if (pojoPurchasePouch.isResultFlag()) {
                if (!TextUtils.isEmpty(pojoPurchasePouch.getSilverYupees())) {
                    session.setSilverYupees(pojoPurchasePouch.getSilverYupees());
                }
                if (!TextUtils.isEmpty(pojoPurchasePouch.getBronzeYupees())) {
                    session.setBronzeYupees(pojoPurchasePouch.getBronzeYupees());
                }
                topics.get(position).setTopicLocked(false);
                // Redrawing every row lets updateLockIcons clear the icon of the topic that was
                // just unlocked.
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
            // A null parse goes through showGenericError, while a false flag toasts without
            // calling hideLoader a second time.
            showGenericError();
        }
    }

    /**
     * Chooses the icon for a topic on an unlocked card. Locked streak topics show the checkpoint
     * icon: bronze when lockMode equals the earned constant, refresh otherwise. Locked pouch
     * topics show nothing, locked topics of any other type show the lock icon, and unlocked topics
     * show none. lockType is matched without regard to case, so "Streak" and "STREAK" both count.
     */
    private void updateLockIcons(CardTopicViewHolder holder, int position) {
        if (topics.get(position).isTopicLocked()) {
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
    }

    /**
     * Sends one topic-click analytics event with eight parameters: location, age, gender, current
     * date, full name, user id, card name and topic. Every key and the event name come from string
     * resources.
     */
    void logTopicClickEvent(String topic, String category) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // Joined with a single space, so an empty last name leaves a trailing space and a null one
        // adds the text "null".
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), category);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_topic_small), topic);
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_topic_click), articleParams);
    }

    /**
     * Shows the card-level message as plain text in a dialog that back and outside touches cannot
     * close. Not now goes to DismissClickListener4 and Cool to RankingDialogClickListener.
     */
    final void showCardMessageDialog() {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewEarningTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView textViewCool = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        textViewEarningTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewEarningTimeUp.setText(cardCategory.getMessage());
        textViewNotNow.setOnClickListener(new DismissClickListener4(this, dialog));
        textViewCool.setOnClickListener(new RankingDialogClickListener(this, dialog));
        if (null != activity && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Inner, non-static holder, so each instance keeps a reference to the adapter. The views are
     * looked up once at creation and reused on every bind.
     */
    public class CardTopicViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image, checkpointIcon, lockIcon;
        /**
         * Hides the inherited itemView field, but both refer to the same row view because this one
         * is assigned from the view passed to super.
         */
        View itemView;


        public CardTopicViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_item_name);
            image = (ImageView) view.findViewById(R.id.iv_item_image);
            checkpointIcon = (ImageView) view.findViewById(R.id.imageview_ycheckpoint);
            lockIcon = (ImageView) view.findViewById(R.id.imageview_prime_topic_lock);
            itemView = view;
        }
    }
}
