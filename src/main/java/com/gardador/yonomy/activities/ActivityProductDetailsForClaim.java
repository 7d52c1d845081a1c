/*
 * Shows a deal the user can claim and sends the claim. onCreate applies the language, which also
 * inflates the layout. initViews registers a back-stack receiver through BroadcastHelper, and
 * fetchProductDetails requests the deal for the contest_pool_id extra.
 * ProductDetailsResponseHandler passes the reply to showProductDetails or showError. Tapping claim
 * either opens the delivery address screen or calls claimDeal directly, which posts the encrypted
 * pool id and shipment id as a form body. The BroadcastHelper receiver is removed in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoProductDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

public class ActivityProductDetailsForClaim extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private RelativeLayout headerLayout;
    String languageCode;
    AppController appController;
    private ScrollView scrollView;
    private WebView technicalDetailsWeb, termsWeb;
    private RecyclerView imagesRecycler;
    private ProductImageAdapter imageAdapter;
    private AppPreferences session;


    ImageView backImage;
    TextView claimText;
    Locale locale;
    Configuration configuration;
    TextView headerText;
    /**
     * Registers the clear-back-stack receiver in initViews and removes it in onDestroy; the same
     * instance serves both calls.
     */
    BroadcastHelper broadcastRegistrar;
    /**
     * Filled from the contest_id extra, whereas the requests in this class read contest_pool_id
     * from the intent.
     */
    private String contestPoolId;
    PojoProductDetails productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityProductDetailsForClaim.this);
        applyLanguage();

        initViews();
        bindClickListeners();
        fetchProductDetails();
    }

    private void bindClickListeners() {
        backImage.setOnClickListener(this);
        claimText.setOnClickListener(this);
    }

    private void initViews() {
        context = ActivityProductDetailsForClaim.this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityProductDetailsForClaim.this);
        broadcastRegistrar = new BroadcastHelper();
        // Registered before the views are looked up, so it stays active until onDestroy removes
        // it.
        broadcastRegistrar.registerClearBackStackProductInformationReceiver(this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_learner_dashboard_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        scrollView = (ScrollView) findViewById(R.id.scroll_web_view);
        technicalDetailsWeb = (WebView) findViewById(R.id.webview_technicle_details);
        termsWeb = (WebView) findViewById(R.id.webview_tearms);
        imagesRecycler = (RecyclerView) findViewById(R.id.recyclerview_producut_images);
        claimText = (TextView) findViewById(R.id.tv_claim);
        imagesRecycler.setItemAnimator(new DefaultItemAnimator());
        imagesRecycler.setLayoutManager(new LinearLayoutManager(ActivityProductDetailsForClaim.this, LinearLayoutManager.HORIZONTAL, false));
        termsWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        termsWeb.setPadding(12, 12, 12, 12);
        technicalDetailsWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        technicalDetailsWeb.setPadding(12, 12, 12, 12);
        // The two WebViews get different client types: the terms use ExternalLinkWebViewClient and
        // the technical details use ClaimWebViewClient.
        termsWeb.setWebViewClient(new ExternalLinkWebViewClient(ActivityProductDetailsForClaim.this));
        technicalDetailsWeb.setWebViewClient(new ClaimWebViewClient(ActivityProductDetailsForClaim.this));
        Bundle pastData = getIntent().getExtras();
        if (null != pastData) {
            contestPoolId = pastData.getString("contest_id");

        }

    }

    /**
     * When offline, it shows the internet dialog and sends nothing. When online, it shows the
     * loader, encrypts the pool id into the query string with no body, and hands the reply to
     * ProductDetailsResponseHandler.
     */
    final void fetchProductDetails() {
        if (NetworkUtils.isNetworkAvailable(ActivityProductDetailsForClaim.this)) {
            appController.showLoader();
            JsonObject params = new JsonObject();
            // Read straight from the contest_pool_id extra; a missing extra gives JSON null for
            // CONTEST_POOL_ID.
            params.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));

            CryptoHelper encryptionHelper = new CryptoHelper();

            String fetchProductDetailsUrl = "/deal/productdealtoclaim";
            String encryptProductDetailsParams = "";

            // the request parameters are sent encrypted in the query string
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptProductDetailsParams = encryptionHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptProductDetailsParams = encryptionHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                fetchProductDetailsUrl = fetchProductDetailsUrl + "?requestParams=" + encryptProductDetailsParams;
                // Each credential comes from a fresh AppPreferences on this activity rather than
                // from the session field.
                PostApiRequest.configure(fetchProductDetailsUrl, null, new AppPreferences(ActivityProductDetailsForClaim.this).getAuthorizationKeyNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getUserIdNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getSecurityHashNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getUuidNew()).send().setListener(new ProductDetailsResponseHandler(ActivityProductDetailsForClaim.this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(ActivityProductDetailsForClaim.this);
        }
    }

    /**
     * Type 2 selects Hindi, 1 English and 3 Portuguese. The locale is set before setContentView so
     * the claim layout inflates with that language's strings. The chosen values stay in the
     * languageCode, locale and configuration fields.
     */
    private void applyLanguage() {
        if (session.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details_for_claim);

        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details_for_claim);


        } else if (session.getLanguageType() == 3) {

            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details_for_claim);


        }
    }

    /**
     * The claim branch reads the productDetails field and ignores the tap while it or its data is
     * unset; once set, IsPhysicalProduct must be non-null. Only an exact "1" opens the address screen. Any
     * other value claims at once with an empty shipment id.
     */
    @Override
    public void onClick(View view) {
        if (view == backImage) {
            onBackPressed();
        } else if (view == claimText) {
            if (productDetails == null || productDetails.getData() == null) return;
            // physical products need a delivery address before they can be claimed
            if (productDetails.getData().getIsPhysicalProduct().equals("1")) {
                // The pool id is forwarded unchanged under the same contest_pool_id key.
                startActivity(new Intent(ActivityProductDetailsForClaim.this, ActivityAddressForProductDelivery.class).putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id")));
            } else claimDeal(getIntent().getStringExtra("contest_pool_id"), "");

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with this activity after super.onDestroy, matching the registration in
        // initViews.
        broadcastRegistrar.unregisterClearBackStackProductInformationReceiver(this);
    }

    /**
     * Expects getData() to be non-null. A null or empty technical or terms HTML string hides its
     * WebView, and a null or empty image list hides the recycler. HTML loads as UTF-8 text/html
     * with no base URL.
     */
    final void showProductDetails(PojoProductDetails productDetails) {
        if (!TextUtils.isEmpty(productDetails.getData().getDEAL_TECHNICAL_DETAILS()))
            technicalDetailsWeb.loadDataWithBaseURL(null, productDetails.getData().getDEAL_TECHNICAL_DETAILS(), "text/html", "UTF-8", null);
        else technicalDetailsWeb.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(productDetails.getData().getDEAL_TERMS_CONDITION()))
            termsWeb.loadDataWithBaseURL(null, productDetails.getData().getDEAL_TERMS_CONDITION(), "text/html", "UTF-8", null);
        else termsWeb.setVisibility(View.GONE);

        if (null != productDetails.getData().getDEAL_PRODUCT_IMAGES() && productDetails.getData().getDEAL_PRODUCT_IMAGES().size() > 0) {
            imageAdapter = new ProductImageAdapter(ActivityProductDetailsForClaim.this, productDetails.getData().getDEAL_PRODUCT_IMAGES());

            imagesRecycler.setAdapter(imageAdapter);
            if (imageAdapter != null)
                imageAdapter.notifyDataSetChanged();
        } else {
            imagesRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a ClaimReceiver that is built with this activity when the activity object is created.
     */
    public BroadcastReceiver localReceiver = new ClaimReceiver(ActivityProductDetailsForClaim.this);

    /**
     * The encrypted JSON goes in a form field named requestParams, not in the query string. For a
     * non-physical product, onClick passes an empty shipment id, giving
     * {"CONTEST_POOL_ID":id,"SHIPEMENT_ID":""} before encryption. If encrypt throws, the form
     * field is sent empty.
     */
    final void claimDeal(String contestPoolId, String shipmentId) {
        if (NetworkUtils.isNetworkAvailable(ActivityProductDetailsForClaim.this)) {
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("CONTEST_POOL_ID", contestPoolId);
            params.addProperty("SHIPEMENT_ID", shipmentId);
            CryptoHelper encryptionHelper = new CryptoHelper();
            String claimDealUrl = "/deal/claimthedeal";
            String encryptClaimdealParams = "";

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptClaimdealParams = encryptionHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            FormBody formBody = new FormBody.Builder().add("requestParams", encryptClaimdealParams).build();
            try {
                // ClaimResultCallback receives the activity together with both ids sent in this
                // request.
                PostApiRequest.configure(claimDealUrl, formBody, new AppPreferences(ActivityProductDetailsForClaim.this).getAuthorizationKeyNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getUserIdNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getSecurityHashNew(), new AppPreferences(ActivityProductDetailsForClaim.this).getUuidNew()).send().setListener(new ClaimResultCallback(ActivityProductDetailsForClaim.this, contestPoolId, shipmentId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, nothing is posted and no loader is shown; the internet dialog appears
            // instead.
            appController.showInternetDialog(ActivityProductDetailsForClaim.this);
        }
    }

    /**
     * Anchors the snackbar on the back image, then hides the loader. Both fetchProductDetails and
     * claimDeal show that loader before sending.
     */
    final void showError() {
        AppUtils.showSnackbar(backImage, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


    /**
     * Same adapter shape as on the product details screen: a list of image URLs, kept by
     * reference, shown as a horizontal row.
     */
    public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder> {
        private List<String> imageUrls = new ArrayList<>();
        Activity activity;
        private AppController appController;

        public ProductImageAdapter(Activity activity, List<String> experts) {
            this.activity = activity;
            this.imageUrls = experts;
            this.appController = (AppController) activity.getApplicationContext();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView productImage;

            public ImageViewHolder(final View view) {
                super(view);
                productImage = (ImageView) view.findViewById(R.id.iv_product_images);

            }
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, final int position) {
            // no_image is the placeholder while loading and the fallback on error; dontAnimate
            // drops the crossfade.
            com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(imageUrls.get(position));
            request.dontAnimate();
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(holder.productImage);
        }

        @Override
        public int getItemCount() {
            // showProductDetails builds this adapter only for a non-empty list, so the count is at
            // least 1 when attached.
            return imageUrls.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_layout_product_details, parent, false);
            return new ImageViewHolder(itemView);
        }
    }
}
