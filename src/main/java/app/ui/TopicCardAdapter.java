/*
 * Shows the topics of one category card as rows of a RecyclerView and handles what happens when a
 * row is tapped. Each bound row gets a title, an image and lock or checkpoint icons chosen from
 * the card's and the topic's lock fields. Taps, dialog buttons and network replies are handed to
 * small listener objects built with this adapter, and these call back into its package-private
 * methods. Request methods create and show the shared AppController loader, encrypt a Gson JSON
 * body with CryptoHelper and send it through PostApiRequest. The matching handle methods parse the
 * reply with Gson, hide the loader, update AppPreferences and then open a dialog, toast or screen.
 * All of them share the topics list, the card, the preferences and the AppController.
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
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnWinFav;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Adapter over the topic list of a single CategoryCard. Rows are built from row_sub_item_learn,
 * and most non-view logic runs from the listener objects that receive this adapter.
 */
public class TopicCardAdapter extends RecyclerView.Adapter<TopicCardAdapter.TopicViewHolder> {
    Activity activity;
    /**
     * Index into topics that handleLearningStatusResponse reads to choose which topic to store and
     * fetch. It must be a valid index by the time that reply arrives.
     */
    int selectedPosition;
    AppController appController;
    /**
     * Holds the logged-in user's id, auth key, security hash and uuid, which every request here
     * sends. It also keeps the learning flag, guest state, yupee balances and the chosen topic.
     */
    AppPreferences prefs;
    /**
     * The empty list is replaced in the constructor by whatever card.getTopics() returns.
     * getItemCount and every position lookup read that list, so it must not be null.
     * handlePurchasePouchResponse changes its entries in place.
     */
    List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard.Topic> topics = new ArrayList<>();
    PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard card;
    private ActivityEarnYupeeHomePage homeActivity;

    /**
     * Both casts are unchecked. The adapter only works when the activity is an
     * ActivityEarnYupeeHomePage and the application class is AppController; anything else throws
     * ClassCastException here.
     */
    public TopicCardAdapter(Activity activity, PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard card) {
        this.activity = activity;
        this.topics = card.getTopics();
        appController = (AppController) activity.getApplicationContext();
        prefs = new AppPreferences(activity);
        this.card = card;
        this.homeActivity = (ActivityEarnYupeeHomePage) activity;
    }

