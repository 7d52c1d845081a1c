/*
 * Builds the rows of a list of one card's topics, and handles taps on them. Each row shows the
 * topic's title, its image loaded with Glide, and lock or checkpoint icons chosen from the card's
 * and the topic's lock fields. A tap is routed by row position and lock type to a dialog, to a
 * pouch purchase, or to handleTopicClick, which either shows a checkpoint dialog or asks the
 * server whether learning is enabled. Each request encrypts a small JSON object with CryptoHelper
 * and sends it through PostApiRequest; a callback class then hands the response back to a handler
 * method here. The field topicIndex carries the tapped row from the click to the learning-status
 * response, which stores that topic in preferences and then fetches its content.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoNewGetCardDetails;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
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
import java.util.List;

import okhttp3.FormBody;

import app.session.AppPreferences;

/**
 * Keeps the card, its topic list and a few shared helpers that the row click handlers and network
 * callbacks read later. Every dialog is built against the activity passed to the constructor.
 */
public class CardTopicsAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the list from cardDetails, so it can end up null. getCount
     * reports 0 in that case, and the list view then never asks for a row.
     */
    List<PojoNewGetCardDetails.CardDetails.Topic> topics = new ArrayList<>();
    Activity activity;
    AppPreferences prefs;
    AppController appController;
    PojoNewGetCardDetails.CardDetails cardDetails;
    /**
     * Written by every row tap before any dialog or request starts. handleLearningStatusResponse
     * reads it to pick which topic to save and fetch, so it always holds the most recently tapped
     * row, not necessarily the row whose request is answering.
     */
    int topicIndex;
    LocalBroadcastManager broadcastManager;


    /**
     * The application context is cast to AppController, so the app must run with that Application
     * class or this throws ClassCastException. The preferences object is created once here and
     * shared by every method below.
     */
    public CardTopicsAdapter(Activity activity, PojoNewGetCardDetails.CardDetails cardDetails) {

        this.activity = activity;
        this.topics = cardDetails.getTopics();
        this.appController = (AppController) activity.getApplicationContext();
        prefs = new AppPreferences(activity);
        this.cardDetails = cardDetails;
    }

    @Override
    public int getCount() {

        int size = 0;

        try {

            if (topics != null && topics.size() > 0) {

                size = topics.size();
            }
        } catch (Exception ex) {

        }
        return size;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        TopicViewHolder holder = new TopicViewHolder();
        View rowView;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.row_item_card_details_topics, parent, false);

        holder.titleView = rowView.findViewById(R.id.textview_topic);
        holder.topicImage = rowView.findViewById(R.id.imageview_topic);
        holder.topicLayout = rowView.findViewById(R.id.linear_topic);
        holder.checkpointImage = rowView.findViewById(R.id.imageview_ycheckpoint);
        holder.lockImage = rowView.findViewById(R.id.imageview_prime_topic_lock);

        //Typeface
        holder.titleView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // Sizes the topic image as a square one fifth of the screen width on both sides. For
        // example, a display 1080 pixels wide gives a 216 by 216 pixel image, whatever the display
        // height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.widthPixels / 5;
        int width = displayMetrics.widthPixels / 5;

        holder.topicImage.getLayoutParams().width = width;
        holder.topicImage.getLayoutParams().height = height;

        holder.titleView.setText(topics.get(position).getTopicTitle());

        // The image URL comes from the topic. no_image is shown while loading and again if loading
        // fails, and dontAnimate drops Glide's transition so the image appears at once.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(topics.get(position).getTopicImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(holder.topicImage);

        // A locked card hides both icons on every row, whatever the topic says. When the card flag
        // is false or null, updateLockIcons decides per topic. The null test comes first because
        // unboxing a null Boolean throws NullPointerException.
        if (cardDetails.isCardLocked() != null) {

            if (cardDetails.isCardLocked()) {

                holder.checkpointImage.setVisibility(View.GONE);
                holder.lockImage.setVisibility(View.GONE);
            } else {

                updateLockIcons(holder, position);
            }
        } else {

            updateLockIcons(holder, position);
        }

        // A new listener per row captures this row's position; the click routing below uses that
        // captured value.
        holder.topicLayout.setOnClickListener(new CardClickHandler(position));

        return rowView;
    }

    /**
     * Chooses the icons for one row. If the topic lock flag is null or false, both icons are
     * hidden. A locked "streak" topic shows the checkpoint icon: bronze when lockMode equals the
     * earned constant, refresh otherwise. A locked "pouch" topic shows no icon. Any other locked
     * type shows lockImage with the error drawable. Lock types are compared ignoring case.
     */
    private void updateLockIcons(TopicViewHolder holder, int position) {

        if (topics.get(position).isTopicLocked() != null) {

            if (topics.get(position).isTopicLocked()) {

                if (topics.get(position).getLockType().equalsIgnoreCase("streak")) {

                    holder.checkpointImage.setVisibility(View.VISIBLE);
                    holder.lockImage.setVisibility(View.GONE);

                    // lockMode is compared case-sensitively with a string resource. Any value that
                    // differs, including one that differs only in letter case, falls to the
                    // refresh icon.
                    if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {

                        holder.checkpointImage.setImageResource(R.drawable.ic_bronze_icon);
                    } else {

                        holder.checkpointImage.setImageResource(R.drawable.ic_topic_refresh);
                    }

                } else if (topics.get(position).getLockType().equalsIgnoreCase("pouch")) {

                    holder.checkpointImage.setVisibility(View.GONE);
                    holder.lockImage.setVisibility(View.GONE);
                } else {

                    holder.checkpointImage.setVisibility(View.GONE);
                    holder.lockImage.setVisibility(View.VISIBLE);

                    holder.lockImage.setImageResource(R.drawable.ic_login_ypin_error);
                }
            } else {

                holder.checkpointImage.setVisibility(View.GONE);
                holder.lockImage.setVisibility(View.GONE);
            }
        } else {

            holder.checkpointImage.setVisibility(View.GONE);
            holder.lockImage.setVisibility(View.GONE);
        }
    }

    /**
     * Groups the child views of one row for the length of a getView call. It is not attached to
     * the row as a tag, so nothing reuses it later.
     */
    private class TopicViewHolder {

        TextView titleView;
        ImageView topicImage, checkpointImage, lockImage;
        LinearLayout topicLayout;
    }

    /**
     * Routes a tap on one row. The position is fixed when getView creates the listener.
     */
    private class CardClickHandler implements View.OnClickListener {

        private int position;

        public CardClickHandler(int position) {

            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // remembered for the learning-status response
            topicIndex = position;

            // Row 0 never checks its own lock; it always opens an unlock dialog. It is silver when
            // the stored silver balance parses above zero, bronze otherwise. Integer.parseInt
            // throws NumberFormatException if that stored balance is empty or not a number.
            if (position == 0) {

                if (Integer.parseInt(prefs.getSilverYupees()) > 0) {

                    showSilverUnlockDialog(position);
                } else {

                    showBronzeUnlockDialog(position);
                }
            } else {
                // Row 1 looks only at its own lock. Rows from 2 on also need the row before them
                // to be unlocked.
                if (position == 1) {
                    // Precondition: the topic's lock flag must not be null here, because unboxing
                    // a null Boolean throws NullPointerException.
                    if (topics.get(position).isTopicLocked()) {
                        // "Pouch" is matched ignoring case, so it agrees with the lowercase
                        // "pouch" test in updateLockIcons. The yupee dialog gets the unlock amount
                        // and the server message.
                        if (topics.get(position).getLockType().equalsIgnoreCase("Pouch")) {

                            showYupeeRequiredDialog(topics.get(position).getYupeesUnlock(), topics.get(position).getMessage());
                        } else {

                            // Non-pouch locks use case-sensitive resource strings. A time-based
                            // lock shows its message while isExpiryInFuture returns true for
                            // unlockAt, and opens the topic once it returns false. A bucket-based
                            // lock goes straight to handleTopicClick, which applies its own time
                            // check. Any other lock type shows the card-level message.
                            if (topics.get(position).getLockType().equals(activity.getString(R.string.text_time_based_lock))) {

                                if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {

                                    showEarningTimeUpDialog(topics.get(position).getMessage());
                                } else {

                                    handleTopicClick(position);
                                }
                            } else if (topics.get(position).getLockType().equals(activity.getString(R.string.text_bucket_based_lock))) {

                                handleTopicClick(position);
                            } else {

                                showPrimeTopicLockDialog(cardDetails.getMessage());
                            }
                        }
                    } else {

                        handleTopicClick(position);
                    }
                } else {
                    // Topics open in order. For example, with rows 0 to 3 and row 1 locked, a tap
                    // on row 2 returns here with no dialog, while a tap on row 1 goes through its
                    // own lock handling.
                    if (topics.get(position - 1).isTopicLocked()) {

                        return;
                    }
                    // From here on, the handling is the same as the position 1 branch above.
                    if (topics.get(position).isTopicLocked()) {

                        if (topics.get(position).getLockType().equalsIgnoreCase("Pouch")) {

                            showYupeeRequiredDialog(topics.get(position).getYupeesUnlock(), topics.get(position).getMessage());
                        } else {

                            if (topics.get(position).getLockType().equals(activity.getString(R.string.text_time_based_lock))) {

                                if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {

                                    showEarningTimeUpDialog(topics.get(position).getMessage());
                                } else {

                                    handleTopicClick(position);
                                }
                            } else if (topics.get(position).getLockType().equals(activity.getString(R.string.text_bucket_based_lock))) {

                                handleTopicClick(position);
                            } else {

                                showPrimeTopicLockDialog(cardDetails.getMessage());
                            }

                        }
                    } else {

                        handleTopicClick(position);
                    }
                }
            }
        }
    }

    /**
     * If isExpiryInFuture returns true for the topic's unlockAt, this shows the app checkpoint
     * dialog with the unlock amount and time instead of opening the topic. The mode is "earn" when
     * lockMode equals the earned constant and "refresh" otherwise. Only when that check returns
     * false does it ask the server whether learning is enabled.
     */
    void handleTopicClick(int position) {

        if (appController.isExpiryInFuture(topics.get(position).getUnlockAt())) {

            if (topics.get(position).getLockMode().equals(activity.getString(R.string.text_earned_constant))) {

                // Debug logging under the "OkHttp" tag; nothing else reads it.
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
     * Shows the loader before sending. The success handler and showSomethingWrongError both hide
     * it again, so each answered request clears it. Without a network, only the internet dialog is
     * shown and no loader is created.
     */
    final void checkLearningEnabled() {

        if (appController.isNetworkAvailable()) {

            appController.createLoader(activity);
            appController.showLoader();

            // The payload is just the stored user id. Here the encrypted text goes in the path's
            // query string with a null form body, while the purchase calls below send it as the
            // form field requestParams.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());
            String encryptedstring = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {

                try {

                    encryptedstring = helper.encrypt(jsonObject.toString());
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            if (encryptedstring != null) {

                try {

                    // The authorization key, user id, security hash and uuid all come from
                    // preferences. The listener is attached to the object that send returns, and
                    // the response is delivered to RequestCallback2.
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encryptedstring,
                            null,
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()).send().setListener(new RequestCallback2(this));
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        } else {

            appController.showInternetDialog(activity);
        }
    }

    /**
     * A static nested class that holds the adapter explicitly. Success goes to
     * handleLearningStatusResponse; failure goes to showSomethingWrongError, which also hides the
     * loader.
     */
    private static class RequestCallback2 implements PostApiRequest.Request.OnApiResponseListener {

        CardTopicsAdapter adapter;

        public RequestCallback2(CardTopicsAdapter cardTopicsAdapter) {

            this.adapter = cardTopicsAdapter;
        }

        @Override
        public void onSuccess(String response) {

            adapter.handleLearningStatusResponse(response);
        }

        @Override
        public void onFailure(String error) {

            adapter.showSomethingWrongError();
        }
    }

    /**
     * The shared failure path for all three requests in this adapter. It shows the generic message
     * and hides the loader started by the request.
     */
    final void showSomethingWrongError() {

        AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The loader is hidden right after parsing, before any branch, so every parsed outcome clears
     * it. Gson returns null for an empty body, and that case gets the generic toast.
     */
    void handleLearningStatusResponse(String response) {

        Gson gson = new Gson();
        PojoRegistration obj = gson.fromJson(response, PojoRegistration.class);
        appController.hideLoader();

        if (obj != null) {

            if (obj.isResultFlag()) {

                String successMessage = obj.getSuccessMessage();

                // Only these two exact success messages change the stored learning flag. Any other
                // message leaves the previous stored value, and that value then decides the branch
                // below.
                if (successMessage.equals(activity.getString(R.string.text_learning_enabled))) {
                    prefs.setLearningEnabled(activity.getString(R.string.yes));
                } else if (successMessage.equals(activity.getString(R.string.text_learning_disabled))) {
                    prefs.setLearningEnabled(activity.getString(R.string.no));
                }

                // With learning enabled and a network, the tapped topic's id, image and title are
                // written to preferences before fetchTopics is called with the same id. The topic
                // is chosen by topicIndex, not by a position passed in.
                if (prefs.getLearningEnabled().equals(activity.getString(R.string.yes))) {

                    if (appController.isNetworkAvailable()) {

                        prefs.setTopicId(topics.get(topicIndex).getTopicID());
                        prefs.setTopicImage(topics.get(topicIndex).getTopicImage());
                        prefs.setTopicName(topics.get(topicIndex).getTopicTitle());
                        appController.fetchTopics(activity, topics.get(topicIndex).getTopicID());
                    } else {

                        appController.showInternetDialog(activity);
                    }
                } else {

                    // When learning is disabled, only a guest whose guest type equals the
                    // registered resource sees the linking dialog. Every other user gets no
                    // feedback.
                    if (prefs.getIsGuest().equals(activity.getString(R.string.yes)) &&
                            prefs.getGuestType().equals(activity.getString(R.string.guest_type_registered))) {

                        ConfirmLinkingDialog.show(activity);
                    }
                }
            } else {

                // The server's error text is preferred; an empty or null text falls back to the
                // generic message.
                if (!TextUtils.isEmpty(obj.getErrorMessage())) {

                    AppUtils.showToast(activity, obj.getErrorMessage());
                } else {

                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {

            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Uses the earning-time-up layout to show the card-level message as plain text, not HTML. The
     * dialog can't be cancelled by back or an outside touch, so only its two buttons close it, and
     * both only dismiss.
     */
    final void showCardMessageDialog() {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNowView = (TextView) dialog.findViewById(R.id.textview_not_now);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(cardDetails.getMessage());
        notNowView.setOnClickListener(new DismissClickListener(dialog));

        coolView.setOnClickListener(new RankingDashboardClickListener2(dialog));

        // Showing a dialog for a finishing activity can throw a window token exception, so show is
        // skipped in that case.
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * Only dismisses the dialog it was given.
     */
    private class DismissClickListener implements View.OnClickListener {

        private Dialog dialog;

        public DismissClickListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Only dismisses the dialog; it starts no activity.
     */
    private class RankingDashboardClickListener2 implements View.OnClickListener {

        private Dialog dialog;

        public RankingDashboardClickListener2(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Only dismisses; used by the Not Now button of showEarningTimeUpDialog.
     */
    private class PopupDismissListener implements View.OnClickListener {

        Dialog dialog;

        public PopupDismissListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Only dismisses; used by the Cool button of showEarningTimeUpDialog.
     */
    private class RankingDashboardClickListener3 implements View.OnClickListener {

        private Dialog dialog;

        public RankingDashboardClickListener3(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Needs a true result flag and a non-null contribution block, otherwise the generic error is
     * shown. Each non-empty list is appended with addAll to the matching list held by
     * appController, so entries already there remain. The ranking screen is then started with the
     * card name, the success message as the leaderboard name, the leaderboard message and the
     * visibility flag.
     */
    final void handleLeaderboardResponse(String response) {

        Gson gson = new Gson();
        PojoLeaderboard obj = gson.fromJson(response, PojoLeaderboard.class);
        appController.hideLoader();

        if (obj != null && obj.isResultFlag() && obj.getYtaxContribution() != null) {

            if (obj.getYtaxContribution().getConnections() != null && obj.getYtaxContribution().getConnections().size() > 0) {

                appController.connectionsLeaderboard.addAll(obj.getYtaxContribution().getConnections());
            }

            if (obj.getYtaxContribution().getLocal() != null && obj.getYtaxContribution().getLocal().size() > 0) {

                appController.localLeaderboard.addAll(obj.getYtaxContribution().getLocal());
            }

            if (obj.getYtaxContribution().getGlobal() != null && obj.getYtaxContribution().getGlobal().size() > 0) {

                appController.globalLeaderboard.addAll(obj.getYtaxContribution().getGlobal());
            }

            // The extra keys are read from string resources rather than written as literals.
            activity.startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(activity.getString(R.string.bundleCardName), cardDetails.getCardName())
                    .putExtra(activity.getString(R.string.bundleLeaderBoardName), obj.getSuccessMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardMessage), obj.getLeaderboardMessage())
                    .putExtra(activity.getString(R.string.bundleLeaderboardVisiblity), obj.isLeaderboardVisibility()));
        } else {

            showSomethingWrongError();
        }
    }

    /**
     * Only dismisses; used by the OK button of the quit-challenge dialog.
     */
    private class RefreshCardsClickListener implements View.OnClickListener {

        private Dialog dialog;

        public RefreshCardsClickListener(Dialog d) {

            this.dialog = d;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Handles the flash card purchase response. Success shows the server's success message in the
     * quit-challenge dialog; failure shows the server error or the generic text. The loader is
     * hidden before branching.
     */
    private void handleRegistrationResponse(String response) {

        Gson gson = new Gson();
        PojoRegistration obj = gson.fromJson(response, PojoRegistration.class);
        appController.hideLoader();
        if (obj != null) {

            if (obj.isResultFlag()) {

                showQuitChallengeDialog(obj.getSuccessMessage());
            } else {

                if (!TextUtils.isEmpty(obj.getErrorMessage())) {

                    AppUtils.showToast(activity, obj.getErrorMessage());
                } else {

                    AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
                }
            }
        } else {

            AppUtils.showToast(activity, activity.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * A dialog that can't be cancelled by back or an outside touch, so only its OK button closes
     * it.
     */
    private void showQuitChallengeDialog(String message) {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView quitText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView okView = (TextView) dialog.findViewById(R.id.textview_ok);

        quitText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        quitText.setText(message);
        okView.setOnClickListener(new RefreshCardsClickListener(dialog));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * Sends the user id, the card id from cardDetails and param_five, encrypted and posted as the
     * form field requestParams. The response goes through RefreshResponseCallback to
     * handleRegistrationResponse.
     */
    void purchaseFlashCard(String param5) {

        if (appController.isNetworkAvailable()) {

            appController.createLoader(activity);
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());
            jsonObject.addProperty("card_id", cardDetails.getCardID());
            jsonObject.addProperty("param_five", param5);

            CryptoHelper helper = new CryptoHelper();
            String encryptedstring = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {

                try {

                    encryptedstring = helper.encrypt(jsonObject.toString());
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            if (encryptedstring != null) {

                try {

                    PostApiRequest.configure("/Trivia/purchaseflashcard", new FormBody.Builder().add("requestParams", encryptedstring).build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()).send().setListener(new RefreshResponseCallback(this, param5));
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        } else {

            appController.showInternetDialog(activity);
        }
    }

    /**
     * Shows three fixed resource texts instead of the split message used by
     * showYupeeRequiredDialog. It can be cancelled by an outside touch or back. OK only dismisses;
     * the promo button dismisses and may open the linking dialog.
     */
    final void showInsufficientYupeesDialog() {

        String text1 = activity.getResources().getString(R.string.text_do_not_have_sufficient_yupees);
        String text2 = activity.getResources().getString(R.string.text_bronze_yupees);
        String text3 = activity.getResources().getString(R.string.text_earn_other_topics_to_increase_yupees);

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message1 = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
        TextView message2 = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
        TextView message3 = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
        TextView okView = (TextView) dialog.findViewById(R.id.textview_ok);
        TextView promoView = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);

        message1.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        message2.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        message3.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        promoView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        message1.setText(text1);
        message2.setText(text2);
        message3.setText(text3);

        okView.setText(activity.getResources().getString(R.string.text_ok));

        okView.setOnClickListener(new DismissListener(dialog));

        promoView.setOnClickListener(new PromoCodeClickListener(dialog));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    private class PromoCodeClickListener implements View.OnClickListener {

        Dialog dialog;

        public PromoCodeClickListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            // This guest test compares isGuest with the literals "1" and "2", not with the yes
            // resource used in handleLearningStatusResponse.
            if (prefs.getIsGuest().equals("1") || prefs.getIsGuest().equals("2")) {

                ConfirmLinkingDialog.show(activity);
            }
        }
    }

    private class DismissListener implements View.OnClickListener {

        Dialog dialog;

        public DismissListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Holds the adapter explicitly even though, as an inner class, it could reach it directly.
     * Success goes to handleRegistrationResponse and failure to the shared error path.
     */
    private class RefreshResponseCallback implements PostApiRequest.Request.OnApiResponseListener {

        CardTopicsAdapter adapter;
        String param5;

        public RefreshResponseCallback(CardTopicsAdapter cardTopicsAdapter, String param5) {

            this.adapter = cardTopicsAdapter;
            this.param5 = param5;
        }

        @Override
        public void onSuccess(String response) {

            adapter.handleRegistrationResponse(response);
        }

        @Override
        public void onFailure(String error) {

            adapter.showSomethingWrongError();
        }
    }

    /**
     * Returns the user id and card id as plain, unencrypted JSON text, for example
     * {"user_id":"u","card_id":"c"} for those two values.
     */
    String buildCardRequest(String cardId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", prefs.getUserIdNew());
        jsonObject.addProperty("card_id", cardId);

        return jsonObject.toString();
    }

    /**
     * unlockAt is parsed with pattern yyyy-MM-dd HH:mm:ss and shown as dd MMMM, yyyy HH:mm, using
     * the default locale and time zone. If parsing fails, the raw string is shown. A non-empty
     * topic message wins and is rendered as HTML, so the date then appears only if the message
     * contains it.
     */
    void showCardTimeUpDialog(final int position) {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView timeView = (TextView) dialog.findViewById(R.id.textview_card_time_up);
        TextView okView = (TextView) dialog.findViewById(R.id.textview_ok);
        ImageView cardImage = (ImageView) dialog.findViewById(R.id.imageview_card_time_up);

        timeView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        cardImage.setVisibility(View.GONE);

        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date d = null;
        try {

            d = parseFormat.parse(topics.get(position).getUnlockAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String finalDate = d != null ? displayFormat.format(d) : topics.get(position).getUnlockAt();

        if (!TextUtils.isEmpty(topics.get(position).getMessage())) {

            timeView.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        } else {

            timeView.setText(cardDetails.getCardName() + " Card will be activated on " + finalDate + "!");
        }

        okView.setOnClickListener(new DismissDialogListener(dialog));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * Only dismisses; the single OK button of the card time-up dialog.
     */
    private class DismissDialogListener implements View.OnClickListener {

        Dialog dialog;

        public DismissDialogListener(Dialog d) {

            this.dialog = d;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Renders the message as HTML with ListTagHandler handling list tags. The dialog can't be
     * cancelled outside its buttons, and both buttons only dismiss.
     */
    void showEarningTimeUpDialog(String message) {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNowView = (TextView) dialog.findViewById(R.id.textview_not_now);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(Html.fromHtml(message, null, new ListTagHandler()));
        notNowView.setOnClickListener(new PopupDismissListener(dialog));

        coolView.setOnClickListener(new RankingDashboardClickListener3(dialog));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * Shows the message passed in, which the click routing takes from cardDetails, as HTML. It has
     * one button, which only dismisses.
     */
    final void showPrimeTopicLockDialog(String message) {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(Html.fromHtml(message, null, new ListTagHandler()));
        coolView.setOnClickListener(new BannerDismissListener(dialog));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * Network availability is checked through NetworkUtils here, not appController. The card id
     * comes from preferences, not from cardDetails, and the amount goes under the key "Unlock".
     * The position travels in ChallengeResponseCallback, so the response unlocks the same row.
     */
    void purchasePouch(int position, String yupeeUnlock) {

        if (NetworkUtils.isNetworkAvailable(activity)) {

            appController.createLoader(activity);
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefs.getUserIdNew());
            jsonObject.addProperty("card_id", prefs.getCardId());
            jsonObject.addProperty("Unlock", yupeeUnlock);

            CryptoHelper helper = new CryptoHelper();
            String encryptedstring = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {

                try {

                    encryptedstring = helper.encrypt(jsonObject.toString());
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }

            if (encryptedstring != null) {

                try {

                    PostApiRequest.configure("/Trivia/purchasepouch", new FormBody.Builder().add("requestParams", encryptedstring).build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(),
                            prefs.getUuidNew()).send().setListener(new ChallengeResponseCallback(this, position, yupeeUnlock));
                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        } else {

            appController.showInternetDialog(activity);
        }
    }

    /**
     * A static nested class; on success it passes the saved position to
     * handlePouchPurchaseResponse.
     */
    private static class ChallengeResponseCallback implements PostApiRequest.Request.OnApiResponseListener {

        CardTopicsAdapter adapter;
        int position;
        String yupees;

        public ChallengeResponseCallback(CardTopicsAdapter cardTopicsAdapter, int position, String yupeeUnlock) {

            this.adapter = cardTopicsAdapter;
            this.position = position;
            this.yupees = yupeeUnlock;
        }

        @Override
        public void onSuccess(String response) {

            adapter.handlePouchPurchaseResponse(response, position);
        }

        @Override
        public void onFailure(String error) {

            adapter.showSomethingWrongError();
        }
    }

    /**
     * On success, each balance is updated only when the server sent a non-empty value. The topic
     * is then marked unlocked in memory and the list is redrawn, so its icons change at once.
     * checkLearningEnabled opens the topic in topicIndex, which the tap that led here set to this
     * same position.
     */
    void handlePouchPurchaseResponse(String response, int position) {

        Gson gson = new Gson();
        PojoPurchasePouch obj = gson.fromJson(response, PojoPurchasePouch.class);
        appController.hideLoader();
        if (obj != null) {

            if (obj.isResultFlag()) {

                if (!TextUtils.isEmpty(obj.getSilverYupees())) {

                    prefs.setSilverYupees(obj.getSilverYupees());
                }
                if (!TextUtils.isEmpty(obj.getBronzeYupees())) {

                    prefs.setBronzeYupees(obj.getBronzeYupees());
                }
                topics.get(position).setTopicLocked(false);
                CardTopicsAdapter.this.notifyDataSetChanged();
                checkLearningEnabled();
            } else {

                if (!TextUtils.isEmpty(obj.getErrorMessage())) {

                    AppUtils.showToast(activity, obj.getErrorMessage());
                } else {

                    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {

            // A null parse goes through showSomethingWrongError, which hides the already hidden
            // loader again.
            showSomethingWrongError();
        }
    }

    /**
     * Only dismisses; the single button of the prime topic lock dialog.
     */
    private class BannerDismissListener implements View.OnClickListener {

        Dialog dialog;

        public BannerDismissListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Cancelable by back or an outside touch. It shows the topic's own message as HTML, and both
     * buttons only dismiss.
     */
    void showTopicTimeUpDialog(int position) {

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNowView = (TextView) dialog.findViewById(R.id.textview_not_now);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(Html.fromHtml(topics.get(position).getMessage(), null, new ListTagHandler()));
        notNowView.setOnClickListener(new OfferNavigationClickListener(dialog));

        coolView.setOnClickListener(new TopicDismissClickListener(dialog));

        dialog.show();
    }

    private class TopicDismissClickListener implements View.OnClickListener {

        Dialog dialog;

        public TopicDismissClickListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Only dismisses; it starts no navigation.
     */
    private class OfferNavigationClickListener implements View.OnClickListener {

        Dialog dialog;

        public OfferNavigationClickListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }

    /**
     * Shows nothing unless the message contains the yupees placeholder. The message is split
     * around it: text before goes to the first line, the unlock amount to the second, and text
     * after to the third. split treats the placeholder as a regular expression and keeps trailing
     * empty parts, so arr[1] exists even when the placeholder ends the message. For example,
     * "Spend <placeholder> to open" gives "Spend ", the amount, and " to open".
     */
    void showYupeeRequiredDialog(String yupeeUnlock, String text) {

        if (!TextUtils.isEmpty(text) && text.contains(activity.getString(R.string.text_hash_tag_yupees))) {

            String[] arr = text.split(activity.getString(R.string.text_hash_tag_yupees), -1);
            String textBefore = arr[0];
            // When the placeholder appears more than once, arr[1] holds only the text between the
            // first and second occurrence, and later parts are not shown.
            String textAfter = arr[1];

            final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_yupee_required_for_flash);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView message1 = (TextView) dialog.findViewById(R.id.textview_yupee_required_one);
            TextView message2 = (TextView) dialog.findViewById(R.id.textview_yupee_required_two);
            TextView message3 = (TextView) dialog.findViewById(R.id.textview_yupee_required_three);
            TextView okView = (TextView) dialog.findViewById(R.id.textview_ok);
            TextView promoView = (TextView) dialog.findViewById(R.id.textview_have_a_promo_code);

            message1.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            message2.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            message3.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            okView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            promoView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

            message1.setText(textBefore);
            message2.setText(yupeeUnlock);
            message3.setText(textAfter);

            // The OK button does not buy anything. It dismisses, then opens the linking dialog for
            // guests with isGuest "1" or "2", the same as the promo button.
            okView.setOnClickListener(new RedeemClickListener(dialog, yupeeUnlock));

            promoView.setOnClickListener(new PromoCodeClickListener5(dialog));

            if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

                dialog.show();
            }
        }
    }

    /**
     * Only the dialog field is read in onClick.
     */
    private class RedeemClickListener implements View.OnClickListener {

        Dialog dialog;
        String text;

        public RedeemClickListener(Dialog dialog, String text) {

            this.dialog = dialog;
            this.text = text;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (prefs.getIsGuest().equals("1") || prefs.getIsGuest().equals("2")) {

                ConfirmLinkingDialog.show(activity);
            }
        }
    }

    private class PromoCodeClickListener5 implements View.OnClickListener {


        Dialog dialog;

        public PromoCodeClickListener5(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (prefs.getIsGuest().equals("1") || prefs.getIsGuest().equals("2")) {

                ConfirmLinkingDialog.show(activity);
            }
        }
    }

    /**
     * The button layout depends on the unlock amount, which Integer.parseInt reads and which
     * throws on a non-numeric value. A positive amount shows the bronze unlock text with Not Now.
     * Zero or less shows OK, hides Not Now, and gives OK wrap-content size with weight 0, so it
     * keeps its own width instead of sharing space.
     */
    void showBronzeUnlockDialog(final int position) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 0;

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNowView = (TextView) dialog.findViewById(R.id.textview_not_now);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {

            coolView.setText(activity.getResources().getString(R.string.text_unlock_bronze));
            notNowView.setVisibility(View.VISIBLE);
        } else {

            coolView.setText(activity.getResources().getString(R.string.ok));
            notNowView.setVisibility(View.GONE);
            coolView.setLayoutParams(layoutParams);
        }

        notNowView.setOnClickListener(new ShowingDismissListener(dialog));

        coolView.setOnClickListener(new BronzeUnlockClickListener3(dialog, position));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    private class ShowingDismissListener implements View.OnClickListener {

        Dialog dialog;

        public ShowingDismissListener(Dialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

        }
    }

    /**
     * Dismisses, then does nothing more when the amount is zero or less. Otherwise it buys if the
     * stored bronze balance is at least the amount. For example, a balance of 30 with an amount of
     * 25 calls purchasePouch, while 20 with 25 shows the insufficient dialog.
     */
    private class BronzeUnlockClickListener3 implements View.OnClickListener {

        Dialog dialog;
        int position;

        public BronzeUnlockClickListener3(Dialog dialog, int position) {

            this.dialog = dialog;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {

                if (Integer.parseInt(prefs.getBronzeYupees()) >= Integer.parseInt(topics.get(position).getYupeesUnlock())) {

                    purchasePouch(position, topics.get(position).getYupeesUnlock());
                } else {

                    showInsufficientYupeesDialog();
                }
            }
        }
    }

    /**
     * Not Now is always hidden, and the single button always gets wrap-content size with weight 0.
     * Only its text depends on whether the unlock amount is above zero.
     */
    void showSilverUnlockDialog(int position) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 0;

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageView = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView coolView = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView notNowView = (TextView) dialog.findViewById(R.id.textview_not_now);

        messageView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        messageView.setText(topics.get(position).getMessage());
        if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {

            coolView.setText(activity.getResources().getString(R.string.text_unlock_silver));
        } else {

            coolView.setText(activity.getResources().getString(R.string.ok));
        }

        notNowView.setVisibility(View.GONE);
        coolView.setLayoutParams(layoutParams);
        coolView.setOnClickListener(new CardUnlockClickListener(dialog, position));

        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }
    }

    /**
     * The same checks as the bronze listener, but against the stored silver balance. The
     * purchasePouch request carries no field naming which balance was checked.
     */
    private class CardUnlockClickListener implements View.OnClickListener {

        Dialog dialog;
        int position;

        public CardUnlockClickListener(Dialog dialog, int position) {

            this.dialog = dialog;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();

            if (Integer.parseInt(topics.get(position).getYupeesUnlock()) > 0) {

                // For example, a silver balance of 10 with an amount of 10 buys, since the test is
                // at least, not greater than.
                if (Integer.parseInt(prefs.getSilverYupees()) >= Integer.parseInt(topics.get(position).getYupeesUnlock())) {

                    purchasePouch(position, topics.get(position).getYupeesUnlock());
                } else {

                    showInsufficientYupeesDialog();
                }
            }
        }
    }
}
