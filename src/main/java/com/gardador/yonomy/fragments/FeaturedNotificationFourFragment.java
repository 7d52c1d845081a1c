/*
 * Inflates the fourth featured-notification layout without attaching it to the container, which
 * leaves attachment to the fragment manager.
 */
package com.gardador.yonomy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.yonomy.R;

public class FeaturedNotificationFourFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prints a marker to standard output each time the view is created.
        System.out.println("four");
        return inflater.inflate(R.layout.fragment_featured_notification_four, container, false);
    }
}
