/*
 * Lists a user's transactions. Each row shows the name, an amount colored red for a leading minus
 * and green otherwise, and a silver or bronze icon chosen by payment type. Tapping a row header
 * goes to a TransactionClickListener holding the transaction and holder. Rows whose invoice flag
 * is "1" get an email-invoice button wired to TransactionIdClickListener. requestInvoice and
 * loadTransactionDetails encrypt a one-field JSON object with CryptoHelper and send it through
 * PostApiRequest with the session's credentials, passing replies to CommonResponseCallback and
 * TransactionDetailCallback.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTransactionDetail;
import com.gardador.yonomy.pojo.PojoTransactionHistory;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class TransactionHistoryAdapter2 extends RecyclerView.Adapter<TransactionHistoryAdapter2.TransactionViewHolder> {
    /**
     * Kept by reference from the constructor; row positions index straight into it.
     */
    private List<PojoTransactionHistory.Transactions> transactions = new ArrayList<>();
    private Activity activity;
    private AppPreferences userSession;
    /**
     * Supplied by the caller; the constructor registers a loader on it, and the request methods
     * show that loader.
     */
    AppController appController;

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frameLayout;
        private RelativeLayout headerLayout;
        private TextView titleView, valueView;
        TableLayout detailsTable;
        private CardView invoiceCard;
        private TextView emailInvoiceButton;
        private ImageView paymentTypeIcon;
        ImageView dropdownArrow;
        /**
         * Looks up every row view once. onBindViewHolder fills the title, value, icon and invoice
         * card, and leaves detailsTable, frameLayout and dropdownArrow untouched; those three are
         * package-visible.
         */
        public TransactionViewHolder(View view) {
            super(view);
            frameLayout = (FrameLayout) view.findViewById(R.id.frame_txn_history_details);
            headerLayout = (RelativeLayout) view.findViewById(R.id.relative_txn_history_header);
            titleView = (TextView) view.findViewById(R.id.textview_txn_title);
            valueView = (TextView) view.findViewById(R.id.textview_txn_value);
            detailsTable = (TableLayout) view.findViewById(R.id.tbl_transaction_details);
            dropdownArrow = (ImageView) view.findViewById(R.id.imageview_dropdown_arrow);
            invoiceCard = (CardView) view.findViewById(R.id.card_invoice_button);
            emailInvoiceButton = (TextView) view.findViewById(R.id.tv_email_invoice_button);
            paymentTypeIcon = (ImageView) view.findViewById(R.id.iv_payment_type_silver);
        }
    }

    public TransactionHistoryAdapter2(Activity context, AppController appController, AppPreferences userSession,  List<PojoTransactionHistory.Transactions> transactions) {
        this.activity = context;
        this.transactions = transactions;
        this.appController = appController;
        this.userSession = userSession;


        // createLoader runs here, before any request method can call showLoader, so constructing
        // the adapter prepares the loader for this activity.
        this.appController.createLoader(context);
    }

    // Entry points for the listener and callback classes of this adapter.
    static void startInvoiceRequest(TransactionHistoryAdapter2 adapter, String transactionId) {
        adapter.requestInvoice(transactionId);
    }

    /**
     * addDetailRows is private, so code outside this class can draw detail rows only through this
     * method.
     */
    static void showDetailRows(TransactionHistoryAdapter2 adapter, TableLayout table, PojoTransactionDetail transactionDetail) {
        adapter.addDetailRows(table, transactionDetail);
    }

    static void startDetailsRequest(TransactionHistoryAdapter2 adapter, TableLayout table, String transactionId) {
        adapter.loadTransactionDetails(table, transactionId);
    }

    /**
     * There is no bounds check, so index must be a valid position in transactions.
     */
    private PojoTransactionHistory.Transactions getItem(int index) {
        return transactions.get(index);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Nothing is shown for a null or empty message. The dialog ignores outside touches and the
     * back key, so only the OK button, handled by DismissDialogListener3, closes it.
     */
    final void showQuitChallengeDialog(String userMessage) {
        if (!TextUtils.isEmpty(userMessage)) {
            Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView quitQuizText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            TextView okButton = (TextView) dialog.findViewById(R.id.textview_ok);

            quitQuizText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            okButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

            quitQuizText.setText(userMessage);

            okButton.setOnClickListener(new DismissDialogListener3(this, dialog));

            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;

        // Every view type uses the same single row layout.
        layoutId = R.layout.row_item_transaction_history_detail;

        View view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, int position) {
        final PojoTransactionHistory.Transactions transaction = getItem(position);
        holder.titleView.setText(transaction.getTransactionName());
        // The amount is cleared first, so a recycled row for a transaction with no cost shows no
        // value left over from a previous row.
        holder.valueView.setText("");

        // An empty payment type puts the rupee_symbol string and a space before the cost and hides
        // the icon; SILVER and BRONZE show the bare cost with their icon. For example, no payment
        // type with cost "-50" shows the rupee symbol, a space and -50 in dark red, while SILVER
        // with "20" shows 20 in green next to the silver icon.
        if (TextUtils.isEmpty(transaction.getPaymentType())) {
            if (!TextUtils.isEmpty(transaction.getTransactionCost())) {
                holder.valueView.setText(activity.getString(R.string.rupee_symbol) + " " + transaction.getTransactionCost());

                // Only the first character decides the color; the isEmpty check above keeps
                // charAt(0) in range.
                if (transaction.getTransactionCost().charAt(0) == '-') {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
                } else {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                }
            }
            holder.paymentTypeIcon.setVisibility(View.GONE);
        } else if (transaction.getPaymentType().equals("SILVER")) {
            if (!TextUtils.isEmpty(transaction.getTransactionCost())) {
                holder.valueView.setText(transaction.getTransactionCost());
                if (transaction.getTransactionCost().charAt(0) == '-') {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
                } else {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                }
            }
            holder.paymentTypeIcon.setImageResource(R.drawable.ic_silver_icon);
            holder.paymentTypeIcon.setVisibility(View.VISIBLE);
        } else if (transaction.getPaymentType().equals("BRONZE")) {
            if (!TextUtils.isEmpty(transaction.getTransactionCost())) {
                holder.valueView.setText(transaction.getTransactionCost());
                if (transaction.getTransactionCost().charAt(0) == '-') {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
                } else {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                }
            }
            holder.paymentTypeIcon.setImageResource(R.drawable.ic_bronze_icon);
            holder.paymentTypeIcon.setVisibility(View.VISIBLE);
        } else {
            // Any other non-empty payment type is drawn the same way as the empty case.
            if (!TextUtils.isEmpty(transaction.getTransactionCost())) {
                holder.valueView.setText(activity.getString(R.string.rupee_symbol) + " " + transaction.getTransactionCost());

                if (transaction.getTransactionCost().charAt(0) == '-') {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
                } else {
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                }
            }
            holder.paymentTypeIcon.setVisibility(View.GONE);
        }

        // getIsInvoiceShow must be non-null, and only the exact string "1" shows the invoice card.
        if (transaction.getIsInvoiceShow().equals("1")) {
            holder.invoiceCard.setVisibility(View.VISIBLE);
            holder.emailInvoiceButton.setOnClickListener(new TransactionIdClickListener(this, transaction));
        } else {
            holder.invoiceCard.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind with the current transaction and holder, so a
        // recycled holder never keeps an earlier row's transaction.
        holder.headerLayout.setOnClickListener(new TransactionClickListener(this, transaction, holder));
    }

    /**
     * When offline, only the internet dialog appears. When online, the loader is shown before the
     * request is built, and the reply goes to CommonResponseCallback together with the transaction
     * id.
     */
    void requestInvoice(String transactionId) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();

            JsonObject requestParamsObject = new JsonObject();
            // Before encryption, the payload is a JSON object whose only property is
            // TRANSACTION_ID set to the given id.
            requestParamsObject.addProperty("TRANSACTION_ID", transactionId);

            CryptoHelper cryptoHelper = new CryptoHelper();

            String encryptedParams = "";

            //convert JSON into encrypted string.
            if (!TextUtils.isEmpty(requestParamsObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(requestParamsObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If encryption throws, encryptedParams stays an empty string rather than null, so the
            // request is still sent with an empty requestParams field; only a null returned by
            // encrypt stops the request.
            if (encryptedParams != null) {
                try {
                    // Sent as a form body with the single field requestParams, plus the session's
                    // authorization key, user id, security hash and uuid.
                    PostApiRequest postApiRequest =
                            PostApiRequest.configure("/cash/requestinvoice",
                                    new FormBody.Builder()
                                            .add("requestParams", encryptedParams)
                                            .build(),
                                    userSession.getAuthorizationKeyNew(),
                                    userSession.getUserIdNew(),
                                    userSession.getSecurityHashNew(),
                                    userSession.getUuidNew());

                    postApiRequest.send().setListener(new CommonResponseCallback(this, transactionId));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Follows the same flow as requestInvoice with USER_TRANSACTION_ID as the key, but the
     * encrypted value goes into the query string and the body is null. The target table is passed
     * to TransactionDetailCallback along with the id.
     */
    void loadTransactionDetails(final TableLayout detailsTable, String transactionId) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();

            JsonObject requestParamsObject = new JsonObject();
            requestParamsObject.addProperty("USER_TRANSACTION_ID", transactionId);

            CryptoHelper cryptoHelper = new CryptoHelper();

            String encryptedParams = "";

            //convert JSON into encrypted string.
            if (!TextUtils.isEmpty(requestParamsObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(requestParamsObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedParams != null) {
                try {
                    PostApiRequest detailsRequest =
                            PostApiRequest.configure("/cash/usertransactiontypedetails"
                                            + "?requestParams=" + encryptedParams,
                                    null,
                                    userSession.getAuthorizationKeyNew(),
                                    userSession.getUserIdNew(),
                                    userSession.getSecurityHashNew(),
                                    userSession.getUuidNew());

                    detailsRequest.send().setListener(new TransactionDetailCallback(this, detailsTable, transactionId));
                } catch (Exception e) {
                    // Exceptions thrown while building or sending the request are only printed.
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) activity.getApplicationContext()).showInternetDialog(activity);
        }
    }

    private void addDetailRows(TableLayout table, PojoTransactionDetail transactionDetail) {
        // The table is emptied first, so a repeated load replaces the earlier rows instead of
        // adding to them. Each detail adds a row and then a divider, so three details give six
        // children ending with a divider. getData() must be non-null.
        table.removeAllViews();

        for (final PojoTransactionDetail.DETAIL detail : transactionDetail.getData().getDETAILS()) {
            addDetailRow(table, detail.getTITLE(), detail.getVALUE());
            addDivider(table);
        }
    }

    private void addDivider(TableLayout table) {
        View view = new View(activity);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGray));
        // The divider is one pixel high, because layout params are given in pixels, and it spans
        // the full width of the table.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        table.addView(view);
    }

    private void addDetailRow(TableLayout table, String dataTitle, String dataValue) {

        // The row is inflated with the table as parent so it gets the table's layout params, but
        // it is not attached; addView below adds it.
        View row = LayoutInflater.from(activity)
                .inflate(R.layout.tbl_row_content_txn_detail, table, false);

        TextView title = (TextView) row.findViewById(R.id.textview_txn_key);

        // An empty title or value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(dataTitle)) {
            title.setText(dataTitle);
        }

        TextView value = (TextView) row.findViewById(R.id.textview_txn_value);

        if (!TextUtils.isEmpty(dataValue)) {
            value.setText(dataValue);
        }

        table.addView(row);
    }
}
