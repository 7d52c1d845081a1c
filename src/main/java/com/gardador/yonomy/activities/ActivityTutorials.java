/*
 * Loads tutorial slides from the server and shows them in a swipeable pager with a page indicator.
 * onCreate localizes resources, binds views, sets the header font and calls fetchTutorials.
 * fetchTutorials posts to the tutorials endpoint with the stored credentials and hands this
 * activity to TutorialResponseCallback. showTutorials and showError are package-private and fill
 * the pager or report failure.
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

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTutorialImage;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.widget.CirclePageIndicator;

import app.session.AppPreferences;
import app.ui.TutorialPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * This activity shows all the dynamic tutorials to user
 *
 * */
public class ActivityTutorials extends AppCompatActivity implements View.OnClickListener{

    TutorialPagerAdapter adapter;
    private ViewPager viewPager;
    AppController app;
    private RelativeLayout layout;

    private CirclePageIndicator pageIndicator;
    private AppPreferences appPrefs;
    private RelativeLayout headerLayout;
    private ImageView backImage;
    private TextView headerText;


    /**
     * Parallel lists: for every index, the image URL and its web link come from the same response
     * item, which keeps the adapter's pairs aligned.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> webLinks = new ArrayList<>();


    /*Initialise all the views whenever called. */
    private void initViews() {

        app = (AppController)getApplicationContext();
        appPrefs = new AppPreferences(this);
        viewPager = (ViewPager)findViewById(R.id.viewpager_tutorial);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.circlepage_tutorial);
        layout = (RelativeLayout)findViewById(R.id.relative_layout_tutorial);
        headerLayout = (RelativeLayout)findViewById(R.id.relative_settings_header);
        backImage = (ImageView)findViewById(R.id.imageview_back);
        headerText = (TextView)findViewById(R.id.textview_header);

        backImage.setOnClickListener(this);
    }

    /*Call the tutorial API to load the tutorial data */
    final void fetchTutorials() {
        // With no network, the internet dialog is shown and the method returns before a loader is
        // created.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            app.showInternetDialog(this);
            return;
        }
        // A new loader is created and shown for each fetch; showError hides it.
        app.createLoader(ActivityTutorials.this);
        app.showLoader();
        try {
            // Exceptions thrown while building or sending the request are caught and printed, so
            // the loader stays shown in that case.
            com.gardador.yonomy.utils.PostApiRequest.configure("/Registration/gettutorialslist",null, appPrefs.getAuthorizationKeyNew(),appPrefs.getUserIdNew(),appPrefs.getSecurityHashNew(),appPrefs.getUuidNew()).send().setListener(new TutorialResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void applyTypeface() {

        headerText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf",this));

    }

    @Override
    public void onClick(View view) {
        if (view==backImage) {
            // The back image behaves like the system Back key.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This local shadows the field, which initViews assigns separately.
        AppPreferences appPrefs = new AppPreferences(this);

        if (appPrefs.getLanguageType()==2){

            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_tutorail);

        }else if (appPrefs.getLanguageType()==1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_tutorail);


        }else if (appPrefs.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_tutorail);

        }

        initViews();
        applyTypeface();
        fetchTutorials();
    }

    final void showTutorials(PojoTutorialImage response) {
        // The pager is filled only when the flag is true and the content list exists and has
        // items; otherwise nothing on screen changes.
        if (response.isResultFlag() && response.getContent() != null && response.getContent().size() > 0) {
            for (int i = 0; i < response.getContent().size(); i++) {
                imageUrls.add(response.getContent().get(i).getImage());
                webLinks.add(response.getContent().get(i).getWebLink());
            }
            // The adapter gets both lists, and the indicator is attached after the pager has its
            // adapter so it reflects the page count.
            adapter = new TutorialPagerAdapter(this, imageUrls,webLinks);
            viewPager.setAdapter(adapter);
            pageIndicator.setViewPager(viewPager);
        }
    }


    final void showError() {
        // Hides the loader before showing the generic error snackbar on the root layout.
        app.hideLoader();
        AppUtils.showSnackbar(layout, getString(R.string.msg_something_wrong));
    }
}
