/*
 * Confirms that the test build loads the app with its package name and its string resources, so
 * the resources reach the Robolectric sandbox.
 */
package com.jalvitra.welreno;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithItsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.jalvitra.welreno", app.getPackageName());
        assertEquals("Welreno", app.getString(R.string.app_name));
    }
}
