/*
 * Binds the home screen's views from a layout to fields of ActivityHomePage and wires click
 * handlers on some of them to the activity's methods, using ButterKnife's Finder and
 * DebouncingOnClickListener. inject looks up each id once, casts the result to the field's
 * declared widget type and stores it; clickable views also get a listener that calls back into the
 * same activity. reset later sets every one of those fields back to null. inject must run once the
 * layout holding these ids is in place, and before the activity reads any of the fields.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardador.yonomy.R;

public class ActivityHomePage$$ViewInjector {
  /**
   * Works through the ids in a fixed order, and each lookup is required. If an id is absent from
   * source, findRequiredView throws, the remaining fields stay unset and no further listeners are
   * attached. source is whatever the Finder searches, such as the activity itself or a root view.
   */
  public static void inject(ButterKnife.Finder finder, final com.gardador.yonomy.activities.ActivityHomePage target, Object source) {
    // This one local is reused for every view that needs both a field and a listener, so that the
    // same View object is assigned and then given its click handler.
    View view;
    // Views bound without a method only get the field assignment; the cast fails with a
    // ClassCastException if the layout gives this id a different widget type.
    target.ll_learner_yupees = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_learner_yupees, "field 'll_learner_yupees'");
    // The quoted text is only used in the message of the error raised when the id is missing,
    // naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.cv_green_icon, "field 'cv_green_icon' and method 'greenYupeesTransaction'");
    target.cv_green_icon = (android.support.v7.widget.CardView) view;
    // DebouncingOnClickListener passes clicks on to doClick but drops repeated clicks that arrive
    // in quick succession, so a fast double tap starts the transaction once.
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // target is captured by the anonymous listener, so the view holds a reference to the
          // activity for as long as the listener stays set.
          target.greenYupeesTransaction();
        }
      });
    view = finder.findRequiredView(source, R.id.cv_rupee_icon, "field 'cv_ruppe_icon' and method 'rupeeTransaction'");
    target.cv_ruppe_icon = (android.support.v7.widget.CardView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.rupeeTransaction();
        }
      });
    view = finder.findRequiredView(source, R.id.cv_silver_icon, "field 'cv_silver_icon' and method 'silverYupeesTransaction'");
    target.cv_silver_icon = (android.support.v7.widget.CardView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.silverYupeesTransaction();
        }
      });
    view = finder.findRequiredView(source, R.id.cv_gold_icon, "field 'cv_gold_icon' and method 'bronzeYupeesTransaction'");
    target.cv_gold_icon = (android.support.v7.widget.CardView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.bronzeYupeesTransaction();
        }
      });
    // The field name and the id spelling differ here; the lookup uses the id as written in the
    // layout, textview_hearder_alerts.
    target.textViewHeaderAlerts = (android.widget.TextView) finder.findRequiredView(source, R.id.textview_hearder_alerts, "field 'textViewHeaderAlerts'");
    view = finder.findRequiredView(source, R.id.ll_rupee, "field 'llRupee' and method 'earnRupees'");
    target.llRupee = (android.widget.LinearLayout) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.earnRupees();
        }
      });
    target.ll_learn = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_learn, "field 'll_learn'");
    view = finder.findRequiredView(source, R.id.ll_ykart, "field 'll_ykart' and method 'yKart'");
    target.ll_ykart = (android.widget.LinearLayout) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.yKart();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_dashboard, "field 'll_dashboard' and method 'Dashboard'");
    target.ll_dashboard = (android.widget.LinearLayout) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.Dashboard();
        }
      });
    target.ll_notification = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_notification, "field 'll_notification'");
    target.ivRupee = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_rupee, "field 'ivRupee'");
    target.iv_learn = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_learn, "field 'iv_learn'");
    target.iv_ykart = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_ykart, "field 'iv_ykart'");
    target.iv_connection = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_connection, "field 'iv_connection'");
    target.iv_notification = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_notification, "field 'iv_notification'");
    target.tv_notification_badge = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_notification_badge, "field 'tv_notification_badge'");
    target.textviewNotificationNew = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_notification_badge_new, "field 'textviewNotificationNew'");
    // Clicks are handled on the enclosing notification frame rather than on the icon or badge
    // views, which are only bound as fields below.
    view = finder.findRequiredView(source, R.id.frame_notification, "field 'frameNotification' and method 'Notification'");
    target.frameNotification = (android.widget.FrameLayout) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.Notification();
        }
      });
    target.frameFlContainer = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_content, "field 'frameFlContainer'");
    // A tap on this overlay frame calls hideWallerDetails on the activity.
    view = finder.findRequiredView(source, R.id.frame_alpha_layer, "field 'frameAlphalayer' and method 'hideWallerDetails'");
    target.frameAlphalayer = (android.widget.FrameLayout) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.hideWallerDetails();
        }
      });
    // The wallet image and its arrow have separate listeners calling toggleWallets and
    // toggleWallet respectively, so changing one does not affect the other.
    view = finder.findRequiredView(source, R.id.imageview_home_wallet, "field 'imageviewHomeWallet' and method 'toggleWallets'");
    target.imageviewHomeWallet = (android.widget.ImageView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.toggleWallets();
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_home_wallet_arrow, "field 'imageviewHomeWalletArrow' and method 'toggleWallet'");
    target.imageviewHomeWalletArrow = (android.widget.ImageView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.toggleWallet();
        }
      });
    target.tvRupee = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_rupee, "field 'tvRupee'");
    target.tv_learn = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_learn, "field 'tv_learn'");
    target.tv_ykart = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_ykart, "field 'tv_ykart'");
    target.tv_connection = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_connection, "field 'tv_connection'");
    target.tv_notification = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_notification, "field 'tv_notification'");
    // The details text view is both stored as textViewWalletDetails and made clickable, calling
    // rupeeRedirection.
    view = finder.findRequiredView(source, R.id.textview_click_to_view_details, "field 'textViewWalletDetails' and method 'rupeeRedirection'");
    target.textViewWalletDetails = (android.widget.TextView) view;
    view
    .setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.rupeeRedirection();
        }
      });
    target.tv_rupee_icon = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_rupee_icon, "field 'tv_rupee_icon'");
    target.tv_silver_icon = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_silver_icon, "field 'tv_silver_icon'");
    target.tv_gold_icon = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_gold_icon, "field 'tv_gold_icon'");
    target.tv_green_icon = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_green_icon, "field 'tv_green_icon'");
    // The drawer and the card at cv_icon are bound last, so a missing id earlier in the list
    // leaves them null.
    target.drawer_layout = (android.support.v4.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.cardYupeeBar = (android.support.v7.widget.CardView) finder.findRequiredView(source, R.id.cv_icon, "field 'cardYupeeBar'");
  }

  /**
   * Nulls each field that inject assigned so the activity no longer holds these views after
   * teardown. Listeners set in inject are not removed here and stay on their views. Call it only
   * after inject, and read no field afterwards until inject runs again.
   */
  public static void reset(com.gardador.yonomy.activities.ActivityHomePage target) {
    target.ll_learner_yupees = null;
    target.cv_green_icon = null;
    target.cv_ruppe_icon = null;
    target.cv_silver_icon = null;
    target.cv_gold_icon = null;
    target.textViewHeaderAlerts = null;
    target.llRupee = null;
    target.ll_learn = null;
    target.ll_ykart = null;
    target.ll_dashboard = null;
    target.ll_notification = null;
    target.ivRupee = null;
    target.iv_learn = null;
    target.iv_ykart = null;
    target.iv_connection = null;
    target.iv_notification = null;
    target.tv_notification_badge = null;
    target.textviewNotificationNew = null;
    target.frameNotification = null;
    target.frameFlContainer = null;
    target.frameAlphalayer = null;
    target.imageviewHomeWallet = null;
    target.imageviewHomeWalletArrow = null;
    target.tvRupee = null;
    target.tv_learn = null;
    target.tv_ykart = null;
    target.tv_connection = null;
    target.tv_notification = null;
    target.textViewWalletDetails = null;
    target.tv_rupee_icon = null;
    target.tv_silver_icon = null;
    target.tv_gold_icon = null;
    target.tv_green_icon = null;
    target.drawer_layout = null;
    target.cardYupeeBar = null;
  }
}
