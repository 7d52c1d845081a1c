/*
 * Opens the web view for a live instant-earn entry when its row is clicked. It proceeds only if
 * the redirection URL, lucky pool id and GUID are all non-empty. It then passes them to
 * ActivityWebViewPostData with the set id, which is not checked, and a "user_from_live_section"
 * flag of "1".
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;

class InstantEarnClickListener
    implements android.view.View.OnClickListener
{
    final LiveInstantAdapter adapter;
    final PojoMyContestInstantEarn.Data data;

    @Override
    public void onClick(View view)
    {
        if (!TextUtils.isEmpty(data.getRedirection()) && !TextUtils.isEmpty(data.getUserLuckyPoolId()) && !TextUtils.isEmpty(data.getUlpGuid()))
            adapter.activity.startActivity((new Intent(adapter.context, ActivityWebViewPostData.class)).putExtra("url", data.getRedirection()).putExtra("user_lucky_pool_id", data.getUserLuckyPoolId()).putExtra("ulp_guid", data.getUlpGuid()).putExtra("user_from_live_section", "1").putExtra("set_id", data.getContestSetId()));
    }

    InstantEarnClickListener(LiveInstantAdapter liveAdapter, PojoMyContestInstantEarn.Data contestData)
    {
        super();
        adapter = liveAdapter;
        data = contestData;
    }
}
