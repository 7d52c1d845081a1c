package com.gardador.yonomy;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashLayoutTest {

    /** The splash screen's layout holds each view that ActivitySplashYworld looks up, of the class it casts to. */
    @Test
    public void splashLayoutHoldsTheViewsTheSplashLooksUp() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.layout_splash_yworld, null);

        assertTrue(root.findViewById(R.id.textview_splash_yworld_enter) instanceof TextView);
        assertTrue(root.findViewById(R.id.textview_splash_yworld_fyby) instanceof TextView);
        assertTrue(root.findViewById(R.id.textview_beta_version) instanceof TextView);
        assertTrue(root.findViewById(R.id.liearn_lan_selector_main) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.btn_hindi) instanceof Button);
        assertTrue(root.findViewById(R.id.btn_english) instanceof Button);
        assertTrue(root.findViewById(R.id.btn_continue) instanceof Button);
        assertTrue(root.findViewById(R.id.earn_non_stop) != null);
    }
}
