/*
 * Handles a tap on a header channel. It marks only the tapped channel as default-active in the
 * shared home data, matching channels by id. It then redraws the header adapter and asks the home
 * fragment to switch to that channel.
 */
package com.gardador.yonomy.fragments;

import app.ui.HeaderChannelAdapter;

import com.gardador.yonomy.pojo.PojoHomeMain;

class ChannelSelectListener implements HeaderChannelAdapter.OnChannelClickListener
{
    final PojoHomeMain main;
    final HomeFragment homeFragment;

    ChannelSelectListener(HomeFragment homeFragment, PojoHomeMain main)
    {
        this.homeFragment = homeFragment;
        this.main = main;
    }

    @Override
    public void onChannelClick(PojoHomeMain.Data.HEADERCHANNEL selHeaderChannel, int position)
    {
        try
        {
            // Channels are matched by id, not by position. Every entry whose id equals the tapped
            // one gets "1" and all others get "0", and the list is fetched again through the
            // getters on each pass.
            for (int i = 0; i < main.getData().getHEADERCHANNELS().size(); i++)
            {
                if (main.getData().getHEADERCHANNELS().get(i).getCHANNELID().equals(selHeaderChannel.getCHANNELID()))
                {
                    main.getData().getHEADERCHANNELS().get(i).setISDEFAULTACTIVE("1");
                }
                else
                {
                    main.getData().getHEADERCHANNELS().get(i).setISDEFAULTACTIVE("0");
                }
            }

            homeFragment.headerChannelAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This call sits outside the try, so the fragment still switches channel even if setting
        // the flags or refreshing the adapter threw.
        homeFragment.selectHeaderChannel(selHeaderChannel, position);
    }
}
