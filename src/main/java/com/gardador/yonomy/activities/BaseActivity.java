/*
 * Abstract FragmentActivity base that holds a static two-element defaultValues array shared by
 * every subclass.
 */
package com.gardador.yonomy.activities;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    public static String[] defaultValues = {"", ""};

}
