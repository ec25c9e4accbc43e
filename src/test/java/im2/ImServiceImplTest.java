package im2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.proxy.ListProxy;

/**
 * The registry's messaging source (ImServiceImpl) as the push router and the login reach it
 * through ListProxy: the product ids whose chats the engine configures, and the style resources.
 */
@RunWith(RobolectricTestRunner.class)
public class ImServiceImplTest {

    @After
    public void clearTheProfile() {
        DriverInfoPreferences.getInstance().clearDriverInfo();
    }

    @Test
    public void theListProxyServesTheDriversProductAndTheChatStyles() {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        assertEquals(Collections.singletonList(260), ListProxy.getInstance().getIndexes());
        assertEquals(Integer.valueOf(2131231983),
                ListProxy.getInstance().getCounters().get("im_common_title_bar_btn_back_selector"));

        // Without a stored product the engine configures none.
        DriverInfoPreferences.getInstance().clearDriverInfo();
        assertTrue(ListProxy.getInstance().getIndexes().isEmpty());
    }
}
