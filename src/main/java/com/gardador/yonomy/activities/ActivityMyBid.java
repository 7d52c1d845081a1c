/*
 * Lists the user's bids, which arrive as a JSON string in the pojoMyBids intent extra and are
 * parsed with Gson into PojoMyBids. onCreate applies the saved language and sets the layout, then
 * finds the views, fills the list and attaches the back button, in that order.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoMyBids;
import app.ui.MyBidsAdapter;
import app.session.AppPreferences;

import java.util.Locale;

public class ActivityMyBid extends AppCompatActivity implements View.OnClickListener{
    //region Parameters
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerText;
    private RecyclerView bidsList;


    private PojoMyBids myBids;
    //endregion

    //region Initial
    private void initViews(){
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        bidsList = (RecyclerView) findViewById(R.id.rv_my_bids);
        bidsList.setLayoutManager(new LinearLayoutManager(this));
        loadBids();
    }

    /**
     * Language types 2, 1 and 3 pick Hindi, English and Portuguese, and any other value keeps the
     * current locale. The layout is inflated last in every case, so initViews can find its views.
     */
    private void applyLocaleAndLayout(){
        AppPreferences appPreferences=new AppPreferences(this);
        if(appPreferences.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }else if(appPreferences.getLanguageType() == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }else if(appPreferences.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.layout_my_bid);
    }

    private void loadBids(){
        // Without the extra, or with no bids in it, the list gets no adapter and shows nothing.
        if(getIntent().hasExtra("pojoMyBids")){
            String data=getIntent().getStringExtra("pojoMyBids");
            myBids=new Gson().fromJson(data,PojoMyBids.class);
            if(myBids!=null&&myBids.getData()!=null&&myBids.getData().size()>0){
                // The header layout is handed to the adapter together with the bid rows.
                MyBidsAdapter adapter=new MyBidsAdapter(this,myBids.getData(),headerLayout);
                bidsList.setAdapter(adapter);
            }
        }
    }

    private void setListeners(){
        backButton.setOnClickListener(this);
    }
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocaleAndLayout();
        initViews();
        setListeners();
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, since the back button is the only view given this
        // listener.
        if(view==backButton)
            onBackPressed();
    }


}
