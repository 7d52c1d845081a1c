package com.gardador.yonomy.views;

/**
 * Implemented by ActivityEarnRupeeHomePage, whose channel rows are clicked through
 * EarningChannelClickListener; nothing is called through this type.
 */
public interface ChannelSelectionListener {
}
