/*
 * Hosts the rewards section: three child pages behind a tab bar, or a coming soon panel when the
 * rewards flag in AppPreferences is off. onCreateView calls initViews to wire fields and local
 * broadcast receivers, then setupViewPager and setupTabIcons in that order. setupViewPager logs a
 * Flurry event and can jump to a tab named by one-shot preference flags, posting a tooltip task
 * 500 ms later. The two showcase methods lay a dimmed overlay over the screen with a transparent
 * hole cut over one third of the tab bar, using the drawer classes below.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardsTabsFragment extends Fragment
{

    TabLayout tabLayout;
    private Context context;
    private LinearLayout liveRewardsLayout;
    private RelativeLayout comingSoonLayout;
    private ImageView logoView;
    private AppController appController;
    CustomViewPager viewPager;
    AppPreferences preferences;
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor editor;
    /**
     * Holds only the most recently built showcase; each showcase method replaces it.
     */
    ShowcaseView showcaseView;
    /**
     * The three receivers live as long as the fragment; initViews registers them with
     * LocalBroadcastManager and onDestroy removes them.
     */
    private BroadcastReceiver showToolTipReceiver = new TooltipBroadcastReceiver(this);
    private BroadcastReceiver enableTabReceiver = new EnableTabsReceiver(this);
    private BroadcastReceiver disableRewardReceiver = new DisableTabsReceiver(this);



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds and shows the tooltip for the middle tab. Unlike the leaderboard version, it leaves
     * the tabs clickable.
     */
    final void showAnytimeRewardsShowcase(){

        showcaseView=new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(R.id.tablayout_yreward_live, getActivity()))
                .setContentTitle(R.string.showcase_anytime_rewards_title)
                .setContentText(R.string.showcase_anytime_descriptor)
                .setShowcaseDrawer(new AnytimeRewardsShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new TooltipClickListener2(RewardsTabsFragment.this))
                .build();
        showcaseView.setButtonText(getString(R.string.text_got_it));
        showcaseView.setClickable(true);

    }

    // Highlights the middle third of the tab bar
    private class AnytimeRewardsShowcaseDrawer implements ShowcaseDrawer {
        /**
         * Despite the name, this is the width in pixels of one third of the screen and is reused
         * as the showcase width.
         */
        private final float blockedRadius;
        private final float showcaseHeight;
        private final Paint clearPaint;
        private final int backgroundColor;
        private final Paint drawPaint;
        private final RectF rect;

        public AnytimeRewardsShowcaseDrawer(Resources resources) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Integer division, so on a 1080 px wide screen this gives 360, and the hole spans x
            // from 360 to 720.
            blockedRadius =  displaymetrics.widthPixels/3;
            showcaseHeight = resources.getDimension(R.dimen.margin_fortyeight);
            // MULTIPLY with a fully transparent source zeroes both alpha and color, so drawing
            // with this paint clears pixels instead of painting them.
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            clearPaint = new Paint();
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            clearPaint.setAlpha(0);
            clearPaint.setXfermode(porterDuffXfermode);
            clearPaint.setAntiAlias(true);
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            rect = new RectF();
        }

        /**
         * The passed color is ignored; the hole is kept transparent.
         */
        public void setShowcaseColour(int showcaseColor) {
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            rect.left = blockedRadius;
            rect.right = blockedRadius*2;
            // The hole is one margin_fortyeight dimension tall, centred on the target's y; x is
            // ignored because the hole's horizontal place is fixed.
            rect.top = y - showcaseHeight / 2;
            rect.bottom = y + showcaseHeight / 2 ;
            bufferCanvas.drawRect(rect, clearPaint);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            canvas.drawBitmap(bitmapBuffer, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            // Fills the whole buffer with the dim background before the hole is cut, so an old
            // hole does not remain.
            bitmapBuffer.eraseColor(backgroundColor);
        }
        @Override
        public float getBlockedRadius() {
            return blockedRadius;
        }

        /**
         * Empty on purpose of the code as shown: the background always comes from
         * custom_showcase_bg read in the constructor.
         */
        @Override
        public void setBackgroundColour(int backgroundColor) {

        }

        @Override
        public int getShowcaseWidth() {
            return (int)blockedRadius;
        }

        @Override
        public int getShowcaseHeight() {
            return (int)showcaseHeight;
        }
    }


    // Highlights the left third of the tab bar
    private class LeaderboardRewardsShowcaseDrawer implements ShowcaseDrawer {
        private final float blockedRadius;
        private final float showcaseHeight;
        private final Paint clearPaint;
        private final int backgroundColor;
        private final Paint drawPaint;
        private final RectF rect;

        public LeaderboardRewardsShowcaseDrawer(Resources resources) {

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Same one-third width as the middle-tab drawer, so the two holes line up with equal
            // tabs.
            blockedRadius =  displaymetrics.widthPixels/3;
            showcaseHeight = resources.getDimension(R.dimen.margin_fortyeight);
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            clearPaint = new Paint();
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            clearPaint.setAlpha(0);
            clearPaint.setXfermode(porterDuffXfermode);
            clearPaint.setAntiAlias(true);
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            rect = new RectF();
        }

        public void setShowcaseColour(int showcaseColor) {
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            // Starts at the left edge, so the hole covers the first third, e.g. 0 to 360 on a 1080
            // px screen.
            rect.left = 0;
            rect.right = blockedRadius;
            rect.top = y - showcaseHeight / 2;
            rect.bottom = y + showcaseHeight / 2;
            bufferCanvas.drawRect(rect, clearPaint);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            canvas.drawBitmap(bitmapBuffer, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            bitmapBuffer.eraseColor(backgroundColor);
        }
        @Override
        public float getBlockedRadius() {
            return blockedRadius;
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {

        }

        @Override
        public int getShowcaseWidth() {
            return (int)blockedRadius;
        }

        @Override
        public int getShowcaseHeight() {
            return (int)showcaseHeight;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_rewards_ycart, container, false);
        initViews(view);
        // The tab pager is built only when live rewards are enabled; otherwise the tab bar and
        // pager stay empty, and tab-related calls would find no tabs.
        if(preferences.isDisplayYreward())
        {
            comingSoonLayout.setVisibility(View.GONE);
            liveRewardsLayout.setVisibility(View.VISIBLE);
            setupViewPager();
            setupTabIcons();
        }

        else
        {
            comingSoonLayout.setVisibility(View.VISIBLE);
            liveRewardsLayout.setVisibility(View.GONE);

        }
        return view;
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in initViews so the receivers stop getting broadcasts once
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(showToolTipReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(enableTabReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(disableRewardReceiver);
        super.onDestroy();
    }

    private void initViews(ViewGroup view)
    {

        // context and preferences are set here, and both Flurry logging methods read them, so
        // those methods must not run before initViews.
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        preferences = new AppPreferences(getActivity());
        logoView = (ImageView) view.findViewById(R.id.textView);
        liveRewardsLayout = (LinearLayout)view.findViewById(R.id.linear_yreward_live);
        comingSoonLayout = (RelativeLayout) view.findViewById(R.id.relative_coming_soon);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout_yreward_live);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewpager_yreward_live);
        // Removing the receivers first means a recreated view does not register the same receiver
        // twice; removing one that is not registered has no effect.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(showToolTipReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(enableTabReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(disableRewardReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(showToolTipReceiver, new IntentFilter(getResources().getString(R.string.broadcast_show_tool_tip_rewards)));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(enableTabReceiver,new IntentFilter(getResources().getString(R.string.broadcast_show_tool_tip_enable_tab_rewards)));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(disableRewardReceiver,new IntentFilter(getResources().getString(R.string.broadcast_disable_anytime_reward)));
    }


    /**
     * Sends the same six user attributes as the leaderboard event, only under the anytime event
     * name; the name field is first and last name joined by a space.
     */
    final void logAnytimeRewardsSection()
    {

        Map<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id),preferences.getUserIdNew());
        MessageLogger.log("flurry params", "===" + params.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_anytime_rewardds_section),params);
    }


    final void logLeaderboardRewardsSection()
    {

        Map<String, String> params = new HashMap<>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id),preferences.getUserIdNew());
        MessageLogger.log("flurry params", "===" + params.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_leaderboard_rewards_section),params);
    }




    private void setupTabIcons()
    {

        // getTabAt(0), (1) and (2) return tabs only after setupWithViewPager has built them, so
        // this method must run after setupViewPager.
        View tabOne = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_ykar, null);
        TextView tabRupee1 = (TextView) tabOne.findViewById(R.id.tab_text_rupee);
        ImageView tabWallet1 = (ImageView) tabOne.findViewById(R.id.tab_icon_rupee);
        tabRupee1.setText(R.string.tab_challenge_rewards);
        tabWallet1.setImageResource(R.drawable.ic_yupee_gold_large);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        View tabTwo = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_ykar, null);
        TextView tabRupee2= (TextView) tabTwo.findViewById(R.id.tab_text_rupee);
        ImageView tabWallet2 = (ImageView) tabTwo.findViewById(R.id.tab_icon_rupee);
        tabRupee2.setText(R.string.tab_any_time_rewards);
        tabWallet2.setImageResource(R.drawable.ic_yupee_silver_large);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        View tabThree = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_ykar, null);
        TextView tabRupee3= (TextView) tabThree.findViewById(R.id.tab_text_rupee);
        ImageView tabWallet3 = (ImageView) tabThree.findViewById(R.id.tab_icon_rupee);
        tabRupee3.setText(R.string.tab_book_lucky_charm);
        tabWallet3.setImageResource(R.drawable.ic_lucky_charm);
        tabLayout.getTabAt(2).setCustomView(tabThree);

    }


    /**
     * Method to setup ViewPager for the Tabs
     */
    private void setupViewPager()
    {
        // Page order here sets the tab order: leaderboard at index 0, anytime at 1 and lucky
        // charms at 2, matching the showcase holes in the left and middle thirds.
        RewardsPagerAdapter adapter = new RewardsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new LeaderboardRewardsFragment());
        adapter.addFragment(new AnyTimeRewardsFragment());
        adapter.addFragment(new LuckyCharmsFragment());
        viewPager.setAdapter(adapter);
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        viewPager.setPagingEnabled(false);
        // With three pages, a limit of 3 keeps every page alive instead of recreating them when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(),R.color.green));
       tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(getActivity(),R.color.green));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // Checked before the preference jumps below, so this event reflects the page shown when
        // the pager was first set up. Any exception while building the Flurry params is printed
        // and does not stop the setup.
        if(viewPager.getCurrentItem() == 0)
        {
            try
            {
                logLeaderboardRewardsSection();
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else
        {

            try
            {
                logAnytimeRewardsSection();

            }

            catch (Exception e)
            {
               e.printStackTrace();
            }

        }

        // Each flag is cleared as soon as it is used, so a jump happens once per flag. If both are
        // set, only the anytime flag is consumed this time.
        if(preferences.isOpenAtr())
        {
            viewPager.setCurrentItem(1);
            preferences.setOpenAtr(false);
            showAnytimeTabTooltipDelayed();


        }
        else if(preferences.isOpenLuckyCharm())
        {
            viewPager.setCurrentItem(2);
            preferences.setOpenLuckyCharm(false);
            showLeaderboardTabTooltipDelayed();
        }

    }

    private void showAnytimeTabTooltipDelayed()
    {
        // A no-argument Handler posts to the thread that creates it, here the UI thread from
        // onCreateView; the task runs 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new RefreshTabOneTask(this), 500);
    }

    private void showLeaderboardTabTooltipDelayed()
    {
        try
        {
            Handler handler = new Handler();
            handler.postDelayed(new RefreshTabTwoTask(this), 500);
        }

        catch (Exception e)
        {
          e.printStackTrace();
        }

    }




    class RewardsPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * The two lists grow together in addFragment, so an index is valid in both.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        RewardsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
            // Each title is empty, so the tabs show no text of their own and setupTabIcons
            // supplies the custom views.
            titles.add("");
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }




    final void showLeaderboardRewardsShowcase(){

        // Takes the TabLayout's first child to be the LinearLayout tab strip; the cast throws
        // otherwise. The strip and each tab are made unclickable here, and this method does not
        // make them clickable again.
        LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));
        tabStrip.setEnabled(false);
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }

        showcaseView=new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(R.id.tablayout_yreward_live, getActivity()))
                .setContentTitle(R.string.showcase_leaderboard_rewards_title)
                .setContentText(R.string.showcase_rewards_descriptor)
                .setShowcaseDrawer(new LeaderboardRewardsShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new ShowCaseClickListener(RewardsTabsFragment.this))
                .build();
        showcaseView.setButtonText(getString(R.string.text_got_it));
        showcaseView.setClickable(true);

    }
}
