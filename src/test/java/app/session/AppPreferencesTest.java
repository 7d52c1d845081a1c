package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.gardador.yonomy.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {

    /**
     * The password login stores the credentials under its own setter names, the requests read them
     * under the *New getters, and the screens read the language under five names: each must reach
     * the value that was set, in the file that the splash reads directly.
     */
    @Test
    public void valuesSetUnderOneNameAreReadUnderTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences login = new AppPreferences(context);
        assertEquals(1, login.getLanguageType());
        login.setKey("key-1");
        login.setUserId("42");
        login.setGuid("hash-1");
        login.setUuid("uuid-1");
        login.setLanguageType(3);
        login.setLoggedIn(true);

        AppPreferences request = new AppPreferences(context);
        assertEquals("key-1", request.getAuthorizationKeyNew());
        assertEquals("42", request.getUserIdNew());
        assertEquals("hash-1", request.getSecurityHashNew());
        assertEquals("uuid-1", request.getUuidNew());
        assertEquals(3, request.getLanguage());
        assertEquals(3, request.getLanguageId());
        assertEquals(3, request.getLanguageCode());
        assertEquals(3, request.getLanguagePreference());
        assertTrue(context.getSharedPreferences(context.getString(R.string.pref_shared), Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.prefIsLoggedIn), false));
    }
}
