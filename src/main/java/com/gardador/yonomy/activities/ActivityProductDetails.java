/*
 * Shows a deal product's specification. The technical details and the terms appear as HTML in two
 * WebViews, and the product images appear in a horizontal list. onCreate must call applyLanguage
 * first, because it both sets the locale and inflates the layout. initViews then reads the
 * contest_id extra, and fetchProductDetails sends it as CARD_ID in encrypted query parameters.
 * ProductDetailsResponseCallback passes the result to showProductDetails or showError, and
 * ProductImageAdapter loads each image URL with Glide.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Context;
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
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityProductDetails extends AppCompatActivity implements View.OnClickListener {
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
    Locale locale;
    Configuration configuration;
    TextView headerText;
    private String contestId;
    PojoProductDetails productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityProductDetails.this);
        // applyLanguage calls setContentView, so it has to run before initViews; every
        // findViewById call there depends on the inflated layout.
        applyLanguage();

        initViews();
        bindClickListeners();
        fetchProductDetails();
    }

    private void bindClickListeners() {
        backImage.setOnClickListener(this);
    }

    private void initViews() {
        context = ActivityProductDetails.this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityProductDetails.this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_learner_dashboard_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        scrollView = (ScrollView) findViewById(R.id.scroll_web_view);
        technicalDetailsWeb = (WebView) findViewById(R.id.webview_technicle_details);
        termsWeb = (WebView) findViewById(R.id.webview_tearms);
        imagesRecycler = (RecyclerView) findViewById(R.id.recyclerview_producut_images);
        imagesRecycler.setItemAnimator(new DefaultItemAnimator());
        imagesRecycler.setLayoutManager(new LinearLayoutManager(ActivityProductDetails.this, LinearLayoutManager.HORIZONTAL, false));

        termsWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        termsWeb.setPadding(12, 12, 12, 12);
        technicalDetailsWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        technicalDetailsWeb.setPadding(12, 12, 12, 12);
        // Both WebViews use the same client type, but each gets its own instance.
        termsWeb.setWebViewClient(new ProductWebViewClient(ActivityProductDetails.this));
        technicalDetailsWeb.setWebViewClient(new ProductWebViewClient(ActivityProductDetails.this));

        // Without extras, contestId stays null, and Gson's addProperty then writes CARD_ID as JSON
        // null.
        Bundle pastData = getIntent().getExtras();
        if (null != pastData) {
            contestId = pastData.getString("contest_id");

        }

    }

    /**
     * Needs initViews to have run, because it reads appController and contestId. When offline, it
     * shows the internet dialog and sends nothing. When online, it shows the loader, which
     * showError hides on failure.
     */
    final void fetchProductDetails() {
        if (NetworkUtils.isNetworkAvailable(ActivityProductDetails.this)) {
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("CARD_ID", contestId);

            CryptoHelper encryptionHelper = new CryptoHelper();

            String fetchProductDetailsUrl = "/deal/dealproductspecification";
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

                // No body is sent. Each credential is read from a fresh AppPreferences on the same
                // context, and the reply goes to ProductDetailsResponseCallback.
                PostApiRequest.configure(fetchProductDetailsUrl, null, new AppPreferences(ActivityProductDetails.this).getAuthorizationKeyNew(), new AppPreferences(ActivityProductDetails.this).getUserIdNew(), new AppPreferences(ActivityProductDetails.this).getSecurityHashNew(), new AppPreferences(ActivityProductDetails.this).getUuidNew()).send().setListener(new ProductDetailsResponseCallback(ActivityProductDetails.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(ActivityProductDetails.this);
        }
    }

    /**
     * Language type 2 selects Hindi, 1 English and 3 Portuguese. The default locale and the base
     * context's resources are updated before setContentView, so the layout inflates with that
     * language's strings. The chosen values are kept in the languageCode, locale and configuration
     * fields.
     */
    private void applyLanguage() {
        if (session.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details);

        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details);


        } else if (session.getLanguageType() == 3) {

            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_product_details);


        }
    }

    @Override
    public void onClick(View view) {
        if (view == backImage) {
            onBackPressed();
        }
    }

    /**
     * Expects productDetails.getData() to be non-null. Each section shows only when it has
     * content: a null or empty HTML string hides its WebView, and a null or empty image list hides
     * the recycler. HTML is loaded as UTF-8 text/html with no base URL.
     */
    final void showProductDetails(PojoProductDetails productDetails) {
        if (!TextUtils.isEmpty(productDetails.getData().getDEAL_TECHNICAL_DETAILS()))
            technicalDetailsWeb.loadDataWithBaseURL(null, productDetails.getData().getDEAL_TECHNICAL_DETAILS(), "text/html", "UTF-8", null);
        else technicalDetailsWeb.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(productDetails.getData().getDEAL_TERMS_CONDITION()))
            termsWeb.loadDataWithBaseURL(null, productDetails.getData().getDEAL_TERMS_CONDITION(), "text/html", "UTF-8", null);
        else termsWeb.setVisibility(View.GONE);

        if (null != productDetails.getData().getDEAL_PRODUCT_IMAGES() && productDetails.getData().getDEAL_PRODUCT_IMAGES().size() > 0) {
            imageAdapter = new ProductImageAdapter(ActivityProductDetails.this, productDetails.getData().getDEAL_PRODUCT_IMAGES());

            imagesRecycler.setAdapter(imageAdapter);
            // Asks the recycler to bind the list the new adapter was just given.
            if (imageAdapter != null)
                imageAdapter.notifyDataSetChanged();
        } else {
            imagesRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the snackbar on the back image, then hides the loader shown by fetchProductDetails.
     */
    final void showError() {

        AppUtils.showSnackbar(backImage, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


    /**
     * Binds a list of image URLs to the horizontal row. The list passed in is kept by reference,
     * not copied.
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
            // Glide loads this row's URL into the item's image. no_image shows while loading and
            // on failure, and dontAnimate skips the fade between them.
            com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(imageUrls.get(position));
            request.dontAnimate();
            request.error(R.drawable.no_image);
            request.placeholder(R.drawable.no_image);
            request.into(holder.productImage);
        }

        @Override
        public int getItemCount() {
            // Counts the list given to the constructor; showProductDetails builds this adapter
            // only for a non-empty list.
            return imageUrls.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_layout_product_details, parent, false);
            return new ImageViewHolder(itemView);
        }
    }
}
