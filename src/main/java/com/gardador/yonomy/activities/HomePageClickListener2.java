/*
 * Click handler that hides the home page's showcase view and then tells its learn fragment that
 * the showcase was hidden.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class HomePageClickListener2 implements View.OnClickListener
{
    final ActivityHomePage homePage;

    HomePageClickListener2(ActivityHomePage homePage)
    {
        this.homePage = homePage;
    }

    @Override
    public void onClick (View v)
    {
        homePage.showcaseView.hide();
        homePage.learnFragment.onShowcaseHidden();
    }
}
