package com.didiglobal.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.services.ServiceLocator;
import db.NavChecker;

/**
 * The navigation check the registry hands out follows the navigation status: only navigation in
 * the app's own Google map counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleNavCheckerTest {

    @Test
    public void registeredCheckFollowsTheNavigationStatus() {
        NavChecker checker = ServiceLocator.of(NavChecker.class).getFirst();

        NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.INNER_GOOGLE);
        assertTrue(checker.isInnerGoogleNav());
        NavStatusManager.getInstance().resetNavStatus();
        assertFalse(checker.isInnerGoogleNav());
    }
}
