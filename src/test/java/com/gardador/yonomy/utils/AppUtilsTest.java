/*
 * Tests two AppUtils helpers under a plain Application rather than the manifest's. One is the age
 * string worked out from the birth date stored in the session; the other saves a bitmap into the
 * folder named by ContestConstants.defaultName. The age expectations are worked out from today's
 * date, so they hold on any day the test runs.
 */
package com.gardador.yonomy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    /** The age sent with analytics events counts a birthday only once it has been reached this year. */
    @Test
    public void ageCountsOnlyReachedBirthdays() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences session = new AppPreferences(app);
        Calendar today = Calendar.getInstance();
        // The birth year is 20 years back, so the age is 20 or 19 depending on whether this year's
        // birthday has been reached.
        int year = today.get(Calendar.YEAR) - 20;

        // The month part is zero-based, so "-0-1" is 1 January, reached on every day of the year,
        // which gives 20.
        session.setDateOfBirth(year + "-0-1");
        assertEquals("20", AppUtils.getAgeString(app));
        session.setDateOfBirth(year + "-11-31");
        boolean lastDay = today.get(Calendar.MONTH) == 11 && today.get(Calendar.DAY_OF_MONTH) == 31;
        // "-11-31" is 31 December, reached only on that day: on 15 June the age is 19, and on 31
        // December it is 20.
        assertEquals(lastDay ? "20" : "19", AppUtils.getAgeString(app));
        session.setDateOfBirth("unknown-date-x");
        // A birth date that does not parse gives "0" instead of an error.
        assertEquals("0", AppUtils.getAgeString(app));
    }

    /** Question images of a game are saved where the game screens load them from. */
    @Test
    public void savesQuestionImagesInTheGameImageFolder() {
        File folder = RuntimeEnvironment.getApplication().getDir("imageDir", 0);
        // defaultName is static, so this points the save at the app's imageDir folder for
        // everything running later in the same process.
        ContestConstants.defaultName = folder.getAbsolutePath();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        assertTrue(AppUtils.saveBitmapToExternalStorage(bitmap, "q70.png"));
        assertTrue(new File(folder, "q70.png").length() > 0);
    }
}
