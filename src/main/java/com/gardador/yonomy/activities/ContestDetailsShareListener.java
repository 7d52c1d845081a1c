/*
 * Click handler bound to one contest's data that joins that contest from the details screen,
 * passing an empty string as joinContest's second argument.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoContestDetails;

 class ContestDetailsShareListener implements View.OnClickListener {

    final ActivityContestDetails details;
    final PojoContestDetails.Data data;

    ContestDetailsShareListener(ActivityContestDetails details, PojoContestDetails.Data data){
        this.details = details;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        details.joinContest(data, "");
    }
}
