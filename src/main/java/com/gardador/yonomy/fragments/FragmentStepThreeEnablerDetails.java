/*
 * Declares the views that FragmentStepThreeEnablerDetails$$ViewInjector assigns: an id field, a
 * proceed button, a hint group and its label and three hint texts. It also declares the two
 * methods that the injector wires to their clicks.
 */
package com.gardador.yonomy.fragments;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gardador.yonomy.R;

public class FragmentStepThreeEnablerDetails extends android.app.Fragment {

    @InjectView(R.id.et_yid)
    EditText et_yid;

    @InjectView(R.id.btn_proceed_create_ypin)
    Button btn_proceed_create_ypin;


    @InjectView(R.id.tv_use_from_below)
    TextView tv_use_from_below;

    @InjectView(R.id.tv_hint1)
    TextView tv_hint1;

    @InjectView(R.id.tv_hint2)
    TextView tv_hint2;

    @InjectView(R.id.tv_hint3)
    TextView tv_hint3;

    @InjectView(R.id.ll_hints)
    LinearLayout ll_hints;

    /**
     * Reached through the proceed button's debouncing listener once injection has run.
     */
    @OnClick(R.id.btn_proceed_create_ypin)
    public void proceedToCreatePassword() {
        throw null;
    }

    @OnClick(R.id.et_yid)
    public void yid() {
        throw null;
    }
}
