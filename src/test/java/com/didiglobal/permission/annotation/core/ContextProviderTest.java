package com.didiglobal.permission.annotation.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission kit's manifest provider keeps the application's context at process start; it serves no data. */
@RunWith(RobolectricTestRunner.class)
public class ContextProviderTest {

    @Test
    public void theProviderKeepsTheApplicationsContextAndServesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = "com.didiglobal.driver.permission.contextprovider";

        assertNotNull(app.getPackageManager().resolveContentProvider(authority, 0));
        assertNull(app.getContentResolver().query(Uri.parse("content://" + authority + "/any"), null, null, null, null));
        assertSame(app, ContextProvider.appContext);
    }
}
