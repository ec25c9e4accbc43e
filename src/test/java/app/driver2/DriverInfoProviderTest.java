package app.driver2;

import static org.junit.Assert.assertEquals;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import app.driver.proxy.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-in driver as UserSession serves it through the registry's DriverInfoProvider: the
 * stored uid, and the product and car from the profile the sign-in stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverInfoProviderTest {

    @After
    public void clearTheProfile() {
        DriverInfoPreferences.getInstance().clearDriverInfo();
    }

    @Test
    public void theSessionReadsTheStoredDriverAndItsProfile() {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        DriverInfoPreferences.getInstance().setString("car_type", "7");

        assertEquals("42", UserSession.getInstance().getUserId());
        assertEquals(260, UserSession.getInstance().getProductInfo().productId);
        assertEquals("7", UserSession.getInstance().getCurrentCar().getCarType());
    }
}
