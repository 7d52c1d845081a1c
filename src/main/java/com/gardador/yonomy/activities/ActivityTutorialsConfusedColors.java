/*
 * Shows the tutorial pages for a colour game contest and, from the skip button, launches the
 * matching game screen. onCreate runs applyLanguage, initViews, bindClickListeners and
 * loadTutorials in that order. applyLanguage sets the saved locale and inflates the layout, and
 * each later step uses views found after that. Tutorial images and links come from JSON in the
 * launching intent, read from one of two extras. The "show_toolbar" extra decides between two
 * modes: either a header with a back button is shown and the back key works, or the user moves on
 * through the skip button.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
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
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.widget.CirclePageIndicator;
import com.gardador.yonomy.utils.MessageLogger;
import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.TutorialPagerAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityTutorialsConfusedColors extends AppCompatActivity implements View.OnClickListener {

    /**
     * Locale state written only by applyLanguage, holding the last language it applied.
     */
    String languageCode;
    Locale locale;
    Configuration configuration;
    private Context context;

    private AppController appController;

    private RelativeLayout tutorialLayout;

    private RelativeLayout settingsHeader;
    private ImageView backButton;
    private AppPreferences preferences;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    TutorialPagerAdapter2 adapter;
    ImageView previousButton, nextButton;
    /**
     * Parallel lists indexed by page: imageUrls.get(i) and links.get(i) belong to page i and are
     * passed to the adapter together.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> links = new ArrayList<>();

    TextView skipButton;

    /**
     * Back is not bound here; initViews gives it its own ConfusedColorsCloseClickListener.
     */
    private void bindClickListeners() {

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    private void initViews() {

        context = this;

        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        tutorialLayout = (RelativeLayout) findViewById(R.id.relative_layout_tutorial);
        viewPager = (ViewPager) findViewById(R.id.viewpager_tutorial);
        skipButton = (TextView) findViewById(R.id.textview_skip);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circlepage_tutorial);
        previousButton = (ImageView) findViewById(R.id.imagevie_previous);
        nextButton = (ImageView) findViewById(R.id.imagevie_next);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        backButton.setOnClickListener(new ConfusedColorsCloseClickListener(this));
        // The header is hidden first, then set again by the check below. With "show_toolbar", the
        // header and its back button show and skip is hidden but keeps its space (INVISIBLE).
        // Without it, the header is gone and skip is the way forward.
        settingsHeader.setVisibility(View.GONE);

        if (getIntent().hasExtra("show_toolbar")) {
            settingsHeader.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.INVISIBLE);

        } else {

            settingsHeader.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    private void loadTutorials() {

        // The "tutorials" extra takes priority over "tutorials_details"; when neither is present,
        // both lists stay empty.
        if (getIntent().hasExtra("tutorials")) {

            PojoHomeMain.Data data = new Gson().fromJson(getIntent().getStringExtra("tutorials"), PojoHomeMain.Data.class);
            // array_position is a decimal string parsed with Integer.parseInt, which throws
            // NumberFormatException on non-numeric text. It selects the PLAY_AND_EARN_LIST entry
            // whose tutorials are shown; for example, "2" picks the third entry.
            MessageLogger.log("okhttp=====","====tutorialz="+Integer.parseInt(getIntent().getStringExtra("array_position")));
            for (int i = 0; i < data.getPLAY_AND_EARN_LIST().get(Integer.parseInt(getIntent().getStringExtra("array_position"))).getTutorials().size(); i++) {

                imageUrls.add(data.getPLAY_AND_EARN_LIST().get(Integer.parseInt(getIntent().getStringExtra("array_position"))).getTutorials().get(i).getIMAGE());
                links.add(data.getPLAY_AND_EARN_LIST().get(Integer.parseInt(getIntent().getStringExtra("array_position"))).getTutorials().get(i).getLINK());
            }

        } else if (getIntent().hasExtra("tutorials_details")) {

            // Here the tutorials sit directly under the contest details' data object, with no
            // index to choose.
            PojoContestDetails data = new Gson().fromJson(getIntent().getStringExtra("tutorials_details"), PojoContestDetails.class);

            for (int i = 0; i < data.getData().getTutorials().size(); i++) {

                imageUrls.add(data.getData().getTutorials().get(i).getIMAGE());
                links.add(data.getData().getTutorials().get(i).getLINK());
            }
        }

        // Sets the state for page 0, because onPageSelected only reacts to later page changes.
        // Previous starts hidden, and a single page also hides next and relabels skip as the final
        // action.
        if (imageUrls.size() == 1) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            skipButton.setText("Start Earning");
        } else {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }


        adapter = new TutorialPagerAdapter2(this, imageUrls, links);
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {

                int maxPosition = imageUrls.size();
                // Example: with 3 pages, position 2 gives 3 >= 3, so next hides and skip shows the
                // start-earning text, while positions 0 and 1 show next and the skip text.
                if ((position + 1) >= maxPosition) {
                    nextButton.setVisibility(View.INVISIBLE);
                    skipButton.setText(getString(R.string.tutorials_start_earning));
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                    skipButton.setText(getString(R.string.setting_skip));
                }
                if (position == 0) {
                    previousButton.setVisibility(View.INVISIBLE);
                } else {
                    previousButton.setVisibility(View.VISIBLE);
                }

            }


            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The layout is inflated inside each branch after updateConfiguration, so its strings resolve
     * in the chosen locale; type 1 is English, 2 Hindi and 3 Portuguese.
     */
    private void applyLanguage() {
        preferences = new AppPreferences(this);

        if (preferences.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_tutorials_confused_colors);
        } else if (preferences.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_tutorials_confused_colors);

        } else if (preferences.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_tutorials_confused_colors);

        }
    }

    /**
     * Scrolls one page forward; ViewPager clamps an index past the last page, so on the last page
     * this has no effect.
     */
    private void nextPage() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem + 1, true);
    }

    private void previousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    /**
     * Wraps the base context with Calligraphy so that library can apply its configured fonts to
     * views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * The back key only closes the screen when the intent has "show_toolbar"; otherwise the press
     * is ignored and the user must continue through the skip button.
     */
    @Override
    public void onBackPressed() {

        if (getIntent().hasExtra("show_toolbar")) {

            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        if (view == previousButton) {
            previousPage();

        } else if (view == nextButton) {
            nextPage();

        } else if (view == skipButton) {
            // Requires the contest_type_id extra, whose code picks one of three game screens, each
            // given the same contest_pool_id. finish() removes the tutorial so back from the game
            // does not return here, and an unmatched code does nothing.
            if (getIntent().getStringExtra("contest_type_id").equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                startActivity(new Intent(ActivityTutorialsConfusedColors.this, ActivityGameConfusedColor.class)
                        .putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id")));
                finish();
            } else if (getIntent().getStringExtra("contest_type_id").equals(ContestConstants.ContestType.COLOR_COUNT.code)) {
                startActivity(new Intent(ActivityTutorialsConfusedColors.this, ActivityGameColorCount.class)
                        .putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id")));
                finish();
            } else if (getIntent().getStringExtra("contest_type_id").equals(ContestConstants.ContestType.COLOR_PALETTE.code)) {
                startActivity(new Intent(ActivityTutorialsConfusedColors.this, ActivityGameColorPalette.class)
                        .putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id")));
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyLanguage();

        initViews();
        bindClickListeners();
        loadTutorials();
    }

}
