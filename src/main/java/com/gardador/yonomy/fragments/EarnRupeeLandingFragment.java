/*
 * Inflates the static earn-rupee landing layout with no further setup, leaving attachment of the
 * view to the fragment manager.
 */
package com.gardador.yonomy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.yonomy.R;

public class EarnRupeeLandingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_area_contest_landing_earn_rupee, container, false);
    }
}
