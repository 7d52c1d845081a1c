/*
 * Shows a swipeable series of tutorial pages whose images and links come from a JSON string in the
 * launching intent. onCreate applies the saved language to the base resources, then inflates the
 * layout. Next, initViews binds the views and click handlers, and loadTutorials fills the page
 * lists and attaches the pager adapter and page indicator. The previous and next arrows move the
 * pager one page at a time, and back and skip both leave through onBackPressed.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoStartDealModule;
import com.gardador.yonomy.widget.CirclePageIndicator;
import app.session.AppPreferences;
import app.ui.TutorialPagerAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityTutorialsBidCenter extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout tutorialLayout;

    private RelativeLayout settingsHeader;
    private ImageView backButton;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    TutorialPagerAdapter2 adapter;
    ImageView previousButton, nextButton;
    /**
     * Parallel lists: entry i of imageUrls and entry i of links describe the same page i and go to
     * the adapter together, so they must keep the same length and order.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> links = new ArrayList<>();

    private TextView skipButton;

    private AppController appController;
    private AppPreferences preferences;

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout. When
     * the intent carries a "help" extra, the skip button is removed (GONE), which leaves back as
     * the only way out.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        viewPager = (ViewPager) findViewById(R.id.viewpager_tutorial);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circlepage_tutorial);
        tutorialLayout = (RelativeLayout) findViewById(R.id.relative_layout_tutorial);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        previousButton = (ImageView) findViewById(R.id.imagevie_previous);
        nextButton = (ImageView) findViewById(R.id.imagevie_next);
        skipButton = (TextView) findViewById(R.id.textview_skip);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        if (getIntent().hasExtra("help")) {
            skipButton.setVisibility(View.GONE);
        }
    }

    private void loadTutorials() {


        // The "tutorials" extra must hold JSON for PojoStartDealModule.Data; each entry of its
        // tutorial list adds one image and one link, in list order.
        PojoStartDealModule.Data data = new Gson().fromJson(getIntent().getStringExtra("tutorials"), PojoStartDealModule.Data.class);

        for (int i = 0; i < data.getTUTORIALS().size(); i++) {

            imageUrls.add(data.getTUTORIALS().get(i).getIMAGE());
            links.add(data.getTUTORIALS().get(i).getLINK());
        }

        // The pager opens on page 0, so previous starts hidden in both branches, and a single page
        // also hides next: one tutorial shows no arrows, while three show only next.
        if (imageUrls.size() == 1) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }


        adapter = new TutorialPagerAdapter2(this, imageUrls, links);
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        // Arrow visibility after the first page change is left to TutorialPageChangeListener,
        // which is given this activity.
        viewPager.addOnPageChangeListener(new TutorialPageChangeListener(this));

    }

    /**
     * Scrolls one page forward; ViewPager clamps an index past the last page, so a click on the
     * last page leaves it in place.
     */
    private void nextPage() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem + 1, true);
    }

    private void previousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }



    @Override
    public void onClick(View view) {


        if (view == backButton) {

            onBackPressed();

        } else if (view == previousButton) {
            previousPage();
        } else if (view == nextButton) {
            nextPage();
        } else if (view == skipButton) {
            onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);

        // Language type 1 selects English, 2 Hindi and 3 Portuguese, and any other value keeps the
        // current default locale. This runs before setContentView so the layout inflates with
        // strings from the chosen locale.
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        }



        setContentView(R.layout.activity_tutorail_bid_and_earn);
        initViews();

        loadTutorials();
    }


}
