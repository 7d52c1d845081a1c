/*
 * Shows a seven-day check-in bonus on the home screen, with helpers for snackbar messages and the
 * navigation drawer toggle. Entries 0 to 6 of the pojo's data list map in order to seven days, and
 * each day has a first-line and a second-line label. bindFirstLiners fills one label of each day
 * and bindSecondLiners fills the other. A label with null or empty text is hidden rather than
 * filled. The label fields must be assigned before either bind method runs, and rootLayout before
 * showMessage.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.utils.AppUtils;

public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {

    DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private String gender = "", city = "", lastMessage = "", bankPassbook = "";
    private RelativeLayout rootLayout;
    String userType;
    Dialog dialog;
    TextView tapQuicklyText;



    /**
     * Fourteen labels, one first-line and one second-line label for each of the seven days, filled
     * in day order from data entries 0 to 6.
     */
    private TextView dayOneFirstLinearText, dayOneSecondLinearText, dayTwoFirstLinearText, dayTwoSecondLinearText,
            dayThreeFirstLinearText, dayThreeSecondLinearText, dayFourFirstLinearText, dayFourSecondLinearText,
            dayFiveFirstLinearText, dayFiveSecondLinearText, daySixFirstLinearText, daySixSecondLinearText,
            daySevenFirstLinearText, daySevenSecondLinearText;

    /**
     * Null and empty both count as empty for TextUtils.isEmpty, so a blank msg still shows a
     * snackbar on rootLayout, using the generic msg_something_wrong string.
     */
    private void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showSnackbar(rootLayout, msg);
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Only delegates to openInviteAndEarn; being final, subclasses cannot change what a reload
     * does.
     */
    final void reload() {
        openInviteAndEarn();
    }

    /**
     * Each call builds a new toggle that ties the drawer to the toolbar, with drawer_open and
     * drawer_close as its accessibility descriptions. It is not added as a drawer listener here,
     * so the caller has to attach and sync the instance it keeps.
     */
    public ActionBarDrawerToggle createDrawerToggle() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);
        return toggle;
    }

    /**
     * The data list needs at least seven entries; with fewer, a get call throws
     * IndexOutOfBoundsException partway through, and the days before that index have already been
     * updated. For example, if entry 2 has an empty first-liner, dayThreeFirstLinearText goes
     * INVISIBLE while the other six days show their text.
     */
    private void bindFirstLiners(PojoDailyCheckinBonus pojo) {

        if (!TextUtils.isEmpty(pojo.getData().get(0).getRewardFirstLinerText())) {
            dayOneFirstLinearText.setText(pojo.getData().get(0).getRewardFirstLinerText());
            dayOneFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's layout space, so hiding one day's text
            // does not shift the views around it.
            dayOneFirstLinearText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojo.getData().get(1).getRewardFirstLinerText())) {
            dayTwoFirstLinearText.setText(pojo.getData().get(1).getRewardFirstLinerText());
            dayTwoFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayTwoFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(2).getRewardFirstLinerText())) {
            dayThreeFirstLinearText.setText(pojo.getData().get(2).getRewardFirstLinerText());
            dayThreeFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayThreeFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(3).getRewardFirstLinerText())) {
            dayFourFirstLinearText.setText(pojo.getData().get(3).getRewardFirstLinerText());
            dayFourFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayFourFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(4).getRewardFirstLinerText())) {
            dayFiveFirstLinearText.setText(pojo.getData().get(4).getRewardFirstLinerText());
            dayFiveFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFiveFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(5).getRewardFirstLinerText())) {
            daySixFirstLinearText.setText(pojo.getData().get(5).getRewardFirstLinerText());
            daySixFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            daySixFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(6).getRewardFirstLinerText())) {
            daySevenFirstLinearText.setText(pojo.getData().get(6).getRewardFirstLinerText());
            daySevenFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            daySevenFirstLinearText.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Does the same as bindFirstLiners but reads getRewardSecondLinerText, with the same
     * seven-entry requirement. The two methods can run in either order because each writes only
     * its own set of labels.
     */
    private void bindSecondLiners(PojoDailyCheckinBonus pojo) {

        //from now start binding dayOneLayout second linear text

        if (!TextUtils.isEmpty(pojo.getData().get(0).getRewardSecondLinerText())) {
            dayOneSecondLinearText.setText(pojo.getData().get(0).getRewardSecondLinerText());
            dayOneSecondLinearText.setVisibility(View.VISIBLE);
        } else {
            // Only the visibility changes here, so the hidden label keeps whatever text it had
            // before.
            dayOneSecondLinearText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojo.getData().get(1).getRewardSecondLinerText())) {
            dayTwoSecondLinearText.setText(pojo.getData().get(1).getRewardSecondLinerText());
            dayTwoSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayTwoSecondLinearText.setVisibility(View.INVISIBLE);


        }

        if (!TextUtils.isEmpty(pojo.getData().get(2).getRewardSecondLinerText())) {
            dayThreeSecondLinearText.setText(pojo.getData().get(2).getRewardSecondLinerText());
            dayThreeSecondLinearText.setVisibility(View.VISIBLE);


        } else {
            dayThreeSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(3).getRewardSecondLinerText())) {
            dayFourSecondLinearText.setText(pojo.getData().get(3).getRewardSecondLinerText());
            dayFourSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFourSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(4).getRewardSecondLinerText())) {
            dayFiveSecondLinearText.setText(pojo.getData().get(4).getRewardSecondLinerText());
            dayFiveSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFiveSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(5).getRewardSecondLinerText())) {
            daySixSecondLinearText.setText(pojo.getData().get(5).getRewardSecondLinerText());
            daySixSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            daySixSecondLinearText.setVisibility(View.INVISIBLE);

        }

        // Index 6 is the last day read, so entries past the seventh are ignored.
        if (!TextUtils.isEmpty(pojo.getData().get(6).getRewardSecondLinerText())) {
            daySevenSecondLinearText.setText(pojo.getData().get(6).getRewardSecondLinerText());
            daySevenSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            daySevenSecondLinearText.setVisibility(View.INVISIBLE);

        }

    }


}
