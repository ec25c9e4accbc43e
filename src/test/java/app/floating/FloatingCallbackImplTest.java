package app.floating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.logger.Logger;
import app.services.ServiceLocator;

/**
 * The floating window's host switches, as the float view manager reads them through the service
 * registry: the settings' floating switch turns the ball on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingCallbackImplTest {

    @Test
    public void theSettingsSwitchTurnsTheFloatingBallOnAndOff() {
        Logger host = ServiceLocator.of(Logger.class).getFirst();
        assertTrue(host instanceof FloatingCallbackImpl);

        AppStateUtil.getInstance().setFloatingEnabled(false);
        assertFalse(host.isActive());
        assertFalse(host.isEnabled());

        AppStateUtil.getInstance().setFloatingEnabled(true);
        assertTrue(host.isActive());
    }
}
