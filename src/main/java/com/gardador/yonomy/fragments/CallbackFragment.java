/*
 * A support Fragment that can be registered as the listener for view clicks, swipe-to-refresh,
 * category tab selection, channel selection, member cards, invitations, placeholders and a range
 * of app.ui marker and dashboard callback interfaces. Apart from reload, every method body shown
 * is empty, so delivering any of these events to an instance changes no state and starts no work.
 */
package com.gardador.yonomy.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import app.ui.AdapterMarker;
import app.ui.CardActionCallback;
import app.ui.CategoryTabAdapter;
import app.ui.ChannelAdapter;
import app.ui.ClickMarker;
import app.ui.ClickMarkerInterface;
import app.ui.ClickMarkerInterfaceTwo;
import app.ui.DashboardCallbacks;
import app.ui.DashboardEvents;
import app.ui.Marker;
import app.ui.Marker2;
import app.ui.Marker22;
import app.ui.Marker3;
import app.ui.Marker4;
import app.ui.MarkerInterface;
import app.ui.MarkerInterface2;
import app.ui.MarkerInterface3;
import app.ui.MarkerInterface4;
import app.ui.MarkerInterface5;
import app.ui.MarkerInterface6;
import app.ui.PlaceholderListener;
import app.ui.PromoMarkerA;
import app.ui.PromoMarkerB;
import app.ui.PromoMarkerC;
import app.ui.Tag;

import com.gardador.yonomy.pojo.PojoChannelDetails;

public class CallbackFragment extends Fragment implements Marker2,
        View.OnClickListener,
        MarkerInterface6,
        MarkerInterface5,
        CardActionCallback,
        SwipeRefreshLayout.OnRefreshListener,
        CategoryTabAdapter.OnCategorySelectedListener,
        ClickMarkerInterfaceTwo,
        Marker,
        PromoMarkerC,
        ClickMarkerInterface,
        PromoMarkerB,
        ChannelAdapter.ChannelSelectionListener,
        AdapterMarker,
        DashboardEvents,
        DashboardCallbacks,
        ClickMarker,
        MarkerInterface4,
        PlaceholderListener,
        PromoMarkerA,
        Marker4,
        Marker3,
        Marker22,
        MarkerInterface3,
        MarkerInterface,
        MarkerInterface2,
        Tag {
    public void reload() {
        throw null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCategorySelected(String id) {

    }

    public void onRefresh() {

    }

    public void onMemberCardClick(int sstr) {

    }

    /**
     * Accept and decline each receive an int and, as written, ignore it.
     */
    public void onInvitationAccept(int i) {

    }

    public void onInvitationDecline(int i) {

    }

    public void onPlaceholderClicked() {

    }

    public void onFullPlaceholderClicked() {

    }

    /**
     * isListEmpty is a notification carrying the emptiness flag rather than a query; it returns
     * nothing and reads nothing.
     */
    public void isListEmpty(boolean isEmpty) {

    }

    /**
     * The chosen channel arrives as PojoChannelDetails and none of its fields are read.
     */
    @Override
    public void onChannelSelected(PojoChannelDetails channel) {

    }
}
