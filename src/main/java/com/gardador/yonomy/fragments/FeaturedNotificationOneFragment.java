/*
 * Inflates the first featured-notification layout for this fragment, passing false so that the
 * fragment manager attaches the view to the container itself.
 */
package com.gardador.yonomy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.yonomy.R;

public class FeaturedNotificationOneFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured_notification_one, container, false);
    }
}