    /**
     * Gets here with the raw leaderboard reply. Gson returns null for an empty string, and
     * malformed JSON throws JsonSyntaxException out of this method because nothing here catches
     * it. The loader is hidden before any branch runs. The ranking screen opens only when
     * resultFlag is set and the contribution block is present; otherwise the user sees the generic
     * error toast.
     */
    final void handleLeaderboardResponse(String responseString) {
        PojoLeaderboard responseLeaderboard = new Gson().fromJson(responseString, PojoLeaderboard.class);
        appController.hideLoader();
        if (responseLeaderboard != null && responseLeaderboard.isResultFlag()
                && responseLeaderboard.getYtaxContribution() != null) {
            // Each of the three lists is copied only when it is non-null and non-empty, so a
            // missing list leaves the matching AppController list as it was.
            if (responseLeaderboard.getYtaxContribution().getConnections() != null &&
                    responseLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                // addAll appends to the list held on AppController rather than replacing it.
                appController.connectionsLeaderboard.addAll(responseLeaderboard.getYtaxContribution().getConnections());
            }
            if (responseLeaderboard.getYtaxContribution().getLocal() != null &&
                    responseLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(responseLeaderboard.getYtaxContribution().getLocal());
            }
            if (responseLeaderboard.getYtaxContribution().getGlobal() != null &&
                    responseLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(responseLeaderboard.getYtaxContribution().getGlobal());
            }
            // The extra keys are string resources, so the ranking screen must read them with the
            // same resource ids. The reply's success message travels as the leaderboard name.
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), card.getCardName())
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName),
                            responseLeaderboard.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage),
                            responseLeaderboard.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity),
                            responseLeaderboard.isLeaderboardVisibility())
            );
        } else {
            // Reached for a null reply, a false resultFlag or a missing contribution block.
            showGenericError();
        }
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_item_learn, parent, false));
    }

    /**
     * Shown after a successful registration reply. It cannot be cancelled by touching outside or
     * pressing back, so the user can only leave through the OK view's listener.
     */
    private void showQuitChallengeDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewMessage = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        final TextView textViewOK = (TextView) dialog.findViewById(R.id.textview_ok);
        textViewMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewOK.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textViewMessage.setText(message);
        // CardDetailsClickListener receives the dialog so it can act on it when OK is tapped.
        textViewOK.setOnClickListener(new CardDetailsClickListener(this, dialog));
        // Showing a dialog on an activity that is finishing makes Android throw a window token
        // error, so the dialog is shown only while the activity is alive.
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Fills the three message lines with fixed resource strings, unlike showYupeesRequiredDialog,
     * which splits a server message. The dialog can be dismissed by an outside touch or back.
     */
    final void showInsufficientYupeesDialog() {
        String strInsufficientYupees = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String strUnlockYupees = activity.getResources().getString(R.string.text_bronze_yupees);
        String strEarnFromTopics = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textYupeeRequiredOne = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
        TextView textYupeeRequiredTwo = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
        TextView textYupeeRequiredThree = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
        TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
        TextView textHavePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
        textYupeeRequiredOne.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textYupeeRequiredTwo.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textYupeeRequiredThree.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textHavePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textYupeeRequiredOne.setText(strInsufficientYupees);
        textYupeeRequiredTwo.setText(strUnlockYupees);
        textYupeeRequiredThree.setText(strEarnFromTopics);
        textViewOk.setText(activity.getResources().getString(R.string.text_ok));
        // OK and the promo-code link get separate listeners, and each is given the dialog.
        textViewOk.setOnClickListener(new DialogDismissClickListener(this, dialog));
        textHavePromoCode.setOnClickListener(new PromoCodeClickListener7(this, dialog));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Explains when the card at this topic becomes available. The topic's own HTML message is used
     * when present; otherwise the text is built from the card name and the topic's unlockAt time.
     */
    void showCardTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTimeUp = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        final TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
        // The time-up image in this layout is always hidden here.
        final ImageView ivCardTimeUp = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);
        tvTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        ivCardTimeUp.setVisibility(View.GONE);
        // Both formats use the default locale, so the month name in the displayed text follows the
        // device language.
        DateFormat bindFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat displayFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date date = null;
        try {
            // SimpleDateFormat.parse throws NullPointerException for a null unlockAt, which is why
            // that exception is caught along with ParseException. In either case date stays null.
            date = bindFormat.parse(topics.get(position).getUnlockAt());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Falls back in order: the reformatted time, then the raw unlockAt text when it could not
        // be parsed, then an empty string when unlockAt is null.
        String dateString = date != null ? displayFormat.format(date)
                : (topics.get(position).getUnlockAt() != null ? topics.get(position).getUnlockAt() : "");
        if (!TextUtils.isEmpty(topics.get(position).getMessage())) {
            // ListTagHandler is passed so that list tags in the server HTML are handled when the
            // message is rendered.
            tvTimeUp.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        } else {
            tvTimeUp.setText(card.getCardName() + " Card will be activated on " + dateString + "!");
        }
        tvOk.setOnClickListener(new DialogDismissListener8(this, dialog));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Non-cancelable two-button dialog that renders an HTML message. "Not now" and "Cool" each get
     * their own listener, and both receive the dialog.
     */
    private void showEarningTimeUpDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        tvTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));
        tvNotNow.setOnClickListener(new DismissIfShowingListener2(this, dialog));
        tvCool.setOnClickListener(new RankingShareClickListener(this, dialog));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Single-button lock notice. It reuses the textview_earning_time_up id inside
     * dialog_prime_topic_lock and renders the message as HTML.
     */
    final void showPrimeTopicLockDialog(String message) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvMessage = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        tvMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvMessage.setText(Html.fromHtml(message, null, new ListTagHandler()));
        tvCool.setOnClickListener(new GdDialogDismissListener(this, dialog));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows the required yupees, with the message text split around the yupees tag
     */
    void showYupeesRequiredDialog(String yupees, String message) {
        // The dialog is built only when the message contains the yupees tag text; an empty message
        // or one without the tag shows nothing at all.
        if (!TextUtils.isEmpty(message) && message.contains(activity.getString(R.string.text_hash_tag_yupees))) {
            // With the tag written as TAG, "Need TAG to unlock" splits into "Need " and " to
            // unlock", and the middle line shows the yupees value. The limit of -1 keeps a
            // trailing empty part, so "Need TAG" still gives two parts and index 1 exists. Any
            // text after a second tag is dropped.
            String[] messageParts = message.split(activity.getString(R.string.text_hash_tag_yupees), -1);
            String messageStart = messageParts[0];
            String messageEnd = messageParts[1];
            final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textYupeeRequiredOne = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
            TextView textYupeeRequiredTwo = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
            TextView textYupeeRequiredThree = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
            TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
            TextView textHavePromoCode = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);
            textYupeeRequiredOne.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textYupeeRequiredTwo.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textYupeeRequiredThree.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            textHavePromoCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            textYupeeRequiredOne.setText(messageStart);
            textYupeeRequiredTwo.setText(yupees);
            textYupeeRequiredThree.setText(messageEnd);
            // OK passes the same yupees string on to its listener, while the promo-code link
            // reuses the listener used by showInsufficientYupeesDialog.
            textViewOk.setOnClickListener(new VersionCheckClickListener(this, dialog, yupees));
            textHavePromoCode.setOnClickListener(new PromoCodeClickListener7(this, dialog));
            if (activity != null && !activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Unlock prompt for a locked topic, built on the earning layout. yupeesUnlock is parsed with
     * Integer.parseInt, so it must be a numeric string; null, empty or non-numeric text throws
     * NumberFormatException.
     */
    void showUnlockTopicDialog(int position) {
        // Wrap-content, zero-weight params used only in the no-cost branch, so the single
        // remaining button is sized by its own text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 0.0f;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvUnlockTopic = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        tvUnlockTopic.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvUnlockTopic.setText(topics.get(position).getMessage());
        // For example, "25" shows the bronze-unlock label with "Not now" visible, and "0" shows OK
        // alone.
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            tvCool.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            tvNotNow.setVisibility(View.VISIBLE);
        } else {
            tvCool.setText(activity.getResources().getString(R.string.ok));
            tvNotNow.setVisibility(View.GONE);
            tvCool.setLayoutParams(params);
        }
        tvNotNow.setOnClickListener(new NullSafeDismissListener2(this, dialog));
        // The position is passed to the listener so the button acts on the same topic whose
        // message is shown.
        tvCool.setOnClickListener(new EarningWinFavBronzeClickListener(this, dialog, position));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Builds the plain, unencrypted JSON for a card request. For example, user "u1" and card "7"
     * give {"user_id":"u1","card_id":"7"}.
     */
    String buildCardRequestJson(String cardId) {
        com.google.gson.JsonObject requestObject = new com.google.gson.JsonObject();
        requestObject.addProperty("user_id", prefs.getUserIdNew());
        requestObject.addProperty("card_id", cardId);
        return requestObject.toString();
    }

    /**
     * Shows the topic's HTML message with two buttons, and can be cancelled. It calls show()
     * directly instead of going through the finishing-activity check the other dialogs use.
     */
    void showTopicEarningTimeUpDialog(int position) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        tvTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // The topic message must be non-null here, because it is passed straight to Html.fromHtml.
        tvTimeUp.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        tvNotNow.setOnClickListener(new PromoCodeClickListener(this, dialog));
        tvCool.setOnClickListener(new OfferNavigationDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Decides what a row tap leads to. While the topic's unlockAt is still in the future, as
     * judged by AppController, a checkpoint dialog opens in "earn" or "refresh" mode. Otherwise
     * the learning-enabled check starts, and its reply leads on to fetching the topic.
     */
    void onTopicClicked(int position) {
        if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {
            // lockMode is compared with the earned-constant resource string, the same test
            // updateLockIcons uses to pick the bronze icon, so the icon and the dialog mode agree.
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
     * Parsing sits inside the try so that malformed JSON still ends in the generic error. That
     * path also hides the loader, because the hideLoader call after fromJson is skipped when
     * parsing throws.
     */
    void handleRegistrationResponse(String responseString) {
        try {
            PojoRegistration responseRegistration = new Gson().fromJson(responseString, PojoRegistration.class);
            appController.hideLoader();
            if (responseRegistration != null) {
                if (responseRegistration.isResultFlag()) {
                    // The home activity reloads the user's data before the confirmation dialog
                    // appears.
                    homeActivity.fetchLoggedInUserData();
                    showQuitChallengeDialog(responseRegistration.getSuccessMessage());
                } else {
                    // The server's error text is shown when present; otherwise a generic message
                    // is shown.
                    if (!TextUtils.isEmpty(responseRegistration.getErrorMessage())) {
                        AppUtils.showToast(activity, responseRegistration.getErrorMessage());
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
     * Asks the server whether learning is enabled for this user. When offline it shows the
     * internet dialog and sends nothing. When online it shows the loader, which
     * handleLearningStatusResponse hides once the reply arrives.
     */
    final void checkLearningEnabled() {
        boolean isInternetOn = appController.isNetworkAvailable();
        if (isInternetOn) {
            appController.createLoader(activity);
            appController.showLoader();
            com.google.gson.JsonObject requestObject = new com.google.gson.JsonObject();
            requestObject.addProperty("user_id", prefs.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedKey = "";
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    // If encryption throws, the exception is only printed and encryptedKey stays
                    // as the empty string.
                    encryptedKey = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedKey != null) {
                try {
                    // The encrypted body travels as a requestParams query parameter with a null
                    // form body, unlike the purchase calls, which post it as a form field. The
                    // four prefs values supply the auth details for the request.
                    PostApiRequest.configure("/Registration/checklearningenabled" +
                                    "?requestParams=" + encryptedKey,
                            null,
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()
                    ).send().setListener(new ResultCallbackD(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * The success message doubles as a status value. It is matched against the enabled and
     * disabled resource strings and stored as yes or no. Any other message leaves the stored flag
     * as it was, and the next step reads that stored flag rather than the reply.
     */
    void handleLearningStatusResponse(String responseString) {
        PojoRegistration responseRegistration = new Gson().fromJson(responseString, PojoRegistration.class);
        appController.hideLoader();
        if (responseRegistration != null) {
            if (responseRegistration.isResultFlag()) {
                String responseMessage = responseRegistration.getSuccessMessage();
                if (responseMessage.equals(activity.getString(R.string.text_learning_enabled))) {
                    // Storing the flag lets later code read the learning state from preferences.
                    prefs.setLearningEnabled(activity.getString(R.string.yes));
                } else if (responseMessage.equals(activity.getString(R.string.text_learning_disabled))) {
                    prefs.setLearningEnabled(activity.getString(R.string.no));
                }
                if (prefs.getLearningEnabled().equals(activity.getString(R.string.yes))) {
                    if (appController.isNetworkAvailable()) {
                        // The id, image and title of the topic at selectedPosition are saved
                        // before fetchTopics, so anything reading the current topic from prefs
                        // sees the one being fetched.
                        prefs.setTopicId(topics.get(selectedPosition).getTopicID());
                        prefs.setTopicImage(topics.get(selectedPosition).getTopicImage());
                        prefs.setTopicName(topics.get(selectedPosition).getTopicTitle());
                        appController.fetchTopics(activity, topics.get(selectedPosition).getTopicID());
                    } else {
                        appController.showInternetDialog(activity);
                    }
                } else {
                    // Linking is offered only to a guest whose guest type matches the registered
                    // type; any other user with learning disabled sees nothing.
                    if (prefs.getIsGuest().equals(activity.getString(R.string.yes))
                            && prefs.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {
                        ConfirmLinkingDialog.show(activity);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(responseRegistration.getErrorMessage())) {
                    AppUtils.showToast(activity, responseRegistration.getErrorMessage());
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Buys the flash card for the whole card, not for a single topic. The encrypted body holds
     * user_id, card_id and value under param_five, and it is posted as the requestParams form
     * field. value is also handed to the reply listener, so the handler knows which purchase
     * option was chosen.
     */
    void purchaseFlashCard(String value) {
        boolean isInternetOn = appController.isNetworkAvailable();
        if (isInternetOn) {
            com.google.gson.JsonObject requestObject = new com.google.gson.JsonObject();
            appController.createLoader(activity);
            appController.showLoader();
            requestObject.addProperty("user_id", prefs.getUserIdNew());
            requestObject.addProperty("card_id", card.getCardID());
            requestObject.addProperty("param_five", value);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedKey = "";
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    encryptedKey = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedKey != null) {
                try {
                    PostApiRequest.configure("/Trivia/purchaseflashcard",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedKey)
                                    .build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()
                    ).send().setListener(new SubmitResultListener(this, value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Shows the card-level message as plain text, not as HTML. The dialog is non-cancelable, with
     * separate listeners for "Not now" and "Cool".
     */
    final void showCardMessageDialog() {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvMessage = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        tvMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvMessage.setText(card.getMessage());
        tvNotNow.setOnClickListener(new DismissClickListener8(this, dialog));
        tvCool.setOnClickListener(new RankingDashboardClickListener6(this, dialog));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Silver variant of showUnlockTopicDialog. "Not now" is always hidden here and the single
     * button always gets the wrap-content params, whatever the cost. yupeesUnlock must be numeric
     * for Integer.parseInt, and "0" gives an OK label.
     */
    void showSilverUnlockDialog(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 0.0f;

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvUnlockTopic = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView tvCool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView tvNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        tvUnlockTopic.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        tvCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        tvUnlockTopic.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {
            tvCool.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {
            tvCool.setText(activity.getResources().getString(R.string.ok));
        }
        tvNotNow.setVisibility(View.GONE);
        tvCool.setLayoutParams(params);
        tvCool.setOnClickListener(new SilverUnlockClickListener(this, dialog, position));
        if (activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Buys the pouch that unlocks the topic at this position. The network check goes through
     * NetworkUtils here rather than through AppController. value is sent under the "Unlock" key,
     * and the position is handed to the reply listener so the handler changes the right row.
     */
    void purchasePouch(int position, String value) {
        boolean isInternetOn = NetworkUtils.isNetworkAvailable(activity);
        if (isInternetOn) {
            com.google.gson.JsonObject requestObject = new com.google.gson.JsonObject();
            appController.createLoader(activity);
            appController.showLoader();
            requestObject.addProperty("user_id", prefs.getUserIdNew());
            requestObject.addProperty("card_id", card.getCardID());
            requestObject.addProperty("Unlock", value);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedKey = "";
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    encryptedKey = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedKey != null) {
                try {
                    PostApiRequest.configure("/Trivia/purchasepouch",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedKey)
                                    .build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()
                    ).send().setListener(new RequestCallback(this, position, value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Gets here with the pouch purchase reply and the row position that purchasePouch passed
     * through.
     */
    void handlePurchasePouchResponse(String response, int position) {

        PojoPurchasePouch pojoPurchasePouch = new Gson().fromJson(response, PojoPurchasePouch.class);
        appController.hideLoader();
        if (pojoPurchasePouch != null) {
            if (pojoPurchasePouch.isResultFlag()) {
                // The silver and bronze balances are each stored only when the reply carries a
                // non-empty value, so a missing field keeps the old balance.
                if (!TextUtils.isEmpty(pojoPurchasePouch.getSilverYupees())) {
                    prefs.setSilverYupees(pojoPurchasePouch.getSilverYupees());
                }
                if (!TextUtils.isEmpty(pojoPurchasePouch.getBronzeYupees())) {
                    prefs.setBronzeYupees(pojoPurchasePouch.getBronzeYupees());
                }
                // The topic entry is changed in place, and notifyDataSetChanged redraws every row
                // so its icons are hidden. checkLearningEnabled then shows the loader again and
                // continues to the topic fetch without another tap.
                topics.get(position).setTopicLocked(false);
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
            showGenericError();
        }
    }

    /**
     * Fills one row. The click listener captures the bind-time position, which onTopicClicked
     * later uses to index topics.
     */
    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        holder.titleView.setText(topics.get(position).getTopicTitle());
        holder.titleView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // An empty or null image URL skips Glide and shows the fallback drawable.
        if (TextUtils.isEmpty(topics.get(position).getTopicImage())) {
            holder.imageView.setImageResource(R.drawable.no_image);
        } else {
            // load the topic image, showing the fallback image while loading and on failure
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(topics.get(position).getTopicImage());
            // dontAnimate turns off Glide's fade, so a recycled row swaps images without
            // animating.
            imageRequest.dontAnimate();
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(holder.imageView);
        }
        // isCardLocked is a nullable Boolean, so it is checked for null before unboxing. A locked
        // card hides both icons on every topic; an unlocked or unknown card defers to the topic's
        // own lock state.
        if (card.isCardLocked() != null) {
            if (card.isCardLocked()) {
                holder.checkpointIcon.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                updateLockIcons(holder, position);
            }
        } else {
            updateLockIcons(holder, position);
        }
        // The listener gets the adapter and the position, and calls back into it when the row is
        // tapped.
        holder.itemView.setOnClickListener(new TopicClickListener2(this, position));
    }

    /**
     * Also hides the loader, so error paths reached before hideLoader still clear it.
     */
    final void showGenericError() {
        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Caches the row's views once, so binding does not repeat findViewById. The itemView field
     * hides the one inherited from RecyclerView.ViewHolder but holds the same root view.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        View itemView;
        ImageView checkpointIcon;
        ImageView lockIcon;

        public TopicViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_item_name);
            imageView = (ImageView) view.findViewById(R.id.iv_item_image);
            checkpointIcon = (ImageView) view.findViewById(R.id.imageview_ycheckpoint);
            lockIcon = (ImageView) view.findViewById(R.id.imageview_prime_topic_lock);
            itemView = view;
        }
    }

    /**
     * Update topic card with lock icons or checkpoint icons
     */
    private void updateLockIcons(final TopicViewHolder holder, final int position) {
        if (topics.get(position).isTopicLocked() != null) {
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
        } else {
            holder.checkpointIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a topic-click analytics event to Flurry. The tags hold the user's location, age,
     * gender, current date, full name, id, the card name and the topic name, and every key is a
     * string resource.
     */
    void logTopicClickEvent(String topicName, String cardName) {
        Map<String, String> tagsMap = new HashMap<>();
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The full name is the first and last names joined by a single space.
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        tagsMap.put(activity.getResources().getString(R.string.flurry_key_topic_small), topicName);
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_topic_click), tagsMap);
    }
}
