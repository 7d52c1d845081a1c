/*
 * Navigation drawer listener for the home page that returns true for every item; the view then
 * marks the item as selected, with no other action.
 */
package com.gardador.yonomy.activities;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener{

    final ActivityHomePage activity;

    HomeNavigationListener(ActivityHomePage activity){
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        return true;
    }
}
