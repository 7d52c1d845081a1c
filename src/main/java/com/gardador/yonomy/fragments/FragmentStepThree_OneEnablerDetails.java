/*
 * Declares the password, confirm-password and finish-button views that its $$ViewInjector assigns.
 * It also declares the three methods that the injector wires to their clicks.
 */
package com.gardador.yonomy.fragments;

import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gardador.yonomy.R;

public class FragmentStepThree_OneEnablerDetails extends android.app.Fragment {

    @InjectView(R.id.et_password)
    EditText et_password;

    @InjectView(R.id.et_confirm_password)
    EditText et_confirm_password;

    @InjectView(R.id.btn_finish_registration)
    Button btn_finish_registration;

    @OnClick(R.id.et_password)
    public void requestFocusEdtPassword() {
        throw null;
    }

    @OnClick(R.id.et_confirm_password)
    public void requestFocusEdtConfirmPassword() {
        throw null;
    }


    /**
     * Called by the finish button's listener after injection.
     */
    @OnClick(R.id.btn_finish_registration)
    public void finishRegistration() {
        throw null;
    }


}
