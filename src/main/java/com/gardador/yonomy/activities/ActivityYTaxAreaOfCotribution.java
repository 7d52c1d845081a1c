/*
 * Reads the contribution object left on the shared AppController and, when it is present, puts its
 * total in the header and hands the whole object to the list adapter. Nothing is fetched here, so
 * the screen shows only what was stored before it opened.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.YtaxAreaOfContribution;

import app.ui.AreaOfContributionAdapter;

/**
 * The YTax areas of contribution that FragmentYtaxContribution leaves on
 * AppController.areaOfContribution: the total, then one row per category (AreaOfContributionAdapter).
 */
public class ActivityYTaxAreaOfCotribution extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ytax_area_of_contribution);
        // Set before the null check, so back still works when no contribution is stored.
        findViewById(R.id.imageview_back).setOnClickListener(this);
        YtaxAreaOfContribution contribution = ((AppController) getApplicationContext()).areaOfContribution;
        // When nothing is stored, the header and list keep their layout defaults.
        if (contribution != null) {
            ((TextView) findViewById(R.id.textview_total_yupees)).setText(contribution.getTotalYupees());
            RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview_area_of_contribution);
            list.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the whole object rather than a list and builds its rows from it.
            list.setAdapter(new AreaOfContributionAdapter(this, contribution));
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
